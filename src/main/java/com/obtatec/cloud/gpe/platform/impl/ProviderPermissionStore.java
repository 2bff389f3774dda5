/*
 * Permissions of the system push engine, in the settings provider where the apps and the user
 * switch push on or off (com.obtatec.settings.NotifyPushProvider, as the apps' PushSwitchStore
 * writes it): one row an app with its switch, and the row "notify_push_switch" for the user's
 * global switch, which is the push session. An app without a row is asked first (FIRST_TIME);
 * without the provider no app has permission.
 */
package com.obtatec.cloud.gpe.platform.impl;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.obtatec.cloud.gpe.core.common.PermissionManager;
import com.obtatec.cloud.gpe.core.common.bean.AppRegisterPermission;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class ProviderPermissionStore implements PermissionManager {

    private static final Uri URI = Uri.parse("content://com.obtatec.settings.NotifyPushProvider/pushapp");
    private static final String PACKAGE = "package";
    private static final String SWITCH = "switch";
    private static final String SESSION = "notify_push_switch";

    private final ContentResolver mResolver;

    public ProviderPermissionStore(Context context) {
        mResolver = context.getContentResolver();
    }

    /** The switch of the row: 1 on, 0 off, -1 no row, -2 no provider. */
    private int readSwitch(String packageName) {
        Cursor c = mResolver.query(URI, new String[] {SWITCH}, "package=?", new String[] {packageName}, null);
        if (c == null) {
            return -2;
        }
        try {
            return c.moveToFirst() ? c.getInt(0) : -1;
        } finally {
            c.close();
        }
    }

    @Override
    public boolean isSessionValid() {
        return readSwitch(SESSION) != 0;
    }

    @Override
    public Collection getAllowedSenders() {
        return Collections.emptySet();
    }

    @Override
    public AppRegisterPermission findPermission(String packageName) {
        AppRegisterPermission.State state;
        switch (readSwitch(packageName)) {
            case 1:
                state = AppRegisterPermission.State.ON;
                break;
            case 0:
                state = AppRegisterPermission.State.OFF;
                break;
            case -1:
                state = AppRegisterPermission.State.FIRST_TIME;
                break;
            default:
                state = AppRegisterPermission.State.NO_PERMISSION;
        }
        return new AppRegisterPermission(packageName, state);
    }

    @Override
    public List<AppRegisterPermission> getRegisteredPermissions() {
        List<AppRegisterPermission> list = new ArrayList<AppRegisterPermission>();
        Cursor c = mResolver.query(URI, new String[] {PACKAGE}, "switch=? AND package<>?", new String[] {"1", SESSION}, null);
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    list.add(new AppRegisterPermission(c.getString(0), AppRegisterPermission.State.ON));
                }
            } finally {
                c.close();
            }
        }
        return list;
    }

    @Override
    public void setPermissionEnabled(String packageName, boolean enabled) {
        ContentValues values = new ContentValues();
        values.put(SWITCH, enabled ? 1 : 0);
        if (mResolver.update(URI, values, "package=?", new String[] {packageName}) == 0) {
            values.put(PACKAGE, packageName);
            mResolver.insert(URI, values);
        }
    }

    @Override
    public Set getAllowedSet() {
        return Collections.emptySet();
    }
}
