/*
 * Opens ConfigurationActivity from the settings item and closes the menu; FLAG_ACTIVITY_CLEAR_TOP
 * removes the activities above an existing ConfigurationActivity in the task instead of stacking
 * another copy.
 */
package com.obtatec.quarivan.business.menu;

import android.content.Intent;
import android.view.View;

import com.obtatec.quarivan.business.activities.ConfigurationActivity;

class MenuConfigClickListener implements View.OnClickListener {
    
    final MainCustomMenu owner;
    
    
    MenuConfigClickListener(MainCustomMenu owner) {
        this.owner = owner;
    }
    
    
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.activity, ConfigurationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.activity.startActivity(intent);
        owner.dismiss();
    }
    
}
