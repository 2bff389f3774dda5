/*
 * Resolves the app's channel code once per process and caches it in a static field. getChannelCode
 * uses the cache first, then the value kept in WeatherPrefStorage, and otherwise maps the
 * R.string.channel resource through ChannelNameMap and writes the result back to storage. When
 * storage reports the clean-channel flag, the stored value is skipped and the resource lookup runs
 * again.
 */
package com.obtatec.quarivan.framework.channel;

import android.content.Context;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.framework.component.AppContextHolder;

/**
 * a holder helps to get the right channel code. 获取渠道号的代码与类. For
 * getChannelCode: SharePreference中是否有数据，没有的话则去渠道号map中去取，有的话就直接返回。<br />
 * 
 */
public final class ChannelCodeHolder {

    /**
     * Null until the first call resolves a code; lookupChannel assigns it too, so both branches of
     * getChannelCode leave it set and later calls return it without touching storage.
     */
    private static String channelCode = null;

    private ChannelCodeHolder() {
    }

    public static String getChannelCode() {
        String result;
        if (channelCode != null) {// 已经取到了渠道号
            result = channelCode;
        } else {// 渠道号可能存在sharepreference中的，也可能不在
            Context context = AppContextHolder.appContext;
            WeatherPrefStorage pref = new WeatherPrefStorage(context);

            boolean isCleanChannelBoolean = pref.isCleanChannel();
            int temp = 0;
            // Setting temp to 1 forces the else branch below even when storage still holds a
            // non-empty code; incrementCleanChannel runs before that lookup.
            if (isCleanChannelBoolean) {
                temp = 1;
                pref.incrementCleanChannel();
            }

            String preferenceNum = readChannelCode(pref);// 获取SharePreference中的信息
            if (!"".equals(preferenceNum) && preferenceNum != null
                    && temp == 0) {// SharePreference中有
                channelCode = preferenceNum;
                result = channelCode;
            } else {// sharePreference中没有或已清除渠道号
                // Example: a resource value of "xiaomi" yields "N26000", while a name missing from
                // the table yields "I01000"; either result is then stored.
                String installChannel = context.getString(R.string.channel);
                result = lookupChannel(installChannel);

                storeChannelCode(pref, result);
            }

        }
        return result;
    }

    // ---------- private methods ----------
    private static void storeChannelCode(WeatherPrefStorage pref, String value) {
        pref.setChannelNumber(value);
    }

    private static String readChannelCode(WeatherPrefStorage pref) {
        return pref.getChannelNumber();
    }

    /**
     * Maps an install channel name to its code, falling back to "I01000", and stores the outcome
     * in channelCode. The table is emptied after every get, so the size check refills it through
     * init if this runs again.
     */
    private static String lookupChannel(String installChannel) {
        if (ChannelNameMap.channelNameTable.size() == 0) {
            ChannelNameMap.init();
        }
        String result = (String) ChannelNameMap.channelNameTable
                .get(installChannel);
        if (result == null) {
            channelCode = "I01000";// 默认渠道号
        } else {
            channelCode = result;
        }
        ChannelNameMap.channelNameTable.clear();
        return channelCode;
    }

}
