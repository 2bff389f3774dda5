/*
 * Stand-in for the Amigo UI library's obfuscated lorrotia.app.y (the phone maker's library,
 * served by no registry): the progress dialog whose message a(CharSequence) sets.
 */
package lorrotia.app;

import android.content.Context;

public class y extends AmigoProgressDialog {

    public y(Context context) {
        super(context);
    }
}
