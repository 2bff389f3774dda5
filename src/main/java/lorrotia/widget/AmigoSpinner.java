/*
 * A Spinner whose popup mode comes from the constructor or, when unset, from a styled attribute.
 * In dialog mode it shows its choices through an AlertDialogBuilder single-choice list instead of
 * the platform popup. setAdapter gives the adapter to Spinner and also keeps a SearchController
 * wrapping it. performClick passes that wrapper to the dialog along with the current selection.
 */
package lorrotia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import lorrotia.app.AlertDialogBuilder;
import lorrotia.app.StyleableAttrs;

public class AmigoSpinner extends Spinner {
    private static final int UNSET_MODE = -1;
    public static final int MODE_DIALOG = 0;
    public static final int MODE_DROPDOWN = 1;
    private int mode;
    private ListAdapter adapter;

    public AmigoSpinner(Context context) {
        this(context, null);
    }

    public AmigoSpinner(Context context, int mode) {
        this(context, null, android.R.attr.spinnerStyle, mode);
    }

    public AmigoSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.spinnerStyle);
    }

    public AmigoSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public AmigoSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.SPINNER_ATTRS, defStyleAttr, 0);
        this.mode = mode;
        // -1 (UNSET_MODE) means no mode was passed. The attribute at index 0 then decides,
        // defaulting to 1 (MODE_DROPDOWN).
        if (this.mode == -1) {
            this.mode = typedArray.getInt(0, 1);
            Log.e("Jorvan", "mMode:" + this.mode);
        }
        // Index 1 of SPINNER_ATTRS holds the prompt, which performClick also uses as the dialog
        // title.
        setPrompt(typedArray.getString(1));
        Log.e("Jorvan", "prompt:" + typedArray.getString(1));
        // Recycle only after both reads, because the TypedArray must not be used after this call.
        typedArray.recycle();
    }

    @Override
    public boolean performClick() {
        boolean handled = true;
        // Dialog mode always reports the click as handled. It preselects the current position and
        // passes the spinner itself as the listener.
        if (this.mode == 0) {
            new AlertDialogBuilder(getContext()).setTitle(getPrompt()).setSingleChoiceAdapter(this.adapter, getSelectedItemPosition(), this).show();
        } else {
            handled = super.performClick();
        }
        return handled;
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(adapter);
        // Only the dialog uses this wrapped copy; dropdown mode uses the adapter given to Spinner.
        this.adapter = new SearchController(adapter);
    }
}
