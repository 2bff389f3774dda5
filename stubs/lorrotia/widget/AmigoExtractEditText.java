/*
 * Stand-in for the Amigo UI library's AmigoExtractEditText (the phone maker's library, served by
 * no registry): the edit text an input method shows in full-screen mode; its text toolbar offers
 * no switch of input method.
 */
package lorrotia.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AmigoExtractEditText extends AmigoEditText {

    public AmigoExtractEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
