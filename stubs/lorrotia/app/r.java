/*
 * Stand-in for the Amigo UI library's obfuscated lorrotia.app.r (the phone maker's library,
 * served by no registry): AlertDialogBuilder under the short names the app calls. t, l and d set
 * the title; s and u the message; a the positive button (or the dismiss listener), b the negative
 * one; f the view; g whether it cancels; ep, dk and ft build the dialog.
 */
package lorrotia.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class r extends AlertDialogBuilder {

    public r(Context context) {
        super(context);
    }

    public r(Context context, int theme) {
        super(context, theme);
    }

    public r t(int titleId) {
        setTitle(titleId);
        return this;
    }

    public r l(int titleId) {
        return t(titleId);
    }

    public r d(CharSequence title) {
        setTitle(title);
        return this;
    }

    public r s(int messageId) {
        setMessage(messageId);
        return this;
    }

    public r u(int messageId) {
        return s(messageId);
    }

    public r a(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    public r a(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public r a(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
        return this;
    }

    public r b(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }

    public r f(View view) {
        setView(view);
        return this;
    }

    public r g(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public q ep() {
        return create();
    }

    public q dk() {
        return create();
    }

    public q ft() {
        return create();
    }
}
