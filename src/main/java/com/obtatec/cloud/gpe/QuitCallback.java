/*
 * The engine's shutdown: with no connection, no operation and no way to reconnect, the service
 * stops itself.
 */
package com.obtatec.cloud.gpe;

import com.obtatec.cloud.gpe.core.ShutdownHook;
import com.obtatec.cloud.gpe.utils.PushLogger;

class QuitCallback implements ShutdownHook {

    final PushService service;

    QuitCallback(PushService service) {
        this.service = service;
    }

    @Override
    public void shutdown() {
        PushLogger.i(PushService.TAG, "shutdown");
        service.stopSelf();
    }
}
