/*
 * Implements PushService with the Baidu push SDK's static PushManager calls on appContext.
 * Registration state is the bind flag that BaiduPushMessageReceiver records through PushUtil.
 */
package com.obtatec.quarivan.business.push;

import com.baidu.android.pushservice.PushManager;
import com.obtatec.framework.component.AppComponents;

import java.util.List;

public class BaiduPushService implements PushService, AppComponents {
    @Override
    public boolean isRegistered() {
        return PushUtil.isBaiduBound(appContext);
    }

    @Override
    public void register() {
        // Starts the SDK only when not bound, passing the value PushUtil.getMetaDataString finds
        // under "api_key".
        if (!isRegistered()) {
            PushManager.startWork(appContext, 0,
                    PushUtil.getMetaDataString(appContext, "api_key"));
        }
    }

    @Override
    public void setTags(final List tags) {
        PushManager.setTags(appContext, tags);
    }

    @Override
    public void delTags(final List tags) {
        PushManager.delTags(appContext, tags);
    }

    @Override
    public void unregister() {
        if (isRegistered()) {
            PushManager.stopWork(appContext);
        }
    }
}
