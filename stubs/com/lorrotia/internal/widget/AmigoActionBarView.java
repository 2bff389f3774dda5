/*
 * Stand-in for the Amigo UI library's AmigoActionBarView (the phone maker's library, served by no
 * registry): the bar's row of plain views, home/up, title and subtitle, custom view, list
 * navigation spinner and the options menu's items, shown as the display options say.
 */
package com.lorrotia.internal.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.android.internal.view.menu.ActionMenuItem;
import com.android.internal.view.menu.MenuBuilder;

import com.obtatec.quarivan.R;

import lorrotia.app.AmigoActionBar;

public class AmigoActionBarView extends LinearLayout {

    int displayOptions = AmigoActionBar.DISPLAY_SHOW_HOME | AmigoActionBar.DISPLAY_SHOW_TITLE;
    public View.OnClickListener upClickListener;
    final Activity activity;
    final Window.Callback windowCallback;
    final ActionMenuItem logoNavItem;
    public android.app.ActionBar.OnNavigationListener navigationListener;

    private final ImageView homeView;
    private final TextView titleView;
    private final TextView subtitleView;
    private final LinearLayout titleLayout;
    private final FrameLayout customFrame;
    private final LinearLayout menuLayout;
    private Spinner spinner;
    private View customView;
    private Drawable icon;
    private Drawable logo;
    private int navigationMode;

    public AmigoActionBarView(Context context, Activity activity) {
        super(context);
        this.activity = activity;
        this.windowCallback = activity;
        setId(R.id.amigo_action_bar);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(8);
        setPadding(pad, 0, pad, 0);
        logoNavItem = new ActionMenuItem(context, 0, android.R.id.home, 0, 0, activity.getTitle());

        homeView = new ImageView(context);
        homeView.setId(R.id.amigo_home);
        homeView.setPadding(pad, pad, pad, pad);
        homeView.setOnClickListener(new HomeClickListener(this));
        addView(homeView, new LayoutParams(dp(40), dp(40)));

        titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setId(R.id.amigo_action_bar_title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        subtitleView = new TextView(context);
        subtitleView.setId(R.id.amigo_action_bar_subtitle);
        subtitleView.setTextColor(Color.LTGRAY);
        subtitleView.setSingleLine();
        subtitleView.setVisibility(GONE);
        titleLayout.addView(titleView);
        titleLayout.addView(subtitleView);
        addView(titleLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        customFrame = new FrameLayout(context);
        addView(customFrame, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        menuLayout = new LinearLayout(context);
        menuLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(menuLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        updateViews();
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    public void setDisplayOptions(int options) {
        displayOptions = options;
        updateViews();
    }

    public int getDisplayOptions() {
        return displayOptions;
    }

    private void updateViews() {
        boolean asUp = (displayOptions & AmigoActionBar.DISPLAY_HOME_AS_UP) != 0;
        boolean showHome = (displayOptions & AmigoActionBar.DISPLAY_SHOW_HOME) != 0;
        Drawable home = (displayOptions & AmigoActionBar.DISPLAY_USE_LOGO) != 0 && logo != null ? logo : icon;
        if (asUp) {
            homeView.setImageResource(R.drawable.amigo_ic_ab_back_light);
        } else {
            homeView.setImageDrawable(home);
        }
        homeView.setVisibility(asUp || (showHome && home != null) ? VISIBLE : GONE);
        boolean showTitle = (displayOptions & AmigoActionBar.DISPLAY_SHOW_TITLE) != 0
                && navigationMode != AmigoActionBar.NAVIGATION_MODE_LIST;
        titleLayout.setVisibility(showTitle ? VISIBLE : GONE);
        subtitleView.setVisibility(TextUtils.isEmpty(subtitleView.getText()) ? GONE : VISIBLE);
        customFrame.setVisibility((displayOptions & AmigoActionBar.DISPLAY_SHOW_CUSTOM) != 0
                || navigationMode == AmigoActionBar.NAVIGATION_MODE_LIST ? VISIBLE : INVISIBLE);
    }

    public void setHomeButtonEnabled(boolean enabled) {
        homeView.setEnabled(enabled);
        homeView.setClickable(enabled);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
        logoNavItem.setTitle(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setSubtitle(CharSequence subtitle) {
        subtitleView.setText(subtitle);
        updateViews();
    }

    public CharSequence getSubtitle() {
        return subtitleView.getText();
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        updateViews();
    }

    public void setLogo(Drawable logo) {
        this.logo = logo;
        updateViews();
    }

    public void setCustomView(View view, ViewGroup.LayoutParams params) {
        if (customView != null) {
            customFrame.removeView(customView);
        }
        customView = view;
        if (view != null) {
            int gravity = params instanceof AmigoActionBar.LayoutParams
                    ? ((AmigoActionBar.LayoutParams) params).gravity : Gravity.CENTER_VERTICAL | Gravity.START;
            FrameLayout.LayoutParams lp = params instanceof ViewGroup.MarginLayoutParams
                    ? new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) params)
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = gravity;
            customFrame.addView(view, lp);
        }
        updateViews();
    }

    public View getCustomView() {
        return customView;
    }

    public void setNavigationMode(int mode) {
        navigationMode = mode;
        if (spinner != null) {
            spinner.setVisibility(mode == AmigoActionBar.NAVIGATION_MODE_LIST ? VISIBLE : GONE);
        }
        updateViews();
    }

    public void setDropdownAdapter(SpinnerAdapter adapter) {
        if (spinner == null) {
            spinner = new Spinner(getContext());
            spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this));
            customFrame.addView(spinner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        }
        spinner.setAdapter(adapter);
        setNavigationMode(navigationMode);
    }

    public Spinner getDropdown() {
        return spinner;
    }

    /** Shows each visible item of the menu as a button on the bar. */
    public void setMenu(final Menu menu) {
        menuLayout.removeAllViews();
        if (menu == null) {
            return;
        }
        addMenuButtons(menuLayout, menu);
    }

    static void addMenuButtons(LinearLayout layout, final Menu menu) {
        Context context = layout.getContext();
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView button = new TextView(context);
            button.setId(item.getItemId());
            button.setText(item.getTitle());
            button.setTextColor(Color.WHITE);
            button.setGravity(Gravity.CENTER);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            button.setPadding(pad, 0, pad, 0);
            button.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
            button.setEnabled(item.isEnabled());
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (menu instanceof MenuBuilder) {
                        ((MenuBuilder) menu).performItemAction(item, 0);
                    }
                }
            });
            layout.addView(button, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setMenuVisible(boolean visible) {
        menuLayout.setVisibility(visible ? VISIBLE : GONE);
    }
}
