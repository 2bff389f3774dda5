/*
 * Passes a popup window's dismissal on to the OnDismissCallback given at construction.
 */
package lorrotia.widget;

import android.widget.PopupWindow;

class PopupDismissListener
    implements android.widget.PopupWindow.OnDismissListener
{

    final AmigoAutoCompleteTextView autoCompleteView;
    final OnDismissCallback dismissCallback;

    PopupDismissListener(AmigoAutoCompleteTextView amigoautocompletetextview, OnDismissCallback ondismisscallback)
    {
        autoCompleteView = amigoautocompletetextview;
        dismissCallback = ondismisscallback;
    }

    @Override
    public void onDismiss()
    {
        // The callback is not null-checked, so the constructor needs a non-null one.
        dismissCallback.onDismissed();
    }
}
