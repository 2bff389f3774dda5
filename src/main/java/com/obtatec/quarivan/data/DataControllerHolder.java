/*
 * Holds the single DataController, created when getInstance first initializes this class.
 */
package com.obtatec.quarivan.data;

class DataControllerHolder {

    /**
     * Declare INSTANCE as static and final.
     */
    static final DataController INSTANCE = new DataController();

    /**
     * Add a private default constructor.
     */
    private DataControllerHolder() {}
}
