/*
 * Notified by ExtractTask with the extraction result and the target identify.
 */
package com.obtatec.amiweathertheme.download;

public interface ExtractListener {
    void onExtracted(boolean success, String identify);
}
