/*
 * Stand-in for the Amigo UI library's obfuscated lorrotia.app.am (the phone maker's library,
 * served by no registry): the dialog type that the builder b hands out; AlertDialog is one.
 */
package lorrotia.app;

import android.content.Context;

public abstract class am extends q {

    protected am(Context context, int theme) {
        super(context, theme);
    }

    /** Sets the message. */
    public void a(CharSequence message) {
        setMessage(message);
    }
}
