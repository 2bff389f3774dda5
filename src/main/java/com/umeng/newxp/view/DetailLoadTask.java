/*
 * AdConfig whose prepare step, after the base step, stores the detail's item as the source item of
 * the detail's config.
 */
package com.umeng.newxp.view;

import com.umeng.newxp.b.AdConfig;

class DetailLoadTask extends AdConfig {
    final UMDetail detail;

    DetailLoadTask(UMDetail detail) {
        this.detail = detail;
    }

    @Override
    protected void prepare() {
        super.prepare();

        detail.config.sourceItem = detail.item;
    }

}
