/*
 * Index info subclass that only adds a labelled toString around the parent's.
 */
package com.quarivan.library.info;

public class WashCarIndexInfo extends IndexInfo {
    @Override
    public String toString() {
        return "WashCarIndexInfo [" + super.toString() + "]";
    }
}
