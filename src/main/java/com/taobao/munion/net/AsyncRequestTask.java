/*
 * Background half of AsyncRequest: executes the first BaseRequest off the main thread, then on the
 * main thread turns the ApiResponse into one owner callback, unless the task was cancelled or
 * onBeforeDeliver claims the result.
 */
package com.taobao.munion.net;

import android.os.AsyncTask;

class AsyncRequestTask extends AsyncTask {
    final AsyncRequest owner;

    protected int requestId;

    public AsyncRequestTask(AsyncRequest asyncrequest, int i) {
        super();
        requestId = -1;
        owner = asyncrequest;
        requestId = i;
    }

    protected ApiResponse fetchResult(BaseRequest parameter[]) {
        return parameter[0].execute();
    }

    protected void deliverResult(ApiResponse result) {
        // A cancelled task reports through onCancelled instead, so no result is delivered after
        // cancel.
        if (!isCancelled()) {
            if (!owner.onBeforeDeliver(requestId, result)) {
                // A null result is treated as a failure with a null message.
                if (result == null) {
                    owner.onFailure(requestId, new ErrorResult(null));
                } else if (result.isSuccess()) {
                    owner.onSuccess(requestId, result);
                } else {
                    owner.onFailure(requestId, new ErrorResult(result.getErrorMessage()));
                }
            }
        }
    }

    protected Object doInBackground(Object[] aobj) {
        return fetchResult((BaseRequest[]) aobj);
    }

    @Override
    protected void onCancelled() {
        owner.onCancel(requestId);
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object obj) {
        deliverResult((ApiResponse) obj);
    }

    @Override
    protected void onPreExecute() {
        owner.onStart(requestId);
    }
}
