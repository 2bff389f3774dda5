/*
 * Stand-in for the Amigo UI library's obfuscated lorrotia.app.b (the phone maker's library,
 * served by no registry): AlertDialogBuilder under the short names the app calls. With one
 * argument a sets the message and b the title or the view; with a listener a is the positive
 * button and b the negative one; b() builds the dialog.
 */
package lorrotia.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class b extends AlertDialogBuilder {

    public b(Context context) {
        super(context);
    }

    public b a(int messageId) {
        setMessage(messageId);
        return this;
    }

    public b a(CharSequence message) {
        setMessageText(message);
        return this;
    }

    public b b(int titleId) {
        setTitle(titleId);
        return this;
    }

    public b b(CharSequence title) {
        setTitle(title);
        return this;
    }

    public b b(View view) {
        setView(view);
        return this;
    }

    public b a(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    public b a(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public b b(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }

    public b b(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButtonText(text, listener);
        return this;
    }

    public b a(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
        return this;
    }

    public am b() {
        return create();
    }
}
