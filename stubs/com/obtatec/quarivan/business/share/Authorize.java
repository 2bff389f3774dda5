/*
 * Stand-in for the Tencent Weibo SDK's sign-in screen (a web page of a service no registry
 * serves): sign-in refuses, so the screen answers at once with suc=false and an empty token, as
 * its close button does, and finishes.
 */
package com.obtatec.quarivan.business.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

public class Authorize extends Activity {
    WebView webView;
    String path;
    Handler handle = new AuthorizeHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("suc", false);
        result.putExtra("access_token", "");
        setResult(RESULT_OK, result);
        finish();
    }
}
