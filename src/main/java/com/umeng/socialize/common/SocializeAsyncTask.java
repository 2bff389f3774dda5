package com.umeng.socialize.common;

import com.umeng.newxp.util.BackgroundTask;

/**
 * 社会化组件的后台任务：runInBackground在后台线程运行，其结果在主线程交给onPostExecute。
 */
public abstract class SocializeAsyncTask extends BackgroundTask {

	protected abstract Object runInBackground();

	@Override
	protected final Object doInBackground(Object... params) {
		return runInBackground();
	}

	public void startTask() {
		execute();
	}
}
