/*
 * Resolves a second per-process code the same way ChannelCodeHolder does, but keeps it through the
 * Baidu key accessors of the shared settings and looks it up in CpaCodeTable. A stored non-empty
 * value wins; otherwise the R.string.channel value is mapped, persisted and cached.
 */
package com.obtatec.quarivan.framework.channel;

import android.content.Context;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.framework.component.AppComponents;

public class ChannelHelper {

    /**
     * Separate from ChannelCodeHolder.channelCode, so the two helpers cache independently.
     */
    private static String channelCode = null;

    private ChannelHelper() {
    }

    public static String getChannelCode() {
        String result;
        if (channelCode != null) {// 已经取到了渠道号
            result = channelCode;
        } else {// 渠道号可能存在sharepreference中的，也可能不在
            Context context = AppComponents.appContext;
            WeatherPrefStorage pref = AppDataHolder.getInstance().getSettings();
            String preferenceNum = readBaiduKey(pref);// 获取SharePreference中的信息
            // Null and empty are treated alike, so an empty stored value also triggers a fresh
            // lookup.
            if (preferenceNum == null || preferenceNum.isEmpty()) {// 如果sharePreference中没有
                String installChannel = context.getString(R.string.channel);
                result = lookupCpaCode(installChannel);
                storeChannelCode(pref, result);
                channelCode = result;
            } else {// sharePreference中有
                channelCode = preferenceNum;
                result = channelCode;
            }

        }
        return result;
    }

    // ---------- private methods ----------
    private static void storeChannelCode(WeatherPrefStorage pref, String value) {
        pref.setBaiduKey(value);
    }

    private static String readBaiduKey(WeatherPrefStorage pref) {
        return pref.getBaiduKey();
    }

    /**
     * Only cpa_01 to cpa_10 are in CpaCodeTable, so any other resource value, e.g. "baidu", falls
     * back to "YOUR_DEFAULT_APP_KEY".
     */
    private static String lookupCpaCode(String installChannel) {
        if (CpaCodeTable.codeTable.size() == 0) {
            CpaCodeTable.init();
        }
        String result = (String) CpaCodeTable.codeTable.get(installChannel);
        if (result == null) {
            channelCode = "YOUR_DEFAULT_APP_KEY";
        } else {
            channelCode = result;
        }
        CpaCodeTable.codeTable.clear();
        return channelCode;
    }

}
