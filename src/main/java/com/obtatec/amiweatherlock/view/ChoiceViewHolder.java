/*
 * Holds the title, subtitle and radio button views of one inflated choice row; it is kept as the
 * row's tag so a recycled row can reuse it.
 */
package com.obtatec.amiweatherlock.view;

import lorrotia.widget.AmigoRadioButton;

import android.widget.TextView;

class ChoiceViewHolder {
    final WallpaperChoiceAdapter adapter;
    AmigoRadioButton radioButton;
    TextView subtitleView;
    TextView titleView;

    ChoiceViewHolder( WallpaperChoiceAdapter wallpaperchoiceadapter ) {
        adapter = wallpaperchoiceadapter;
    }
}
