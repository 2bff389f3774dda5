/*
 * An empty subclass that inherits all its behavior from WXCallbackActivity.
 */
package com.obvitec.weather.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
