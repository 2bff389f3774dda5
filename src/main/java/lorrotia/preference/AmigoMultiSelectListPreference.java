/*
 * A multi-select list preference that persists the chosen entry values as a string set. When the
 * dialog is prepared, one checked flag per entry is derived from the current values, and
 * pendingValues is reset to a copy of them. pendingValues and valuesChanged are package-private,
 * and onDialogClosed commits only when valuesChanged is set. A positive close with changes offers
 * pendingValues to the change listener and, if accepted, copies it into values and persists it.
 */
package lorrotia.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import lorrotia.app.AlertDialogBuilder;
import lorrotia.app.StyleableAttrs;

import java.util.HashSet;
import java.util.Set;

/**
 * A dialog preference that lets the user pick several entries; the selected
 * entry values are kept as a set of strings.
 */
public class AmigoMultiSelectListPreference extends AmigoDialogPreference {

    private CharSequence[] entries;

    CharSequence[] entryValues;

    /**
     * The committed selection. setValues replaces its contents rather than the set object.
     */
    private Set values = new HashSet();

    /**
     * Working copy for the open dialog, refilled from values each time the dialog is prepared.
     */
    Set pendingValues = new HashSet();

    /**
     * Must be true for a positive close to commit; cleared after every close.
     */
    boolean valuesChanged;

    public AmigoMultiSelectListPreference(Context context) {
        this(context, null);
    }

    public AmigoMultiSelectListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (PreferenceAttributes.shouldReadAttributeSet() && attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                int attr = attrs.getAttributeNameResource(i);

                switch (attr) {
                    case android.R.attr.entries:
                        entries = PreferenceAttributes.getStringArray(context,
                                attrs, i);
                        break;
                    case android.R.attr.entryValues:
                        entryValues = PreferenceAttributes.getStringArray(
                                context, attrs, i);
                        break;
                    default:
                        break;
                }
            }
        } else {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    StyleableAttrs.AmigoMultiSelectListPreference,
                    0, 0);

            entries = a
                    .getTextArray(0);
            entryValues = a
                    .getTextArray(1);
            a.recycle();
        }

    }

    /**
     * Marks entry i checked when its string form is in values; values not among the entries are
     * ignored. For entryValues [a, b, c] and values {c}, the result is [false, false, true].
     */
    private boolean[] buildCheckedStates() {
        CharSequence[] entryValues = this.entryValues;
        int entryCount = entryValues.length;
        Set values = this.values;
        boolean[] checkedStates = new boolean[entryCount];

        for (int i = 0; i < entryCount; i++) {
            checkedStates[i] = values.contains(entryValues[i].toString());
        }

        return checkedStates;
    }

    /**
     * Returns the index of the given value (in the entry values array).
     *
     * @param value The value whose index should be returned.
     * @return The index of the value, or -1 if not found.
     */
    public int findIndexOfValue(String value) {
        if ((value != null) && (entryValues != null)) {
            // Scans from the end, so among duplicate values the last index is returned; -1 when
            // nothing matches.
            for (int i = entryValues.length - 1; i >= 0; i--) {
                if (entryValues[i].equals(value)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // Turns the default string array into a set, so duplicates collapse: [x, x, y] gives {x,
        // y}.
        CharSequence[] defaultValues = a.getTextArray(index);
        int valueCount = defaultValues.length;
        Set result = new HashSet();

        for (int i = 0; i < valueCount; i++) {
            result.add(defaultValues[i].toString());
        }

        return result;
    }

    public void setEntriesRes(int entriesResId) {
        setEntries(getContext()
                .getResources().getTextArray(entriesResId));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPrepareDialogBuilder(AlertDialogBuilder builder) {
        super.onPrepareDialogBuilder(builder);

        if ((entries == null) || (entryValues == null)) {
            throw new IllegalStateException(
                    "MultiSelectListPreference requires an entries array"
                            + " and an entryValues array.");
        }

        // Built fresh for each dialog from the committed values.
        boolean[] checkedItems = buildCheckedStates();
        builder.setMultiChoiceItems(entries, checkedItems, new MultiSelectItemClickListener(this));

        // Reset after the flags are built, so each dialog starts from the committed values and not
        // from an earlier dialog's edits.
        pendingValues.clear();
        pendingValues.addAll(values);
    }

    /**
     * Sets the value of the preference, and saves it.
     *
     * @param values The values to set for the preference.
     */
    public void setValues(Set values) {
        // The contents are copied, so later changes to the argument, such as to pendingValues, do
        // not alter values. The argument set is what gets persisted.
        this.values.clear();
        this.values.addAll(values);
        persistStringSet(values);
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);

        // Needs both a positive close and a recorded change; a positive close without changes
        // persists nothing.
        if (positiveResult && valuesChanged) {
            Set values = pendingValues;
            if (callChangeListener(values)) {
                setValues(values);
            }
        }

        valuesChanged = false;
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        // The current values are the fallback for the persisted read; otherwise the default set
        // from onGetDefaultValue is used.
        setValues(restoreValue ? getPersistedStringSet(values) : (Set) defaultValue);
    }

    /**
     * Sets the human-readable entries to be shown in the list.
     *
     * @param entries The entries.
     * @see #setEntryValues(CharSequence[])
     */
    public void setEntries(CharSequence[] entries) {
        this.entries = entries;
    }

    public void setEntryValuesRes(int entryValuesResId) {
        setEntryValues(getContext()
                .getResources().getTextArray(entryValuesResId));
    }

    /**
     * Sets the array to be used as the entry values.
     *
     * @param entryValues The array to be used as values to save for the preference.
     * @see #getEntryValues()
     * @see #setEntries(CharSequence[])
     * @see #getValues()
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
        // A persistent preference reloads its values from storage, so only the parent state is
        // kept.
        if (isPersistent()) {
            // No need to save instance state
            return superState;
        }

        final MultiSelectSavedState myState = new MultiSelectSavedState(superState);
        // getValues returns the live set, not a copy.
        myState.values = getValues();
        return myState;
    }

    /**
     * Returns the entry values used in the dialog.
     *
     * @return The entry values.
     * @see #setEntryValues(CharSequence[])
     * @see #setEntries(CharSequence[])
     */
    public CharSequence[] getEntryValues() {
        return this.entryValues;
    }

    /**
     * Returns the values of the preference.
     *
     * @return The values.
     * @see #setValues(Set)
     * @see #getEntryValues()
     */
    public Set getValues() {
        return values;
    }

}
