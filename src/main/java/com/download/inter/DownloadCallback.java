/*
 * Lets the app hear when a download finishes and a package installs.
 */
package com.download.inter;

public interface DownloadCallback {
	
    void onDownloadFinished(String pkgname);
    
    void onInstalled(String pkgname);
}
