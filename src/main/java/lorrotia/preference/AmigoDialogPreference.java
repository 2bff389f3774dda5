/*
 * Base for preferences that open an alert dialog when clicked. The constructors collect the title,
 * message, icon, button texts and a layout id. showDialog builds an AlertDialogBuilder from them,
 * lets subclasses bind a custom view and adjust the builder, then creates and shows the dialog.
 * The preference acts as the dialog's click and dismiss listener: it records the last button
 * pressed, so onDismiss can report a positive or negative close to onDialogClosed. While showing,
 * the dialog is registered with the preference manager and is carried through instance state,
 * reopening itself on restore.
 */
package lorrotia.preference;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import lorrotia.app.AlertDialogBuilder;
import lorrotia.app.StyleableAttrs;
import lorrotia.widget.R;

/**
 * 描述：Dialog型Preference基类
 */
public abstract class AmigoDialogPreference extends AmigoPreference implements
        DialogInterface.OnClickListener, DialogInterface.OnDismissListener, Dismissable {

    private CharSequence dialogTitle;

    private CharSequence dialogMessage;

    private Drawable dialogIcon;

    private CharSequence positiveButtonText;

    private CharSequence negativeButtonText;

    /**
     * Layout inflated as the dialog body. When it is 0 no custom view is made and the plain
     * message is shown instead.
     */
    private int layoutResource;

    private AlertDialogBuilder dialogBuilder;

    /**
     * The dialog currently open, or null. showDialog sets it and onDismiss clears it; click
     * handling and state saving both check it.
     */
    private Dialog dialog;

    /**
     * Reset to BUTTON_NEGATIVE on every show, so a dismissal with no button reported through
     * onClick counts as negative.
     */
    private int clickedButton;

    /**
     * Set by subclasses through setKeyboardFlag; showDialog branches on it.
     */
    private boolean keyboardFlag;

    public AmigoDialogPreference(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.dialogPreferenceStyle);
    }

    public AmigoDialogPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // default dialog layout resource
        layoutResource = R.layout.amigo_preference_dialog_edittext;
        keyboardFlag = false;

        if (PreferenceAttributes.shouldReadAttributeSet() && attrs != null) {
            // dialog message
            // dialog title
            // positive button text
            // negative button text
            // dialog layout
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                int attr = attrs.getAttributeNameResource(i);

                switch (attr) {
                    case android.R.attr.dialogTitle:
                        // When no string is obtained, the preference title is used as the dialog
                        // title.
                        dialogTitle = PreferenceAttributes.getString(context, attrs, i);
                        if (dialogTitle == null) {
                            dialogTitle = getTitle();
                        }
                        break;
                    case android.R.attr.dialogMessage:
                        dialogMessage = PreferenceAttributes.getString(context, attrs, i);
                        break;
                    case android.R.attr.positiveButtonText:
                        positiveButtonText = PreferenceAttributes.getString(context, attrs, i);
                        break;
                    case android.R.attr.negativeButtonText:
                        negativeButtonText = PreferenceAttributes.getString(context, attrs, i);
                        break;
                    case android.R.attr.dialogLayout:
                        // The resource reference of the attribute is used as the layout id; the
                        // default is kept when it cannot be read.
                        layoutResource = attrs.getAttributeResourceValue(i, layoutResource);
                        break;
                    default:
                        break;
                }
            }
            if (dialogTitle == null) {
                dialogTitle = getTitle();
            }
        } else {
            // Styled path: indexes 0 to 5 must follow StyleableAttrs.AmigoDialogPreference. Only
            // this path reads the icon.
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.AmigoDialogPreference,
                    defStyle, 0);

            dialogTitle = a
                    .getString(0);
            if (dialogTitle == null) {
                dialogTitle = getTitle();
            }
            dialogMessage = a
                    .getString(1);
            dialogIcon = a.getDrawable(2);
            positiveButtonText = a
                    .getString(3);
            negativeButtonText = a
                    .getString(4);
            layoutResource = a.getResourceId(5,
                    layoutResource);

            a.recycle();
        }
    }

    /**
     * Asks for the soft keyboard to be visible as soon as the window appears. It is only called
     * when needsInputMethod returns true.
     */
    private void applySoftInputMode(Dialog dialog) {
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Runs after the body view or message is set and before the dialog is created, so subclasses
     * can replace buttons or add list items here.
     */
    protected void onPrepareDialogBuilder(AlertDialogBuilder builder) {
    }

    public void setDialogIcon(Drawable dialogIcon) {
        this.dialogIcon = dialogIcon;
    }

    /**
     * Builds a new dialog on every call. state is the bundle saved from an earlier dialog, or null
     * for a fresh open.
     */
    protected void showDialog(Bundle state) {
        final Context context = getContext();

        clickedButton = DialogInterface.BUTTON_NEGATIVE;

        if (keyboardFlag) {
            dialogBuilder = new AlertDialogBuilder(context)
                    .setTitle(dialogTitle).setIcon(dialogIcon)
                    .setPositiveButton(positiveButtonText, this)
                    .setNegativeButtonText(negativeButtonText, this);
        } else {
            dialogBuilder = new AlertDialogBuilder(context)
                    .setTitle(dialogTitle).setIcon(dialogIcon)
                    .setPositiveButton(positiveButtonText, this)
                    .setNegativeButtonText(negativeButtonText, this);
        }

        // inflateDialogView reads the builder's context, so the builder must already exist at this
        // point. With a layout, the message is shown through onBindDialogView; without one, the
        // builder shows dialogMessage as plain text.
        View contentView = inflateDialogView();
        if (contentView != null) {
            onBindDialogView(contentView);
            dialogBuilder.setView(contentView);
        } else {
            dialogBuilder.setMessageText(dialogMessage);
        }

        onPrepareDialogBuilder(dialogBuilder);

        // Registered before showing. onDismiss removes the registration, and the manager can close
        // the dialog through dismissDialog.
        getPreferenceManager().registerDismissable(this);

        Dialog dialog = dialogBuilder.create();
        this.dialog = dialog;

        // The previous dialog's saved state is applied after creation and before show.
        if (state != null) {
            dialog.onRestoreInstanceState(state);
        }
        if (needsInputMethod()) {
            applySoftInputMode(dialog);
        }

        // The dismiss listener reports the result and clears the dialog field, so it must be
        // attached before show.
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only an exact DialogSavedState is unpacked. Any other state, or null, goes to the parent
        // unchanged.
        if (state == null || !state.getClass().equals(DialogSavedState.class)) {
            // Didn't save state for us in onSaveInstanceState
            super.onRestoreInstanceState(state);
            return;
        }

        DialogSavedState dialogState = (DialogSavedState) state;
        super.onRestoreInstanceState(dialogState.getSuperState());
        // Reopens the dialog with its saved bundle if it was showing when the state was saved.
        if (dialogState.isDialogShowing) {
            showDialog(dialogState.dialogBundle);
        }
    }

    /**
     * In a custom layout, the android.R.id.message view shows the message when it is non-empty and
     * is GONE otherwise. A layout without that view is left as it is.
     */
    protected void onBindDialogView(View view) {
        View dialogMessageView = view.findViewById(android.R.id.message);
        if (dialogMessageView != null) {
            final CharSequence message = getDialogMessage();
            int newVisibility = View.GONE;

            if (!TextUtils.isEmpty(message)) {
                if (dialogMessageView instanceof TextView) {
                    ((TextView) dialogMessageView).setText(message);
                }
                newVisibility = View.VISIBLE;
            }

            if (dialogMessageView.getVisibility() != newVisibility) {
                dialogMessageView.setVisibility(newVisibility);
            }
        }
    }

    /**
     * Called from onDismiss. positiveResult is true only when BUTTON_POSITIVE was the last button
     * reported.
     */
    protected void onDialogClosed(boolean positiveResult) {
    }

    @Override
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setDialogTitle(CharSequence dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    protected void setKeyboardFlag(boolean keyboardFlag) {
        this.keyboardFlag = keyboardFlag;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // Only a showing dialog adds state; otherwise the parent's state is returned as is.
        if (dialog == null || !dialog.isShowing()) {
            return superState;
        }

        final DialogSavedState myState = new DialogSavedState(superState);
        myState.isDialogShowing = true;
        myState.dialogBundle = dialog.onSaveInstanceState();
        return myState;
    }

    public void setDialogMessage(CharSequence dialogMessage) {
        this.dialogMessage = dialogMessage;
    }

    public void setDialogTitleRes(int dialogTitleRes) {
        setDialogTitle(getContext().getString(dialogTitleRes));
    }

    public void setPositiveButtonText(CharSequence positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
    }

    @Override
    protected void onPreferenceClick() {
        // A new dialog opens only when none is showing, so repeated clicks do not stack dialogs.
        if (dialog == null || !dialog.isShowing()) {
            showDialog(null);
        }
    }

    public void setDialogMessageRes(int dialogMessageRes) {
        setDialogMessage(getContext().getString(dialogMessageRes));
    }

    public void setNegativeButtonText(CharSequence negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
    }

    public void setDialogIconRes(int dialogIconRes) {
        dialogIcon = getContext().getResources().getDrawable(dialogIconRes);
    }

    public void setPositiveButtonTextRes(int positiveButtonTextRes) {
        setPositiveButtonText(getContext().getString(positiveButtonTextRes));
    }

    public void setNegativeButtonTextRes(int negativeButtonTextRes) {
        setNegativeButtonText(getContext().getString(negativeButtonTextRes));
    }

    public CharSequence getDialogTitle() {
        return dialogTitle;
    }

    public void setDialogLayoutResource(int dialogLayoutRes) {
        layoutResource = dialogLayoutRes;
    }

    public CharSequence getDialogMessage() {
        return dialogMessage;
    }

    public Drawable getDialogIcon() {
        return dialogIcon;
    }

    public CharSequence getPositiveButtonText() {
        return positiveButtonText;
    }

    public CharSequence getNegativeButtonText() {
        return negativeButtonText;
    }

    public int getDialogLayoutResource() {
        return layoutResource;
    }

    /**
     * Subclasses return true to have the soft keyboard forced visible when the dialog opens.
     */
    protected boolean needsInputMethod() {
        return false;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only remembers the button; the result is delivered later, when the dialog is dismissed.
        this.clickedButton = which;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The steps run in order: unregister, clear the field, then report. getDialog therefore
        // already returns null inside onDialogClosed.
        getPreferenceManager().unregisterDismissable(this);
        this.dialog = null;

        onDialogClosed(this.clickedButton == DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Returns null when layoutResource is 0. The view is inflated without a parent, so the root's
     * layout params from XML are not applied.
     */
    protected View inflateDialogView() {
        View view = null;
        if (layoutResource != 0) {
            LayoutInflater inflater = LayoutInflater.from(dialogBuilder.getContext());
            view = inflater.inflate(layoutResource, null);
        }

        return view;
    }

    public Dialog getDialog() {
        return dialog;
    }

}
