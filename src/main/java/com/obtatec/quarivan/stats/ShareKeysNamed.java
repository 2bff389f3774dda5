/*
 * Provides readable share-channel names for builds without Baidu statistics. NamedKeySet owns the
 * instance and ShareConstants copies each value once, at load.
 */
package com.obtatec.quarivan.stats;

class ShareKeysNamed extends ShareKeys {

    /**
     * Only the share key is fully lower-case here. The strings are reported verbatim, so their
     * case is part of the id.
     */
    private static final String SHARE_KEY = "share";
    private static final String MESSAGE_KEY = "Message";
    private static final String QQ_ZONE_KEY = "QQZone";
    private static final String SINA_WEIBO_KEY = "SinaWeibo";
    private static final String TENCENT_WEIBO_KEY = "TencentWeibo";
    private static final String WECHAT_KEY = "Wechat";
    private static final String PENGYOUQUAN_KEY = "PengyYouQuan";
    private static final String RENREN_KEY = "RenRen";
    /**
     * Equal to the default set's code, so QQ shares carry the same id in both builds.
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
