/*
 * Draws one row of a list menu from a MenuItemImpl2. The title and shortcut views come from the
 * inflated layout, while the icon, radio button and checkbox are inflated only when first needed.
 * initialize stores the item and then drives each setter, which read back from it. Compact mode
 * forces an icon slot that onMeasure sizes to the row height.
 */
package com.lorrotia.internal.view.menu;

import lorrotia.widget.ResourceHelper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * 功能描述：列表的菜单项
 */
public class AmigoListMenuItemView extends LinearLayout implements ItemView {
    @SuppressWarnings("unused")
    private static final String TAG = "ListMenuItemView";

    private MenuItemImpl2 itemData;

    private TextView titleView;

    private TextView shortcutView;

    private ImageView iconView;

    private RadioButton radioButton;

    private CheckBox checkBox;

    private boolean compact;

    private boolean forceShowIcon;

    private Drawable icon;

    private int itemPosition;

    private int textAppearance = -1; // 文字样式

    private Context textAppearanceContext; // 上下文

    private LayoutInflater inflater;

    private Context baseContext;

    public AmigoListMenuItemView(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    public AmigoListMenuItemView(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs);
        // Kept for the lazy inflater and for finding child views by resource name.
        baseContext = context;
    }

    /**
     * The icon is inserted at index 0 so it comes before the title; inflating with attachToRoot
     * false lets it be added at that position.
     */
    private void addIconView() {
        iconView = (ImageView) getInflater().inflate(2130903071, this, false);
        addView(iconView, 0);
    }

    private void addRadioButton() {
        radioButton = (RadioButton) getInflater().inflate(2130903072, this, false);
        // Radio button and checkbox are appended at the end of the row.
        addView(radioButton);
    }

    private void addCheckBox() {
        checkBox = (CheckBox) getInflater().inflate(2130903073, this, false);
        addView(checkBox);
    }

    private LayoutInflater getInflater() {
        if (inflater == null) {
            inflater = LayoutInflater.from(baseContext);
        }
        return inflater;
    }

    @Override
    public MenuItemImpl2 getItemData() {
        return itemData;
    }

    @Override
    public void setIcon(Drawable icon) {
        // Returns early unless the item wants an icon, the row is compact, or the icon is forced.
        // No icon view is created just to stay hidden.
        boolean showIcon = itemData.shouldShowIcon() || compact;
        if (!showIcon && !forceShowIcon) {
            return;
        }

        if (iconView == null && icon == null && !forceShowIcon) {
            return;
        }

        if (iconView == null) {
            addIconView();
        }
        // 如果图标为空并且不强制显示图标
        if (icon == null && !forceShowIcon) {
            iconView.setVisibility(View.GONE);
            return;
        }

        iconView.setImageDrawable(showIcon ? icon : null);
        if (iconView.getVisibility() != View.VISIBLE) {
            iconView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initialize(MenuItemImpl2 itemData, int menuType) {
        // itemData must be stored first, because every setter below reads it.
        this.itemData = itemData;
        this.itemPosition = menuType;

        setVisibility(itemData.isVisible() ? View.VISIBLE : View.GONE);
        setTitle(itemData.getTitleForItemView(this));
        setCheckable(itemData.isCheckable());
        setShortcut(itemData.shouldShowShortcut(), itemData.getShortcut());
        setIcon(itemData.getIcon());
        setEnabled(itemData.isEnabled());
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null title hides the view instead of clearing its text. titleView exists only after
        // onFinishInflate.
        if (title != null) {
            titleView.setText(title);
            if (titleView.getVisibility() != View.VISIBLE) {
                titleView.setVisibility(View.VISIBLE);
            }
        } else {
            if (titleView.getVisibility() != View.GONE)
                titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCheckable(boolean checkable) {
        // Nothing is created when the item is not checkable and no button exists yet.
        if (!checkable && radioButton == null && checkBox == null) {
            return;
        }
        CompoundButton button;
        CompoundButton button1;
        // Exclusive (single choice) items use a radio button and all others a checkbox. button1 is
        // whichever one is not in use.
        if (itemData.isExclusiveCheckable()) {
            if (radioButton == null) {
                addRadioButton();
            }
            button = radioButton;
            button1 = checkBox;
        } else {
            if (checkBox == null) {
                addCheckBox();
            }
            button = checkBox;
            button1 = radioButton;
        }
        if (checkable) {
            button.setChecked(itemData.isChecked());

            int visibility = checkable ? View.VISIBLE : View.GONE;
            if (button.getVisibility() != visibility) {
                button.setVisibility(visibility);
            }

            // 我们需要确保其他选项按钮不显示
            if (button1 != null && (button1.getVisibility() != View.GONE)) {
                button1.setVisibility(View.GONE);
            }
        } else {
            // When unchecking, both buttons are hidden but kept, so they can be reused if the item
            // becomes checkable again.
            if (checkBox != null) {
                checkBox.setVisibility(View.GONE);
            }
            if (radioButton != null) {
                radioButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setShortcut(boolean showShortcut, char shortcutKey) {
        // The shortcut shows only if the caller asks for it and the item also allows it. Its label
        // is refreshed only when it will be visible.
        int newVisibility = (showShortcut && itemData.shouldShowShortcut()) ? VISIBLE : GONE;

        if (newVisibility == VISIBLE) {
            shortcutView.setText(itemData.getShortcutLabel());
        }

        if (shortcutView.getVisibility() != newVisibility) {
            shortcutView.setVisibility(newVisibility);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        CompoundButton button;
        // Creates the matching button if it is missing, but leaves its visibility unchanged.
        // setCheckable controls whether it shows.
        if (itemData.isExclusiveCheckable()) {
            if (radioButton == null) {
                addRadioButton();
            }
            button = radioButton;
        } else {
            if (checkBox == null) {
                addCheckBox();
            }
            button = checkBox;
        }
        button.setChecked(checked);
    }

    @Override
    public boolean prefersCondensedTitle() {
        return false;
    }

    public void setCompact(boolean compact) {
        // Compact mode also forces the icon slot, which affects both setIcon and onMeasure.
        this.compact = compact;
        forceShowIcon = compact;
    }

    @Override
    public boolean isCompact() {
        return compact;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Child ids are looked up by name at runtime, so the layout must contain views with these
        // names.
        titleView = (TextView) findViewById(ResourceHelper.getIdentifier(baseContext,
                "amigo_title"));
        // -1 means no text appearance override has been set.
        if (textAppearance != -1) {
            titleView.setTextAppearance(textAppearanceContext, textAppearance);
        }

        shortcutView = (TextView) findViewById(ResourceHelper.getIdentifier(baseContext,
                "amigo_shortcut"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Makes a forced icon square. Example: a row with a fixed height of 48px and an icon width
        // of 0 or wrap_content (-2) gives the icon a width of 48. MATCH_PARENT and WRAP_CONTENT
        // row heights are negative, so they are skipped. This runs before super so the measure
        // pass uses the new width.
        if (iconView != null && forceShowIcon) {
            ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
            LayoutParams iconLp = (LayoutParams) iconView.getLayoutParams();
            if (layoutParams.height > 0 && iconLp.width <= 0) {
                iconLp.width = layoutParams.height;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
