/*
 * Stand-in for the Amigo UI library's AmigoNumberPicker (the phone maker's library, served by no
 * registry): a value between a minimum and a maximum, or one of a list of shown texts, with a
 * button above to step up, one below to step down (wrapping round when asked) and a text field
 * between them that takes typed values (PickerNumberKeyListener). A change goes to the
 * OnNumberChangedListener.
 */
package lorrotia.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtatec.quarivan.R;

public class AmigoNumberPicker extends LinearLayout {

    static final char[] acceptedChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};

    final EditText inputText;
    final Button incrementButton;
    final Button decrementButton;
    String[] displayedValues;
    int minValue;
    int maxValue;
    private int value;
    private boolean wrapSelectorWheel = true;
    private OnNumberChangedListener listener;
    private SelectionUpdater selectionUpdater;

    public AmigoNumberPicker(Context context) {
        this(context, null);
    }

    public AmigoNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        incrementButton = new Button(context);
        incrementButton.setId(R.id.amigo_increment);
        incrementButton.setText("+");
        inputText = new EditText(context);
        inputText.setId(R.id.amigo_numberpicker_input);
        inputText.setGravity(Gravity.CENTER);
        inputText.setSingleLine();
        inputText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        inputText.setFilters(new android.text.InputFilter[] {new PickerNumberKeyListener(this)});
        inputText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        inputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                commitText();
                return false;
            }
        });
        inputText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    commitText();
                }
            }
        });
        decrementButton = new Button(context);
        decrementButton.setId(R.id.amigo_decrement);
        decrementButton.setText("-");
        View.OnClickListener step = new View.OnClickListener() {
            public void onClick(View v) {
                inputText.clearFocus();
                changeValueByOne(v == incrementButton);
            }
        };
        incrementButton.setOnClickListener(step);
        decrementButton.setOnClickListener(step);
        addView(incrementButton);
        addView(inputText);
        addView(decrementButton);
        updateInputTextView();
    }

    public void setOnValueChangedListener(OnNumberChangedListener listener) {
        this.listener = listener;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        setValueInternal(value, false);
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (value < minValue) {
            value = minValue;
        }
        updateInputTextView();
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (value > maxValue) {
            value = maxValue;
        }
        updateInputTextView();
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    public void setDisplayedValues(String[] displayedValues) {
        this.displayedValues = displayedValues;
        updateInputTextView();
    }

    public void setWrapSelectorWheel(boolean wrap) {
        wrapSelectorWheel = wrap;
    }

    public boolean getWrapSelectorWheel() {
        return wrapSelectorWheel;
    }

    private void changeValueByOne(boolean increment) {
        int next = value + (increment ? 1 : -1);
        if (next > maxValue) {
            next = wrapSelectorWheel ? minValue : maxValue;
        } else if (next < minValue) {
            next = wrapSelectorWheel ? maxValue : minValue;
        }
        setValueInternal(next, true);
    }

    private void setValueInternal(int current, boolean notify) {
        if (current < minValue) {
            current = wrapSelectorWheel ? maxValue : minValue;
        } else if (current > maxValue) {
            current = wrapSelectorWheel ? minValue : maxValue;
        }
        int previous = value;
        value = current;
        updateInputTextView();
        if (notify && previous != current && listener != null) {
            listener.onValueChanged(this, previous, current);
        }
    }

    /** Takes the typed text as the value, or shows the value again when the text is none. */
    private void commitText() {
        String text = inputText.getText().toString();
        if (text.length() == 0) {
            updateInputTextView();
            return;
        }
        int typed = parseValue(text);
        if (typed < minValue || typed > maxValue) {
            updateInputTextView();
        } else {
            setValueInternal(typed, true);
        }
    }

    /** A shown text's value, else the number typed; -1 when it is neither. */
    int parseValue(String text) {
        if (displayedValues == null) {
            try {
                return Integer.parseInt(text);
            } catch (NumberFormatException e) {
                return minValue;
            }
        }
        for (int i = 0; i < displayedValues.length; i++) {
            if (displayedValues[i].toLowerCase().startsWith(text.toLowerCase())) {
                return minValue + i;
            }
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return minValue;
        }
    }

    void postSelection(int selectionStart, int selectionEnd) {
        if (selectionUpdater == null) {
            selectionUpdater = new SelectionUpdater(this);
        } else {
            removeCallbacks(selectionUpdater);
        }
        selectionUpdater.selectionStart = selectionStart;
        selectionUpdater.selectionEnd = selectionEnd;
        post(selectionUpdater);
    }

    private void updateInputTextView() {
        String text = displayedValues == null ? String.valueOf(value)
                : value - minValue < displayedValues.length ? displayedValues[value - minValue] : String.valueOf(value);
        if (!text.equals(inputText.getText().toString())) {
            inputText.setText(text);
        }
    }
}
