/*
 * Click handler that always lets the autocomplete view handle the click first, then passes it to
 * an optional outer listener.
 */
package lorrotia.widget;

import android.view.View;

class DelegatingClickListener
    implements android.view.View.OnClickListener
{

    final AmigoAutoCompleteTextView autoCompleteView;
    android.view.View.OnClickListener listener;

    DelegatingClickListener(AmigoAutoCompleteTextView amigoautocompletetextview)
    {
        autoCompleteView = amigoautocompletetextview;
    }

    @Override
    public void onClick(View view)
    {
        autoCompleteView.handleClick();
        // listener stays null until assigned, and then only the view's own handling runs.
        if(listener != null)
            listener.onClick(view);
    }
}
