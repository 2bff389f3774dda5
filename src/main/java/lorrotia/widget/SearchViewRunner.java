/*
 * Runnable that makes the owning AmigoSearchView refresh its state each time it runs.
 */
package lorrotia.widget;

class SearchViewRunner
    implements Runnable
{

    final AmigoSearchView searchView;

    SearchViewRunner(AmigoSearchView amigosearchview)
    {
        searchView = amigosearchview;
    }

    @Override
    public void run()
    {
        searchView.refreshState();
    }
}
