/*
 * Fetches a status code in the background through ShareController.queryStatus and reports it.
 * onPreExecute calls the listener's onStart. onPostExecute shows an error message for any code
 * other than 200, then passes the code and the controller's entity to the listener.
 * SocializeController.requestStatus sets the encryption password before starting this task.
 */
package com.umeng.socialize.controller.auth;

import android.content.Context;

import com.umeng.socialize.common.SocializeAsyncTask;
import com.umeng.socialize.controller.listener.DataListener;
import com.umeng.socialize.utils.SocializeUtils;

class StatusTask extends SocializeAsyncTask {
	private final Context context;
	private final ShareController shareController;
	private final DataListener listener;
	final SocializeController socializeController;

	StatusTask(final SocializeController socializeController,
			final DataListener listener, final ShareController shareController,
			final Context context) {
		this.socializeController = socializeController;
		this.listener = listener;
		this.shareController = shareController;
		this.context = context;
	}

	@Override
	protected Object runInBackground() {
		return this.fetchStatusCode();
	}

	protected Integer fetchStatusCode() {
		return shareController.queryStatus(context);
	}

	protected void handleStatusCode(final Integer statusCode) {
		super.onPostExecute(statusCode);
		// The error message is shown before the listener runs, and the listener is still called
		// for non-200 codes.
		if (200 != statusCode.intValue()) {
			SocializeUtils.showErrorMessage(context, null, statusCode);
		}
		if (listener != null) {
			listener.onComplete(statusCode, socializeController.entity);
		}
	}

	@Override
	protected void onPostExecute(final Object result) {
		this.handleStatusCode((Integer) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (listener != null) {
			listener.onStart();
		}
	}
}
