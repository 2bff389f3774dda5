/*
 * Runs one BaseRequest on an AsyncTask and routes its outcome to subclass hooks: onStart before
 * the work, then onBeforeDeliver and either onSuccess or onFailure, or onCancel when cancelled.
 * The task field holds only the latest task, so starting another request drops the handle to the
 * earlier one and cancel can then stop only the newest.
 */
package com.taobao.munion.net;

import android.os.AsyncTask;

public abstract class AsyncRequest {
    
    
    private AsyncRequestTask task;
    
    private ApiResponse lastResult;
    
    /**
     * A task still waiting to start counts as running, so cancel also stops queued tasks.
     */
    public boolean isRunning() {
        return task != null
                && (task.getStatus() == AsyncTask.Status.RUNNING || task.getStatus() == AsyncTask.Status.PENDING);
    }
    
    /**
     * 默认RequestCode==-1
     * 
     * @param request
     */
    public void execute3(BaseRequest request) {
        // AsyncTask requires execute on the main thread; -1 then reaches every hook as the request
        // code.
        task = (AsyncRequestTask) new AsyncRequestTask(this, -1).execute(new BaseRequest[]{request});
    }
    
    /**
     * @param request
     * @param requestCode 请求分类标记
     */
    public void execute2(BaseRequest request, int requestCode) {
        task = (AsyncRequestTask) new AsyncRequestTask(this, requestCode).execute(new BaseRequest[]{request});
    }
    
    public void cancel() {
        if (task != null && isRunning()) {
            task.cancel(true);
        }
        task = null;
    }
    
    protected abstract void onSuccess(int requestCode, ApiResponse result);
    
    protected abstract void onFailure(int requestCode, ErrorResult errorResult);
    
    /**
     * 返回true时不再进入onSuccess()、onFailure()
     */
    protected boolean onBeforeDeliver(int requestCode, ApiResponse result){
        return false;
    }
    protected void onStart(int requestCode) {}
    
    protected void onCancel(int requestCode) {}
    
    public static final int ERROR_LOCAL = -50;
    public static final int RESULT_UNSET = -1;
    public static final int RESULT_FAILED = -1;
    public static final long ONE_HOUR_SECONDS = 3600;
    public static final long ONE_DAY_SECONDS = 24 * ONE_HOUR_SECONDS;
}
