/*
 * Input filter for the number picker's text field. Without displayedValues it accepts
 * acceptedChars and rejects any edit whose resulting text parses above maxValue; with them it
 * completes to the first entry whose lowercase form starts with the typed text, and rejects text
 * matching none.
 */
package lorrotia.widget;

import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;

class PickerNumberKeyListener extends NumberKeyListener
{

    final AmigoNumberPicker numberPicker;

    PickerNumberKeyListener(AmigoNumberPicker picker)
    {
        numberPicker = picker;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        if(numberPicker.displayedValues == null)
        {
            CharSequence filtered = super.filter(source, start, end, dest, dstart, dend);
            // super.filter returns null when it keeps the input as is, so the raw inserted range
            // is used.
            if(filtered == null)
                filtered = source.subSequence(start, end);
            // The text as it would read after the edit: kept prefix, replacement, kept suffix.
            String newText = (new StringBuilder()).append("").append(dest.subSequence(0, dstart)).append(filtered).append(dest.subSequence(dend, dest.length())).toString();
            // An empty result is allowed so the field can be cleared.
            if("".equals(newText))
                return newText;
            if(numberPicker.parseValue(newText) > numberPicker.maxValue)
                return "";
            else
                return filtered;
        }
        String typed = String.valueOf(source.subSequence(start, end));
        if(TextUtils.isEmpty(typed))
        {
            return "";
        } else
        {
            String newText = (new StringBuilder()).append("").append(dest.subSequence(0, dstart)).append(typed).append(dest.subSequence(dend, dest.length())).toString();
            String prefix = String.valueOf(newText).toLowerCase();
            String values[] = numberPicker.displayedValues;
            int count = values.length;
            for(int index = 0; index < count; index++)
            {
                String value = values[index];
                if(value.toLowerCase().startsWith(prefix))
                {
                    // Selects the completed tail: typing "ja" against "January" selects positions
                    // 2 to 7, "nuary", so further typing replaces it.
                    numberPicker.postSelection(newText.length(), value.length());
                    return value.subSequence(dstart, value.length());
                }
            }

            return "";
        }
    }

    @Override
    protected char[] getAcceptedChars()
    {
        return AmigoNumberPicker.acceptedChars;
    }

    @Override
    public int getInputType()
    {
        // 1 is InputType.TYPE_CLASS_TEXT, so a text keyboard is requested.
        return 1;
    }
}
