/*
 * The push engine's view of its platform: the components PushService builds, handed to the
 * MessageScheduler, the connection and the operations through one object.
 */
package com.obtatec.cloud.gpe.core.common;

public interface AppContext {

    TaskScheduler getScheduler();

    AppNotifier getAppNotifier();

    DeviceInfo getDeviceInfo();

    Clock getClock();

    LocalDatabase getDatabase();

    ServerConfigSource getServerConfigSource();

    OperationPlatform getOperationPlatform();

    NetworkStatus getNetworkInfo();

    PropertyStore getProperties();

    PermissionManager getPermissions();
}
