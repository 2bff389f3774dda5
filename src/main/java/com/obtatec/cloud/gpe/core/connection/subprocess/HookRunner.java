/*
 * One sync pass: every registration record in the database goes through the manager's mode.
 */
package com.obtatec.cloud.gpe.core.connection.subprocess;

import com.obtatec.cloud.gpe.core.common.bean.PackageState;

import java.util.List;

class HookRunner implements Runnable {

    final RegisterationManager manager;

    HookRunner(RegisterationManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        List<PackageState> records;
        synchronized (manager.lock) {
            records = manager.registerDataStore.getRegistrations();
        }
        for (PackageState data : records) {
            manager.mode.process(manager, data);
        }
    }
}
