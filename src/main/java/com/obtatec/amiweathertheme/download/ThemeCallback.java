/*
 * Receives apply results from ApplyThemeTask and busy notices from applyTheme.
 */
package com.obtatec.amiweathertheme.download;

public interface ThemeCallback {
    void onThemeApplied(boolean success, boolean installed,int nextType);

    void onThemeBusy();
}
