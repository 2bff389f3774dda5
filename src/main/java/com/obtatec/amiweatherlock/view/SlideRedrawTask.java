/*
 * Timer task that requests a redraw of the slide view from the timer thread and then schedules the
 * next tick.
 */
package com.obtatec.amiweatherlock.view;

import java.util.TimerTask;

class SlideRedrawTask extends TimerTask {
    final SlideUnlockView slideView;

    SlideRedrawTask( SlideUnlockView slideunlockview ) {
        slideView = slideunlockview;
    }

    @Override
    public void run() {
        slideView.postInvalidate();
        slideView.scheduleRedraw();
    }
}
