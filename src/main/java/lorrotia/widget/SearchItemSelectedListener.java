/*
 * Forwards item selection from an AdapterView to the owning AmigoSearchView, passing only the
 * position; clearing the selection does nothing.
 */
package lorrotia.widget;

import android.view.View;
import android.widget.AdapterView;

class SearchItemSelectedListener
    implements android.widget.AdapterView.OnItemSelectedListener
{

    final AmigoSearchView searchView;

    SearchItemSelectedListener(AmigoSearchView view)
    {
        searchView = view;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        searchView.onItemSelected(position);
    }

    @Override
    public void onNothingSelected(AdapterView parent)
    {
    }
}
