/*
 * Permissions of the engine inside an app (SDK mode): the app itself is the one app it serves,
 * always allowed and always the sender; other packages have no permission. Its registered
 * permissions are the registrations in the engine's database.
 */
package com.obtatec.cloud.gpe.platform.impl;

import android.content.Context;

import com.obtatec.cloud.gpe.core.common.PermissionManager;
import com.obtatec.cloud.gpe.core.common.bean.AppRegisterPermission;
import com.obtatec.cloud.gpe.core.common.bean.PackageState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class RegistryPermissionStore implements PermissionManager {

    private final String mPackageName;
    private final PushDatabase mDatabase;

    public RegistryPermissionStore(Context context, PushDatabase database) {
        mPackageName = context.getPackageName();
        mDatabase = database;
    }

    @Override
    public boolean isSessionValid() {
        return true;
    }

    @Override
    public Collection getAllowedSenders() {
        return getAllowedSet();
    }

    @Override
    public AppRegisterPermission findPermission(String packageName) {
        return new AppRegisterPermission(packageName, mPackageName.equals(packageName)
                ? AppRegisterPermission.State.ON : AppRegisterPermission.State.NO_PERMISSION);
    }

    @Override
    public List<AppRegisterPermission> getRegisteredPermissions() {
        List<AppRegisterPermission> list = new ArrayList<AppRegisterPermission>();
        for (PackageState data : mDatabase.getRegistrations()) {
            list.add(findPermission(data.getPackageName()));
        }
        return list;
    }

    /** The app's own permission can't be switched. */
    @Override
    public void setPermissionEnabled(String packageName, boolean enabled) {
    }

    @Override
    public Set getAllowedSet() {
        return Collections.singleton(mPackageName);
    }
}
