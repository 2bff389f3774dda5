/*
 * Holds channel codes as private string constants, one per channel, with the same values that
 * ChannelNameMap.init puts in its table under each install channel name. The private constructor
 * keeps the class from being instantiated.
 */
package com.obtatec.quarivan.framework.channel;

/**
 * [channel mapping table definition].<br />
 */
final class ChannelCodes {

    private ChannelCodes() {
    }

    // definition
    private static final String channelId360zhushou = "N15000";
    /**
     * Most codes here are N followed by five digits; the exceptions carry the prefixes I, O and U
     * further down.
     */
    private static final String channelIdBaidu = "N21000";
    private static final String channelIdAnzhuoshichang = "N07000";
    private static final String channelIdTengxun = "N22000";
    private static final String channelIdWandoujia = "N16000";
    private static final String channelIdWangyi = "N23000";
    private static final String channelIdAnzhi = "N08000";
    private static final String channelIdYiyonghui = "N06000";
    private static final String channelId3Ganzhuoshichang = "N24000";
    private static final String channelIdYouyi = "N19000";
    private static final String channelIdNduowang = "N11000";
    private static final String channelIdJifengshichang = "N13000";
    private static final String channelId91zhushou = "N14000";
    private static final String channelIdLianxiang = "N28000";
    private static final String channelIdSanxing = "N27000";
    private static final String channelIdShizimao = "N17000";
    private static final String channelIdLiqushichang = "N20000";
    private static final String channelIdMumayi = "N18000";
    private static final String channelIdMogushichang = "N09000";
    private static final String channelIdMeizu = "N33000";

    private static final String channelIdLiantongwoshangdian = "N30000";
    private static final String channelIdYingyonghui = "N10000";
    private static final String channelIdHuawei = "N29000";
    private static final String channelIdXiaomi = "N26000";
    /**
     * "I01000" is also the fallback that ChannelCodeHolder.lookupChannel returns for an unmapped
     * install channel, so an unknown name and the gionee name end with the same code.
     */
    private static final String channelIdGionee = "I01000";
    /**
     * Code for the key gionee_ota in ChannelNameMap, which is a separate entry from gionee.
     */
    private static final String channelIdGioneeOta = "O01000";
    private static final String channelIdXiaolajiao = "I03000";

    private static final String channelIdXinlang = "N36000";
    /**
     * One of the codes without the N prefix; ChannelNameMap maps the key yingyongzishengji to it.
     */
    private static final String channelIdYingyongzishengji = "U99999";
    private static final String channelIdYidongmm = "N31000";
    private static final String channelIdSouhu = "N37000";
    private static final String channelIdSougou = "N40000";
    private static final String channelIdDianxin3g = "N32000";

    private static final String channelIdWotui = "N39000";

    private static final String channelIdYoumi = "N44000";

    /**
     * N01010 and the other N01 codes below (N01011, N01006, N01014, N01015, N01016) form one
     * numeric block apart from the codes ending in 000.
     */
    private static final String channelIdWallpaper = "N01010";

    private static final String channelIdSuning = "N45000";

    private static final String channelIdYoumeng = "N46000";
    private static final String channelIdGoogle = "N48000";

    private static final String channelIdGuolingdianxun = "N50000";

    private static final String channelId56shipin = "N51000";

    private static final String channelIdPiaoliupingzi = "N52000";

    private static final String channelIdUcShangdian = "N25000";

    private static final String channelIdTaobaoshoujizhushou = "N54000";

    private static final String channelIdOpponearme = "N53000";

    private static final String channelIdShare = "N01011";

    // cpa
    private static final String cpaCode01 = "N56001";
    /**
     * The ten cpa codes run from N56001 to N56010 in step with the keys cpa_01 to cpa_10 in
     * ChannelNameMap.
     */
    private static final String cpaCode02 = "N56002";
    private static final String cpaCode03 = "N56003";
    private static final String cpaCode04 = "N56004";
    private static final String cpaCode05 = "N56005";
    private static final String cpaCode06 = "N56006";
    private static final String cpaCode07 = "N56007";
    private static final String cpaCode08 = "N56008";
    private static final String cpaCode09 = "N56009";
    private static final String cpaCode10 = "N56010";

    private static final String channelIdKuyu = "N60000";

    private static final String channelIdJinligouwu = "N01006";
    private static final String channelIdJingdong = "N61000";
    private static final String channelIdAmitianqisuoping = "N01014";
    private static final String channelIdAmizhuomian = "N01015";
    private static final String channelIdSuibianzhuomian = "N01016";

    /**
     * N06001 belongs to the second yiyonghui entry in ChannelNameMap, which shares the key
     * "yiyonghui" with N06000 and replaces it in the map.
     */
    private static final String channelIdYiyonghuiAlt = "N06001";

    /**
     * N66000 matches the last entry ChannelNameMap.init adds, under the key leshi.
     */
    private static final String channelIdLeshi = "N66000";
}
