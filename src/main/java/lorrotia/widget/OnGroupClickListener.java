/*
 * Callback for a group click, returning whether it was handled.
 */
package lorrotia.widget;

import android.view.View;

public interface OnGroupClickListener
{

    public abstract boolean onGroupClick(AmigoExpandableListView parent, View view, int groupPosition, long id);
}
