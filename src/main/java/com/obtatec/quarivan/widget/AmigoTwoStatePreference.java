package com.obtatec.quarivan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Parcelable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

/**
 * Abstract base class for Preferences that will be two state toggles.
 * Handles the writing and reading to the SharedPreferences.
 */
public abstract class AmigoTwoStatePreference extends Preference {
    /**
     * Current state. It is persisted only through setChecked, so writing this field directly skips
     * storage and dependency updates.
     */
    boolean checked;

    private CharSequence summaryOn;

    private CharSequence summaryOff;

    /**
     * Whether dependents are disabled when this preference is checked
     * instead of when it is unchecked.
     */
    private boolean invertDependents;

    /**
     * False until the first setChecked call. That first call persists its value even when it
     * matches the field's default.
     */
    private boolean valueSet;

    /**
     * Set by onClick and consumed by sendAccessibilityEvent, so only user clicks announce a click
     * event.
     */
    private boolean clickPending;

    public AmigoTwoStatePreference(Context context) {
        this(context, null);
    }

    public AmigoTwoStatePreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AmigoTwoStatePreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSummaryOn(int resId) {
        setSummaryOnText(getContext().getString(resId));
    }

    /**
     * Sends a click event only if a click is pending and accessibility is on. The flag is cleared
     * either way, so one click gives at most one event.
     */
    void sendAccessibilityEvent(View view) {
        AccessibilityManager accessibilityManager = (AccessibilityManager)getContext()
                .getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (clickPending && accessibilityManager.isEnabled()) {
            AccessibilityEvent event = AccessibilityEvent.obtain();
            event.setEventType(AccessibilityEvent.TYPE_VIEW_CLICKED);
            view.onInitializeAccessibilityEvent(event);
            view.dispatchPopulateAccessibilityEvent(event);
            accessibilityManager.sendAccessibilityEvent(event);
        }
        clickPending = false;
    }

    /**
     * Refreshes only when this summary is the one currently visible, which is while checked.
     */
    public void setSummaryOnText(CharSequence summary) {
        summaryOn = summary;
        if (isChecked()) {
            notifyChanged();
        }
    }

    /**
     * Sets the checked state and saves it to the {@link SharedPreferences}.
     * 
     * @param checked The checked state.
     */
    public void setChecked(boolean checked) {
        // The first call always persists, even without a change, so the initial value reaches
        // storage. Dependents and views are notified only on a real change.
        boolean changed = this.checked != checked;
        if (changed || !valueSet) {
            this.checked = checked;
            valueSet = true;
            persistBoolean(checked);
            if (changed) {
                notifyDependencyChange(shouldDisableDependents());
                notifyChanged();
            }
        }
    }

    /**
     * Returns the checked state.
     * 
     * @return The checked state.
     */
    public boolean isChecked() {
        return checked;
    }

    /**
     * Returns the summary shown when this preference is checked.
     * 
     * @return The summary for the checked state.
     */
    public CharSequence getSummaryOn() {
        return summaryOn;
    }

    /**
     * Sets the summary to be shown when unchecked from a string resource.
     * 
     * @param resId The string resource of the summary shown when unchecked.
     */
    public void setSummaryOff(int resId) {
        setSummaryOffText(getContext().getString(resId));
    }

    /**
     * Picks the summary text in this order: the on/off summary for the current state, then the
     * general summary, otherwise the view is hidden. The color is white at alpha 0x66, about 40%
     * opacity.
     */
    void updateSummaryView(View view) {
        TextView summaryView = (TextView)view.findViewById(android.R.id.summary);
        if (summaryView != null) {
            summaryView.setTextColor(Color.parseColor("#66FFFFFF"));
            boolean useDefaultSummary = true;
            if (checked && (summaryOn != null)) {
                summaryView.setText(summaryOn);
                useDefaultSummary = false;
            } else if (!(checked) && (summaryOff != null)) {
                summaryView.setText(summaryOff);
                useDefaultSummary = false;
            }
            if (useDefaultSummary) {
                final CharSequence summary = getSummary();
                if (summary != null && summary.length() > 0) {
                    summaryView.setText(summary);
                    useDefaultSummary = false;
                }
            }
            // The view is shown only if some text was written above. Visibility is set only when
            // it differs, to avoid redundant layout passes.
            int newVisibility = View.GONE;
            if (!useDefaultSummary) {
                // Someone has written to it
                newVisibility = View.VISIBLE;
            }
            if (newVisibility != summaryView.getVisibility()) {
                summaryView.setVisibility(newVisibility);
            }
        }
    }

