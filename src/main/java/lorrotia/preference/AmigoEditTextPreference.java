/*
 * A dialog preference that edits a string. One AmigoEditText is created in the constructor, filled
 * with the current text and moved into each new dialog's layout when it is bound. On a positive
 * close the typed text goes to the change listener and, if accepted, setText2 stores and persists
 * it and notifies dependents when the blocking state changes. At startup the text comes from
 * storage or from the default. It is kept in instance state only when the preference is not
 * persistent.
 */
package lorrotia.preference;

import lorrotia.widget.AmigoEditText;
import lorrotia.widget.R;
import lorrotia.widget.ResourceHelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

/**
 * 描述：EditText型Preference
 */
public class AmigoEditTextPreference extends AmigoDialogPreference {
    private String text;

    /**
     * Created once and moved into each new dialog view rather than recreated.
     */
    private AmigoEditText editText;

    private int verticalMargin;

    private int horizontalMargin;

    public AmigoEditTextPreference(Context context) {
        this(context, null);
    }

    public AmigoEditTextPreference(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextPreferenceStyle);
    }

    public AmigoEditTextPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        editText = new AmigoEditText(context, attrs);
        // The fixed id lets the field be found as android.R.id.edit inside the dialog view.
        editText.setId(android.R.id.edit);
        editText.setEnabled(true);

        // margin dimension resources
        verticalMargin = (int) context.getResources().getDimension(R.dimen.amigo_edit_text_margin_bottom);
        horizontalMargin = (int) context.getResources().getDimension(R.dimen.amigo_edit_text_margin_left);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state == null || !state.getClass().equals(EditTextSavedState.class)) {
            super.onRestoreInstanceState(state);
            return;
        }

        EditTextSavedState savedState = (EditTextSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setText2(savedState.text);
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);

        AmigoEditText editText = this.editText;

        editText.setText(getText());

        // Each dialog inflates a new layout, so the field is removed from the previous dialog's
        // layout before being added; a view can have only one parent.
        ViewParent oldParent = editText.getParent();
        if (oldParent != view) {
            if (oldParent != null) {
                ((ViewGroup) oldParent).removeView(editText);
            }
            addEditText(view, editText);
        }
    }

    /**
     * Adds the EditText widget of this preference to the dialog's view.
     *
     * @param dialogView The dialog view.
     * @param editText   The EditText that should be the child of the dialog's layout.
     */
    protected void addEditText(View dialogView, AmigoEditText editText) {
        final ViewGroup widgetFrame = (ViewGroup) dialogView
                .findViewById(ResourceHelper.getId(getContext(), "amigo_edittext_container"));
        // If the layout has no container with that id, the field is not added and the dialog shows
        // no input.
        if (widgetFrame != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // With no message, the field gets margins on all four sides; with a message above it,
            // the top margin is dropped. For horizontal margin h and vertical margin v this gives
            // (h, v, h, v) versus (h, 0, h, v).
            if ((getDialogMessage() == null) || getDialogMessage().equals("")) {
                params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
            } else {
                params.setMargins(horizontalMargin, 0, horizontalMargin, verticalMargin);
            }
            widgetFrame.addView(editText, params);
        }
    }

    /**
     * Sets and persists the text.
     *
     * @param text The text to save
     */
    public void setText2(String text) {
        // The blocking state is compared before and after the change, so dependents hear only of
        // real changes. For example, going from "" to "a" takes the empty-text part of blocking
        // from true to false and sends one notification.
        final boolean wasBlocking = shouldDisableDependents();

        this.text = text;
        persistString(text);

        final boolean isBlocking = shouldDisableDependents();
        if (isBlocking != wasBlocking) {
            notifyDependencyChange(isBlocking);
        }
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);

        if (positiveResult) {
            String value = editText.getText().toString();
            // If the listener returns false, the stored text stays as it was.
            if (callChangeListener(value)) {
                setText2(value);
            }
        }
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        // With restoreValue, the persisted string is read with the current text as fallback;
        // otherwise the default string from onGetDefaultValue is used.
        setText2(restoreValue ? getPersistedString(text) : (String) defaultValue);
    }

    /**
     * Returns the current text.
     *
     * @return The current preference value.
     */
    public String getText() {
        return text;
    }

    @Override
    public boolean shouldDisableDependents() {
        // An empty or null text disables dependents, in addition to whatever the parent decides.
        return TextUtils.isEmpty(text) || super.shouldDisableDependents();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // A persistent preference reloads its text from storage, so only the parent state is kept.
        if (isPersistent()) {
            // No need to save instance state
            return superState;
        }

        final EditTextSavedState myState = new EditTextSavedState(superState);
        myState.text = getText();
        return myState;
    }

    @Override
    protected boolean needsInputMethod() {
        // Makes showDialog force the soft keyboard open.
        return true;
    }

    public AmigoEditText getEditText() {
        return editText;
    }

}
