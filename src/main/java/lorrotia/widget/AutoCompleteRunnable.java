/*
 * Runnable that closes the search view's suggestions adapter, but only when one is set and it is
 * an AutoCompleteAdapter; other adapters are left alone.
 */
package lorrotia.widget;

class AutoCompleteRunnable
    implements Runnable
{

    final AmigoSearchView searchView;

    AutoCompleteRunnable(AmigoSearchView amigosearchview)
    {
        searchView = amigosearchview;
    }

    @Override
    public void run()
    {
        if(searchView.suggestionsAdapter != null && (searchView.suggestionsAdapter instanceof AutoCompleteAdapter))
            ((AutoCompleteAdapter)searchView.suggestionsAdapter).close();
    }
}
