/*
 * Multiplies the given speed value by the list view's speedRatio; the second argument is not used.
 */
package com.obtatec.quarivan.business.views;

class ListViewSpeedScaler implements SpeedScaler {
    final DragSortListView listView;

    ListViewSpeedScaler(DragSortListView listView) {
        this.listView = listView;
    }

    @Override
    public float scaleSpeed(float speed, long dur) {
        return listView.speedRatio * speed;
    }

}
