/*
 * Stand-in for the Amigo UI library's AmigoDelegate (the phone maker's library, served by no
 * registry): the AmigoActionBar that AmigoActivity shows. Its container holds the bar row
 * (AmigoActionBarView), the action-mode bar (AmigoActionBarContextView) and the tab row
 * (TabIndicatorLayout); tabs, list navigation, display options and action modes work as the
 * platform's own action bar does.
 */
package lorrotia.app;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;

import com.lorrotia.internal.view.ActionBarPolicy;
import com.lorrotia.internal.widget.AmigoActionBarContextView;
import com.lorrotia.internal.widget.AmigoActionBarView;
import com.lorrotia.internal.widget.TabIndicatorLayout;

import java.util.ArrayList;

public class AmigoDelegate extends AmigoActionBar {

    final Context context;
    final Activity activity;
    final LinearLayout containerView;
    final AmigoActionBarView actionBarView;
    final AmigoActionBarContextView contextView;
    final TabIndicatorLayout tabScrollView;
    ActionModeWrapper actionMode;
    ActionModeWrapper deferredActionMode;
    ActionMode.Callback deferredModeCallback;
    boolean hiddenByApp;
    boolean hiddenBySystem;

    private final ArrayList<ActionTab> tabs = new ArrayList<ActionTab>();
    private final ArrayList<FocusListener> focusListeners = new ArrayList<FocusListener>();
    private final ArrayList<android.app.ActionBar.OnMenuVisibilityListener> menuVisibilityListeners =
            new ArrayList<android.app.ActionBar.OnMenuVisibilityListener>();
    private ActionTab selectedTab;
    private int navigationMode = NAVIGATION_MODE_STANDARD;
    private SpinnerAdapter dropdownAdapter;
    private int savedTabPosition = -1;
    private boolean titleSet;

