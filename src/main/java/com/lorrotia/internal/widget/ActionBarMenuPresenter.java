/*
 * Lets an action bar view show one menu item's action view in place of its normal content.
 * expandItemActionView hides the home, title, tab, list and custom views and adds the item's view
 * plus an expanded home layout with a copy of the icon. collapseItemActionView removes both and
 * re-shows each part only as the current display options and navigation mode allow. The presenter
 * remembers the expanded item and its menu, and collapses the item when another menu is bound or
 * the item leaves the menu. It offers no menu view and ignores submenus, saved state and
 * callbacks.
 */
package com.lorrotia.internal.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.CollapsibleActionView;
import android.view.ViewGroup;

import com.android.internal.view.menu.MenuBuilder;
import com.android.internal.view.menu.MenuItemImpl;
import com.android.internal.view.menu.MenuPresenter;
import com.android.internal.view.menu.MenuView;
import com.android.internal.view.menu.SubMenuBuilder;

class ActionBarMenuPresenter
    implements MenuPresenter
{

    ActionBarMenuPresenter(AmigoActionBarView actionbarview)
    {
        actionBarView = actionbarview;
    }

    /**
     * Visibility 0 is VISIBLE. Because display-option bit 2 gates the home layout, 8 the title and
     * 0x10 the custom view, a part whose bit was cleared while expanded stays gone.
     */
    public boolean collapseItemActionView(MenuBuilder menubuilder, MenuItemImpl menuitemimpl)
    {
        if(actionBarView.expandedActionView instanceof CollapsibleActionView)
            ((CollapsibleActionView)actionBarView.expandedActionView).onActionViewCollapsed();
        actionBarView.removeView(actionBarView.expandedActionView);
        actionBarView.removeView(actionBarView.expandedHomeLayout);
        actionBarView.expandedActionView = null;
        if((actionBarView.displayOptions & 2) != 0)
            actionBarView.homeLayout.setVisibility(0);
        // With the title bit set but no title layout yet, initTitle builds one instead of showing
        // a missing view.
        if((actionBarView.displayOptions & 8) != 0)
            if(actionBarView.titleLayout == null)
                actionBarView.initTitle();
            else
                actionBarView.titleLayout.setVisibility(0);
        if(actionBarView.tabScrollView != null && actionBarView.navigationMode == 2)
            actionBarView.tabScrollView.setVisibility(0);
        if(actionBarView.listNavLayout != null && actionBarView.navigationMode == 1)
            actionBarView.listNavLayout.setVisibility(0);
        if(actionBarView.customNavView != null && (actionBarView.displayOptions & 0x10) != 0)
            actionBarView.customNavView.setVisibility(0);
        // Drops the icon copy made in expandItemActionView.
        actionBarView.expandedHomeLayout.setIcon((Drawable) null);
        expandedItem = null;
        actionBarView.requestLayout();
        menuitemimpl.setActionViewExpanded(false);
        return true;
    }

    /**
     * Requires that the item has an action view and the bar has an icon, since both are
     * dereferenced below. Visibility 8 is GONE.
     */
    public boolean expandItemActionView(MenuBuilder menubuilder, MenuItemImpl menuitemimpl)
    {
        actionBarView.expandedActionView = menuitemimpl.getActionView();
        // Creating a new drawable from the constant state keeps the expanded home layout from
        // sharing the home icon's drawable instance.
        actionBarView.expandedHomeLayout.setIcon(actionBarView.icon.getConstantState().newDrawable(actionBarView.getResources()));
        expandedItem = menuitemimpl;
        // Views still attached from an earlier expansion are not added a second time.
        if(actionBarView.expandedActionView.getParent() != actionBarView)
            actionBarView.addView(actionBarView.expandedActionView);
        if(actionBarView.expandedHomeLayout.getParent() != actionBarView)
            actionBarView.addView(actionBarView.expandedHomeLayout);
        actionBarView.homeLayout.setVisibility(8);
        if(actionBarView.titleLayout != null)
            actionBarView.titleLayout.setVisibility(8);
        if(actionBarView.tabScrollView != null)
            actionBarView.tabScrollView.setVisibility(8);
        if(actionBarView.listNavLayout != null)
            actionBarView.listNavLayout.setVisibility(8);
        if(actionBarView.customNavView != null)
            actionBarView.customNavView.setVisibility(8);
        actionBarView.requestLayout();
        menuitemimpl.setActionViewExpanded(true);
        // The collapsible callback runs only once the views are in place and the item is marked
        // expanded. Collapse does the reverse and notifies before it removes the views.
        if(actionBarView.expandedActionView instanceof CollapsibleActionView)
            ((CollapsibleActionView)actionBarView.expandedActionView).onActionViewExpanded();
        return true;
    }

    public boolean flagActionItems()
    {
        return false;
    }

    public int getId()
    {
        return 0;
    }

    public MenuView getMenuView(ViewGroup viewgroup)
    {
        return null;
    }

    public void initForMenu(Context context, MenuBuilder menubuilder)
    {
        // collapse the item expanded in the previous menu
        if(menu != null && expandedItem != null)
            menu.collapseItemActionView(expandedItem);
        menu = menubuilder;
    }

    public void onCloseMenu(MenuBuilder menubuilder, boolean flag)
    {
    }

    public void onRestoreInstanceState(Parcelable parcelable)
    {
    }

    public Parcelable onSaveInstanceState()
    {
        return null;
    }

    public boolean onSubMenuSelected(SubMenuBuilder submenubuilder)
    {
        return false;
    }

    public void setCallback(MenuPresenter.Callback callback)
    {
    }

    /**
     * Looks up the expanded item by identity among the menu's items and ignores the flag argument.
     * With no menu bound, the item counts as gone and is collapsed; the null menu passed on is
     * never read by collapseItemActionView.
     */
    public void updateMenuView(boolean flag)
    {
        boolean flag1 = false;
        if(expandedItem != null)
        {
            if(menu != null)
            {
                int i = menu.size();
                for(int j = 0; j < i; j++)
                {
                    if(menu.getItem(j) == expandedItem)
                    {
                        flag1 = true;
                        break;
                    }
                }
            }
            // the expanded item is no longer in the menu
            if(!flag1)
                collapseItemActionView(menu, expandedItem);
        }
    }

    /**
     * Set by initForMenu; expandedItem is set on expand and cleared only on collapse.
     */
    MenuBuilder menu;
    MenuItemImpl expandedItem;
    final AmigoActionBarView actionBarView;
}
