package com.umeng.newxp.controller;

import java.util.List;

/**
 * Parent's result callback should be triggered firstly, then do cache sync operation.<br/>
 * Invoke {@link CacheFallbackListener#syncCache(boolean)} to clear and fill cache.
 * */
class NetworkFallbackListener implements ListResultCallback
{
	final CacheFallbackListener parent;

	NetworkFallbackListener(CacheFallbackListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onResult(int status, List list)
	{
		//down from network,return data to user and save cache
		parent.callback.onResult(status, list);
		if(status==ListResultCallback.STATUS_SUCCESS)
		{
			//sync cache
			parent.syncCache(parent.clearCache);
		}	
	}
}
