/*
 * Adds nothing of its own; every behavior comes from the inherited WXCallbackActivity.
 */
package com.obtatec.quarivan.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{

}
