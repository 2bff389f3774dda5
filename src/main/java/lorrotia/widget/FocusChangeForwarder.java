/*
 * Relays focus changes of an inner view to the search view's focusChangeListener, naming the
 * search view as the source; nothing happens when no listener is set.
 */
package lorrotia.widget;

import android.view.View;

class FocusChangeForwarder
    implements android.view.View.OnFocusChangeListener
{

    final AmigoSearchView searchView;

    FocusChangeForwarder(AmigoSearchView view)
    {
        searchView = view;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        if(searchView.focusChangeListener != null)
            searchView.focusChangeListener.onFocusChange(searchView, hasFocus);
    }
}
