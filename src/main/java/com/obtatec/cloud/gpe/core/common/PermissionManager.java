/*
 * Which apps may use the push engine: each app's registration permission, the apps allowed
 * without asking, the senders allowed on a restricted device, and whether the user's push session
 * (the global push switch) stands.
 */
package com.obtatec.cloud.gpe.core.common;

import com.obtatec.cloud.gpe.core.common.bean.AppRegisterPermission;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public interface PermissionManager {

    boolean isSessionValid();

    Collection getAllowedSenders();

    AppRegisterPermission findPermission(String packageName);

    List<AppRegisterPermission> getRegisteredPermissions();

    void setPermissionEnabled(String packageName, boolean enabled);

    Set getAllowedSet();
}
