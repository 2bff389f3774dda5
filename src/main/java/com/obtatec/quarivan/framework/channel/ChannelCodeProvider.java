/*
 * Follows the same memory, storage and lookup chain as ChannelCodeCache, but for the channel
 * number, using ChannelRegistry with the fallback "I01000". ChannelRegistry also holds that
 * fallback value for one of its own keys. A clean-channel flag in PreferenceStorage forces a fresh
 * lookup that overwrites the stored value even when one exists.
 */
package com.obtatec.quarivan.framework.channel;

import android.content.Context;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.data.PreferenceStorage;
import com.obtatec.framework.network.NetworkCenter;

public final class ChannelCodeProvider {

    private ChannelCodeProvider() {
    }

    public static String getChannelCode() {
        // 内存中已有此数据时直接返回
        if (null != cachedCode) {
            return cachedCode;
        }
        final Context context = NetworkCenter.getInstance().getContext();
        PreferenceStorage config = new PreferenceStorage(context);
        // 需要清除渠道号时，记下此状态并更新存储中的计数
        boolean isCleanChannelPending = false;
        // The counter is incremented before the stored value is read, and only when the flag is
        // set. The lookup path then runs whatever storage holds.
        if (config.isCleanChannelPending()) {
            isCleanChannelPending = true;
            config.incrementCleanChannel();
        }
        String currentCode = readStoredCode(config);
        // Example: with "N21000" stored and no pending clean, the method returns "N21000" and
        // caches it. With a pending clean, the theme_name lookup result replaces the stored value.
        if ("".equals(currentCode) || null == currentCode
                || isCleanChannelPending) {
            // 存储中没有值或需要清除渠道号，重新查找并将其保存到本地
            currentCode = lookupChannelCode(context
                    .getString(R.string.theme_name));
            storeChannelCode(config, currentCode);
            // There is no explicit cache assignment here, but lookupChannelCode has already set
            // cachedCode, so later calls still return from memory.
            return currentCode;
        }
        cachedCode = currentCode;
        return currentCode;
    }

    private static String readStoredCode(PreferenceStorage config) {
        return config.getChannelNumber();
    }

    private static String lookupChannelCode(String key) {
        if (ChannelRegistry.channelCodes.size() == 0) {
            ChannelRegistry.populateChannelMap();
        }
        cachedCode = (String) ChannelRegistry.channelCodes.get(key);
        if (cachedCode == null) {
            cachedCode = "I01000";
        }
        // Clearing here leaves the registry empty until the size check above refills it on the
        // next lookup.
        ChannelRegistry.channelCodes.clear();
        return cachedCode;
    }

    private static void storeChannelCode(PreferenceStorage config,
            String channelCode) {
        config.setChannelNumber(channelCode);
    }

    private static String cachedCode = null;
}
