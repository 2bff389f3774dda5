/*
 * Click handler for tabs. It selects the clicked tab's info, then marks only that view among the
 * tab container's children as selected and clears the state of all the others.
 */
package com.lorrotia.internal.widget;

import android.view.View;

class ChildSelectListener
    implements android.view.View.OnClickListener
{

final TabIndicatorLayout tabLayout;

ChildSelectListener(TabIndicatorLayout tabindicatorlayout)
{
    tabLayout = tabindicatorlayout;
}

@Override
public void onClick(View v)
{
    ((TabView)v).getTabInfo().select();
    // Only direct children of tabContainer are updated, so the clicked view must be one of them
    // for any tab to appear selected.
    int childCount = tabLayout.tabContainer.getChildCount();
    for(int index = 0; index < childCount; index++)
    {
        View view = tabLayout.tabContainer.getChildAt(index);
        boolean selected;
        if(view == v)
            selected = true;
        else
            selected = false;
        view.setSelected(selected);
    }

}

}
