/*
 * Maps install channel names, as read from the R.string.channel resource, to channel codes in a
 * shared static HashMap. The static initializer fills the table when the class loads,
 * ChannelCodeHolder.lookupChannel reads one entry and then clears it, and init refills it on the
 * next lookup. A new channel needs a key constant below and a put in init.
 */
package com.obtatec.quarivan.framework.channel;

import java.util.HashMap;

/**
 * [channel mapping table].<br />
 * 需要修改渠道号，只需要修改此表格即可
 */
final class ChannelNameMap {

    /**
     * Raw HashMap from key string to code string, so callers cast values to String;
     * package-visible so ChannelCodeHolder can check its size, read it and clear it.
     */
    static final HashMap channelNameTable = new HashMap();

    static {
        // Fills the table at class load, so the first lookup finds entries without calling init
        // itself.
        init();
    }

    private ChannelNameMap() {
    }

    /**
     * Can run again after a clear: put replaces any entry with an equal key, so a second run
     * leaves the same contents as the first. The key fields are declared after this method and the
     * static block, but as compile-time constant strings they already hold their values when the
     * static block calls it.
     */
    static final void init() {
        // Example: get("360zhushou") after init returns "N15000".
        channelNameTable.put(channelKey360zhushou, "N15000");
        channelNameTable.put(channelKeyBaidu, "N21000");
        channelNameTable.put(channelKeyAnzhuoshichang, "N07000");
        channelNameTable.put(channelKeyTengxun, "N22000");
        channelNameTable.put(channelKeyWandoujia, "N16000");
        channelNameTable.put(channelKeyWangyi, "N23000");
        channelNameTable.put(channelKeyAnzhi, "N08000");
        // This value does not survive init, so get("yiyonghui") returns "N06001".
        channelNameTable.put(channelKeyYiyonghui, "N06000");
        channelNameTable.put(channelKey3Ganzhuoshichang,
                "N24000");
        channelNameTable.put(channelKeyYouyi, "N19000");
        channelNameTable.put(channelKeyNduowang, "N11000");
        channelNameTable.put(channelKeyJifengshichang, "N13000");
        channelNameTable.put(channelKey91zhushou, "N14000");
        channelNameTable.put(channelKeyLianxiang, "N28000");
        channelNameTable.put(channelKeySanxing, "N27000");
        channelNameTable.put(channelKeyShizimao, "N17000");
        channelNameTable.put(channelKeyLiqushichang, "N20000");
        channelNameTable.put(channelKeyMumayi, "N18000");

        channelNameTable.put(channelKeyMogushichang, "N09000");
        channelNameTable.put(channelKeyMeizu, "N33000");

        channelNameTable.put(channelKeyLiantongwoshangdian,
                "N30000");
        channelNameTable.put(channelKeyYingyonghui, "N10000");

        channelNameTable.put(channelKeyHuawei, "N29000");
        channelNameTable.put(channelKeyXiaomi, "N26000");
        // The key is matched as a whole string, so gionee on this line and gionee_ota on the next
        // are separate entries with codes I01000 and O01000.
        channelNameTable.put(channelKeyGionee, "I01000");
        channelNameTable.put(channelKeyGioneeOta, "O01000");
        channelNameTable.put(channelKeyXiaolajiao, "I03000");
        channelNameTable.put(channelKeyXinlang, "N36000");
        // yingyongzishengji maps to U99999, one of the few codes here without the N prefix.
        channelNameTable
                .put(channelKeyYingyongzishengji, "U99999");

        channelNameTable.put(channelKeyYidongmm, "N31000");
        channelNameTable.put(channelKeySouhu, "N37000");
        channelNameTable.put(channelKeySougou, "N40000");
        channelNameTable.put(channelKeyDianxin3g, "N32000");
        channelNameTable.put(channelKeyWotui, "N39000");

        channelNameTable.put(channelKeyYoumi, "N44000");

        // wallpaper here and share below map into the N01 block, as N01010 and N01011.
        channelNameTable.put(channelKeyWallpaper, "N01010");

        channelNameTable.put(channelKeySuning, "N45000");

        channelNameTable.put(channelKeyYoumeng, "N46000");
        channelNameTable.put(channelKeyGoogle, "N48000");

        channelNameTable.put(channelKeyGuolingdianxun, "N50000");

        channelNameTable.put(channelKey56shipin, "N51000");

        channelNameTable.put(channelKeyPiaoliupingzi, "N52000");

        channelNameTable.put(channelKeyUcShangdian, "N25000");

        channelNameTable.put(channelKeyTaobaoshoujizhushou,
                "N54000");

        channelNameTable.put(channelKeyOpponearme, "N53000");

        channelNameTable.put(channelKeyShare, "N01011");

        // 以下为CPA
        channelNameTable.put(cpaKey01, "N56001");
        // cpa_01 to cpa_10 are also the keys of CpaCodeTable, so a resource value such as cpa_05
        // resolves to N56005 here and to CpaCodeTable's entry in ChannelHelper.
        channelNameTable.put(cpaKey02, "N56002");
        channelNameTable.put(cpaKey03, "N56003");
        channelNameTable.put(cpaKey04, "N56004");
        channelNameTable.put(cpaKey05, "N56005");
        channelNameTable.put(cpaKey06, "N56006");
        channelNameTable.put(cpaKey07, "N56007");
        channelNameTable.put(cpaKey08, "N56008");
        channelNameTable.put(cpaKey09, "N56009");
        channelNameTable.put(cpaKey10, "N56010");

        channelNameTable.put(channelKeyKuyu, "N60000");
        channelNameTable.put(channelKeyJinligouwu, "N01006");
        channelNameTable.put(channelKeyJingdong, "N61000");
        channelNameTable.put(channelKeyAmitianqisuoping,
                "N01014");
        channelNameTable.put(channelKeyAmizhuomian, "N01015");
        channelNameTable.put(channelKeySuibianzhuomian, "N01016");

        // the same key as #yiyonghui, replaces its entry
        channelNameTable.put(channelKeyYiyonghuiAlt, "N06001");
        // leshi is the last put, so the table's contents are final once this line runs.
        channelNameTable.put(channelKeyLeshi, "N66000");
    }

