/*
 * Stand-in for the Amigo UI library's EditPopupBase (the phone maker's library, served by no
 * registry): a row of text buttons in a popup window shown just above the caret or the selection
 * of an edit text (below it when there is no room above); the subclass chooses the buttons each
 * time it shows.
 */
package lorrotia.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

abstract class EditPopupBase {

    final Context context;
    final View parent;
    final int padding;
    final LinearLayout container;
    private final PopupWindow popup;
    boolean showing;
    private int lastX;
    private int lastY;
    private int lastLineHeight;
    private boolean lastHasSelection;

    EditPopupBase(View parent) {
        this.parent = parent;
        this.context = parent.getContext();
        padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        container = new LinearLayout(context);
        container.setBackgroundColor(0xFF424242);
        popup = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT,
                (int) (40 * context.getResources().getDisplayMetrics().density));
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setClippingEnabled(true);
    }

    protected abstract void populateToolbar();

    /** Fills the row and shows it centred over x, above the line around y. */
    void showPopup(int x, int y, int lineHeight, boolean hasSelection) {
        lastX = x;
        lastY = y;
        lastLineHeight = lineHeight;
        lastHasSelection = hasSelection;
        populateToolbar();
        container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int left = Math.max(0, x - container.getMeasuredWidth() / 2);
        int top = y - lineHeight / 2 - popup.getHeight();
        if (top < 0) {
            top = y + lineHeight / 2;
        }
        if (popup.isShowing()) {
            popup.update(left, top, -1, -1);
        } else {
            popup.showAtLocation(parent, Gravity.NO_GRAVITY, left, top);
        }
        showing = true;
    }

    void updatePopup(int x, int y, int lineHeight, boolean hasSelection) {
        showPopup(x, y, lineHeight, hasSelection);
    }

    /** Shows the row again where it last stood, with the buttons that fit now. */
    void show() {
        showPopup(lastX, lastY, lastLineHeight, lastHasSelection);
    }

    void hide() {
        popup.dismiss();
        showing = false;
    }

    boolean isShowing() {
        return showing;
    }
}
