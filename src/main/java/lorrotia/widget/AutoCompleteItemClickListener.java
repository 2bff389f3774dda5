/*
 * Turns a click on a suggestion row into a completion on the owning AmigoAutoCompleteTextView,
 * passing the row view, position and id unchanged.
 */
package lorrotia.widget;

import android.view.View;
import android.widget.AdapterView;

class AutoCompleteItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final AmigoAutoCompleteTextView autoCompleteView;

    AutoCompleteItemClickListener(AmigoAutoCompleteTextView amigoautocompletetextview)
    {
        autoCompleteView = amigoautocompletetextview;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        autoCompleteView.performCompletion(view, i, l);
    }
}
