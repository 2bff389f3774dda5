/*
 * One click handler shared by the search, close and submit buttons; it dispatches by comparing the
 * clicked view's identity with each button field, and ignores other views.
 */
package lorrotia.widget;

import android.view.View;

class SearchClickListener
    implements android.view.View.OnClickListener
{

    final AmigoSearchView searchView;

    SearchClickListener(AmigoSearchView amigosearchview)
    {
        searchView = amigosearchview;
    }

    @Override
    public void onClick(View view)
    {
        if(view == searchView.searchButton)
            searchView.onSearchClicked();
        else
        if(view == searchView.closeButton)
            searchView.onCloseClicked();
        else
        if(view == searchView.submitButton)
            searchView.onSubmitClicked();
    }
}
