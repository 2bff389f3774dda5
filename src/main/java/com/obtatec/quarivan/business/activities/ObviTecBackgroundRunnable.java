/*
 * Applies the current background drawables from the AppDataHolder singleton to the activity: the
 * main one goes to weatherBackgroundView and the alternate one to rootLayout.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.application.AppDataHolder;

class ObviTecBackgroundRunnable implements Runnable {

    final ObviTecBackgroundListener owner;

    ObviTecBackgroundRunnable(final ObviTecBackgroundListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The activity is reached through owner.owner, first the listener that posted this
        // runnable and then that listener's activity.
        owner.owner.weatherBackgroundView.setBackground(AppDataHolder.getInstance()
                .getDrawableBackground());
        owner.owner.rootLayout.setBackground(AppDataHolder.getInstance()
                .getDrawableBackgroundAlt());
    }

}
