/*
 * Lists the share destinations offered to the user, with the data needed to show and launch each
 * one. Each constant holds a target package, the activity that performs the share, icon and label
 * resources, a key from ShareConstants, and three flags. fromName turns a stored constant name
 * back into the enum.
 */
package com.obtatec.quarivan.business.share;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.stats.ShareConstants;

enum ShareTarget {
    WEIXIN_PENGYOUQUAN("com.tencent.mm",
            "com.obtatec.quarivan.business.share.WeatherSharedActivity",
            R.drawable.pengyouquan, R.string.shared_label_shareto_pengyouquan,
            ShareConstants.PENGYOUQUAN_KEY, true,true,false), 
    WEIXIN(
            "com.tencent.mm",
            "com.obtatec.quarivan.business.share.WeatherSharedActivity",
            R.drawable.weixin, R.string.shared_label_shareto_weixin, 
            ShareConstants.WECHAT_KEY, false, true, false),
    WEIBO(
            "com.sina.weibo",
            "com.obtatec.quarivan.business.share.WeatherSharedDialogActivity",
            R.drawable.weibo, R.string.shared_label_shareto_weibo, 
            ShareConstants.SINA_WEIBO_KEY, false,true,  true),
    TENCENT_WEIBO(
            "com.tencent.WBlog",
            "com.obtatec.quarivan.business.share.WeatherSharedDialogActivity",
            R.drawable.tencent_weibo, R.string.shared_label_shareto_tencentweibo, 
            ShareConstants.TENCENT_WEIBO_KEY, false, true,  true), 
    QQZONE("com.qzone", null,
            R.drawable.qqzone, R.string.shared_label_shareto_qqzone, 
            ShareConstants.QQ_ZONE_KEY, false, false, false),
    RENREN(
            "com.renren.mobile.android",
            "com.obtatec.quarivan.business.share.WeatherSharedDialogActivity",
            R.drawable.renren, R.string.shared_label_shareto_renren, 
            ShareConstants.RENREN_KEY, true, true, true),
    MESSAGE("com.android.mms",null,
            R.drawable.sms, R.string.shared_label_shareto_message,
            ShareConstants.MESSAGE_KEY, false, false, false),
    MOBILEQQ("com.tencent.mobileqq",
            "com.obtatec.quarivan.business.share.WeatherSharedActivity",
            R.drawable.qq, R.string.shared_label_shareto_mobileqq, 
            ShareConstants.QQ_KEY, false, true, false), 
    SYSTEM_SHARE("android.intent.action.SEND", null,
            R.drawable.share, R.string.product_weather_more,
            null,false,false,true);

    /**
     * Usually an app package, but SYSTEM_SHARE stores the intent action android.intent.action.SEND
     * here instead.
     */
    String packageName;
    /**
     * Null for QQZONE, MESSAGE and SYSTEM_SHARE. The other targets name WeatherSharedActivity or
     * WeatherSharedDialogActivity.
     */
    String activityName;
    int iconRes;
    int labelRes;
    /**
     * Null only for SYSTEM_SHARE.
     */
    String shareKey;
    boolean installRequired;
    boolean dialogBased;
    boolean textShareable;

    /**
     * The last three arguments map to installRequired, textShareable and dialogBased, in that
     * order. For example, WEIBO passes false, true, true, giving installRequired false,
     * textShareable true and dialogBased true. dialogBased is true exactly for the
     * WeatherSharedDialogActivity targets plus SYSTEM_SHARE.
     */
    private ShareTarget(String packageName, String activityName, int iconRes,
            int labelRes, String shareKey, boolean inst, boolean text,final boolean dialog) {
        this.packageName = packageName;
        this.activityName = activityName;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.shareKey = shareKey;
        installRequired = inst;
        textShareable = text;
        dialogBased = dialog;
    }

    /**
     * Enum.valueOf needs the exact constant name, such as "WEIBO". An unknown name throws
     * IllegalArgumentException, and null throws NullPointerException.
     */
    public static ShareTarget fromName(String name) {
        return Enum.valueOf(ShareTarget.class, name);
    }
}
