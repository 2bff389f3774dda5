/*
 * Turns network changes into updater actions: becoming active while IDLE starts an update, but
 * only after ForecastDataManager has finished loading, and becoming inactive while UPDATING
 * cancels fetches for pending cities.
 */
package com.obtatec.quarivan.framework.net;

import com.obtatec.quarivan.business.b.ForecastDataManager;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.network.NetworkActiveListener;

class AutoUpdateActiveListener extends NetworkActiveListener {

    final AutoUpdator2 owner;

    AutoUpdateActiveListener(AutoUpdator2 parent) {
        owner = parent;
    }

    @Override
    public void onActiveChanged(boolean active) {
        Logger.V("Weather_AutoUpdate", "active = " + active +
                " mState " + owner.state);

        // State is read here without the updater's lock; startUpdate repeats the IDLE check under
        // synchronization. Active while UPDATING, or inactive while IDLE, does nothing.
        if (active && (owner.state).equals(AutoUpdator2State.IDLE)) {
            Logger.V("Weather_AutoUpdate", "active = !!!!!!" + active +
                    " mState " + owner.state);
            if (ForecastDataManager.getInstance().isLoaded()) {
                owner.startUpdate();
            } else {
                Logger.V("Weather_AutoUpdate", "ignore the update action!");
            }
        } else if (!active && (owner.state).equals(AutoUpdator2State.UPDATING)) {
            owner.cancelPendingUpdates();
        }
    }
}
