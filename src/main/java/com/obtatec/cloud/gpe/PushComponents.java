/*
 * Builds the engine's system objects for the MessageScheduler: the connection to the push server,
 * the operation queue and the server information, all over the service's components.
 */
package com.obtatec.cloud.gpe;

import com.obtatec.cloud.gpe.core.Connection;
import com.obtatec.cloud.gpe.core.OperationQueue;
import com.obtatec.cloud.gpe.core.PlatformInfoProvider;
import com.obtatec.cloud.gpe.core.SystemCreater;
import com.obtatec.cloud.gpe.core.connection.PushConnection;
import com.obtatec.cloud.gpe.core.operation.OperationManager;
import com.obtatec.cloud.gpe.platform.impl.ServerInfoProvider;

class PushComponents implements SystemCreater {

    final PushService service;

    PushComponents(PushService service) {
        this.service = service;
    }

    @Override
    public Connection createConnection() {
        return new PushConnection(service.serviceAccessor, createPlatformInfo());
    }

    @Override
    public OperationQueue createOperationQueue() {
        return new OperationManager(service.serviceAccessor);
    }

    @Override
    public PlatformInfoProvider createPlatformInfo() {
        return new ServerInfoProvider(service.configProvider);
    }
}
