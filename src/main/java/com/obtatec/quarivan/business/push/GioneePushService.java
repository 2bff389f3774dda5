/*
 * Implements PushService on the agent from PushAgentFactory. A non-empty registration id means
 * registered. register and unregister only flip the PushSwitchStore enable flag, and tags go
 * straight to the agent's addTags and removeTags.
 */
package com.obtatec.quarivan.business.push;

import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.util.StringUtils;
import com.obtatec.push.PushAgentFactory;

import java.util.List;

public class GioneePushService implements PushService, AppComponents {

    @Override
    public boolean isRegistered() {
        return StringUtils.isNotEmpty(PushAgentFactory.getInstance(appContext).getRid());
    }

    @Override
    public void register() {
        if (!isRegistered()) {
            try {
                // Any exception from the switch store is ignored, so a failed enable leaves the
                // service unregistered with no error reported.
                final PushSwitchStore pushSwitchStore = new PushSwitchStore(appContext);
                pushSwitchStore.setEnable(true);
            } catch (final Exception ignore) {
            }
        }
    }

    @Override
    public void setTags(final List tags) {
        PushAgentFactory.getInstance(appContext).addTags(tags);
    }

    @Override
    public void delTags(final List tags) {
        PushAgentFactory.getInstance(appContext).removeTags(tags);
    }


    @Override
    public void unregister() {
        if (isRegistered()) {
            try {
                final PushSwitchStore pushSwitchStore = new PushSwitchStore(appContext);
                pushSwitchStore.setEnable(false);
            } catch (final Exception ignore) {
            }
        }
    }
}
