/*
 * Checkbox that reads its button drawable from the CompoundButton attributes and tints it either
 * checkbox_selected, when the drawable state includes state_checked, or checkbox_default.
 * drawableStateChanged applies the tint before handing off to the superclass. mState caches the
 * last tint applied, so the color filter is only reset when the checked state actually flips.
 */
package com.obtatec.quarivan.business.views;

import lorrotia.widget.AmigoCheckBox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import com.obtatec.quarivan.R;

/**
 * 此类用于根据选中状态给checkBox的按钮图片设置颜色。
 */
public class CustomCheckBox extends AmigoCheckBox {
	private static final String TAG = "CustomCheckBox";
	private Drawable checkDrawable;
	/**
	 * -1 matches neither state, so the first call to updateCheckColor always applies a filter.
	 */
	private int mState = -1;
	private static final int STATE_CHECKED = 1;
	private static final int STATE_DEFAULT = 0;

	public CustomCheckBox(Context context) {
		this(context, null);
	}

	public CustomCheckBox(Context context, AttributeSet atts) {
		this(context, atts, android.R.attr.checkboxStyle);
	}

	public CustomCheckBox(Context context, AttributeSet atts, int defStyle) {
		this(context, atts, defStyle, 0);
	}

	public CustomCheckBox(Context context, AttributeSet attrs, int defStyle,
			int defStyleAttr) {
		super(context, attrs, defStyle, defStyleAttr);
		// Reads the button drawable from the internal CompoundButton styleable using the given
		// style defaults and passes it to setButtonDrawable. checkDrawable stays null when the
		// attribute is absent, and that turns tinting off in drawableStateChanged.
		TypedArray a = context.obtainStyledAttributes(attrs,
				com.android.internal.R.styleable.CompoundButton, defStyle,
				defStyleAttr);
		checkDrawable = a
				.getDrawable(com.android.internal.R.styleable.CompoundButton_button);
		a.recycle();
		setButtonDrawable(checkDrawable);
		Drawable bgDrawable = getBackground();
		// Tints a ripple background with a theme color from lorrotia; other backgrounds are left
		// unchanged.
		if(bgDrawable != null && bgDrawable instanceof RippleDrawable) {
		    RippleDrawable rippleDrawable = (RippleDrawable)bgDrawable;
		    rippleDrawable.setColor(ColorStateList.valueOf(lorrotia.changecolors.a_2.getContentColorThirdlyOnBackgroud_C3()));
		}
	}
	
	/**
	 * Linear scan of the current drawable-state array for android.R.attr.state_checked.
	 */
	private boolean hasCheckedState(int[] states) {
	    for (int i = 0; i < states.length; ++i) {
	        if (states[i] == android.R.attr.state_checked) {
	            return true;
	        }
	    }
	    return false;
	}

	private void updateCheckColor() {
		if (hasCheckedState(getDrawableState())) {
		    if (mState != STATE_CHECKED) {
		        // SRC_IN keeps the drawable's alpha and replaces its color, so the button shape
		        // stays while the whole shape takes the new color.
		        checkDrawable.setColorFilter(getResources().getColor(
		                R.color.checkbox_selected), PorterDuff.Mode.SRC_IN);
		        mState = STATE_CHECKED;
		    }
		} else {
            if (mState != STATE_DEFAULT) {
                checkDrawable.setColorFilter(getResources().getColor(
                        R.color.checkbox_default), PorterDuff.Mode.SRC_IN);
                mState = STATE_DEFAULT;
            }
		}
	}

	@Override
	protected void drawableStateChanged() {
		// The tint is set before the superclass updates drawable states.
		if (checkDrawable != null) {
			updateCheckColor();
		}
		super.drawableStateChanged();
	}

}
