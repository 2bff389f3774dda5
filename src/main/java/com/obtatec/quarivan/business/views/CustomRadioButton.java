/*
 * Radio button that adds nothing to its superclass; the three constructors only forward, so it can
 * be inflated from layouts or built in code.
 */
package com.obtatec.quarivan.business.views;

import lorrotia.widget.AmigoRadioButton;

import android.content.Context;
import android.util.AttributeSet;

public class CustomRadioButton extends AmigoRadioButton {
    public CustomRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRadioButton(Context context) {
        super(context);
    }
}
