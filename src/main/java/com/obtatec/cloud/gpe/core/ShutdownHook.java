/*
 * What the engine does when it has nothing left to do and cannot reconnect (NoConnectionChecker):
 * PushService stops itself. DEFAULT only logs.
 */
package com.obtatec.cloud.gpe.core;

import com.obtatec.cloud.gpe.utils.Logger;

public interface ShutdownHook {

    ShutdownHook DEFAULT = new ShutdownHook() {
        @Override
        public void shutdown() {
            Logger.traceCall();
        }
    };

    void shutdown();
}
