/*
 * Stand-in for the Amigo UI library's AmigoEditText (the phone maker's library, served by no
 * registry): Android's own EditText whose long press opens the library's text toolbar
 * (EditTextToolbar: select, select all, cut, copy, paste, switch input method) over the caret or
 * the selection.
 */
package lorrotia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class AmigoEditText extends EditText {

    int selectionStartIndex;
    int selectionEndIndex;
    private EditTextToolbar toolbar;

    public AmigoEditText(Context context) {
        super(context);
    }

    public AmigoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AmigoEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AmigoEditText(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    EditTextToolbar getToolbar() {
        if (toolbar == null) {
            toolbar = new EditTextToolbar(this);
        }
        return toolbar;
    }

    @Override
    public boolean performLongClick() {
        requestFocus();
        getToolbar().showToolbar();
        return true;
    }

    /** Shows the toolbar for the selection now made. */
    void startSelectionMode() {
        EditTextToolbar bar = getToolbar();
        if (bar.isShowing()) {
            bar.showToolbarAlternate();
        } else {
            bar.showToolbar();
        }
    }

    /** Leaves selection: the toolbar goes and the caret stays at the selection's end. */
    void stopSelectionMode() {
        if (toolbar != null && toolbar.isShowing()) {
            toolbar.hide();
        }
        if (hasSelection()) {
            setSelection(getSelectionEnd());
        }
    }

    boolean canSelectText() {
        return getText().length() > 0 && isEnabled();
    }

    boolean canSwitchInputMethod() {
        return onCheckIsTextEditor() && isEnabled();
    }
}
