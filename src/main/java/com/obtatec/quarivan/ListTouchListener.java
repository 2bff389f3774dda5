/*
 * Watches touches on a city page's list and reacts during a move while row 1 is the last visible
 * row. While AppRuntime's enabled flag is set, it calls onIndexShown on every page's main block
 * and then clears the flag. It logs a stat event once per pass until the list returns to the top.
 */
package com.obtatec.quarivan;

import lorrotia.widget.AmigoListView;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obtatec.quarivan.business.views.WeatherblockView;
import com.obtatec.quarivan.stats.ActionConstants;
import com.obtatec.quarivan.stats.StatTracker;

class ListTouchListener implements View.OnTouchListener {
    final SourcePagerAdapter adapter;
    final AmigoListView listView;
    final ViewGroup pager;
    private boolean shouldLogSwipe;
    
    ListTouchListener(SourcePagerAdapter adapter, AmigoListView listView, ViewGroup pager) {
        this.adapter = adapter;
        this.listView = listView;
        this.pager = pager;
        this.shouldLogSwipe = true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_MOVE){
        	if(AppRuntime.getInstance().isEnabled() && listView.getLastVisiblePosition() == 1){
        		int count = ((ViewPager)pager).getChildCount();
        		for(int i = 0; i < count; i++){
        			WeatherblockView view = (WeatherblockView)((ViewPager)pager).getChildAt(i).findViewById(R.id.main_weather_block);
        			if(view != null){
	        			view.onIndexShown();
        			}
        		}
        		AppRuntime.getInstance().setEnabled(false);
        	}
        	// shouldLogSwipe is set again only by a non-move event while row 0 is the last visible
        	// row, so each scroll down from the top logs once.
        	if(shouldLogSwipe && listView.getLastVisiblePosition()==1) {
        	    StatTracker.trackEvent(adapter.context, ActionConstants.EXPONENT_KEY);
        	    shouldLogSwipe = false;
        	}
        } else if(listView.getLastVisiblePosition() == 0) {
            shouldLogSwipe = true;
        }
        // Returning false leaves the event to the list's own scrolling.
        return false;
    }

}
