/*
 * Adds no behaviour to ProgressBar: its four constructors pass the context, attributes, default
 * style attribute and default style resource unchanged to the platform class.
 */
package lorrotia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AmigoProgressBar extends ProgressBar {
    public AmigoProgressBar(Context context) {
        super(context);
    }

    public AmigoProgressBar(Context context, AttributeSet attributeset) {
        super(context, attributeset);
    }

    public AmigoProgressBar(Context context, AttributeSet attributeset, int i) {
        super(context, attributeset, i);
    }

    public AmigoProgressBar(Context context, AttributeSet attributeset, int i, int j) {
        super(context, attributeset, i, j);
    }
}
