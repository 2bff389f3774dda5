/*
 * Builds and shows a dialog as soon as it is constructed. The confirm button goes to an
 * UnlockClickListener that receives this helper. Tip and title are passed through the builder's
 * a(...) and b(...), and each falls back to a string resource when null.
 */
package com.obtatec.amiweatherlock.view;

import android.content.Context;

import lorrotia.app.am;

import com.obtatec.quarivan.R;

/**
 * Shows a dialog with a title, a message and a confirm button; default texts are
 * used when no title or message is given.
 */
public class AlertDialogHelper {
    Context context;
    am dialog;

    public AlertDialogHelper(Context context, String tip, String title) {
        this.context = context;
        // Construction has a side effect: the dialog appears at once, with no separate show call
        // needed.
        showDialog(tip, title);
    }

    private void showDialog(String tip, String title) {
        lorrotia.app.b dialogBuilder = new lorrotia.app.b(context);
        dialogBuilder.a(R.string.confirm_title, new UnlockClickListener(this));
        if (tip != null) {
            dialogBuilder.a(tip);
        } else {
            dialogBuilder.a(R.string.tiantianxinxiang);
        }
        if (title != null) {
            dialogBuilder.b(title);
        } else {
            dialogBuilder.b(R.string.not_upload_two);
        }
        dialog = dialogBuilder.b();
        dialog.show();
    }

}
