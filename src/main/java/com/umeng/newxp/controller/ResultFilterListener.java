/*
 * Intercepts list results and forwards them to the wrapped callback only after
 * ImageCacheFilterTask drops promoters whose images are not cached.
 */
package com.umeng.newxp.controller;

import java.util.List;

/**
 * Filter result list according with whether Promoter's image is cached
 */
class ResultFilterListener implements com.umeng.newxp.controller.ListResultCallback
{
	final XpManager manager;
	final ListResultCallback callback;

	ResultFilterListener(XpManager manager, ListResultCallback callback)
	{
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public void onResult(int status, List list)
	{
		// A null list skips filtering and is forwarded unchanged with its status.
		if (list == null)
		{
			if (callback != null)
			{
				callback.onResult(status, list);
			}
			return;
		}
		ImageCacheFilterTask filterTask = new ImageCacheFilterTask(this, list, status);
		filterTask.execute();
	}
}
