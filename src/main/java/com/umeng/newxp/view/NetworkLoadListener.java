/*
 * Receives the network answer for a promoter request and hands the list to the owner's
 * loadPromoters, along with the timeouts it was built with. It mirrors TimeoutLoadTask: both read
 * the owner's responded flag, so a result that comes after the cache fallback has run is dropped.
 */
package com.umeng.newxp.view;

import com.umeng.newxp.controller.ListResultCallback;
import com.umeng.common.logging.UfpLogger;
import java.util.List;

class NetworkLoadListener implements ListResultCallback {
    final PromoterView owner;
    final com.umeng.newxp.core.RequestCallback requestCallback;
    final long firstTimeout;
    final long secondTimeout;
    final long thirdTimeout;

    NetworkLoadListener(PromoterView owner, com.umeng.newxp.core.RequestCallback requestCallback, long firstTimeout, long secondTimeout, long thirdTimeout) {
        this.owner = owner;
        this.requestCallback = requestCallback;
        this.firstTimeout = firstTimeout;
        this.secondTimeout = secondTimeout;
        this.thirdTimeout = thirdTimeout;
    }
    @Override
    public void onResult(int stateCode, List promoters) {

        // only handled if the timeout has not fired yet
        if (!owner.responded && 1 == stateCode) {
            UfpLogger.debug(owner.tag, "request data from network."
                    + (promoters == null ? 0 : promoters.size()));
            // The false flag marks the network path, as opposed to the cache path.
            owner.loadPromoters(requestCallback, firstTimeout,
                    secondTimeout, thirdTimeout, false, promoters);
        }
    }
}
