/*
 * Defines the contract for an action bar. Subclasses supply the title, subtitle, icon, logo,
 * custom view, list or tab navigation, listeners, background, visibility, disposal and collapse. A
 * few hooks come with empty bodies or a null result, so a subclass overrides only what it
 * supports. The display state is an int of bit flags and the navigation style is one of three mode
 * codes, both declared below.
 */
package lorrotia.app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;

public abstract class AmigoActionBar {

    /**
     * The three overloads take a view, a view with its LayoutParams, or an int, and
     * all of them are left to the subclass.
     */
    public abstract void setCustomView(View view);

    public abstract void setCustomView(View view, LayoutParams layoutParams);

    public abstract void setCustomView(int resId);

    public abstract void setDisplayShowCustomEnabled(boolean showCustom);

    public abstract void setDisplayShowTitleEnabled(boolean showTitle);

    public abstract void setDisplayHomeAsUpEnabled(boolean showHomeAsUp);

    public abstract void setDisplayShowHomeEnabled(boolean showHome);

    public abstract void setDisplayUseLogoEnabled(boolean useLogo);

    public abstract void setHomeButtonEnabled(boolean enabled);

    public abstract View getCustomView();

    public abstract CharSequence getTitle();

    public abstract CharSequence getSubtitle();

    public abstract void setTitle(CharSequence title);

    public abstract void setTitle(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setSubtitle(int resId);

    public abstract void setIcon(Drawable drawable);

    public abstract void setIcon(int resId);

    public abstract void setLogo(Drawable drawable);

    public abstract void setLogo(int resId);

    public abstract void setListNavigationCallbacks(SpinnerAdapter adapter, TimedEventFilter callback);

    public abstract void setNavigationMode(int mode);

    /**
     * Both overloads take an int built from the DISPLAY_ flags below, and the meaning of the
     * second argument of the two-int form is left to the subclass.
     */
    public abstract void setDisplayOptions(int options, int mask);

    public abstract void setDisplayOptions(int options);

    public abstract Tab newTab();

    public abstract void addTab(Tab tab);

    public abstract void addTab(Tab tab, boolean setSelected);

    public abstract void addTab(Tab tab, int position);

    public abstract void addTab(Tab tab, int position, boolean setSelected);

    public abstract int getNavigationMode();

    public abstract int getDisplayOptions();

    public abstract Tab getSelectedTab();

    public abstract int getSelectedIndex();

    public abstract void selectTab(Tab tab);

    public abstract void setTabIndex(int position);

    public abstract Tab getTab(int position);

    public abstract int getTabCount();

    public abstract int getNavigationItemCount();

    public abstract void removeTab(Tab tab);

    public abstract void removeTabAt(int position);

    public abstract void addFocusListener(FocusListener listener);

    public abstract void removeFocusListener(FocusListener listener);

    public abstract void addMenuVisibilityListener(android.app.ActionBar.OnMenuVisibilityListener listener);

    public abstract void setBackgroundDrawable(Drawable drawable);

    /**
     * This does nothing by default, as do setSplitBackgroundDrawable, setShowHideAnimationEnabled,
     * setHideOffset, dispatchTouch and onPageScrolled, so calling them on a subclass that lacks
     * the feature has no effect.
     */
    public void setStackedBackgroundDrawable(Drawable drawable) {
    }

    public void setSplitBackgroundDrawable(Drawable drawable) {
    }

    public abstract int getHeight();

    public abstract void show();

    public abstract void hide();

    public abstract boolean isShowing();

    public abstract void setClickListener(android.view.View.OnClickListener listener);

    public void setShowHideAnimationEnabled(boolean enabled) {
    }

    public void setHideOffset(int offset) {
    }

    /**
     * The navigation modes are sequential codes, not bits, so they are compared as values and not
     * OR-ed together.
     */
    public static final int NAVIGATION_MODE_STANDARD = 0;
    public static final int NAVIGATION_MODE_LIST = 1;
    public static final int NAVIGATION_MODE_TABS = 2;
    /**
     * Each display option is a distinct power of two so they can be combined into one int; for
     * example, DISPLAY_SHOW_HOME | DISPLAY_SHOW_TITLE is 2 + 8 = 10.
     */
    public static final int DISPLAY_USE_LOGO = 1;
    public static final int DISPLAY_SHOW_HOME = 2;
    public static final int DISPLAY_HOME_AS_UP = 4;
    public static final int DISPLAY_SHOW_TITLE = 8;
    public static final int DISPLAY_SHOW_CUSTOM = 16;
    public static final int DISPLAY_HIDE_ON_SCROLL = 32;

    public abstract void setContentView(View view);

	public void dispatchTouch(View view, MotionEvent event) {
		
		
	}
	/**
	 * This returns null unless a subclass overrides it, so callers must check the result before
	 * using it as a Context.
	 */
	public Context getThemedContext(){
		return null;
	}
	
	public abstract void dispose();

	public void onPageScrolled(int pos, float offset, int offsetpixels){
		
	}
	
	public abstract void collapse();

    /*
     * Holds the margins and gravity for a view given to the action bar, and each constructor decides
     * where gravity comes from.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

            /**
             * The attribute-set and ViewGroup.LayoutParams constructors leave this at 0.
             */
            public int gravity = 0;

            public LayoutParams(Context c, AttributeSet attrs) {
                super(c, attrs);
            }

            public LayoutParams(int w, int h) {
                super(w, h);
                this.gravity = Gravity.CENTER_VERTICAL | Gravity.START;
            }

            public LayoutParams(int w, int h, int g) {
                super(w, h);
                this.gravity = g;
            }

            public LayoutParams(int gravity) {
                // Here -2 and -1 are ViewGroup.LayoutParams WRAP_CONTENT and MATCH_PARENT, so the
                // width wraps its content and the height fills the parent.
                this(-2, -1, gravity);
            }

            public LayoutParams(LayoutParams source) {
                super(source);
                this.gravity = source.gravity;
            }

            public LayoutParams(ViewGroup.LayoutParams source) {
                super(source);
            }
        }
}
