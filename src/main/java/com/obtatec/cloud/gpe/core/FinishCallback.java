package com.obtatec.cloud.gpe.core;

/**
 * The finished callback interface.
 */
public interface FinishCallback {
    /**
     * Default implement, do nothing.
     */
    FinishCallback DEFAULT = new FinishCallbackAdapter();

    /**
     * There isn't any more pending operations.
     */
    public void finish();
}
