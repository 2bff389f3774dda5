/*
 * Shows menu items as a ListView and turns a row tap into running that item. Each row's adapter
 * entry is a MenuItemImpl2, which onItemClick hands to invokeItem and then to the MenuBuilder2
 * given by setMenuBuilder. That builder must be set before any click.
 */
package com.lorrotia.internal.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * 功能描述：ExpandedMenuView
 */
public class AmigoExpandedMenuView extends ListView implements
        AdapterView.OnItemClickListener, MenuItemInvoker, MenuView2 {
    private MenuBuilder2 menuBuilder;

    private int windowAnimations;

    public AmigoExpandedMenuView(Context context, AttributeSet set) {
        super(context, set);
        // Registers itself so row taps arrive in onItemClick.
        setOnItemClickListener(this);
    }

    @Override
    public int getWindowAnimations() {
        return windowAnimations;
    }

    @Override
    public void setMenuBuilder(MenuBuilder2 menuBuilder) {
        this.menuBuilder = menuBuilder;
    }

    @Override
    public boolean invokeItem(MenuItemImpl2 item) {
        // Flags of 0 are passed on every invocation; the builder's boolean result is returned
        // unchanged.
        return menuBuilder.performItemAction(item, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setChildrenDrawingCacheEnabled(false);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
                            long id) {
        // The adapter must supply MenuItemImpl2 objects, or this cast throws.
        MenuItemImpl2 menuItem = (MenuItemImpl2) getAdapter().getItem(position);
        invokeItem(menuItem);
    }
}
