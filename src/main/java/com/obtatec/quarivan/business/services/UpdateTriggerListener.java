/*
 * Turns each data change into one pending run of DataService.updateTask. Removing before posting
 * collapses a burst of changes into a single update.
 */
package com.obtatec.quarivan.business.services;

import com.obtatec.quarivan.framework.DataChangeListener;

class UpdateTriggerListener implements DataChangeListener {
	final DataService service;

	UpdateTriggerListener(DataService service) {
		this.service = service;
	}

	@Override
	public void onChanged() {
		service.handler.removeCallbacks(service.updateTask);
		service.handler.post(service.updateTask);
	}
}
