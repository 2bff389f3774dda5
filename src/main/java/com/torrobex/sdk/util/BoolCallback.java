/*
 * Single-method callback that reports through one boolean whether an operation succeeded.
 */
package com.torrobex.sdk.util;

public interface BoolCallback {
    void onResult(final boolean success);
}
