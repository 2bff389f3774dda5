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

    SearchItemSelectedListener(AmigoSearchView amigosearchview)
    {
        searchView = amigosearchview;
    }

    @Override
    public void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
        searchView.onItemSelected(i);
    }

    @Override
    public void onNothingSelected(AdapterView adapterview)
    {
    }
}
