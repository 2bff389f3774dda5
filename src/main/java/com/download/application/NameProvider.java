/*
 * Supplies a name; DownloadManager.currentName returns null when unset.
 */
package com.download.application;

public interface NameProvider {

    String getName();
}
