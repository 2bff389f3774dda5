/*
 * Timer task that requests a redraw of a SlideUnlockView and then schedules the next redraw,
 * repeating for as long as the timer runs.
 */
package com.obtatec.amiweatherlock.view;

import java.util.TimerTask;

class InvalidateTask extends TimerTask {
	final SlideUnlockView view;

	InvalidateTask(SlideUnlockView view) {
		super();
		this.view = view;
	}

	@Override
	public void run() {
		view.postInvalidate() ;
		view.scheduleInvalidate() ;
	}
}
