/*
 * Starts an activity through a fixed intent action, launched as a new task, and records a stats
 * event for the launch.
 */
package com.obtatec.quarivan.business.views;

import android.content.Intent;
import android.view.View;

import com.obtatec.quarivan.stats.ActionConstants;
import com.obtatec.quarivan.stats.StatTracker;

class YoumengLaunchListener implements View.OnClickListener {
    final WeatherblockView owner;

    YoumengLaunchListener(WeatherblockView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Any failure, such as no activity handling the action, is caught and printed; in that
        // case the stats event is skipped.
        try {
            Intent intent = new Intent("com.obtatec.amiweatheryoumeng.app");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.context.startActivity(intent);
            StatTracker.trackEvent(owner.context, ActionConstants.RECOMMEND_APP_KEY);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    
    }
}
