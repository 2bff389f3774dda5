/*
 * Sends a QueryRequest built from the manager's request entity and config on a background thread,
 * then passes the response's status code, report code and message to the listener on the main
 * thread.
 */
package com.umeng.newxp.controller;

import android.os.AsyncTask;

import com.umeng.newxp.net.QueryRequest;
import com.umeng.newxp.net.XpClient;
import com.umeng.newxp.net.XpResponse;

class ResponseTask extends AsyncTask<Void, Void, XpResponse> {
	final XpManager manager;
	final ResultListener listener;

	ResponseTask(XpManager manager, ResultListener listener) {
		super();
		this.manager = manager;
		this.listener = listener;
	}

	protected void deliverResponse(XpResponse result) {
		// A null response is reported as status -1, report code 0 and an empty message, so the
		// listener is still called.
		int code = result == null ? -1 : result.statusCode;
		int state = result == null ? 0 : result.reportCode;
		String msg = result == null ? "" : result.message;
		listener.onResponse(code, state, msg);
	}

	protected XpResponse fetchResponse(Void... params){
		XpClient mClient = new XpClient();
		QueryRequest mReqParams = new QueryRequest(manager.requestEntity, manager.requestConfig);
		return (XpResponse) mClient.execute(mReqParams, XpResponse.class);
	}

	@Override
	protected XpResponse doInBackground(Void... params) {
		return fetchResponse(params);
	}	
	
	@Override
	protected void onPostExecute(XpResponse result) {
		deliverResponse(result);
	}
}
