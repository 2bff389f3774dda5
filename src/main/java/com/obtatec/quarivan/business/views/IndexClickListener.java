/*
 * Click handler for one life-index entry. It opens ShoppingFragmentActivity with the owner's city,
 * its day value and this entry's type; the ONLINE entry only shows a tip toast.
 */
package com.obtatec.quarivan.business.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.business.activities.ShoppingFragmentActivity;
import com.obtatec.framework.util.ToastHelper;

class IndexClickListener implements View.OnClickListener
{
    final WeatherIndexBlockView owner;

    /**
     * Holds an Index ordinal, which is why it is compared with ONLINE.ordinal() below.
     */
    private int type;

    public IndexClickListener(WeatherIndexBlockView view, int type)
    {
        owner = view;
        this.type = type;
    }

    @Override
    public void onClick(View v)
    {
        if (type == WeatherIndexBlockView.Index.ONLINE.ordinal())
        {
            ToastHelper.showToast(R.string.shopping_tips_msg, owner.getContext());
            // Returns early, so the ONLINE entry never opens the shopping screen.
            return;
        }
        Intent intent = new Intent(owner.getContext(), ShoppingFragmentActivity.class);
        Bundle data = new Bundle();
        data.putString("city", owner.mCityName);
        data.putInt("day", owner.mDataType);
        data.putInt("type", type);
        intent.putExtras(data);
        owner.getContext().startActivity(intent);
    }
}
