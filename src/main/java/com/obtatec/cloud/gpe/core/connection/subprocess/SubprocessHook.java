/*
 * How a sync pass handles one registration record. DEFAULT advances the record's state under the
 * manager's lock and then performs its network step (register, unregister, tags).
 */
package com.obtatec.cloud.gpe.core.connection.subprocess;

import com.obtatec.cloud.gpe.core.common.bean.PackageState;

public interface SubprocessHook {

    SubprocessHook DEFAULT = new SubprocessHook() {
        @Override
        public void process(RegisterationManager manager, PackageState data) {
            synchronized (manager.lock) {
                manager.changeRegisterState(data);
            }
            manager.processRegister(data);
        }
    };

    void process(RegisterationManager manager, PackageState data);
}
