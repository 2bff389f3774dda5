/*
 * Resolves a code once per process in three steps: the in-memory value, then the value held in
 * PreferenceStorage, then a lookup of the theme_name string resource in CpaCodeMap. The looked-up
 * result is written to storage and kept in memory. On later launches storage wins over the
 * resource, so changing theme_name has no effect once a value is stored.
 */
package com.obtatec.quarivan.framework.channel;

import android.content.Context;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.data.PreferenceStorage;
import com.obtatec.framework.component.AppConstants;

public class ChannelCodeCache {

    private ChannelCodeCache() {
    }

    public static String getChannelCode() {
        // 内存中已有此数据时直接返回
        if (null != cachedCode) {
            return cachedCode;
        }
        String currentCode = null;
        final Context context = AppConstants.appContext;
        PreferenceStorage config = AppRuntime.getInstance().getConfig();
        // 内存中没有此数据，读取存储中的数据
        currentCode = readStoredCode(config);
        // A stored empty string counts as absent and triggers a fresh lookup.
        if (null != currentCode && !currentCode.isEmpty()) {
            cachedCode = currentCode;
            return cachedCode;
        }

        // 代码到此处说明内存中没有且存储中也没有值，将其保存到本地
        currentCode = lookupChannelCode(context
                .getString(R.string.theme_name));
        // The value is stored before returning so that the next process start takes the storage
        // branch instead of the lookup.
        storeChannelCode(config, currentCode);
        cachedCode = currentCode;
        return cachedCode;
    }

    private static String readStoredCode(PreferenceStorage config) {
        return config.getBaiduKey();
    }

    /**
     * This method also assigns cachedCode itself. Any key without an entry, including a null
     * theme_name, yields the default string below.
     */
    private static String lookupChannelCode(String key) {
        if (CpaCodeMap.cpaCodes.size() == 0) {
            CpaCodeMap.populateCpaCodes();
        }
        cachedCode = (String) CpaCodeMap.cpaCodes.get(key);
        if (cachedCode == null) {
            cachedCode = "YOUR_DEFAULT_APP_KEY";
        }
        // The map is emptied after one lookup, which is why the size check above repopulates it
        // before any later lookup.
        CpaCodeMap.cpaCodes.clear();
        return cachedCode;
    }

    private static void storeChannelCode(PreferenceStorage config,
            String channelCode) {
        config.setBaiduKey(channelCode);
    }

    /**
     * Null means nothing has been resolved yet in this process; this class only ever assigns it
     * non-null values.
     */
    private static String cachedCode = null;
}