    /**
     * @see #setSummaryOff(int)
     * @param summary The summary for the preference when it is unchecked.
     */
    public void setSummaryOffText(CharSequence summary) {
        // Refreshes only when this summary is the one currently visible, which is while unchecked.
        summaryOff = summary;
        if (!isChecked()) {
            notifyChanged();
        }
    }

    /**
     * Returns the summary shown when this preference is unchecked.
     * 
     * @return The summary for the unchecked state.
     * @see #setSummaryOffText(CharSequence)
     * @see #getSummary()
     */
    public CharSequence getSummaryOff() {
        return summaryOff;
    }

    /**
     * Sets whether dependents are disabled when this preference is checked.
     * 
     * @param invertDependents Set true to disable dependents when this
     *            preference is checked, false to disable them when it is
     *            unchecked.
     */
    public void setInvertDependents(boolean invertDependents) {
        this.invertDependents = invertDependents;
    }

    /**
     * Returns whether dependents are disabled when this preference is
     * checked.
     * 
     * @return Returns true if dependents are disabled when this preference
     *         is checked, false if they are disabled when it is unchecked.
     */
    public boolean getInvertDependents() {
        return invertDependents;
    }

    /**
     * Toggles the current checked state. The preference will not be
     * toggled if the
     * user does not allow it to be changed.
     */
    @Override
    protected void onClick() {
        // super.onClick runs first, so its handling happens even if the toggle is then vetoed.
        super.onClick();

        boolean newValue = !isChecked();

        // Set before the veto check, so the flag stays set even when the listener rejects the
        // change.
        clickPending = true;
        if (!callChangeListener(newValue)) {
            return;
        }

        // Save to persistent storage (this method will make sure this
        // preference
        // should be persistent, along with other useful checks)
        setChecked(newValue);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // A missing default attribute yields false.
        return a.getBoolean(index, false);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Matches the exact class only. A state of any other type, including a subclass, goes
        // straight to the superclass.
        if ((state != null) && state.getClass().equals(SavedState.class)) {
            // Restore the instance state
            SavedState myState = (SavedState)state;
            super.onRestoreInstanceState(myState.getSuperState());
            setChecked(myState.checked);
        } else {
            // Restore default state
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        /*
         * Suppose a client uses this preference type without
         * persisting. We
         * must save the instance state so it is able to, for
         * example, survive
         * orientation changes.
         */

        final Parcelable superState = super.onSaveInstanceState();
        // A persistent value is reloaded from storage, so only non-persistent use needs the
        // checked flag saved here.
        if (isPersistent()) {
            // No need to save instance state since it's persistent
            return superState;
        }

        final SavedState myState = new SavedState(superState);
        myState.checked = isChecked();
        return myState;
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        // When restoring, the current field is the fallback if nothing was persisted. Otherwise
        // the default must be a Boolean or the cast throws.
        setChecked(restoreValue ? getPersistedBoolean(checked) : ((Boolean)defaultValue)
                .booleanValue());
    }

    @Override
    public boolean shouldDisableDependents() {
        // With invertDependents false, unchecked disables dependents; with it true, checked
        // disables them. The superclass can still force disabling.
        boolean shouldDisable = invertDependents ? checked : !checked;
        return shouldDisable || super.shouldDisableDependents();
    }
}
