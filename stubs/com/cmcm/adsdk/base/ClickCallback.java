/*
 * Stand-in for the cmcm ad SDK's download-dialog callback (an SDK no registry serves).
 */
package com.cmcm.adsdk.base;

public interface ClickCallback {
    void onCancel();

    void onConfirm();
}
