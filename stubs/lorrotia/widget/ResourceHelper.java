/*
 * Stand-in for the Amigo UI library's ResourceHelper (the phone maker's library, served by no
 * registry): finds the id of a view of the library's layouts by its name, in the app's package.
 */
package lorrotia.widget;

import android.content.Context;

public class ResourceHelper {

    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static int getIdByName(Context context, String name) {
        return getId(context, name);
    }

    public static int getIdentifier(Context context, String name) {
        return getId(context, name);
    }
}
