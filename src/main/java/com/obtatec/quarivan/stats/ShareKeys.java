/*
 * The event ids of one family, as the active key set gives them: ShareKeysDefault (short codes for
 * Baidu statistics) or ShareKeysNamed (readable names).
 */
package com.obtatec.quarivan.stats;

abstract class ShareKeys {
    public abstract String getShareKey();
    public abstract String getMessageKey();
    public abstract String getQqZoneKey();
    public abstract String getSinaWeiboKey();
    public abstract String getTencentWeiboKey();
    public abstract String getWechatKey();
    public abstract String getPengyouquanKey();
    public abstract String getRenrenKey();
    public abstract String getQqKey();
}
