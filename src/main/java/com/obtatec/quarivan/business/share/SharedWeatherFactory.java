/*
 * Picks the sharing implementation for a target app package. A static map turns each of five
 * package names into an int code. getShareWeather switches on that code and returns a new
 * ISharedWeather subclass bound to the given context.
 */
package com.obtatec.quarivan.business.share;

import android.content.Context;

import java.util.HashMap;

public class SharedWeatherFactory {

    private static final int WEIXIN_SHARED = 1;
    private static final int QQ_SHARED = 2;
    private static final int SINA_SHARED = 3;
    private static final int TENCENT_SHARED = 4;
    private static final int RENREN_SHARED = 5;

    /**
     * Filled once in the static block; the values are autoboxed Integers read back by
     * getShareWeather.
     */
    private static HashMap mHashMap = new HashMap();
    static {
        mHashMap.put("com.tencent.mm", WEIXIN_SHARED);
        mHashMap.put("com.tencent.mobileqq", QQ_SHARED);
        mHashMap.put("com.sina.weibo", SINA_SHARED);
        mHashMap.put("com.tencent.WBlog", TENCENT_SHARED);
        mHashMap.put("com.renren.mobile.android", RENREN_SHARED);
    }



    public static ISharedWeather getShareWeather(String packageName, Context context) {
        // A package missing from the map makes get return null, and unboxing that throws
        // NullPointerException. Callers must therefore pass one of the five mapped package names.
        int mark = (Integer) mHashMap.get(packageName);
        ISharedWeather shared = null;
        switch (mark) {
        case WEIXIN_SHARED:
            shared = new WeixinSharedImpl(context);
            break;
        case SINA_SHARED:
            shared = new SinaWeiboImpl(context);
            break;
        case QQ_SHARED:
            shared = new TencentQQSharedImpl(context);
            break;
        case TENCENT_SHARED:
            shared = new TencentWeiboImpl(context);
            break;
        case RENREN_SHARED:
            shared = new RenRenSharedImpl(context);
            break;
        // Every code the map holds has its own case, so null comes back only if a code is added to
        // the map without a case.
        default:
            break;
        }
        return shared;
    }

}
