/*
 * Handles a tap on the dynamic-theme item. With a network, it opens ThemeActivity with a flag to
 * download the default video, then refreshes the host activity's blocks. Without a network, it
 * shows the owner's toast. The menu is dismissed in both cases.
 */
package com.obtatec.quarivan.business.menu;

import android.content.Intent;
import android.view.View;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.business.activities.ObviTecWeatherActivity;
import com.obtatec.quarivan.business.activities.ObviTecWeatherAmigoActivity;
import com.obtatec.amiweathertheme.ThemeActivity;
import com.obtatec.framework.network.NetworkCenter;

class MenuItemClickListener implements View.OnClickListener {
    
    final MainCustomMenu owner;
    
    
    MenuItemClickListener(MainCustomMenu owner) {
        this.owner = owner;
    }
    
    
    @Override
    public void onClick(View v) {
        if (NetworkCenter.getInstance().isConnected()) {
            Intent intent = new Intent(owner.activity, ThemeActivity.class);
            intent.putExtra("isDownloadDefultVideo", true);
            owner.activity.startActivity(intent);
            // The owner activity must be a ObviTecWeatherActivity on devices with a smart bar and
            // a ObviTecWeatherAmigoActivity otherwise, or the cast throws ClassCastException.
            if (AppRuntime.hasSmartBar()) {
                ObviTecWeatherActivity activity = (ObviTecWeatherActivity) owner.activity;
                activity.updateWeatherBlocks();
            } else {
                ObviTecWeatherAmigoActivity activity = (ObviTecWeatherAmigoActivity) owner.activity;
                activity.updateBlocks();
            }
        } else {
            owner.showToast();
        }
        owner.dismiss();
    }
    
}
