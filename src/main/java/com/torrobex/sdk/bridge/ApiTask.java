/*
 * Base for deferred calls: a Runnable with an optional tag. SdkLoader never replaces or merges a
 * task whose tag is null.
 */
package com.torrobex.sdk.bridge;

public abstract class ApiTask implements Runnable {
    public final String tag;

    public ApiTask() {
        this.tag = null;
    }

    public ApiTask(final String tag) {
        this.tag = tag;
    }
}
