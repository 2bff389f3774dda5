/*
 * Unnamed load task that, when it completes, records the detail screen's current mark as the data
 * service's lastMark.
 */
package com.umeng.newxp.view;

import com.umeng.newxp.controller.LoadTask;

class DetailDefaultTask extends LoadTask {
    final UMDetail detail;

    DetailDefaultTask(UMDetail detail) {
        super();
        this.detail = detail;
    }


    @Override
    protected void onComplete() {
        super.onComplete();
        detail.dataService.lastMark = detail.currentMark;

    }
}
