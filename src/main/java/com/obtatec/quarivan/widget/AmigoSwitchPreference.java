package com.obtatec.quarivan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.common.res.StyleableIds;

/**
 * Switch preference that pushes its state and on/off texts into an AmigoSwitch widget and can
 * paint a row background.
 */
public class AmigoSwitchPreference extends AmigoTwoStatePreference {
    // Switch text for on and off states
    private CharSequence summaryOn;
    private CharSequence summaryOff;
    private int backgroundRes;
    
    // Switch (widget) interface
    private final CheckedChangeListener checkedListener = new CheckedChangeListener(this);

    /**
     * This constructor reads no attributes and sets no layouts, so those come from the style
     * alone.
     */
    public AmigoSwitchPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AmigoSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Read parameters from attributes
        TypedArray a = context.obtainStyledAttributes(
                attrs, StyleableIds.AmigoSwitchPreference);

        // Attribute indices follow the order of StyleableIds.AmigoSwitchPreference; a missing
        // string gives null.
        setSummaryOnText(a.getString(0));
        setSummaryOffText(a.getString(1));
        setSummaryOn(a.getString(2));
        setSummaryOff(a.getString(3));
        setInvertDependents(a.getBoolean(4, false));
        a.recycle();

        setWidgetLayoutResource(R.layout.preference_widget_switch);
        setLayoutResource(R.layout.pre_title);
    }

    /**
     * Construct a new AmigoSwitchPreference.
     * 
     * @param context The Context that will style this preference
     */
    public AmigoSwitchPreference(Context context) {
        // With null attrs, obtainStyledAttributes returns defaults, so all texts start as null.
        this(context, null);
    }

    /**
     * Sets the text displayed on the switch widget in the on state.
     * 
     * @param resId The text as a string resource ID
     */
    public void setSummaryOn(int resId) {
        setSummaryOn(getContext().getString(resId));
    }
    
    /**
     * Sets the text displayed on the switch widget in the on state.
     * 
     * @param summaryOn The text when the switch is in the on state
     */
    public void setSummaryOn(CharSequence summaryOn) {
        this.summaryOn = summaryOn;
        // notifyChanged rebinds the view so the widget picks up the new text.
        notifyChanged();
    }

    /**
     * Sets the text displayed on the switch widget in the off state.
     * 
     * @param resId The text as a string resource ID
     */
    public void setSummaryOff(int resId) {
        setSummaryOff(getContext().getString(resId));
    }
    
    /**
     * Sets the text displayed on the switch widget in the off state.
     * 
     * @param summaryOff The text when the switch is in the off state
     */
    public void setSummaryOff(CharSequence summaryOff) {
        this.summaryOff = summaryOff;
        notifyChanged();
    }
    
    /**
     * @return The text that will be displayed on the switch widget in the on state.
     */
    public CharSequence getSummaryOn() {
        return summaryOn;
    }
    
    public void setBackgroundRes(int backgroundRes){
    	this.backgroundRes = backgroundRes;
    }
    
    /**
     * @return The text that will be displayed on the switch widget in the off state.
     */
    public CharSequence getSummaryOff() {
        return summaryOff;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);

        final View switchView = view.findViewById(R.id.switchWidget);
        // Any Checkable widget gets the state; only an AmigoSwitch also gets the texts and the
        // listener.
        if (switchView != null && switchView instanceof Checkable) {
            final Checkable amigoSwitch = (Checkable) switchView;
            // The listener a recycled row may still hold is cleared and ours attached only after
            // the state is set, so rebinding fires no change into this or another preference.
            if (switchView instanceof AmigoSwitch) {
                ((AmigoSwitch) switchView).setOnCheckedChangeListener(null);
            }
            amigoSwitch.setChecked(checked);

            sendAccessibilityEvent(switchView);

            if (switchView instanceof AmigoSwitch) {
                final AmigoSwitch amiSwitch = (AmigoSwitch) switchView;
                amiSwitch.setTextOn(summaryOn);
                amiSwitch.setTextOff(summaryOff);
                amiSwitch.setOnCheckedChangeListener(checkedListener);
            }
        }
        updateSummaryView(view);
        // Zero keeps the layout background; otherwise the row must contain R.id.pre_layout.
        if (backgroundRes != 0) {
            View layout = view.findViewById(R.id.pre_layout);
            layout.setBackgroundDrawable(getContext().getResources().getDrawable(backgroundRes));
        }
    }
  
}
