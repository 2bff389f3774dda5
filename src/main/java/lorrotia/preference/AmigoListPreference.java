/*
 * A single-choice list preference. entries holds the labels shown to the user and entryValues the
 * strings that are persisted, paired by index. When the dialog is prepared, the current value's
 * index preselects a row and the positive button is removed. On a positive close, the value at
 * selectedIndex goes to the change listener and, if accepted, is persisted. The summary can be a
 * format pattern into which the current entry label is substituted.
 */
package lorrotia.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import lorrotia.app.AlertDialogBuilder;
import lorrotia.app.StyleableAttrs;

/**
 * 描述：ListPreference
 */
public class AmigoListPreference extends AmigoDialogPreference {

    private String value;

    /**
     * Package-private. It is set from getValueIndex when the dialog is prepared and read by
     * onDialogClosed as the chosen row; -1 means no entry matched.
     */
    int selectedIndex;

    private CharSequence[] entries;

    private CharSequence[] entryValues;

    /**
     * Follows setSummary and is used by getSummary as a String.format pattern with the current
     * entry.
     */
    private String summaryFormat;

    public AmigoListPreference(Context context) {
        this(context, null);
    }

    public AmigoListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (PreferenceAttributes.shouldReadAttributeSet() && attrs != null) {
            // entries
            // entry values
            // summary
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                int attr = attrs.getAttributeNameResource(i);

                switch (attr) {
                    case android.R.attr.entries:
                        entries = PreferenceAttributes.getStringArray(context, attrs, i);
                        break;
                    case android.R.attr.entryValues:
                        entryValues = PreferenceAttributes.getStringArray(context, attrs, i);
                        break;
                    case android.R.attr.summary:
                        summaryFormat = PreferenceAttributes.getString(context, attrs, i);
                        break;
                    default:
                        break;
                }
            }
        } else {
            // Styled path: indexes 0 and 1 of StyleableAttrs.AmigoListPreference, then index 3 of
            // StyleableAttrs.AmigoPreference for the summary. No default style is applied here.
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.AmigoListPreference,
                    0, 0);
            entries = a
                    .getTextArray(0);
            entryValues = a
                    .getTextArray(1);
            a.recycle();

            a = context.obtainStyledAttributes(attrs,
                    StyleableAttrs.AmigoPreference, 0, 0);
            summaryFormat = a.getString(3);
            a.recycle();
        }
    }

    private int getValueIndex() {
        return findIndexOfValue(value);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    public void setEntriesRes(int entriesResId) {
        setEntries(getContext().getResources().getTextArray(entriesResId));
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialogBuilder builder) {
        super.onPrepareDialogBuilder(builder);

        // Both arrays must exist before the dialog can be built; a missing one raises an
        // IllegalStateException at this point.
        if ((entries == null) || (entryValues == null)) {
            throw new IllegalStateException(
                    "ListPreference requires an entries array and an entryValues array.");
        }

        // Recomputed on every open, so the preselected row follows the current value.
        selectedIndex = getValueIndex();
        builder.setSingleChoiceItems(entries, selectedIndex, new ListItemClickListener(this));
        // With the positive button cleared, a positive result reaches onDialogClosed only if
        // BUTTON_POSITIVE is reported through onClick by some other path.
        builder.setPositiveButton(null, null);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state == null || !state.getClass().equals(ListSavedState.class)) {
            // Didn't save state for us in onSaveInstanceState
            super.onRestoreInstanceState(state);
            return;
        }

        ListSavedState myState = (ListSavedState) state;
        super.onRestoreInstanceState(myState.getSuperState());
        setValue(myState.value);
    }

    @Override
    public void setSummary(CharSequence summary) {
        super.setSummary(summary);
        // Keeps summaryFormat equal to the last summary set: null clears it and a different text
        // replaces it. A summary such as "Mode: %s" then shows the chosen entry.
        if ((summary == null) && (summaryFormat != null)) {
            summaryFormat = null;
        } else if ((summary != null) && !summary.equals(summaryFormat)) {
            summaryFormat = summary.toString();
        }
    }

    /**
     * Sets the value of the preference, and saves it.
     *
     * @param value The new value
     */
    public void setValue(String value) {
        this.value = value;
        persistString(value);
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);

        // A selectedIndex below 0 means no row is known, so nothing is stored.
        if (positiveResult && (selectedIndex >= 0) && (entryValues != null)) {
            String value = entryValues[selectedIndex]
                    .toString();
            if (callChangeListener(value)) {
                setValue(value);
            }
        }
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        // The current value is the fallback for the persisted read; otherwise the default from
        // onGetDefaultValue is used.
        setValue(restoreValue ? getPersistedString(value) : (String) defaultValue);
    }

    /**
     * Sets the human-readable entries to be shown in the list. This will be
     * shown in subsequent dialogs.
     * <p/>
     * Each entry must have a corresponding index in
     * {@link #setEntryValues(CharSequence[])}.
     *
     * @param entries The entries.
     * @see #setEntryValues(CharSequence[])
     */
    public void setEntries(CharSequence[] entries) {
        this.entries = entries;
    }

    /**
     * Returns the index of the given value (in the entry values array).
     *
     * @param value The value whose index should be returned.
     * @return The index of the value, or -1 if not found.
     */
    public int findIndexOfValue(String value) {
        if ((value != null) && (entryValues != null)) {
            // Scans from the end, so among duplicate values the last index wins. For values [a, b,
            // a], looking up a returns 2.
            for (int i = entryValues.length - 1; i >= 0; i--) {
                if (entryValues[i].equals(value)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void setEntryValuesRes(int entryValuesResId) {
        setEntryValues(getContext().getResources().getTextArray(
                entryValuesResId));
    }

    /**
     * @param entryValues The array to be used as values to save for the preference.
     * @see #getEntryValues()
     * @see #setEntries(CharSequence[])
     * @see #getValue()
     */
    public void setEntryValues(CharSequence[] entryValues) {
        this.entryValues = entryValues;
    }

    /**
     * Returns the entries to be shown in the dialog.
     *
     * @return The entries.
     * @see #setEntries(CharSequence[])
     */
    public CharSequence[] getEntries() {
        return entries;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // A persistent preference reloads its value from storage, so only the parent state is
        // kept.
        if (isPersistent()) {
            // No need to save instance state
            return superState;
        }

        final ListSavedState myState = new ListSavedState(superState);
        myState.value = getValue();
        return myState;
    }

    /**
     * Sets the value to the given index from the entry values.
     *
     * @param index The index of the value to set.
     */
    public void setValueIndex(int index) {
        if (entryValues != null) {
            // index must lie within entryValues; when entryValues is null nothing happens.
            setValue(entryValues[index].toString());
        }
    }

    /**
     * Returns the entry values used in the dialog.
     *
     * @return The entry values.
     * @see #setEntryValues(CharSequence[])
     */
    public CharSequence[] getEntryValues() {
        return entryValues;
    }

    @Override
    public CharSequence getSummary() {
        final CharSequence entry = getEntry();
        // With the format "Now %s" and the entry "Fast", the summary is "Now Fast". Without a
        // format or a matching entry, the parent summary is used.
        return summaryFormat == null || entry == null ? super.getSummary() : String.format(
                summaryFormat, entry);
    }

    /**
     * Returns the value of the key. This should be one of the entries in {@link #getEntryValues()}.
     *
     * @return The value of the key.
     */
    public String getValue() {
        return value;
    }

    /**
     * Returns the entry corresponding to the current value.
     *
     * @return The entry corresponding to the current value, or null.
     */
    public CharSequence getEntry() {
        int index = getValueIndex();
        // Entries and entryValues share indexes, so a value at index i is shown as entries[i].
        return index >= 0 && entries != null ? entries[index] : null;
    }

}
