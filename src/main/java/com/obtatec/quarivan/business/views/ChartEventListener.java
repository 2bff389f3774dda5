/*
 * Callback contract for chart interactions, by point index or begin/end range, plus an edit-mode
 * query.
 */
package com.obtatec.quarivan.business.views;

public interface ChartEventListener {
    void onPointSelected(int pointIndex);

    void onPointDeselected(int pointIndex);

    boolean isInEditMode();

    void remove(int pointIndex);

    void onRangeChanged(int begin, int end);

    void onRangeSelected(int begin, int end);
}
