/*
 * Extends the touch-mode callback with show, hide and clear callbacks.
 */
package lorrotia.widget;

import android.view.ViewTreeObserver;

interface SearchViewStateListener extends ViewTreeObserver.OnTouchModeChangeListener {

    void onShow();

    void onHide();

    void onClear();
}
