/*
 * A multi-choice dialog preference that keeps one boolean per entry in checkedItems, sized when
 * the entries are set. Before each dialog, the current flags are copied into savedItems and
 * checkedItems is handed to the builder together with the item click listener. On close, a
 * positive result accepted by the change listener keeps checkedItems as it is, while a cancel or a
 * veto copies savedItems back. The flags are never written to storage: they live in memory, and in
 * instance state only when the preference is not persistent.
 */
package lorrotia.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import lorrotia.app.AlertDialogBuilder;
import lorrotia.app.StyleableAttrs;

import java.util.Arrays;

/**
 * An interface of multi check list dialog,provide a dialog which contain
 * multi check box to achieve select
 */
public class AmigoMultiCheckPreference extends AmigoDialogPreference {

    private CharSequence[] entries;

    /**
     * Package-private. It is handed to the builder as the dialog's checked state and read back on
     * close.
     */
    boolean[] checkedItems;

    private String[] entryValues;

    private String summary;

    /**
     * A snapshot taken when the dialog is prepared; it is copied back into checkedItems to undo
     * changes.
     */
    private boolean[] savedItems;

    public AmigoMultiCheckPreference(Context context) {
        this(context, null);
    }

    public AmigoMultiCheckPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (PreferenceAttributes.shouldReadAttributeSet() && attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                int attr = attrs.getAttributeNameResource(i);

                switch (attr) {
                    case android.R.attr.entries:
                        entries = PreferenceAttributes.getStringArray(context,
                                attrs, i);
                        // setEntries also allocates fresh all-false checkedItems and savedItems
                        // with one slot per entry.
                        if (entries != null) {
                            setEntries(entries);
                        }
                        break;
                    case android.R.attr.entryValues:
                        entryValues = PreferenceAttributes.getStringArray(
                                context, attrs, i);
                        // storeEntryValues converts the values to strings and clears the checked
                        // flags.
                        if (entryValues != null) {
                            storeEntryValues(entryValues);
                        }
                        break;
                    case android.R.attr.summary:
                        summary = PreferenceAttributes.getString(context,
                                attrs, i);
                        break;
                    default:
                        break;
                }
            }
        } else {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    StyleableAttrs.AmigoListPreference, 0, 0);
            entries = a
                    .getTextArray(0);
            if (entries != null) {
                setEntries(entries);
            }
            // A missing array arrives here as null; storeEntryValues then only clears the flags.
            storeEntryValues(a
                    .getTextArray(1));
            a.recycle();

            a = context.obtainStyledAttributes(attrs,
                    StyleableAttrs.AmigoPreference, 0, 0);
            summary = a.getString(3);
            a.recycle();
        }
    }

    /**
     * The flags are cleared first. Clearing needs the arrays allocated by setEntries; if there are
     * none, setCheckedItems does nothing.
     */
    private void storeEntryValues(CharSequence[] entryValues) {
        setCheckedItems(null);
        if (entryValues != null) {
            this.entryValues = new String[entryValues.length];
            for (int i = 0; i < entryValues.length; i++) {
                this.entryValues[i] = entryValues[i].toString();
            }
        }
    }

    /**
     * Returns the index of the given value (in the entry values array).
     *
     * @param value The value whose index should be returned.
     * @return The index of the value, or -1 if not found.
     */
    public int findIndexOfValue(String value) {
        // The backward scan returns the last index among duplicates, and -1 for a null value or
        // when there are no values.
        if ((value != null) && (entryValues != null)) {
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
        return a.getString(index);
    }

    public void setEntriesRes(int entriesResId) {
        setEntries(getContext().getResources().getTextArray(
                entriesResId));
    }

    /**
     * Sets the human-readable entries to be shown in the list. This will be
     * shown in subsequent dialogs.
     * <p>
     * Each entry must have a corresponding index in entryValues.
     * <p>
     * CAUTION: setEntries(CharSequence[]) will reset checked items, you must
     * either call setEntries(CharSequence[]) first, then restore checked items
     * by calling setCheckedItems(boolean[]), or call setEntries before
     * setEntryValues, since setEntryValues resets checked items as well.
     *
     * @param entries The entries.
     * @see #setEntryValues(String[])
     */
    public void setEntries(CharSequence[] entries) {
        this.entries = entries;
        // Every call replaces both arrays, so earlier checks are lost; for 3 entries both become
        // [false, false, false].
        checkedItems = new boolean[entries.length];
        savedItems = new boolean[entries.length];
    }

    /**
     * Sets the array to be used as the entry values.
     * <p>
     * CAUTION: setEntryValues(String[]) will reset checked items, you
     * must call setEntryValues(String[]) before setting checked items.
     *
     * @param entryValues The array to be used as values to save for the preference.
     * @see #getEntryValues()
     * @see #setEntries(CharSequence[])
     * @see #setItemChecked(int, boolean)
     */
    public void setEntryValues(String[] entryValues) {
        this.entryValues = entryValues;
        // Clears the flags in place without resizing the arrays.
        Arrays.fill(checkedItems, false);
        Arrays.fill(savedItems, false);
    }

    /**
     * Set the check value for the list.
     *
     * @param value The value for the check box.
     * @see #getCheckedItems()
     */
    public void setCheckedItems(boolean[] value) {
        if (checkedItems != null) {
            Arrays.fill(checkedItems, false);
            Arrays.fill(savedItems, false);
            if (value != null) {
                // Copies as many flags as both arrays can hold. A 5-element value with 3 entries
                // copies the first 3; a 2-element value with 3 entries leaves the third false.
                int min = (value.length < checkedItems.length) ? value.length
                        : checkedItems.length;
                System.arraycopy(value, 0, checkedItems, 0, min);
            }
        }
    }

    /**
     * Sets the check value of an entry.
     *
     * @param index Item to update.
     * @param value The value for the check box.
     * @see #isItemChecked(int)
     */
    public void setItemChecked(int index, boolean value) {
        // index must lie within the entry count.
        checkedItems[index] = value;
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialogBuilder builder) {
        super.onPrepareDialogBuilder(builder);

        if ((entries == null) || (entryValues == null)) {
            throw new IllegalStateException(
                    "ListPreference requires an entries array and an entryValues array.");
        }

        // The snapshot is taken before the dialog can change checkedItems.
        savedItems = Arrays.copyOf(checkedItems, checkedItems.length);

        builder.setMultiChoiceItems(entries, checkedItems, new MultiCheckItemClickListener(this));
    }

    public void setEntryValuesRes(int entryValuesResId) {
        storeEntryValues(getContext().getResources().getTextArray(
                entryValuesResId));
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state == null || !state.getClass().equals(MultiCheckSavedState.class)) {
            // Didn't save state for us in onSaveInstanceState
            super.onRestoreInstanceState(state);
            return;
        }

        MultiCheckSavedState myState = (MultiCheckSavedState) state;
        super.onRestoreInstanceState(myState.getSuperState());
        // Only the checked flags are restored; they are trimmed or padded to the entries already
        // set.
        setCheckedItems(myState.checkedItems);
    }

    @Override
    public void setSummary(CharSequence summary) {
        super.setSummary(summary);
        // Keeps the summary field equal to the last summary set, with null clearing it.
        if ((summary == null) && (this.summary != null)) {
            this.summary = null;
        } else if ((summary != null) && !summary.equals(this.summary)) {
            this.summary = summary.toString();
        }
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);

        if (positiveResult) {
            // getCheckedItems returns the live array, so the listener receives the edited flags
            // themselves.
            boolean[] value = getCheckedItems();
            if (!callChangeListener(value)) {
                // On a veto, the snapshot taken before the dialog is restored.
                System.arraycopy(savedItems, 0, checkedItems, 0,
                        checkedItems.length);
            }
        } else {
            // A negative close also restores the snapshot, discarding any changes made in the
            // dialog.
            System.arraycopy(savedItems, 0, checkedItems, 0,
                    checkedItems.length);
        }
    }

    /**
     * No stored value is read or applied; the flags stay as left by the entries and by any
     * setCheckedItems call.
     */
    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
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
        // A persistent preference keeps only the parent state here.
        if (isPersistent()) {
            // No need to save instance state
            return superState;
        }

        final MultiCheckSavedState myState = new MultiCheckSavedState(superState);
        myState.checkedItems = getCheckedItems();
        return myState;
    }

    /**
     * Returns the check value of an entry.
     *
     * @param index Item to query.
     * @return boolean indicates the value is checked or not.
     * @see #setItemChecked(int, boolean)
     */
    public boolean isItemChecked(int index) {
        return checkedItems[index];
    }

    @Override
    public CharSequence getSummary() {
        // A summary from XML or from setSummary replaces the parent's and, unlike in the list
        // preference, is not used as a format.
        return summary == null ? super.getSummary() : summary;
    }

    /**
     * Returns the entry values used in the dialog.
     *
     * @return The entry values.
     * @see #setEntryValues(String[])
     * @see #setEntries(CharSequence[])
     */
    public String[] getEntryValues() {
        return this.entryValues;
    }

    /**
     * Returns all checked items.
     *
     * @return an Array.
     * @see #setCheckedItems(boolean[])
     */
    public boolean[] getCheckedItems() {
        return checkedItems;
    }

}
