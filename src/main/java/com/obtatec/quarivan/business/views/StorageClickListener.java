/*
 * Share button handler: it stops with a toast when storage is low and otherwise asks the owner to
 * share a screenshot.
 */
package com.obtatec.quarivan.business.views;

import android.view.View;

import com.obtatec.quarivan.R;
import com.obtatec.framework.storage.StorageManagerProxy;
import com.obtatec.framework.util.ToastHelper;

class StorageClickListener implements View.OnClickListener
{
    final WeatherblockView owner;

    StorageClickListener(WeatherblockView view)
    {
        owner = view;
    }

    @Override
    public void onClick(View v)
    {
        // Checked before capturing, so nothing is written when space is low.
        if (StorageManagerProxy.getInstance().isSpaceLow())
        {
            ToastHelper.showToast(R.string.share_action_no_storage_space, owner.mContext);
            return;
        }
        owner.shareScreenshot();
    }

}
