/*
 * Callback for a child click, returning whether it was handled.
 */
package lorrotia.widget;

import android.view.View;

public interface OnChildClickListener
{

    public abstract boolean onChildClick(AmigoExpandableListView amigoexpandablelistview, View view, int i, int j, long l);
}
