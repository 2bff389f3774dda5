/*
 * Maps theme_name key strings to six-character channel codes in one shared static HashMap that
 * ChannelCodeProvider consults. The map is filled when the class loads. The provider clears it
 * after every lookup and calls populateChannelMap again when it finds it empty. Keys are matched
 * with String.equals, so spelling and case must be exact: "Google" would miss and fall back to the
 * provider's default. The key constants below are private, so adding a channel needs both a
 * constant and a put in this class.
 */
package com.obtatec.quarivan.framework.channel;

import java.util.HashMap;

final class ChannelRegistry {

    /**
     * This is a raw map, so values are read back with a String cast. The reference is final but
     * the contents are not, and the provider empties it from outside.
     */
    static final HashMap channelCodes = new HashMap();

    private ChannelRegistry() {
    }

    static {
        // Runs on first use of the class, so the map is already full the first time the provider
        // checks its size.
        populateChannelMap();
    }

    /**
     * Every value is a six-character string. Entries go in in source order, which matters only
     * where two puts share a key, as at the end. Repeated calls put the same pairs again, leaving
     * the map exactly as it was after the first call.
     */
    static final void populateChannelMap() {
        channelCodes.put(ChannelRegistry.ZHUSHOU_360,
                "N15000"); // 360助手
        channelCodes
                .put(ChannelRegistry.BAIDU, "N21000"); // 百度
        channelCodes.put(ChannelRegistry.ANZHUO_MARKET,
                "N07000"); // 安卓市场
        channelCodes.put(ChannelRegistry.TENGXUN,
                "N22000"); // 腾讯
        channelCodes.put(ChannelRegistry.WANDOUJIA,
                "N16000"); // 豌豆荚
        channelCodes.put(ChannelRegistry.WANGYI,
                "N23000"); // 网易
        channelCodes
                .put(ChannelRegistry.ANZHI, "N08000"); // 安智
        channelCodes.put(ChannelRegistry.YIYONGHUI,
                "N06000"); // 易用汇
        channelCodes.put(ChannelRegistry.ANZHUO_MARKET_3G,
                "N24000"); // 安卓市场3G
        channelCodes.put(ChannelRegistry.YOUYI,
                "N19000"); // 优亿
        channelCodes.put(ChannelRegistry.NDUOWANG,
                "N11000"); // N多网
        channelCodes.put(ChannelRegistry.JIFENG_MARKET,
                "N13000"); // 机锋市场
        channelCodes.put(ChannelRegistry.ZHUSHOU_91,
                "N14000"); // 91助手
        channelCodes.put(ChannelRegistry.LIANXIANG,
                "N28000"); // 联想
        channelCodes.put(ChannelRegistry.SANXING,
                "N27000"); // 三星
        channelCodes.put(ChannelRegistry.SHIZIMAO,
                "N17000"); // 十字猫
        channelCodes.put(ChannelRegistry.LIQU_MARKET,
                "N20000"); // 历趣市场
        channelCodes.put(ChannelRegistry.MUMAYI,
                "N18000"); // 木蚂蚁
        channelCodes.put(ChannelRegistry.MOGU_MARKET,
                "N09000"); // 蘑菇市场
        channelCodes.put(ChannelRegistry.MEIZU,
                "N33000"); // 魅族
        channelCodes.put(ChannelRegistry.LIANTONG_STORE,
                "N30000"); // 联通沃商店
        channelCodes.put(ChannelRegistry.YINGYONGHUI,
                "N10000"); // 应用汇
        channelCodes
                .put(ChannelRegistry.HUAWEI, "N29000"); // 华为
        channelCodes
                .put(ChannelRegistry.XIAOMI, "N26000"); // 小米
        // "I01000" is also the value the provider returns when a key is not found, so an unknown
        // theme_name and this key give the same code.
        channelCodes.put(ChannelRegistry.GIONEE,
                "I01000");
        channelCodes.put(ChannelRegistry.GIONEE_OTA,
                "O01000"); // OTA

        channelCodes.put(ChannelRegistry.XIAOLAJIAO,
                "I03000"); // 小辣椒
        channelCodes.put(ChannelRegistry.XINLANG,
                "N36000"); // 新浪
        // Not every code begins with N: I01000, O01000, I03000 and this U99999 are the exceptions
        // in this table.
        channelCodes.put(ChannelRegistry.YINGYONG_ZISHENGJI,
                "U99999"); // 应用自升级
        channelCodes.put(ChannelRegistry.YIDONGMM,
                "N31000"); // 移动
        channelCodes.put(ChannelRegistry.SOUHU,
                "N37000"); // 搜狐
        channelCodes.put(ChannelRegistry.SOUGOU,
                "N40000"); // 搜狗
        channelCodes.put(ChannelRegistry.DIANXIN_3G,
                "N32000"); // 电信3G
        channelCodes
                .put(ChannelRegistry.WOTUI, "N39000"); // 联通 / 沃推
        channelCodes.put(ChannelRegistry.YOUMI,
                "N44000"); // 有米
        channelCodes.put(ChannelRegistry.WALLPAPER,
                "N01010"); // 版权壁纸
        channelCodes.put(ChannelRegistry.SUNING,
                "N45000"); // 苏宁
        channelCodes.put(ChannelRegistry.YOUMENG,
                "N46000"); // 友盟
        channelCodes.put(ChannelRegistry.GOOGLE,
                "N48000"); // GOOGLE
        channelCodes.put(ChannelRegistry.GUOLING_DIANXUN,
                "N50000"); // 果冷电讯
        channelCodes.put(ChannelRegistry.SHIPIN_56,
                "N51000"); // 56视频
        channelCodes.put(ChannelRegistry.PIAOLIU_PINGZI,
                "N52000"); // 漂流瓶子
        channelCodes.put(ChannelRegistry.UC_SHANGDIAN,
                "N25000"); // UC商店
        channelCodes.put(ChannelRegistry.TAOBAO_SHOUJI_ZHUSHOU,
                "N54000"); // 淘宝手机助手
        channelCodes.put(ChannelRegistry.OPPO_NEARME,
                "N53000"); // OPPO NEARME
        channelCodes.put(ChannelRegistry.SHARE,
                "N01011"); // 分享
        // These ten keys are the same strings CpaCodeMap uses. So one theme_name such as "cpa_03"
        // resolves to N56003 here, while ChannelCodeCache resolves it to an application key from
        // CpaCodeMap.
        channelCodes.put(ChannelRegistry.CPA_01,
                "N56001"); // CPA透传01
        channelCodes.put(ChannelRegistry.CPA_02,
                "N56002"); // CPA透传02
        channelCodes.put(ChannelRegistry.CPA_03,
                "N56003"); // CPA透传03
        channelCodes.put(ChannelRegistry.CPA_04,
                "N56004"); // CPA透传04
        channelCodes.put(ChannelRegistry.CPA_05,
                "N56005"); // CPA透传05
        channelCodes.put(ChannelRegistry.CPA_06,
                "N56006"); // CPA透传06
        channelCodes.put(ChannelRegistry.CPA_07,
                "N56007"); // CPA透传07
        channelCodes.put(ChannelRegistry.CPA_08,
                "N56008"); // CPA透传08
        channelCodes.put(ChannelRegistry.CPA_09,
                "N56009"); // CPA透传09
        channelCodes.put(ChannelRegistry.CPA_10,
                "N56010"); // CPA透传10
        // The entries from here on have distinct keys except the last, so their position relative
        // to the CPA block has no effect on lookups.
        channelCodes.put(ChannelRegistry.KUYU, "N60000"); // 酷云
        channelCodes.put(ChannelRegistry.JINLI_GOUWU,
                "N01006"); // 购物
        channelCodes.put(ChannelRegistry.JINGDONG,
                "N61000"); // 京东
        channelCodes.put(ChannelRegistry.AMI_TIANQI_SUOPING,
                "N01014"); // 天气锁屏
        channelCodes.put(ChannelRegistry.AMI_ZHUOMIAN,
                "N01015"); // 桌面
        channelCodes.put(ChannelRegistry.SUIBIAN_ZHUOMIAN,
                "N01016"); // 随便桌面
        // YIYONGHUI_2 holds the same string as YIYONGHUI, so this put replaces the earlier N06000
        // and get("yiyonghui") returns "N06001". Of the 63 puts, 62 distinct keys remain. Moving
        // this line above the first yiyonghui put would make N06000 win instead.
        channelCodes.put(ChannelRegistry.YIYONGHUI_2,
                "N06001"); // 易用汇2，与易用汇同键，覆盖上面的渠道号

    }