    public AmigoDelegate(Activity activity) {
        this.activity = activity;
        this.context = activity;
        int barHeight = ActionBarPolicy.create(context).getActionBarSize();
        if (barHeight <= 0) {
            barHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
        }
        containerView = new LinearLayout(context);
        containerView.setOrientation(LinearLayout.VERTICAL);
        containerView.setBackgroundColor(0xFF1E88E5);
        FrameLayout barFrame = new FrameLayout(context);
        actionBarView = new AmigoActionBarView(context, activity);
        contextView = new AmigoActionBarContextView(context);
        barFrame.addView(actionBarView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
        barFrame.addView(contextView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
        containerView.addView(barFrame);
        tabScrollView = new TabIndicatorLayout(context);
        tabScrollView.setTabHeight(barHeight);
        tabScrollView.setIndicatorColor(0xFFFFFFFF);
        tabScrollView.setVisibility(View.GONE);
        containerView.addView(tabScrollView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
    }

    /** As the platform bar: shown for a mode, else unless the app or the system hid it. */
    static boolean checkShowingFlags(boolean hiddenByApp, boolean hiddenBySystem, boolean showingForMode) {
        if (showingForMode) {
            return true;
        }
        return !(hiddenByApp || hiddenBySystem);
    }

    ActionMode startActionMode(ActionMode.Callback callback) {
        if (actionMode != null) {
            actionMode.finish();
        }
        contextView.killMode();
        ActionModeWrapper mode = new ActionModeWrapper(this, callback);
        if (mode.createActionMode()) {
            mode.invalidate();
            contextView.initForMode(mode);
            animateToMode(true);
            actionMode = mode;
            ((AmigoActivity) activity).setOptionsMenuHideMode(true);
            return mode;
        }
        return null;
    }

    void animateToMode(boolean toActionMode) {
        if (toActionMode) {
            containerView.setVisibility(View.VISIBLE);
        } else if (!checkShowingFlags(hiddenByApp, hiddenBySystem, false)) {
            containerView.setVisibility(View.GONE);
        }
        contextView.setVisibility(toActionMode ? View.VISIBLE : View.GONE);
        actionBarView.setVisibility(toActionMode ? View.INVISIBLE : View.VISIBLE);
        tabScrollView.setVisibility(!toActionMode && navigationMode == NAVIGATION_MODE_TABS
                ? View.VISIBLE : View.GONE);
    }

    void dispatchFocus(boolean hasFocus) {
        for (FocusListener l : new ArrayList<FocusListener>(focusListeners)) {
            l.onFocusChanged(hasFocus);
        }
    }

    void dispatchMenuVisibility(boolean visible) {
        for (android.app.ActionBar.OnMenuVisibilityListener l : menuVisibilityListeners) {
            l.onMenuVisibilityChanged(visible);
        }
    }

    @Override
    public Context getThemedContext() {
        return context;
    }

    @Override
    public void setCustomView(View view) {
        setCustomView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setCustomView(View view, LayoutParams layoutparams) {
        actionBarView.setCustomView(view, layoutparams);
    }

    @Override
    public void setCustomView(int i) {
        setCustomView(LayoutInflater.from(context).inflate(i, actionBarView, false));
    }

    @Override
    public void setDisplayShowCustomEnabled(boolean flag) {
        setDisplayOptions(flag ? DISPLAY_SHOW_CUSTOM : 0, DISPLAY_SHOW_CUSTOM);
    }

    @Override
    public void setDisplayShowTitleEnabled(boolean flag) {
        setDisplayOptions(flag ? DISPLAY_SHOW_TITLE : 0, DISPLAY_SHOW_TITLE);
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean flag) {
        setDisplayOptions(flag ? DISPLAY_HOME_AS_UP : 0, DISPLAY_HOME_AS_UP);
    }

    @Override
    public void setDisplayShowHomeEnabled(boolean flag) {
        setDisplayOptions(flag ? DISPLAY_SHOW_HOME : 0, DISPLAY_SHOW_HOME);
    }

    @Override
    public void setDisplayUseLogoEnabled(boolean flag) {
        setDisplayOptions(flag ? DISPLAY_USE_LOGO : 0, DISPLAY_USE_LOGO);
    }

    @Override
    public void setHomeButtonEnabled(boolean flag) {
        actionBarView.setHomeButtonEnabled(flag);
    }

    @Override
    public View getCustomView() {
        return actionBarView.getCustomView();
    }

    @Override
    public CharSequence getTitle() {
        return actionBarView.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return actionBarView.getSubtitle();
    }

    @Override
    public void setTitle(CharSequence charsequence) {
        titleSet = true;
        actionBarView.setTitle(charsequence);
    }

    /** The window's (the activity's) title, shown until the screen sets the bar's own, as on the platform. */
    void setWindowTitle(CharSequence title) {
        if (!titleSet) {
            actionBarView.setTitle(title);
        }
    }

    @Override
    public void setTitle(int i) {
        setTitle(context.getText(i));
    }

    @Override
    public void setSubtitle(CharSequence charsequence) {
        actionBarView.setSubtitle(charsequence);
    }

    @Override
    public void setSubtitle(int i) {
        setSubtitle(context.getText(i));
    }

    @Override
    public void setIcon(Drawable drawable) {
        actionBarView.setIcon(drawable);
    }

    @Override
    public void setIcon(int i) {
        setIcon(context.getResources().getDrawable(i));
    }

    @Override
    public void setLogo(Drawable drawable) {
        actionBarView.setLogo(drawable);
    }

    @Override
    public void setLogo(int i) {
        setLogo(context.getResources().getDrawable(i));
    }

    @Override
    public void setListNavigationCallbacks(SpinnerAdapter spinneradapter, final TimedEventFilter timedeventfilter) {
        dropdownAdapter = spinneradapter;
        actionBarView.navigationListener = timedeventfilter == null ? null
                : new android.app.ActionBar.OnNavigationListener() {
                    public boolean onNavigationItemSelected(int position, long id) {
                        return timedeventfilter.accept(position, id);
                    }
                };
        actionBarView.setDropdownAdapter(spinneradapter);
    }

    @Override
    public void setNavigationMode(int i) {
        int old = navigationMode;
        if (old == NAVIGATION_MODE_TABS) {
            savedTabPosition = getSelectedIndex();
            selectTab(null);
        }
        navigationMode = i;
        actionBarView.setNavigationMode(i);
        tabScrollView.setVisibility(i == NAVIGATION_MODE_TABS && actionMode == null ? View.VISIBLE : View.GONE);
        if (i == NAVIGATION_MODE_TABS && savedTabPosition != -1) {
            setTabIndex(savedTabPosition);
            savedTabPosition = -1;
        }
    }

    @Override
    public void setDisplayOptions(int i, int j) {
        actionBarView.setDisplayOptions((actionBarView.getDisplayOptions() & ~j) | (i & j));
    }

    @Override
    public void setDisplayOptions(int i) {
        actionBarView.setDisplayOptions(i);
    }

    @Override
    public Tab newTab() {
        return new ActionTab(this);
    }

    @Override
    public void addTab(Tab tab) {
        addTab(tab, tabs.isEmpty());
    }

    @Override
    public void addTab(Tab tab, boolean flag) {
        addTab(tab, tabs.size(), flag);
    }

    @Override
    public void addTab(Tab tab, int i) {
        addTab(tab, i, tabs.isEmpty());
    }

    @Override
    public void addTab(Tab tab, int i, boolean flag) {
        ActionTab actionTab = (ActionTab) tab;
        if (actionTab.getTabListener() == null) {
            throw new IllegalStateException("Action Bar Tab must have a Callback");
        }
        tabs.add(i, actionTab);
        renumberTabs(i);
        tabScrollView.addTabAt(actionTab, i, flag);
        if (flag) {
            selectTab(actionTab);
        }
    }

    private void renumberTabs(int from) {
        for (int j = from; j < tabs.size(); j++) {
            tabs.get(j).setPosition(j);
        }
    }

    @Override
    public int getNavigationMode() {
        return navigationMode;
    }

    @Override
    public int getDisplayOptions() {
        return actionBarView.getDisplayOptions();
    }

    @Override
    public Tab getSelectedTab() {
        return selectedTab;
    }

    @Override
    public int getSelectedIndex() {
        if (navigationMode == NAVIGATION_MODE_TABS) {
            return selectedTab != null ? selectedTab.getPosition() : -1;
        }
        if (navigationMode == NAVIGATION_MODE_LIST && actionBarView.getDropdown() != null) {
            return actionBarView.getDropdown().getSelectedItemPosition();
        }
        return -1;
    }

    /** Tells the old tab's listener it lost the selection and the new one's that it has it. */
    @Override
    public void selectTab(Tab tab) {
        if (navigationMode != NAVIGATION_MODE_TABS) {
            savedTabPosition = tab != null ? tab.getPosition() : -1;
            return;
        }
        FragmentTransaction ft = activity.getFragmentManager().beginTransaction().disallowAddToBackStack();
        if (selectedTab == tab) {
            if (selectedTab != null) {
                selectedTab.getTabListener().onTabReselected(selectedTab, ft);
            }
        } else {
            tabScrollView.setSelectedTab(tab != null ? tab.getPosition() : -1);
            if (selectedTab != null) {
                selectedTab.getTabListener().onTabUnselected(selectedTab, ft);
            }
            selectedTab = (ActionTab) tab;
            if (selectedTab != null) {
                selectedTab.getTabListener().onTabSelected(selectedTab, ft);
            }
        }
        if (!ft.isEmpty()) {
            ft.commit();
        }
    }

    @Override
    public void setTabIndex(int i) {
        if (navigationMode == NAVIGATION_MODE_LIST && actionBarView.getDropdown() != null) {
            actionBarView.getDropdown().setSelection(i);
        } else {
            selectTab(tabs.get(i));
        }
    }

    @Override
    public Tab getTab(int i) {
        return tabs.get(i);
    }

    @Override
    public int getTabCount() {
        return tabs.size();
    }

    @Override
    public int getNavigationItemCount() {
        if (navigationMode == NAVIGATION_MODE_TABS) {
            return tabs.size();
        }
        return navigationMode == NAVIGATION_MODE_LIST && dropdownAdapter != null ? dropdownAdapter.getCount() : 0;
    }

    @Override
    public void removeTab(Tab tab) {
        removeTabAt(tab.getPosition());
    }

    @Override
    public void removeTabAt(int i) {
        int selected = selectedTab != null ? selectedTab.getPosition() : savedTabPosition;
        tabScrollView.removeTabAt(i);
        ActionTab removed = tabs.remove(i);
        removed.setPosition(-1);
        renumberTabs(i);
        if (selected == i) {
            selectTab(tabs.isEmpty() ? null : tabs.get(Math.max(0, i - 1)));
        }
    }

    @Override
    public void addFocusListener(FocusListener focuslistener) {
        focusListeners.add(focuslistener);
    }

    @Override
    public void removeFocusListener(FocusListener focuslistener) {
        focusListeners.remove(focuslistener);
    }

    @Override
    public void addMenuVisibilityListener(android.app.ActionBar.OnMenuVisibilityListener listener) {
        menuVisibilityListeners.add(listener);
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        containerView.setBackgroundDrawable(drawable);
    }

    @Override
    public void setStackedBackgroundDrawable(Drawable drawable) {
        tabScrollView.setBackgroundDrawable(drawable);
    }

    @Override
    public int getHeight() {
        return containerView.getHeight();
    }

    /** Shows the bar again and ends a mode whose end waited for it. */
    @Override
    public void show() {
        hiddenByApp = false;
        containerView.setVisibility(View.VISIBLE);
        if (deferredActionMode != null) {
            deferredModeCallback.onDestroyActionMode(deferredActionMode);
            deferredActionMode = null;
            deferredModeCallback = null;
        }
    }

    @Override
    public void hide() {
        hiddenByApp = true;
        if (actionMode == null) {
            containerView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isShowing() {
        return containerView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setClickListener(View.OnClickListener onclicklistener) {
        actionBarView.upClickListener = onclicklistener;
    }

    @Override
    public void setContentView(View view) {
        activity.setContentView(view);
    }

    @Override
    public void onPageScrolled(int pos, float offset, int offsetpixels) {
        tabScrollView.onPageScrolled(pos, offset, offsetpixels);
    }

    @Override
    public void dispose() {
        if (actionMode != null) {
            actionMode.finish();
        }
        focusListeners.clear();
        menuVisibilityListeners.clear();
    }

    @Override
    public void collapse() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }
}
