/*
 * Callbacks for submitting a query and for each edit of the query text; each returns a boolean
 * that the caller acts on.
 */
package lorrotia.widget;

public interface  SearchTextListener
{

	boolean onQueryTextSubmit(String query);

	boolean onQueryTextChange(String newText);
}
