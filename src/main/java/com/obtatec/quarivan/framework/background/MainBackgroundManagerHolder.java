/*
 * Creates the single MainBackgroundManager when this holder class is first initialized.
 */
package com.obtatec.quarivan.framework.background;

final class MainBackgroundManagerHolder {
    static final MainBackgroundManager INSTANCE;

    static {
        INSTANCE = new MainBackgroundManager();
    }

    private MainBackgroundManagerHolder() {
    }
}
