/*
 * Key supplier singleton whose key is the device identifier from UtdidProvider, looked up on each
 * call with the shared config context.
 */
package com.taobao.munion.util;

import com.taobao.munion.common.MunionConfigManager;
import com.umeng.newxp.common.device.UtdidProvider;

public class SingletonUserInfoProvider implements KeySupplier {
    private static SingletonUserInfoProvider instance;

    private SingletonUserInfoProvider() {
    }

    public static SingletonUserInfoProvider getInstance() {
        if (null == instance) {
            // The instance holds no state, so any instance returns the same key.
            instance = new SingletonUserInfoProvider();
        }
        return instance;
    }

    @Override
    public String getKey() {
        return UtdidProvider.getInstance(MunionConfigManager.getInstance().getContext())
                .getUtdid();
    }
}
