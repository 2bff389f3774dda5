/*
 * Lists, as private string constants, the same codes ChannelRegistry puts into its map, one per
 * channel, each named after the registry key with a _CODE suffix. Nothing here feeds the registry,
 * which repeats the literals inline, so changing a value here alters no lookup. A real code change
 * needs the put in ChannelRegistry. The constants are private in a class with a private
 * constructor, so only this class can read them.
 */
package com.obtatec.quarivan.framework.channel;

final class ChannelCodeConstants {

    private ChannelCodeConstants() {
    }
    /**
     * The order follows the put order in ChannelRegistry.populateChannelMap, which lets the two
     * lists be compared line by line.
     */
    private static final String ZHUSHOU_360_CODE = "N15000"; // 360助手
    private static final String BAIDU_CODE = "N21000"; // 百度
    private static final String ANZHUO_MARKET_CODE = "N07000"; // 安卓市场
    private static final String TENGXUN_CODE = "N22000"; // 腾讯
    private static final String WANDOUJIA_CODE = "N16000"; // 豌豆荚
    private static final String WANGYI_CODE = "N23000"; // 网易
    private static final String ANZHI_CODE = "N08000"; // 安智
    private static final String YIYONGHUI_CODE = "N06000"; // 易用汇
    private static final String ANZHUO_MARKET_3G_CODE = "N24000"; // 安卓市场3G
    private static final String YOUYI_CODE = "N19000"; // 优亿
    private static final String NDUOWANG_CODE = "N11000"; // N多网
    private static final String JIFENG_MARKET_CODE = "N13000"; // 机锋市场
    private static final String ZHUSHOU_91_CODE = "N14000"; // 91助手
    private static final String LIANXIANG_CODE = "N28000"; // 联想
    private static final String SANXING_CODE = "N27000"; // 三星
    private static final String SHIZIMAO_CODE = "N17000"; // 十字猫
    private static final String LIQU_MARKET_CODE = "N20000"; // 历趣市场
    private static final String MUMAYI_CODE = "N18000"; // 木蚂蚁
    private static final String MOGU_MARKET_CODE = "N09000"; // 蘑菇市场
    private static final String MEIZU_CODE = "N33000"; // 魅族
    private static final String LIANTONG_STORE_CODE = "N30000"; // 联通沃商店
    /**
     * Despite the _2 in its name, this is the N10000 value the registry stores under its
     * YINGYONGHUI key. It is unrelated to the N06001 override put under YIYONGHUI_2.
     */
    private static final String YINGYONGHUI_CODE_2 = "N10000"; // 应用汇
    private static final String HUAWEI_CODE = "N29000"; // 华为
    private static final String XIAOMI_CODE = "N26000"; // 小米
    /**
     * This equals the fallback ChannelCodeProvider returns for keys missing from the registry.
     */
    private static final String GIONEE_CODE = "I01000";
    private static final String GIONEE_OTA_CODE = "O01000"; // OTA

    /**
     * I03000 and U99999 below, like I01000 and O01000 above, break the N prefix the other codes
     * share.
     */
    private static final String XIAOLAJIAO_CODE = "I03000"; // 小辣椒
    private static final String XINLANG_CODE = "N36000"; // 新浪
    private static final String YINGYONG_ZISHENGJI_CODE = "U99999"; // 应用自升级
    private static final String YIDONGMM_CODE = "N31000"; // 移动
    private static final String SOUHU_CODE = "N37000"; // 搜狐
    private static final String SOUGOU_CODE = "N40000"; // 搜狗
    private static final String DIANXIN_3G_CODE = "N32000"; // 电信3G
    private static final String WOTUI_CODE = "N39000"; // 联通 / 沃推
    private static final String YOUMI_CODE = "N44000"; // 有米
    private static final String WALLPAPER_CODE = "N01010"; // 版权壁纸
    private static final String SUNING_CODE = "N45000"; // 苏宁
    private static final String YOUMENG_CODE = "N46000"; // 友盟
    private static final String GOOGLE_CODE = "N48000"; // google
    private static final String GUOLING_DIANXUN_CODE = "N50000"; // 果冷电讯
    private static final String SHIPIN_56_CODE = "N51000"; // 56视频
    private static final String PIAOLIU_PINGZI_CODE = "N52000"; // 漂流瓶子
    private static final String UC_SHANGDIAN_CODE = "N25000"; // uc商店
    private static final String TAOBAO_SHOUJI_ZHUSHOU_CODE = "N54000"; // 淘宝手机助手
    private static final String OPPO_NEARME_CODE = "N53000"; // OPPO NEARME
    private static final String SHARE_CODE = "N01011"; // 分享
    /**
     * Ten consecutive codes, N56001 to N56010, one for each CPA key cpa_01 to cpa_10, matching the
     * registry entries.
     */
    private static final String CPA_01_CODE = "N56001"; // CPA透传01
    private static final String CPA_02_CODE = "N56002"; // CPA透传02
    private static final String CPA_03_CODE = "N56003"; // CPA透传03
    private static final String CPA_04_CODE = "N56004"; // CPA透传04
    private static final String CPA_05_CODE = "N56005"; // CPA透传05
    private static final String CPA_06_CODE = "N56006"; // CPA透传06
    private static final String CPA_07_CODE = "N56007"; // CPA透传07
    private static final String CPA_08_CODE = "N56008"; // CPA透传08
    private static final String CPA_09_CODE = "N56009"; // CPA透传09
    private static final String CPA_10_CODE = "N56010"; // CPA透传10
    private static final String KUYU_CODE = "N60000"; // 酷云
    private static final String JINLI_GOUWU_CODE = "N01006"; // 购物
    private static final String JINGDONG_CODE = "N61000"; // 京东
    private static final String AMI_TIANQI_SUOPING_CODE = "N01014"; // 天气锁屏
    private static final String AMI_ZHUOMIAN_CODE = "N01015"; // 桌面
    private static final String SUIBIAN_ZHUOMIAN_CODE = "N01016"; // 随便桌面
    /**
     * Both N06001 here and YIYONGHUI_CODE's N06000 exist, but the registry keeps only N06001
     * because both are put under "yiyonghui".
     */
    private static final String YIYONGHUI_2_CODE = "N06001"; // 易用汇2
}
