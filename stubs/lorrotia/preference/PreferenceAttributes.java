/*
 * Stand-in for the Amigo UI library's PreferenceAttributes (the phone maker's library, served by
 * no registry): the library's preferences read their android: attributes straight from the XML,
 * where a value is either text or a reference to a string or an array.
 */
package lorrotia.preference;

import android.content.Context;
import android.util.AttributeSet;

final class PreferenceAttributes {

    static boolean shouldReadAttributeSet() {
        return true;
    }

    static String getString(Context context, AttributeSet attrs, int index) {
        int res = attrs.getAttributeResourceValue(index, 0);
        return res != 0 ? context.getString(res) : attrs.getAttributeValue(index);
    }

    static String[] getStringArray(Context context, AttributeSet attrs, int index) {
        int res = attrs.getAttributeResourceValue(index, 0);
        return res != 0 ? context.getResources().getStringArray(res) : null;
    }
}
