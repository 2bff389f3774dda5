/*
 * Packs a target city and three flags into a handler message and puts it at the front of the
 * activity handler's queue, so it is handled before any messages already waiting. The setters let
 * one instance be refilled and posted again, and run reads the fields at the moment it executes.
 */
package com.obtatec.quarivan.business.activities;

import android.os.Bundle;
import android.os.Message;

class ShowCityMessageTask implements Runnable {
	final ObviTecWeatherActivity activity;
	private String targetCity;
	private boolean itemClick;
	private boolean running;
	private boolean location;
	private boolean needUpdate;

	public ShowCityMessageTask(final ObviTecWeatherActivity activity,
			final String targetCity, final boolean itemClick,
			final boolean location, final boolean needUpdate) {
		this.activity = activity;
		running = false;
		this.targetCity = targetCity;
		this.itemClick = itemClick;
		this.location = location;
		this.needUpdate = needUpdate;
	}

	public void setTargetCity(final String targetCity) {
		this.targetCity = targetCity;
	}

	public void setItemClick(final boolean itemClick) {
		this.itemClick = itemClick;
	}

	public boolean isRunning() {
		return running;
	}

	public void setLocation(final boolean location) {
		this.location = location;
	}

	public void setNeedUpdate(final boolean needUpdate) {
		this.needUpdate = needUpdate;
	}

	@Override
	public void run() {
		// The flag is cleared on entry and set once the message is sent, so isRunning reports
		// false until the first run has finished and true after that.
		running = false;
		final Message message = activity.mHandler.obtainMessage(0);
		final Bundle bundle = new Bundle();
		bundle.putString("targetCity", targetCity);
		bundle.putBoolean("itemClick", itemClick);
		bundle.putBoolean("isLocation", location);
		bundle.putBoolean("isNeedUpdate", needUpdate);
		message.setData(bundle);
		activity.mHandler.sendMessageAtFrontOfQueue(message);
		running = true;
	}

}
