/*
 * Stand-in for the Amigo UI library's AmigoActionBarContextView (the phone maker's library, served
 * by no registry): the bar shown during an action mode, with a close button, the mode's title,
 * subtitle or custom view, and the mode's menu items as buttons.
 */
package com.lorrotia.internal.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtatec.quarivan.R;

public class AmigoActionBarContextView extends LinearLayout {

    private final ImageView closeButton;
    private final TextView titleView;
    private final TextView subtitleView;
    private final FrameLayout customFrame;
    private final LinearLayout menuLayout;
    private boolean titleOptional;

    public AmigoActionBarContextView(Context context) {
        super(context);
        setId(R.id.amigo_action_context_bar);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFF37474F);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        closeButton = new ImageView(context);
        closeButton.setId(R.id.amigo_action_mode_close_button);
        closeButton.setImageResource(R.drawable.amigo_cancel_light);
        closeButton.setPadding(pad, pad, pad, pad);
        addView(closeButton, new LayoutParams(5 * pad, 5 * pad));
        LinearLayout titles = new LinearLayout(context);
        titles.setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        subtitleView = new TextView(context);
        subtitleView.setTextColor(Color.LTGRAY);
        titles.addView(titleView);
        titles.addView(subtitleView);
        customFrame = new FrameLayout(context);
        customFrame.addView(titles);
        addView(customFrame, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        menuLayout = new LinearLayout(context);
        addView(menuLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    /** Binds the close button and the menu of a mode that has just been created. */
    public void initForMode(ActionMode mode) {
        closeButton.setOnClickListener(new ActionModeCloseListener(this, mode));
        titleView.setText(mode.getTitle());
        subtitleView.setText(mode.getSubtitle());
        subtitleView.setVisibility(TextUtils.isEmpty(mode.getSubtitle()) ? GONE : VISIBLE);
        menuLayout.removeAllViews();
        AmigoActionBarView.addMenuButtons(menuLayout, mode.getMenu());
    }

    public void closeMode() {
        killMode();
    }

    public void killMode() {
        menuLayout.removeAllViews();
        closeButton.setOnClickListener(null);
        setCustomView(null);
        titleView.setText(null);
        subtitleView.setText(null);
    }

    public void setCustomView(View view) {
        while (customFrame.getChildCount() > 1) {
            customFrame.removeViewAt(1);
        }
        customFrame.getChildAt(0).setVisibility(view == null ? VISIBLE : GONE);
        if (view != null) {
            customFrame.addView(view);
        }
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setSubtitle(CharSequence subtitle) {
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
    }

    public CharSequence getSubtitle() {
        return subtitleView.getText();
    }

    public void setTitleOptional(boolean optional) {
        titleOptional = optional;
    }

    public boolean isTitleOptional() {
        return titleOptional;
    }

    /** The mode's items all stand on the bar, so there is no overflow to open. */
    public boolean showOverflowMenu() {
        return false;
    }
}
