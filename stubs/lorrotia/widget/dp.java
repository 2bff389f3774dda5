/*
 * Stand-in for the Amigo UI library's obfuscated lorrotia.widget.dp (the phone maker's library,
 * served by no registry): the name under which the app asks ResourceHelper for a view id.
 */
package lorrotia.widget;

import android.content.Context;

public class dp extends ResourceHelper {

    public static int getIdentifierById(Context context, String name) {
        return getId(context, name);
    }
}
