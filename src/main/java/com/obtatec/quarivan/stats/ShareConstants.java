/*
 * Publishes the share event ids of whichever key set StatTracker selected, each fixed when this
 * class first initializes.
 */
package com.obtatec.quarivan.stats;

public final class ShareConstants {
    /**
     * This must stay above the constants, whose initializers run in text order and read it.
     * Touching StatTracker.keys runs StatTracker's static block first.
     */
    private static final ShareKeys shareKeys = StatTracker.keys.getShareKeys();
    public static final String SHARE_KEY = shareKeys.getShareKey();
    public static final String MESSAGE_KEY = shareKeys.getMessageKey();
    public static final String QQ_ZONE_KEY = shareKeys.getQqZoneKey();
    public static final String SINA_WEIBO_KEY = shareKeys.getSinaWeiboKey();
    public static final String TENCENT_WEIBO_KEY = shareKeys.getTencentWeiboKey();
    public static final String WECHAT_KEY = shareKeys.getWechatKey();
    public static final String PENGYOUQUAN_KEY = shareKeys.getPengyouquanKey();
    public static final String RENREN_KEY = shareKeys.getRenrenKey();
    public static final String QQ_KEY = shareKeys.getQqKey();
}
