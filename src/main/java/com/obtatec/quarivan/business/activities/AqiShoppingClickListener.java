/*
 * On click, shows a no-network toast when offline. Otherwise, if the activity's mUrl is
 * non-empty, it opens ShoppingActivity with mUrl, publishTime and the aqi_tips title as extras.
 * With an empty or null mUrl the click does nothing.
 */
package com.obtatec.quarivan.business.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.obtatec.quarivan.R;
import com.obtatec.framework.network.NetworkCenter;

class AqiShoppingClickListener implements View.OnClickListener {

    final AQIInfoActivity activity;

    AqiShoppingClickListener(AQIInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkCenter.getInstance().isConnected()) {
            Toast.makeText(activity, R.string.net_not_work, Toast.LENGTH_SHORT).show();
        } else {
            // The empty-string test is null-safe because equals is called on the literal; a null
            // mUrl then fails the second test.
            if (!"".equals(activity.mUrl) && activity.mUrl != null) {
                Intent intent = new Intent(activity, ShoppingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("shopping_url",
                        activity.mUrl);
                bundle.putString("shopping_more_url",
                        activity.publishTime);
                bundle.putString("shopping_title",
                        activity.getResources().getString(R.string.aqi_tips));
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        }
    }
}
