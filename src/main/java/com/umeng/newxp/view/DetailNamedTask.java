/*
 * Named load task that, once finished, copies the detail screen's current mark into its data
 * service as lastMark.
 */
package com.umeng.newxp.view;

import com.umeng.newxp.controller.LoadTask;

class DetailNamedTask extends LoadTask {
    final UMDetail detail;

    DetailNamedTask(UMDetail detail, String name) {
        super(name);
        this.detail = detail;
    }

    @Override
    protected void onComplete() {
        super.onComplete();
        detail.dataService.lastMark = detail.currentMark;
    }
}
