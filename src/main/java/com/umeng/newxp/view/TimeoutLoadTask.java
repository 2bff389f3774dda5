/*
 * Cache fallback for a promoter request. When it runs, it loads cached promoters into the owner,
 * but only if no network result has arrived yet. It shares the owner's responded flag with
 * NetworkLoadListener, so only one of the two ever loads.
 */
package com.umeng.newxp.view;

import com.umeng.common.logging.UfpLogger;
import java.util.List;

class TimeoutLoadTask implements Runnable {
    final PromoterView owner;
    final com.umeng.newxp.core.RequestCallback requestCallback;
    final long firstTimeout;
    final long secondTimeout;
    final long thirdTimeout;

    TimeoutLoadTask(PromoterView owner, com.umeng.newxp.core.RequestCallback requestCallback, long firstTimeout, long secondTimeout, long thirdTimeout) {
        this.owner = owner;
        this.requestCallback = requestCallback;
        this.firstTimeout = firstTimeout;
        this.secondTimeout = secondTimeout;
        this.thirdTimeout = thirdTimeout;
    }
    @Override
    public void run() {
        // when the hander runs this task , to detect here
        // whether the server has responded.
        if (!owner.responded) {

            // The flag is set before loading, so a network result that arrives afterwards is
            // ignored.
            owner.responded = true;
            List caches = owner.dataService.getCachedPromoters(true, false);
            UfpLogger.debug(owner.tag, "timeout,request data from cache."
                    + (caches != null ? caches.size() : 0));
            // This passes true where NetworkLoadListener passes false, so loadPromoters can tell
            // the two paths apart.
            owner.loadPromoters(requestCallback, firstTimeout,
                    secondTimeout, thirdTimeout, true, caches);
        }
    }
}
