/*
 * Holds one grid row, filled from a ShareApp entry by ShareDialog.loadShareApps.
 */
package com.obtatec.quarivan.business.share.umeng;

class ShareItem {
    int iconResId;
    String appName;
    String statistics;
}
