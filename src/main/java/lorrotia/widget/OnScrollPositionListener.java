/*
 * Callback given the list and an array of positions.
 */
package lorrotia.widget;

import android.widget.AbsListView;

public interface OnScrollPositionListener
{

    public abstract void onScrollPositions(AbsListView listView, int positions[]);
}
