/*
 * Callbacks for the home key and the recent-apps key.
 */
package com.obtatec.framework;

public interface HomeKeyListener {

    public void onHomeKeyPressed();

    public void onRecentAppsPressed();
}
