/*
 * Reacts to a theme apply result. On success it posts a ThemeChangeRunnable carrying the isAll
 * flag to the activity's handler; on failure it shows a toast only when isAll is set, so partial
 * failures stay silent. onFailed does nothing.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.R;
import com.obtatec.amiweathertheme.manager.ThemeStateListener;
import com.obtatec.framework.device.ToastUtils;

/**
 * Listener for theme change events.
 */
class ThemeChangeListener implements ThemeStateListener {

    final ObviTecWeatherAmigoActivity activity;

    ThemeChangeListener(ObviTecWeatherAmigoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onApplyResult(boolean success, boolean isAll, int themeType) {
        if (success) {
            activity.handler.post(new ThemeChangeRunnable(this, isAll));
        } else if (isAll) {
            ToastUtils.showShort(R.string.theme_apply_failed, activity);
        }
    }

}
