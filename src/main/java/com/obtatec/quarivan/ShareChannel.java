/*
 * A fixed list of share destinations. Each gives a package, an optional activity class, an icon, a
 * label resource and a stats key. ShareDialog walks values() in declaration order, so this order
 * is the order shown in the dialog.
 */
package com.obtatec.quarivan;

import android.content.Intent;

import com.obtatec.quarivan.stats.ShareConstants;

enum ShareChannel {
    /**
     * This entry and the next share one package and differ only in their activity class. Each
     * therefore gets its own explicit component.
     */
    WEIXIN_PENGYOUQUAN("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI", R.drawable.pengyqq_share_icon, R.string.pyqq_share, ShareConstants.PENGYOUQUAN_KEY), 
    WEIXIN("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", R.drawable.wechat_share_icon, R.string.wechat_share, ShareConstants.WECHAT_KEY), 
    WEIBO("com.sina.weibo", null, R.drawable.sina_share_icon, R.string.weibo_share, ShareConstants.SINA_WEIBO_KEY), 
    TENCENT_WEIBO("com.tencent.WBlog", null, R.drawable.tencent_share_icon, R.string.tencentweibo_share, ShareConstants.TENCENT_WEIBO_KEY), 
    QQZONE("com.qzone", null, R.drawable.qqzone_share_icon, R.string.qq_zone, ShareConstants.QQ_ZONE_KEY), 
    RENREN("com.renren.mobile.android", null, R.drawable.renren_share_icon, R.string.renren_share, ShareConstants.RENREN_KEY), 
    MESSAGE("com.android.mms", null, R.drawable.ic_launcher_mms, R.string.message_share, ShareConstants.MESSAGE_KEY), 
    MOBILEQQ("com.tencent.mobileqq", null, R.drawable.qq_share_icon, R.string.qq_share, ShareConstants.QQ_KEY), 
    /**
     * Its package slot holds the ACTION_SEND action string instead of a package. ShareDialog
     * checks for this value, keeps the entry without an install check and sends an unrestricted
     * intent. It reuses the message stats key.
     */
    SYSTEM_SHARE(Intent.ACTION_SEND, null, R.drawable.ic_launcher_share, R.string.system_share, ShareConstants.MESSAGE_KEY);

    String packageName;
    String className;
    int iconRes;
    int labelRes;
    String extraText;

    private ShareChannel(String packageName, String className, int iconRes, int labelRes, String extraText) {
        this.packageName = packageName;
        this.className = className;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.extraText = extraText;
    }

    /**
     * Behaves like valueOf(name). An unknown name throws IllegalArgumentException, and a null name
     * throws NullPointerException.
     */
    public static ShareChannel fromName(String name) {
        return valueOf(ShareChannel.class, name);
    }
}
