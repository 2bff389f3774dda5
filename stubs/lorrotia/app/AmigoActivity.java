/*
 * Stand-in for the Amigo UI library's AmigoActivity (the phone maker's library, served by no
 * registry): the base of the app's screens. It lays the Amigo action bar (AmigoDelegate) over the
 * content, builds the options menu at start so the bar (or the screen's magic bar) can show its
 * items, and runs action modes in the bar. The bar is there unless the theme says
 * android:windowNoTitle.
 */
package lorrotia.app;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.android.internal.view.menu.MenuBuilder;

import java.util.ArrayList;
import java.util.List;

import lorrotia.widget.AmigoMagicBar;
import lorrotia.widget.MenuItemListener;
import lorrotia.widget.OnMoreItemListener;

public class AmigoActivity extends Activity {

    private AmigoDelegate delegate;
    private boolean noActionBar;
    private FrameLayout root;
    private Menu optionMenu;
    private boolean optionsMenuHidden;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    /** The Amigo action bar, or null when the theme has no title bar. */
    public AmigoActionBar getAmigoActionBar() {
        if (delegate == null && !noActionBar) {
            TypedArray a = obtainStyledAttributes(new int[] {android.R.attr.windowNoTitle});
            noActionBar = a.getBoolean(0, false);
            a.recycle();
            if (!noActionBar) {
                delegate = new AmigoDelegate(this);
                delegate.setWindowTitle(getTitle());
                if (root != null) {
                    attachBar();
                }
            }
        }
        return delegate;
    }

    private void attachBar() {
        if (delegate.containerView.getParent() != null) {
            ((ViewGroup) delegate.containerView.getParent()).removeView(delegate.containerView);
        }
        root.addView(delegate.containerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, new FrameLayout(this), false));
    }

    @Override
    public void setContentView(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        setContentView(view, lp != null ? lp : new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        root = new FrameLayout(this);
        root.addView(view, params instanceof ViewGroup.MarginLayoutParams
                ? new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) params)
                : new FrameLayout.LayoutParams(params));
        if (delegate == null) {
            getAmigoActionBar();
        } else {
            attachBar();
        }
        super.setContentView(root);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        invalidateOptionsMenu();
    }

    /** Builds the options menu again and hands it to the bar. */
    @Override
    public void invalidateOptionsMenu() {
        super.invalidateOptionsMenu();
        MenuBuilder menu = new MenuBuilder(this);
        menu.setCallback(new MenuBuilder.Callback() {
            public boolean onMenuItemSelected(MenuBuilder m, android.view.MenuItem item) {
                return AmigoActivity.this.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
            }

            public void onMenuModeChange(MenuBuilder m) {
            }
        });
        if (onCreateOptionsMenu(menu) && onPrepareOptionsMenu(menu)) {
            optionMenu = menu;
            parserMenuIfo(menu);
        } else {
            optionMenu = null;
        }
    }

    public Menu getOptionMenu() {
        return optionMenu;
    }

    /** Shows the menu again after its items changed. */
    public void updateOptionsMenu(Menu menu) {
        if (menu != null && onPrepareOptionsMenu(menu)) {
            parserMenuIfo(menu);
        }
    }

    /** The magic bar that shows the options menu at the bottom; a screen that has one returns it. */
    public AmigoMagicBar getMagicBar() {
        return null;
    }

    /**
     * Shows the menu's visible items: on the magic bar when the screen has one (up to four items
     * with icons in its row, the rest in its list), else on the action bar.
     */
    public void parserMenuIfo(Menu menu) {
        final AmigoMagicBar magicBar = getMagicBar();
        if (magicBar == null) {
            if (delegate != null) {
                delegate.actionBarView.setMenu(menu);
            }
            return;
        }
        List<MenuItem> iconItems = new ArrayList<MenuItem>();
        List<MenuItem> listItems = new ArrayList<MenuItem>();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                (item.getIcon() != null && iconItems.size() < 4 ? iconItems : listItems).add(item);
            }
        }
        String[] titles = new String[iconItems.size()];
        Drawable[] icons = new Drawable[iconItems.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = String.valueOf(iconItems.get(i).getTitle());
            icons[i] = iconItems.get(i).getIcon();
        }
        String[] listTitles = null;
        if (!listItems.isEmpty()) {
            listTitles = new String[listItems.size()];
            for (int i = 0; i < listTitles.length; i++) {
                listTitles[i] = String.valueOf(listItems.get(i).getTitle());
            }
        }
        magicBar.setMenuItemListener(new MenuItemListener() {
            public boolean onOptionsItemSelected(MenuItem item) {
                magicBar.setMenuListVisibility(View.GONE);
                return onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
            }
        });
        magicBar.setMoreItemListener(new OnMoreItemListener() {
            public boolean onMoreItemSelected(View view) {
                boolean more = Integer.valueOf(-100).equals(view.getTag());
                View list = magicBar.findViewById(com.obtatec.quarivan.R.id.amigo_listview);
                magicBar.setMenuListVisibility(more && list.getVisibility() != View.VISIBLE
                        ? View.VISIBLE : View.GONE);
                return true;
            }
        });
        magicBar.removeAllViews();
        magicBar.setItems(titles, icons, listTitles, iconItems, listItems, new ArrayList<MenuItem>());
    }

    public void setOptionsMenuHideMode(boolean hide) {
        optionsMenuHidden = hide;
        if (delegate != null) {
            delegate.actionBarView.setMenuVisible(!hide);
            delegate.dispatchMenuVisibility(!hide);
        }
        AmigoMagicBar magicBar = getMagicBar();
        if (magicBar != null) {
            magicBar.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
    }

    public boolean isOptionsMenuHidden() {
        return optionsMenuHidden;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        if (getAmigoActionBar() != null) {
            return delegate.startActionMode(callback);
        }
        return super.startActionMode(callback);
    }

    @Override
    public void onBackPressed() {
        if (delegate != null && delegate.actionMode != null) {
            delegate.actionMode.finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (delegate != null) {
            delegate.dispatchFocus(hasFocus);
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (delegate != null) {
            delegate.setWindowTitle(title);
        }
    }
}
