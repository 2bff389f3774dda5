package com.quarivan.library.info;

/**
 * Sports index, with all behaviour from IndexInfo.
 */
public class SportsInfo extends IndexInfo {
    @Override
    public String toString() {
        return "SportsInfo [" + super.toString() + "]";
    }
}
