/*
 * Frame callback that posts an ObviTecBackgroundRunnable to the activity's uiHandler each time a
 * frame is generated, so the backgrounds are swapped on that handler's thread.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.amiweathertheme.download.FrameCallback;

class ObviTecBackgroundListener implements FrameCallback {

    final ObviTecWeatherActivity owner;

    ObviTecBackgroundListener(final ObviTecWeatherActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onFrameGenerated() {
        owner.uiHandler.post(new ObviTecBackgroundRunnable(this));
    }

}
