/*
 * Callback for a child click, returning whether it was handled.
 */
package lorrotia.widget;

import android.view.View;

public interface OnChildClickListener
{

    public abstract boolean onChildClick(AmigoExpandableListView parent, View view, int groupPosition, int childPosition, long id);
}
