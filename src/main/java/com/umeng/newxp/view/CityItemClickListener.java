/*
 * Handles a tap in the city list. If the tapped city differs from the saved one, it stores it and
 * returns it as a result under the extra "data"; otherwise it returns a cancel code. In both cases
 * it then removes the overlay view and closes either the fragment or the activity.
 */
package com.umeng.newxp.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.taobao.munion.common.fragment.FragmentNavigator;
import com.umeng.newxp.view.common.actionbar.CitySelectionStore;
import com.umeng.newxp.view.widget.indexlist.IndexItem;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final UMCityView cityView;

    CityItemClickListener(UMCityView listener) {
        cityView = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IndexItem item = (IndexItem) cityView.cityAdapter.getItem(position);
        String oldcity = CitySelectionStore.getCity(cityView.activity);
        // Choosing the city that is already saved counts as no change, so nothing is written.
        if (!oldcity.equals(item.getText())) {
            CitySelectionStore.saveCity(cityView.activity, item.getText());
            Intent result = new Intent();
            result.putExtra("data", item.getText());


            if (cityView.listener != null) {
                cityView.listener.setResult(Activity.RESULT_OK, result);
            } else {
                cityView.activity.setResult(Activity.RESULT_OK, result);
            }
        } else {
            if (cityView.listener != null) {
                cityView.listener.setResult(Activity.RESULT_CANCELED);
            } else {
                cityView.activity.setResult(Activity.RESULT_CANCELED);
            }
        }

        // The overlay is attached through the window manager, so it has to be removed explicitly
        // before the screen goes away.
        cityView.activity.getWindowManager().removeView(cityView.floatingLetter);


        // A non-null fragment means the picker lives in the fragment stack, so it is popped
        // instead of finishing the host activity.
        if (cityView.listener != null) {
            FragmentNavigator.getInstance().goBack();
        } else {
            cityView.activity.finish();
        }

    }
}
