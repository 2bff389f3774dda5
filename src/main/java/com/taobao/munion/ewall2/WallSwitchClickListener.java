/*
 * Click handler for the wall's drop-down action item. Like SearchClickListener, it opens
 * SearchFragment for a result with request code 1 on behalf of MainWallFragment.
 */
package com.taobao.munion.ewall2;

import android.view.View;

import com.taobao.munion.common.fragment.FragmentNavigator;

class WallSwitchClickListener implements View.OnClickListener {

    final MainWallFragment wallFragment;
    
    WallSwitchClickListener(MainWallFragment mainWallFragment) {
        wallFragment = mainWallFragment;
    }

    @Override
    public void onClick(View v) {
        FragmentNavigator.getInstance().openForResult(SearchFragment.class.getName(), 1, wallFragment);
        
    }

}
