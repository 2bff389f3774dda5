/*
 * Stand-in for the Umeng social SDK's WeChat callback screen, which WeChat opens (as the app's
 * wxapi.WXEntryActivity) to hand back the result of a share or sign-in. No request ever reaches
 * WeChat here, so there is no result to read: the screen closes as soon as it is opened.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        finish();
    }
}
