package com.quarivan.library.info;

/**
 * Cold (catching a cold) index, with all behaviour from IndexInfo.
 */
public class ColdInfo extends IndexInfo {
    @Override
    public String toString() {
        return "ColdInfo [" + super.toString() + "]";
    }
}
