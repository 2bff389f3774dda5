/*
 * Shows the main screen's menu as a full-width popup anchored to the bottom of the activity's main
 * layout. build must run before toggle or dismiss do anything. It inflates the layout, configures
 * the popup and wires listeners that call back into dismiss on an outside touch, the Menu key and
 * item clicks. The dynamic-theme item is hidden when an offline config exists or the build is a
 * debug build, both at build time and before each show.
 */
package com.obtatec.quarivan.business.menu;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.data.PreferenceStorage;
import com.obtatec.quarivan.framework.BuildFlags;
import com.obtatec.framework.device.ToastUtils;
import com.obtatec.framework.network.NetworkCenter;

public class MainCustomMenu {
    
    private static final String TAG = "MainCustomMenu";
    
    /**
     * Null until build runs; toggle and dismiss do nothing while it is null.
     */
    private PopupWindow popup = null;
    
    final Activity activity;
    
    private View contentView;
    
    private View.OnTouchListener touchListener = new MenuTouchListener(this);
    
    private View.OnKeyListener keyListener = new MenuKeyListener(this);
    
    
    public MainCustomMenu(Activity owner) {
        activity = owner;
    }
    
    
    private void bindViews(View view) {
        LinearLayout defaultSetBtn = (LinearLayout) view.findViewById(R.id.menu_item_default_set);
        defaultSetBtn.setOnClickListener(new MenuConfigClickListener(this));
        
		LinearLayout mLayout = (LinearLayout) view.findViewById(R.id.menu_item_dynamic_theme);
		PreferenceStorage config = AppRuntime.getInstance().getConfig();
		// A hidden item gets no click listener, so MenuItemClickListener only runs when the item
		// was visible at build time.
		if (config.hasOfflineConfig() || BuildFlags.isDebugBuild()) {
			mLayout.setVisibility(View.GONE);
			view.findViewById(R.id.menu_item_divider).setVisibility(View.GONE);
		} else {
			mLayout.setOnClickListener(new MenuItemClickListener(this));
		}
    }
    
    
    /**
     * Picks the message by connectivity at call time: no network shows the network-unavailable
     * text, otherwise the coming-soon text.
     */
    final void showToast() {
        if (!NetworkCenter.getInstance().isConnected()) {
            ToastUtils.showLong(R.string.network_unavailable, activity);
        } else {
            ToastUtils.showLong(R.string.come_soon, activity);
        }
    }
    
    
    public MainCustomMenu build() {
        LayoutInflater mLayoutInflater = activity.getLayoutInflater();
        // Inflated with no parent, so its size comes from the popup width and height set next.
        View view = mLayoutInflater.inflate(R.layout.global_main_menu, null);
        popup = new PopupWindow();
        popup.setContentView(view);
        popup.setWidth(LayoutParams.MATCH_PARENT);
        popup.setHeight(LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        popup.setAnimationStyle(R.style.PopupAnimation);
        // ARGB black with alpha 0xb0, about 69 percent opaque, drawn behind the menu items.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popup.setBackgroundDrawable(dw);
        popup.setFocusable(true);
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);
        popup.setTouchInterceptor(touchListener);
        // Focusable in touch mode so the content view receives key events and MenuKeyListener can
        // close the menu on the Menu key.
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(keyListener);
        bindViews(view);
        contentView = view;
        return this;
    }
    
    
    public void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
    
    
    public void toggle() {
        if (popup != null) {
            if (popup.isShowing()) {
                popup.dismiss();
            } else {
                LinearLayout mDynamicThemeMenuItemLayout = (LinearLayout) contentView.findViewById(R.id.menu_item_dynamic_theme);
                // Checked again on each show because an offline config can appear after build;
                // once hidden, the item never becomes visible again.
                if (mDynamicThemeMenuItemLayout.getVisibility() == View.VISIBLE) {
                	PreferenceStorage config = AppRuntime.getInstance().getConfig();
                	if (config.hasOfflineConfig() || BuildFlags.isDebugBuild()) {
                		mDynamicThemeMenuItemLayout.setVisibility(View.GONE);
                		contentView.findViewById(R.id.menu_item_divider).setVisibility(View.GONE);
                	}
                }
                // Anchored to the bottom edge of the window that holds the main layout, with no
                // offset.
                popup.showAtLocation((View) activity.findViewById(R.id.mainLayout),  Gravity.BOTTOM, 0, 0);
            }
        }
    }
    
}
