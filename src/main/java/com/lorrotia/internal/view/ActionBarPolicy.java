/*
 * Answers action bar layout questions for one Context, obtained through the static create factory.
 * Some answers are fixed: zero buttons, no embedded tabs, zero tab height and no split bar. The
 * others are read on each call from the context's resources or styled attributes, so they follow
 * the current configuration and theme.
 */
package com.lorrotia.internal.view;

import lorrotia.app.StyleableAttrs;
import lorrotia.widget.R;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * 功能描述：Amigo ActionBar政策
 */
public class ActionBarPolicy {
    private Context context;

    private ActionBarPolicy(Context context) {
        this.context = context;
    }

    public static ActionBarPolicy create(Context context) {
        return new ActionBarPolicy(context);
    }

    /**
     * 获取最大的按钮数
     */
    public int getMaxActionButtons() {
        return 0;
    }

    public boolean hasEmbeddedTabs() {
        return false;
    }

    // 获取标签栏高度
    public int getTabContainerHeight() {
        return 0;
    }

    // 是否是分割的actionbar
    public boolean isSplitActionBar() {
        return false;
    }

    // 获取限制的标题宽度
    public int getStackedTabMaxWidth() {
        return context.getResources().getDimensionPixelSize(R.dimen.amigo_action_bar_stacked_tab_max_width);
    }

    // 是否显示 中间overflow按钮
    public boolean showsOverflowButton() {
        return context.getResources().getBoolean(R.bool.amigo_action_bar_embed_tabs);
    }

    // 获取actionbar的高度
    public int getActionBarSize() {
        // A null AttributeSet means values come only from the theme's default style attribute and
        // the ActionBar styleable.
        TypedArray taArray = context.obtainStyledAttributes(null, StyleableAttrs.ActionBar, R.attr.amigoactionBarStyle, 0);
        int windowActionBarSize = taArray.getLayoutDimension(14, 0);
        // The TypedArray must be recycled after reading, or its pooled storage is not returned.
        taArray.recycle();
        return windowActionBarSize;
    }
}
