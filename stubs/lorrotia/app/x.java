/*
 * Stand-in for the Amigo UI library's obfuscated lorrotia.app.x (the phone maker's library,
 * served by no registry): the progress dialog the app shows while it works.
 */
package lorrotia.app;

import android.content.Context;

public class x extends AmigoProgressDialog {

    public x(Context context) {
        super(context);
    }
}
