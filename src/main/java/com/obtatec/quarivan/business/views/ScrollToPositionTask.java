/*
 * Scrolls a Weather24HoursView horizontally to an item's left edge, assuming every item has the
 * width of the given item view.
 */
package com.obtatec.quarivan.business.views;

import android.view.View;

class ScrollToPositionTask implements Runnable
{
    final int position;

    final View itemView;

    final Weather24HoursView view;

    ScrollToPositionTask(Weather24HoursView weather24HoursView, int index, View itemView)
    {
        view = weather24HoursView;
        position = index;
        this.itemView = itemView;
    }

    @Override
    public void run()
    {
        // Reads the width when it runs, e.g. index 3 with 120 px items scrolls to x 360; an item
        // not yet laid out gives 0.
        view.smoothScrollTo(position * itemView.getWidth(), 0);
    }

}
