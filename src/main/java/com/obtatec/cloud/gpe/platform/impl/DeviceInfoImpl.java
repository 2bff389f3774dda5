/*
 * The device as the engine sees it. Running as the system push engine (the com.obtatec.cloud.gpe
 * package) it serves every app and asks their permission (isSystemEngine), and its messages need the
 * user's push session (isRestricted); inside an app it serves that app alone (getBrand). The IMEI
 * falls back to the Android id, then to an id made once and kept in the preferences.
 */
package com.obtatec.cloud.gpe.platform.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.obtatec.cloud.gpe.core.common.DeviceInfo;

import java.util.UUID;

public class DeviceInfoImpl implements DeviceInfo {

    private final Context mContext;

    public DeviceInfoImpl(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public String getImei() {
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            id = tm.getDeviceId();
        } catch (SecurityException e) {
            // Without the phone permission the other ids stand in.
        }
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (TextUtils.isEmpty(id)) {
            SharedPreferences prefs = mContext.getSharedPreferences("gionee_push_device", Context.MODE_PRIVATE);
            id = prefs.getString("id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("id", id).commit();
            }
        }
        return id;
    }

    @Override
    public boolean isSystemEngine() {
        return "com.obtatec.cloud.gpe".equals(mContext.getPackageName());
    }

    @Override
    public String getBrand() {
        return mContext.getPackageName();
    }

    @Override
    public boolean isRestricted() {
        return isSystemEngine();
    }
}
