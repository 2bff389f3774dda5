/*
 * Forwards clicks on suggestion rows to the search view by list position.
 */
package lorrotia.widget;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener
{
  final AmigoSearchView searchView;
  
  SearchItemClickListener(AmigoSearchView searchView_)
  {
    searchView = searchView_;
   
  }

  public void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
  {
    // Only the position is used; the row view and the id are ignored, and 0 and null go in the
    // other two arguments.
    searchView.onItemClicked(position, 0, null);
  }
}
