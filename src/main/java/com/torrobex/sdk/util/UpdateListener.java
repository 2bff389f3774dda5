package com.torrobex.sdk.util;

public interface UpdateListener {
    void onUpdated();
}
