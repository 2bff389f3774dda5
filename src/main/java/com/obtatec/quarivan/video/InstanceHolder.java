/*
 * Holds a single VideoConfigParser, created when this class is first initialized.
 */
package com.obtatec.quarivan.video;

class InstanceHolder {
    static VideoConfigParser instance = new VideoConfigParser();

    private InstanceHolder() {
    }
}
