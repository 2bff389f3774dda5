/*
 * Stand-in for the Amigo UI library's AmigoPreferenceCategory (the phone maker's library, served
 * by no registry): a titled header over the preferences it holds; it takes no clicks.
 */
package lorrotia.preference;

import android.content.Context;
import android.util.AttributeSet;

import com.obtatec.quarivan.R;

public class AmigoPreferenceCategory extends AmigoPreferenceGroup {

    public AmigoPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.amigo_preference_category);
        setSelectable(false);
    }

    public AmigoPreferenceCategory(Context context) {
        this(context, null);
    }
}
