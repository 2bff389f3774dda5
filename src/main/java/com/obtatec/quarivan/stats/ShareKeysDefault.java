/*
 * Supplies short share-channel codes for the Baidu statistics build. DefaultKeySet owns the
 * instance and ShareConstants copies the values once, so each getter returns a fixed two-letter
 * string, or one letter for the share action itself.
 */
package com.obtatec.quarivan.stats;

final class ShareKeysDefault extends ShareKeys {

    private static final String SHARE_KEY = "S";
    private static final String MESSAGE_KEY = "MS";
    private static final String QQ_ZONE_KEY = "QZ";
    private static final String SINA_WEIBO_KEY = "SW";
    private static final String TENCENT_WEIBO_KEY = "TW";
    private static final String WECHAT_KEY = "WC";
    private static final String PENGYOUQUAN_KEY = "WP";
    private static final String RENREN_KEY = "RR";
    /**
     * QQ is the one code this class shares with ShareKeysNamed, so that event carries the same id
     * whichever key set is active.
     */
    private static final String QQ_KEY = "QQ";

    @Override
    public String getShareKey() {
        return SHARE_KEY;
    }

    @Override
    public String getMessageKey() {
        return MESSAGE_KEY;
    }

    @Override
    public String getQqZoneKey() {
        return QQ_ZONE_KEY;
    }

    @Override
    public String getSinaWeiboKey() {
        return SINA_WEIBO_KEY;
    }

    @Override
    public String getTencentWeiboKey() {
        return TENCENT_WEIBO_KEY;
    }

    @Override
    public String getWechatKey() {
        return WECHAT_KEY;
    }

    @Override
    public String getPengyouquanKey() {
        return PENGYOUQUAN_KEY;
    }

    @Override
    public String getRenrenKey() {
        return RENREN_KEY;
    }

    @Override
    public String getQqKey() {
        return QQ_KEY;
    }
}
