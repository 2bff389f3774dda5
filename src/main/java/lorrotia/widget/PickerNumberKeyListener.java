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

    PickerNumberKeyListener(AmigoNumberPicker amigonumberpicker)
    {
        numberPicker = amigonumberpicker;
    }

    @Override
    public CharSequence filter(CharSequence charsequence, int i, int j, Spanned spanned, int k, int l)
    {
        if(numberPicker.displayedValues == null)
        {
            CharSequence charsequence1 = super.filter(charsequence, i, j, spanned, k, l);
            // super.filter returns null when it keeps the input as is, so the raw inserted range
            // is used.
            if(charsequence1 == null)
                charsequence1 = charsequence.subSequence(i, j);
            // The text as it would read after the edit: kept prefix, replacement, kept suffix.
            String s1 = (new StringBuilder()).append("").append(spanned.subSequence(0, k)).append(charsequence1).append(spanned.subSequence(l, spanned.length())).toString();
            // An empty result is allowed so the field can be cleared.
            if("".equals(s1))
                return s1;
            if(numberPicker.parseValue(s1) > numberPicker.maxValue)
                return "";
            else
                return charsequence1;
        }
        String s = String.valueOf(charsequence.subSequence(i, j));
        if(TextUtils.isEmpty(s))
        {
            return "";
        } else
        {
            String s2 = (new StringBuilder()).append("").append(spanned.subSequence(0, k)).append(s).append(spanned.subSequence(l, spanned.length())).toString();
            String s3 = String.valueOf(s2).toLowerCase();
            String values[] = numberPicker.displayedValues;
            int i1 = values.length;
            for(int j1 = 0; j1 < i1; j1++)
            {
                String s4 = values[j1];
                if(s4.toLowerCase().startsWith(s3))
                {
                    // Selects the completed tail: typing "ja" against "January" selects positions
                    // 2 to 7, "nuary", so further typing replaces it.
                    numberPicker.postSelection(s2.length(), s4.length());
                    return s4.subSequence(k, s4.length());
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
