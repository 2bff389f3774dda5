/*
 * AdConfig built with an explicit app key whose prepare step, after the base step, stores the
 * detail's item as its config's source item.
 */
package com.umeng.newxp.view;

import com.umeng.newxp.b.AdConfig;

class NamedDetailLoadTask extends AdConfig {
    final UMDetail detail;

    NamedDetailLoadTask(UMDetail detail, String appKey) {
        super(appKey);
        this.detail = detail;
    }

    @Override
    protected void prepare() {
        super.prepare();

        detail.config.sourceItem = detail.item;
    }

}
