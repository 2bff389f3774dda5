/*
 * Gathers the entity name, platform credentials and Sina callback that ShareDialog passes to the
 * platform handlers.
 */
package com.obtatec.quarivan.business.share.umeng;

import com.obtatec.quarivan.R;
import com.obtatec.framework.network.NetworkCenter;

public class ShareConfig {
    public static final String UMENG_ENTITY_NAME = "com.umeng.share";
    public static final String WEIXIN_APP_ID_MAIN = "YOUR_WEIXIN_APP_ID";
    public static final String WEIXIN_APP_SECRET_MAIN = "YOUR_WEIXIN_APP_SECRET";
    public static final String WEIXIN_APP_ID_ALT = "YOUR_WEIXIN_ALT_APP_ID";
    public static final String WEIXIN_APP_SECRET_ALT = "YOUR_WEIXIN_ALT_APP_SECRET";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
    public static final String RENREN_APP_ID = "YOUR_RENREN_APP_ID";
    public static final String RENREN_API_KEY = "YOUR_RENREN_API_KEY";
    public static final String RENREN_SECRET_KEY = "YOUR_RENREN_SECRET_KEY";
    public static final String SINA_CALLBACK_URL = "http://sns.whalecloud.com/sina2/callback";
    /**
     * Reading the literal String constants above does not initialise this class, because they are
     * compile-time constants. APP_NAME is not, so the first read of it runs
     * NetworkCenter.getInstance().getContext() once and keeps the resolved string.
     */
    public static final String APP_NAME = NetworkCenter.getInstance().getContext().getResources().getString(R.string.app_name);
}