    /**
     * These key constants are constant variables, inlined where they are used, which is why the
     * static block above can read them before their declarations. Giving any of them a
     * non-constant initialiser would make it null when the block runs, and its put would then use
     * a null key.
     */
    private static final String ZHUSHOU_360 = "360zhushou"; // 360助手
    private static final String BAIDU = "baidu"; // 百度
    private static final String ANZHUO_MARKET = "anzhuoshichang"; // 安卓市场
    private static final String TENGXUN = "tengxun"; // 腾讯
    private static final String WANDOUJIA = "wandoujia"; // 豌豆荚
    private static final String WANGYI = "wangyi"; // 网易
    private static final String ANZHI = "anzhi"; // 安智
    private static final String YIYONGHUI = "yiyonghui"; // 易用汇
    private static final String ANZHUO_MARKET_3G = "3Ganzhuoshichang"; // 安卓市场3G
    private static final String YOUYI = "youyi"; // 优亿
    private static final String NDUOWANG = "nduowang"; // N多网
    private static final String JIFENG_MARKET = "jifengshichang"; // 机锋市场
    private static final String ZHUSHOU_91 = "91zhushou"; // 91助手
    private static final String LIANXIANG = "lianxiang"; // 联想
    private static final String SANXING = "sanxing"; // 三星
    private static final String SHIZIMAO = "shizimao"; // 十字猫
    private static final String LIQU_MARKET = "liqushichang"; // 历趣市场
    private static final String MUMAYI = "mumayi"; // 木蚂蚁
    private static final String MOGU_MARKET = "mogushichang"; // 蘑菇市场
    private static final String MEIZU = "meizu"; // 魅族
    private static final String LIANTONG_STORE = "liantongwoshangdian"; // 联通沃商店
    private static final String YINGYONGHUI = "yingyonghui"; // 应用汇
    private static final String HUAWEI = "huawei"; // 华为
    private static final String XIAOMI = "xiaomi"; // 小米
    private static final String GIONEE = "gionee";
    private static final String GIONEE_OTA = "gionee_ota"; // OTA
    private static final String XIAOLAJIAO = "xiaolajiao"; // 小辣椒
    private static final String XINLANG = "xinlang"; // 新浪
    private static final String YINGYONG_ZISHENGJI = "yingyongzishengji";// 应用自升级
    private static final String YIDONGMM = "yidongmm"; // 移动
    private static final String SOUHU = "souhu"; // 搜狐
    private static final String SOUGOU = "sougou"; // 搜狗
    private static final String DIANXIN_3G = "dianxin3g"; // 电信3G
    private static final String WOTUI = "wotui"; // 联通 / 沃推
    private static final String YOUMI = "youmi"; // 有米
    private static final String WALLPAPER = "wallpaper"; // 版权壁纸
    private static final String SUNING = "suning"; // 苏宁
    private static final String YOUMENG = "youmeng"; // 友盟
    private static final String GOOGLE = "google"; // google
    private static final String GUOLING_DIANXUN = "guolingdianxun";// 果冷电讯
    private static final String SHIPIN_56 = "56shipin"; // 56视频
    private static final String PIAOLIU_PINGZI = "piaoliupingzi"; // 漂流瓶子
    private static final String UC_SHANGDIAN = "uc_shangdian"; // uc商店
    private static final String TAOBAO_SHOUJI_ZHUSHOU = "taobaoshoujizhushou"; // 淘宝手机助手
    private static final String OPPO_NEARME = "opponearme"; // OPPONEARME
    private static final String SHARE = "share"; // 分享
    private static final String CPA_01 = "cpa_01"; // CPA透传01
    private static final String CPA_02 = "cpa_02"; // CPA透传02
    private static final String CPA_03 = "cpa_03"; // CPA透传03
    private static final String CPA_04 = "cpa_04"; // CPA透传04
    private static final String CPA_05 = "cpa_05"; // CPA透传05
    private static final String CPA_06 = "cpa_06"; // CPA透传06
    private static final String CPA_07 = "cpa_07"; // CPA透传07
    private static final String CPA_08 = "cpa_08"; // CPA透传08
    private static final String CPA_09 = "cpa_09"; // CPA透传09
    private static final String CPA_10 = "cpa_10"; // CPA透传10
    private static final String KUYU = "kuyu"; // 酷云
    private static final String JINLI_GOUWU = "jinligouwu"; // 购物
    private static final String JINGDONG = "jingdong"; // 京东
    private static final String AMI_TIANQI_SUOPING = "amitianqisuoping";// 天气锁屏
    private static final String AMI_ZHUOMIAN = "amizhuomian"; // 桌面
    private static final String SUIBIAN_ZHUOMIAN = "suibianzhuomian"; // 随便桌面
    /**
     * This is the same string as YIYONGHUI, so both constants name one map key.
     */
    private static final String YIYONGHUI_2 = "yiyonghui"; // 易用汇2

}
