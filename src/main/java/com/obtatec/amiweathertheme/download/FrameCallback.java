/*
 * Called by VideoFrameTask when no pending frame tasks remain.
 */
package com.obtatec.amiweathertheme.download;

public interface FrameCallback {
    void onFrameGenerated();
}
