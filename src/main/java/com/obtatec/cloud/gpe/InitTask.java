/*
 * Builds the engine on its work thread (PushService.init); a failure leaves the service without a
 * dispatcher, and it stops.
 */
package com.obtatec.cloud.gpe;

import com.obtatec.cloud.gpe.utils.PushLogger;

class InitTask implements Runnable {

    final PushService service;

    InitTask(PushService service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            service.init();
        } catch (Exception e) {
            PushLogger.logError(e);
            service.stopSelf();
        }
    }
}
