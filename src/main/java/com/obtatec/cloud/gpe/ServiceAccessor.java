/*
 * Exposes the components held in PushService's fields through the AppContext interface, which
 * PushService hands to MessageScheduler. Each getter reads the field at call time, so it returns
 * null until PushService has assigned that field and sees any later assignment.
 */
package com.obtatec.cloud.gpe;

import com.obtatec.cloud.gpe.core.common.AppContext;
import com.obtatec.cloud.gpe.core.common.DeviceInfo;
import com.obtatec.cloud.gpe.core.common.Clock;
import com.obtatec.cloud.gpe.core.common.LocalDatabase;
import com.obtatec.cloud.gpe.core.common.NetworkStatus;
import com.obtatec.cloud.gpe.core.common.PropertyStore;
import com.obtatec.cloud.gpe.core.common.PermissionManager;
import com.obtatec.cloud.gpe.core.common.ServerConfigSource;
import com.obtatec.cloud.gpe.core.common.OperationPlatform;
import com.obtatec.cloud.gpe.core.common.AppNotifier;
import com.obtatec.cloud.gpe.core.common.TaskScheduler;

class ServiceAccessor implements AppContext {
	/**
	 * The owning service; never replaced, so all getters read the same instance's current fields.
	 */
	final PushService service;
	
	ServiceAccessor(final PushService service) {
		this.service = service;
	}

	@Override
	public TaskScheduler getScheduler() {
		// Assigned in PushService.onCreate, earlier than the other fields, which are assigned in
		// initComponents.
		return service.threadHolder;
	}

	@Override
	public AppNotifier getAppNotifier() {
		return service.appNotifier;
	}

	@Override
	public DeviceInfo getDeviceInfo() {
		return service.deviceInfo;
	}

	@Override
	public Clock getClock() {
		return service.clock;
	}

	@Override
	public LocalDatabase getDatabase() {
		return service.database;
	}

	@Override
	public ServerConfigSource getServerConfigSource() {
		return service.configProvider;
	}

	@Override
	public OperationPlatform getOperationPlatform() {
		return service.operationPlatform;
	}

	@Override
	public NetworkStatus getNetworkInfo() {
		return service.networkStatus;
	}

	@Override
	public PropertyStore getProperties() {
		return service.properties;
	}

	@Override
	public PermissionManager getPermissions() {
		return service.permissions;
	}

}
