/*
 * Scroll callback for the wall that redraws the TOP tab at index 4 when the scroll extent crosses
 * between positive and zero or below. The fragment's scrollExtent records the last crossing.
 * Changes that keep the same sign update neither the field nor the tab.
 */
package com.taobao.munion.ewall2;

import com.umeng.common.ufp.ResourceHelper;

class WallScrollListener implements ScrollListener {

    final MainWallFragment wallFragment;
    
    WallScrollListener(MainWallFragment mainWallFragment) {
        wallFragment = mainWallFragment;
    }

    @Override
    public void onScrollExtentChanged(int scrollX, int extent) {
        // The update needs getResources and getActivity, so callbacks after the fragment is
        // detached are ignored.
        if (!wallFragment.isAdded()) {
            return;
        }
        
        if (extent > 0) {
            // Example: extents 0, 30, 80 update the tab at 30 only, storing 30. A later 0 then
            // stores 0 and updates the tab again.
            if (wallFragment.scrollExtent <= 0) {
                wallFragment.scrollExtent = extent;
                wallFragment.bottomTab.updateTab(new TabItem("TOP", 4).setLabelAndIcon("回顶部", 
                        wallFragment.getResources().getDrawable(ResourceHelper.getInstance(wallFragment.getActivity())
                                .getDrawable("munion_bottombar_top"))));
            }
        } else {
            if (wallFragment.scrollExtent > 0) {           
                wallFragment.scrollExtent = extent;
                wallFragment.bottomTab.updateTab(new TabItem("TOP", 4).setLabelAndIcon("回顶部", 
                        wallFragment.getResources().getDrawable(ResourceHelper.getInstance(wallFragment.getActivity())
                                .getDrawable("munion_bottombar_top"))));
            }
        }
    }

}
