/*
 * Key handler for the search view's query field. Keys go to suggestion handling while the popup
 * shows with a chosen row. Otherwise, for a non-empty query with no modifier keys, they may submit
 * the query or launch a searchable action key. Every other key returns false, so default handling
 * runs.
 */
package lorrotia.widget;

import android.app.SearchableInfo;
import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener
{
  final AmigoSearchView searchView;
  
  SearchKeyListener(AmigoSearchView searchView_)
  {
    searchView = searchView_;
  }

  public boolean onKey(View view, int keyCode, KeyEvent keyEvent)
  {
    boolean handled = true;
    // A list selection of -1 means no suggestion row is chosen; in that case the keys fall through
    // to the query logic below.
    if ((searchView.queryTextView.isPopupShowing()) && (searchView.queryTextView.getListSelection() != -1)) 
    {
      handled = searchView.onSuggestionsKey(view, keyCode, keyEvent);
    } 
    else 
    {
      if ((!searchView.queryTextView.isEmpty()) && (keyEvent.hasNoModifiers())) 
      {
        // ACTION_UP of KEYCODE_ENTER submits the query. The long press is cancelled first so it
        // does not fire afterwards.
        if ((keyEvent.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) 
        {
          view.cancelLongPress();
          searchView.onSubmitQuery();
          return handled;
        }
        // On ACTION_DOWN, a key that the searchable configuration maps to a query action message
        // launches that search with the current query text.
        if ((searchView.searchable != null) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) 
        {
          SearchableInfo.ActionKeyInfo actionKey = searchView.searchable.findActionKey(keyCode);
          if ((actionKey != null) && (actionKey.getQueryActionMsg() != null)) 
          {
            searchView.launchQuerySearch(keyCode, actionKey.getQueryActionMsg(), searchView.queryTextView
                    .getText().toString());
            return handled;
          }
        }
      }
      // Reached by any key not consumed above, including every key while the query is empty or a
      // modifier is held.
      handled = false;
    }
    return handled;
  }
}
