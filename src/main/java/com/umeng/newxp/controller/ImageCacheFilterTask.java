/*
 * Narrows a promoter list on a background thread to the entries whose image file already exists
 * locally, then hands the narrowed list back on the main thread. ResultFilterListener creates it
 * with the incoming list and status; doInBackground runs filterPromoters, and onPostExecute passes
 * the result, with the original status code, to the owner's callback.
 */
package com.umeng.newxp.controller;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.umeng.common.logging.UfpLogger;
import com.umeng.newxp.Promoter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class ImageCacheFilterTask extends AsyncTask<Void, Void, List> {
	final ResultFilterListener owner;
	final List promoters;
	final int resultCode;

	ImageCacheFilterTask(ResultFilterListener owner, List promoters, int resultCode) {
		super();
		this.owner = owner;
		this.promoters = promoters;
		this.resultCode = resultCode;
	}

	protected void deliverResult(List result) {
		// With a null callback the filtered list is discarded.
		if (owner.callback != null) {
			owner.callback.onResult(resultCode, result);
		}
	}

	// keeps only promoters whose image is already cached
	protected List filterPromoters(Void... params){
		List filteredPromoters = new ArrayList<Promoter>();
		for (Promoter pr : (List<Promoter>) promoters) {
			// Promoters with an empty img are dropped outright.
			if (!TextUtils.isEmpty(pr.img)) {
				File f = null;
				try {
					f = com.umeng.common.ufp.net.ImageCacheUtil.getCacheFile(owner.manager.mContext, pr.img);
				} catch (IOException e) {
					// A lookup failure is only logged; f stays null, so the cache-path check below
					// is tried instead.
					UfpLogger.errorWithException(owner.manager.logTag, "", e);
				}
				if (f != null && f.exists()) {
					filteredPromoters.add(pr);
				} else {
					// Second chance: the promoter is kept if a file exists at the path given by
					// getCachePath.
					String imgPath = com.umeng.common.ufp.net.ImageCacheUtil.getCachePath(owner.manager.mContext, pr.img);
					if (!TextUtils.isEmpty(imgPath)) {
						f = new File(imgPath);
						if (f != null && f.exists()) {
							filteredPromoters.add(pr);
						}
					}
				}
			}
		}
		return filteredPromoters;
	}

	@Override
	protected List doInBackground(Void... params) {
		return filterPromoters(params);
	}
	
	@Override
	protected void onPostExecute(List result) {
		deliverResult(result);
	}
}
