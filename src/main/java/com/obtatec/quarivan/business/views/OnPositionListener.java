package com.obtatec.quarivan.business.views;

public interface OnPositionListener {
    void onPosition(int position);
}
