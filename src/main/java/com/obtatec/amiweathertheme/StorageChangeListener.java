/*
 * Redraws the theme list whenever storage becomes available or unavailable, because row states
 * such as downloaded or applyable depend on the card.
 */
package com.obtatec.amiweathertheme;

import com.obtatec.framework.storage.StorageListener;

class StorageChangeListener implements StorageListener {
    
    final ThemeActivity activity;

    StorageChangeListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStorageAvailable() {
        activity.adapter.notifyDataSetChanged();

    }

    @Override
    public void onStorageUnavailable() {
        activity.adapter.notifyDataSetChanged();
    }
};
