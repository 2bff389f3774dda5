/*
 * Lists the fixed share targets that ShareDialog shows, each holding an icon resource id, a name
 * string id and a statistics key. Declaration order is the grid order. MESSAGE and SYSTEM_SHARE
 * carry the same statistics key, so taps on either log the same value.
 */
package com.obtatec.quarivan.business.share.umeng;

import com.obtatec.quarivan.statistics.ShareKeyConstants;

enum ShareDialog$ShareApp {
    WEIXIN_PENGYOUQUAN(2130838195, 2131296672, ShareKeyConstants.shareKeyPengyouquan),
    WEIXIN(2130838196, 2131296673, ShareKeyConstants.shareKeyWechat),
    WEIBO(2130838523, 2131296674, ShareKeyConstants.shareKeySinaWeibo),
    TENCENT_WEIBO(2130838194, 2131296675, ShareKeyConstants.shareKeyTencentWeibo),
    QQZONE(2130838193, 2131296676, ShareKeyConstants.shareKeyQqZone),
    RENREN(2130838159, 2131296677, ShareKeyConstants.shareKeyRenren),
    MESSAGE(2130838008, 2131296680, ShareKeyConstants.shareKeyMessage),
    MOBILEQQ(2130838192, 2131296678, ShareKeyConstants.shareKeyQq),
    SYSTEM_SHARE(2130838167, 2131296679, ShareKeyConstants.shareKeyMessage);
    
    ShareDialog$ShareApp(int appResId, int appNameId, String statistics) {
        this.appResId = appResId;
        this.appNameId = appNameId;
        this.statistics = statistics;
    }

    int appResId;
    int appNameId;
    String statistics;
}
