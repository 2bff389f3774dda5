/*
 * Text-edit toolbar for an AmigoEditText. populateToolbar decides which buttons the popup shows,
 * based on whether text is selected, whether the field masks passwords, whether it is editable and
 * whether the clipboard has content. Every button shares one ActionModeClickListener. That
 * listener is expected to call performAction with the button's id, and performAction carries out
 * select all, cut, copy, paste, start selecting or switching input method on the edit text and the
 * system clipboard.
 */
package lorrotia.widget;

import android.content.ClipboardManager;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class EditTextToolbar extends TextToolbarBase {
    private static final int COPY_ID = android.R.id.copy;
    private static final int COPY_LABEL_ID = R.string.amigo_text_copy;
    private static final int CUT_ID = android.R.id.cut;
    private static final int CUT_LABEL_ID = R.string.amigo_text_cut;
    static final String TAG = "GN_FW_GNTextViewEditToolbar";
    private static final int SELECT_ALL_ID = android.R.id.selectAll;
    private static final int SELECT_ALL_LABEL_ID = R.string.amigo_text_select_all;
    private static final int SELECT_LABEL_ID = R.string.amigo_text_select;
    private static final int SWITCH_INPUT_LABEL_ID = R.string.amigo_text_switch_input_method;
    private static final int SWITCH_INPUT_METHOD_ID = android.R.id.switchInputMethod;
    private static final int START_SELECTING_ID = android.R.id.startSelectingText;
    private TextView selectAllView;
    private View.OnClickListener clickListener;
    private TextView startSelectingView;
    private TextView cutView;
    private TextView copyView;
    private TextView switchInputMethodView;



    EditTextToolbar(AmigoEditText editText) {
        super(editText);
        // The listener has to be assigned before initButtons. createButton gets its listener
        // through createClickListener, so calling initButtons first would leave every button with
        // a null listener.
        clickListener = new ActionModeClickListener(this);
       initButtons();
    }

    /**
     * Returns true for every id it handles and false for any other id. All handled ids return
     * true, even a paste with an empty clipboard.
     */
    final boolean performAction(int id) {
        boolean handled = false;
        CharSequence text = editText.getText();
        int from = 0;
        int to = text.length();
        // An unfocused field acts on the whole text. A focused one acts on its selection, put in
        // order and clamped at 0. For example, start 7 and end 3 give the range 3 to 7, and a -1
        // from a field with no selection becomes 0.
        if (editText.isFocused()) {
            int selectionStart = editText.getSelectionStart();
            int selectionEnd = editText.getSelectionEnd();
            from = Math.max(0, Math.min(selectionStart, selectionEnd));
            to = Math.max(0, Math.max(selectionStart, selectionEnd));
        }
        ClipboardManager clipboard = (ClipboardManager) editText.getContext()
                .getSystemService("clipboard");
        switch (id) {
            case SELECT_ALL_ID:
                // The cast assumes the text is Spannable; any other CharSequence throws
                // ClassCastException.
                Selection.setSelection((Spannable) text, 0, text.length());
                editText.selectionStartIndex = 0;
                editText.selectionEndIndex = text.length();
                editText.startSelectionMode();
                handled = true;
                break;
            case CUT_ID:
                // Records the start of the cut range before the delete, so the caret can go
                // there afterwards.
                int start = from;
                clipboard.setText(text.subSequence(from, to));
                ((Editable) text).delete(from, to);
                editText.stopSelectionMode();
                int textLength = editText.getText().length();
                // The caret lands at the smaller of the old start and the new length. Cutting 6 to
                // 11 out of "hello world" leaves "hello ", which has length 6, so the caret goes
                // to 6.
                if (start <= textLength) {
                    textLength = start;
                }
                Selection.setSelection(editText.getText(), textLength);
                handled = true;
                break;
            case COPY_ID:
                clipboard.setText(text.subSequence(from, to));
                editText.stopSelectionMode();
                handled = true;
                break;
            case PASTE_ID:
                CharSequence clipText = clipboard.getText();
                // An empty or missing clip changes nothing. The case still reports true, and
                // selection mode stays as it was.
                if ((clipText != null) && (clipText.length() > 0)) {
                    // Moving the caret to the range end first means the replace leaves the caret
                    // after the pasted text.
                    Selection.setSelection((Spannable) text, to);
                    ((Editable) text).replace(from, to, clipText);
                    editText.stopSelectionMode();
                }
                handled = true;
                break;
            case START_SELECTING_ID:
                editText.startSelectionMode();
                handled = true;
                break;
            case SWITCH_INPUT_METHOD_ID:
                // For an AmigoExtractEditText the input method picker is not shown, but the action
                // still counts as handled.
                if (!(editText instanceof AmigoExtractEditText)) {
                    InputMethodManager imm = (InputMethodManager) context
                            .getSystemService("input_method");
                    if (imm != null) {
                        imm.showInputMethodPicker();
                    }
                }
                handled = true;
        }
        return handled;
    }

    @Override
    protected void initButtons() {
        super.initButtons();
        selectAllView = createButton(SELECT_ALL_ID, SELECT_ALL_LABEL_ID);
        startSelectingView = createButton(START_SELECTING_ID, SELECT_LABEL_ID);
        copyView = createButton(COPY_ID, COPY_LABEL_ID);
        cutView = createButton(CUT_ID, CUT_LABEL_ID);
        switchInputMethodView = createButton(SWITCH_INPUT_METHOD_ID, SWITCH_INPUT_LABEL_ID);

    }

    @Override
    protected View.OnClickListener createClickListener() {
        return clickListener;
    }

    protected void updateCursorPosition() {
    }

    @Override
    protected void populateToolbar() {
        // Clearing the container first lets the same button views be attached again. A View that
        // still has a parent cannot be added to another ViewGroup.
        container.removeAllViews();
        // In a password field, cut, copy and start-selecting are hidden so the masked text cannot
        // be exposed. Select all and paste are still offered.
        boolean pwdField = editText.getTransformationMethod() instanceof PasswordTransformationMethod;
        CharSequence text = editText.getText();
        // Only the presence of a primary clip is checked here, not whether it holds text. Paste
        // may therefore appear and still do nothing when clicked.
        boolean hasClip = ((ClipboardManager) editText.getContext().getSystemService(
            "clipboard")).hasPrimaryClip();
        // With a selection, the choices are cut, copy and paste, in that order. Cut also requires
        // an editable text with a key listener.
        if (editText.hasSelection()) {
            if ((!pwdField) && (text.length() > 0) && (text instanceof Editable)
                    && (editText.getKeyListener() != null)) {
                container.addView(cutView);
            }
            if ((!pwdField) && (text.length() > 0)) {
                container.addView(copyView);
            }
            if ((text instanceof Editable)
                && (editText.getKeyListener() != null)
                && (editText.getSelectionStart() >= 0)
                && (editText.getSelectionEnd() >= 0) && (hasClip)) {
                container.addView(pasteView);
            }
        } else {
            // Without a selection, the choices are select, select all, paste and switch input
            // method. Select only appears when the text is non-empty and can be selected.
            if ((text.length() > 0) && editText.canSelectText()) {
                if (!pwdField) {
                    container.addView(startSelectingView);
                }
                container.addView(selectAllView);
            }
            if ((text instanceof Editable)
                && (editText.getKeyListener() != null)
                && (editText.getSelectionStart() >= 0)
                    && (editText.getSelectionEnd() >= 0) && (hasClip)) {
                container.addView(pasteView);
            }
            if (editText.canSwitchInputMethod() && editText.isInputMethodTarget()) {
                container.addView(switchInputMethodView);
            }
        }
    }
}
