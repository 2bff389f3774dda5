/*
 * Result callback for fetch tasks: parsed JSON on success, otherwise an HTTP-style status code.
 */
package com.torrobex.sdk.util;

import org.json.JSONObject;

public interface FetchCallback {
    void onSuccess(JSONObject json);
    void onFailure(int code);
}
