/*
 * Stand-in for the Amigo UI library's obfuscated lorrotia.app.q (the phone maker's library,
 * served by no registry): the dialog type that the builder r hands out; AlertDialog is one.
 */
package lorrotia.app;

import android.app.Dialog;
import android.content.Context;

public abstract class q extends Dialog {

    protected q(Context context, int theme) {
        super(context, theme);
    }

    public abstract void setMessage(CharSequence message);
}
