package com.obtatec.quarivan;

import com.obtatec.quarivan.constants.ActionStatKeys;

/**
 * buildShareItems walks values() in declaration order, so the order of these constants is the
 * order of the grid. The arguments are: package, activity class or null, icon drawable, label
 * string, and stat key.
 */
enum ShareDialog$ShareApp {
    WEIXIN_PENGYOUQUAN("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI", 2130838217, 2131296681, ActionStatKeys.wpKey),
    WEIXIN("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", 2130838218, 2131296682, ActionStatKeys.wcKey),
    WEIBO("com.sina.weibo", null, 2130838469, 2131296683, ActionStatKeys.swKey),
    TENCENT_WEIBO("com.tencent.WBlog", null, 2130838216, 2131296684, ActionStatKeys.twKey),
    QQZONE("com.qzone", null, 2130838215, 2131296685, ActionStatKeys.qzKey),
    RENREN("com.renren.mobile.android", null, 2130838178, 2131296686, ActionStatKeys.rrKey),
    MESSAGE("com.android.mms", null, 2130838024, 2131296689, ActionStatKeys.msKey),
    MOBILEQQ("com.tencent.mobileqq", null, 2130838214, 2131296687, ActionStatKeys.qqKey),
    /**
     * packageName holds the ACTION_SEND action instead of a package. This entry reuses msKey, so
     * its statistics count together with MESSAGE.
     */
    SYSTEM_SHARE("android.intent.action.SEND", null, 2130838186, 2131296688, ActionStatKeys.msKey);
    
    int appNameId;
    int appResId;
    String componentName;
    String packageName;
    String statistics;

    private ShareDialog$ShareApp(String packageName, String componentName, int appResId, int appNameId, String statistics) {
        this.packageName = packageName;
        this.componentName = componentName;
        this.appNameId = appNameId;
        this.appResId = appResId;
        this.statistics = statistics;
    }
}
