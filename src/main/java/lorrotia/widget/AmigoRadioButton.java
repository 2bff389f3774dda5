/*
 * Subclasses RadioButton and adds nothing: its three constructors forward the context, attributes
 * and default style attribute unchanged to the platform class.
 */
package lorrotia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class AmigoRadioButton extends RadioButton {
    public AmigoRadioButton(Context context) {
        super(context);
    }

    public AmigoRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AmigoRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
