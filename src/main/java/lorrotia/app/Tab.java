package lorrotia.app;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A tab in the action bar.
 *
 */
public abstract class Tab {
    /**
     * Minus one lies outside any zero-based position in a navigation list. It marks a tab that has
     * no valid place in that list.
     */
    public static final int INVALID_POSITION = -1;
    /**
     * Set the icon displayed on this tab.
     * 设置Tab icon
     * @param icon The drawable to use as an icon
     * @return The current instance for call chaining
     */
    public abstract Tab setIcon(Drawable icon);

    /**
     * Set the icon displayed on this tab.
     * 使用资源id设置Tab icon
     * @param resId Resource ID referring to the drawable to use as an icon
     * @return The current instance for call chaining
     */
    public abstract Tab setIcon(int resId);

    /**
     * Return the current icon for this tab.
     * 获得Tab icon
     * @return The tab's icon
     */
    public abstract Drawable getIcon();

    /**
     * Set the text displayed on this tab. Text may be truncated if there is not
     * room to display the entire string.
     * 设置Tab text.
     * @param text The text to display
     * @return The current instance for call chaining
     */
    public abstract Tab setText(CharSequence text);

    /**
     * Set the text displayed on this tab. Text may be truncated if there is not
     * room to display the entire string.
     * 使用资源id设置Tab text
     * @param resId A resource ID referring to the text that should be displayed
     * @return The current instance for call chaining
     */
    public abstract Tab setText(int resId);

    /**
     * Return the current text for this tab.
     * 获得Tab text
     * @return The tab's text
     */
    public abstract CharSequence getText();

    /**
     * Set a custom view to be used for this tab. This overrides values set by
     * {@link #setText(CharSequence)} and {@link #setIcon(Drawable)}.
     * 设置实现Tab的自定义自定义控件。
     * @param view Custom view to be used as a tab.
     * @return The current instance for call chaining
     */
    public abstract Tab setCustomView(View view);

    /**
     * Set a custom view to be used for this tab. This overrides values set by
     * {@link #setText(CharSequence)} and {@link #setIcon(Drawable)}.
     * 使用资源id设置实现Tab的自定义控件。该中自定义控件会覆盖
     * {@link #setText(CharSequence)} and {@link #setIcon(Drawable)}设置的内容.
     * @param layoutResId A layout resource to inflate and use as a custom tab view
     * @return The current instance for call chaining
     */
    public abstract Tab setCustomView(int layoutResId);

    /**
     * Return the current custom view for this tab.
     * 获得Tab自定义控件。
     * @return The custom view set by {@link #setCustomView(View)}.
     */
    public abstract View getCustomView();

    /**
     * Set a tag on this item for later use by user code. This can be used
     * to store state related to this tab, such as an associated view pager
     * object, etc.
     * @param tag The tag to set
     * @return The current instance for call chaining
     */
    public abstract Tab setTag(Object tag);

    /**
     * 获得通过{@link #setTag(Object) }定义。
     * Return the tag associated with this tab.
     * 			
     * @return The tag previously set by {@link #setTag(Object)}
     */
    public abstract Object getTag();

    /**
     * 设置Tabe Listener
     * @param callback Callback that will respond to tab events
     * @return The current instance for call chaining
     */
    public abstract Tab setTabListener(TabListener callback);

    /**
     * 选取当前tab.
     * Select this tab.
     */
    public abstract void select();

    /**
     * 设置Tab Content description
     * Set a description of this tab's content for use in accessibility support.
     * 
     * @param resId A resource ID referring to the description text
     * @return The current instance for call chaining
     */
    public abstract Tab setContentDescription(int resId);
    
    /**
     * Set a description of this tab's content for use in accessibility support.
     * 
     * @param contentDesc Description of this tab's content
     * @return The current instance for call chaining
     */
    public abstract Tab setContentDescription(CharSequence contentDesc);

    /**
     * Return the current description of this tab's content
     * 
     * @return A description of this tab's content
     */
    public abstract CharSequence getContentDescription();

    /**
     * Return the position of this tab in the currently displayed navigation list.
     * 
     * @return The position of this tab in the currently displayed navigation list
     */
    public abstract int getPosition();
}