    // channel
    private static final String channelKey360zhushou = "360zhushou";
    /**
     * Keys are matched with String.equals, so the resource value must equal the key exactly, case
     * included; "Baidu" would miss and fall back to the default code in ChannelCodeHolder.
     */
    private static final String channelKeyBaidu = "baidu";
    private static final String channelKeyAnzhuoshichang = "anzhuoshichang";
    private static final String channelKeyTengxun = "tengxun";
    private static final String channelKeyWandoujia = "wandoujia";
    private static final String channelKeyWangyi = "wangyi";
    private static final String channelKeyAnzhi = "anzhi";
    private static final String channelKeyYiyonghui = "yiyonghui";
    /**
     * The only key here with a capital letter; the channel resource must spell it 3Ganzhuoshichang
     * to match.
     */
    private static final String channelKey3Ganzhuoshichang = "3Ganzhuoshichang";
    private static final String channelKeyYouyi = "youyi";
    private static final String channelKeyNduowang = "nduowang";
    private static final String channelKeyJifengshichang = "jifengshichang";
    private static final String channelKey91zhushou = "91zhushou";
    private static final String channelKeyLianxiang = "lianxiang";
    private static final String channelKeySanxing = "sanxing";
    private static final String channelKeyShizimao = "shizimao";
    private static final String channelKeyLiqushichang = "liqushichang";
    private static final String channelKeyMumayi = "mumayi";
    private static final String channelKeyMogushichang = "mogushichang";
    private static final String channelKeyMeizu = "meizu";

    private static final String channelKeyWotui = "wotui";

    private static final String channelKeyYoumi = "youmi";

    private static final String channelKeyWallpaper = "wallpaper";

    private static final String channelKeyLiantongwoshangdian = "liantongwoshangdian";
    private static final String channelKeyYingyonghui = "yingyonghui";
    private static final String channelKeyHuawei = "huawei";
    private static final String channelKeyXiaomi = "xiaomi";
    private static final String channelKeyGionee = "gionee";
    /**
     * The underscore is part of the key; "gionee_ota" and "gionee" never match each other.
     */
    private static final String channelKeyGioneeOta = "gionee_ota";
    private static final String channelKeyXiaolajiao = "xiaolajiao";
    private static final String channelKeyXinlang = "xinlang";
    private static final String channelKeyYingyongzishengji = "yingyongzishengji";
    private static final String channelKeyYidongmm = "yidongmm";
    private static final String channelKeySouhu = "souhu";
    private static final String channelKeySougou = "sougou";
    private static final String channelKeyDianxin3g = "dianxin3g";
    private static final String channelKeySuning = "suning";

    private static final String channelKeyYoumeng = "youmeng";
    private static final String channelKeyGoogle = "google";

    private static final String channelKeyGuolingdianxun = "guolingdianxun";

    private static final String channelKey56shipin = "56shipin";

    private static final String channelKeyPiaoliupingzi = "piaoliupingzi";

    private static final String channelKeyUcShangdian = "uc_shangdian";

    private static final String channelKeyTaobaoshoujizhushou = "taobaoshoujizhushou";

    private static final String channelKeyOpponearme = "opponearme";

    private static final String channelKeyShare = "share";

    // cpa
    private static final String cpaKey01 = "cpa_01";
    /**
     * Same literals as the cpa keys in CpaCodeTable; changing one set without the other makes a
     * cpa channel resolve in only one table.
     */
    private static final String cpaKey02 = "cpa_02";
    private static final String cpaKey03 = "cpa_03";
    private static final String cpaKey04 = "cpa_04";
    private static final String cpaKey05 = "cpa_05";
    private static final String cpaKey06 = "cpa_06";
    private static final String cpaKey07 = "cpa_07";
    private static final String cpaKey08 = "cpa_08";
    private static final String cpaKey09 = "cpa_09";
    private static final String cpaKey10 = "cpa_10";

    private static final String channelKeyKuyu = "kuyu";

    private static final String channelKeyJinligouwu = "jinligouwu";
    private static final String channelKeyJingdong = "jingdong";
    private static final String channelKeyAmitianqisuoping = "amitianqisuoping";
    private static final String channelKeyAmizhuomian = "amizhuomian";
    private static final String channelKeySuibianzhuomian = "suibianzhuomian";

    /**
     * Because this equals channelKeyYiyonghui, the table keeps one entry for yiyonghui, holding
     * the value from the later put.
     */
    private static final String channelKeyYiyonghuiAlt = "yiyonghui";// the
                                                                     // same
                                                                     // with
                                                                     // #yiyonghui

    private static final String channelKeyLeshi = "leshi";
}
