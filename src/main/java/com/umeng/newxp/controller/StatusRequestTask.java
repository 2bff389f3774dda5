/*
 * Sends a StatusRequest carrying the given status code, built from the manager's request entity
 * and config, on a background thread, and reports the reply to an ErrorListener on the main
 * thread.
 */
package com.umeng.newxp.controller;

import android.os.AsyncTask;

import com.umeng.newxp.net.StatusRequest;
import com.umeng.newxp.net.XpClient;
import com.umeng.newxp.net.XpResponse;

class StatusRequestTask extends AsyncTask<Void, Void, XpResponse> {
	final XpManager manager;
	final int statusCode;
	final ErrorListener listener;

	StatusRequestTask(XpManager manager, int statusCode, ErrorListener listener) {
		super();
		this.manager = manager;
		this.statusCode = statusCode;
		this.listener = listener;
	}

	protected void deliverStatus(XpResponse result) {
		// Every outcome goes to onFailed, successful or not; a null response becomes code -1 with
		// an empty message.
		int code = result == null ? -1 : result.statusCode;
		String msg = result == null ? "" : result.message;
		listener.onFailed(code, msg);
	}

	protected XpResponse fetchStatus(Void... params){
		XpClient mClient = new XpClient();
		StatusRequest mReqParams = new StatusRequest(manager.requestEntity, manager.requestConfig, statusCode);
		return (XpResponse) mClient.execute(mReqParams, XpResponse.class);
	}
	
	@Override
	protected XpResponse doInBackground(Void... params) {
		return fetchStatus(params);
	}
	
	@Override
	protected void onPostExecute(XpResponse result) {
		deliverStatus(result);
	}
}
