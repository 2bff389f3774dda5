/*
 * Starts a download when the dialog's positive button is pressed. It reads the promoter, type,
 * channel and context from the owning dialog, and the slot id, session id, filter key and value,
 * and page info from the LoadTask. These go into a PromoterRequestBuilder, which is handed with
 * the promoter to a new Downloader that is then started.
 */
package com.umeng.newxp.view.common;

import android.content.DialogInterface;

import com.umeng.newxp.common.CommonUtils;
import com.umeng.newxp.controller.LoadTask;
import com.umeng.newxp.request.Downloader;
import com.umeng.newxp.request.PromoterRequestBuilder;

class DownloadClickListener implements DialogInterface.OnClickListener {

	final LoadTask controller;

	final DownloadConfirmDialog dialog;

	DownloadClickListener(DownloadConfirmDialog dialog, LoadTask controller) {
		this.dialog = dialog;
		this.controller = controller;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Uses this.dialog, the DownloadConfirmDialog, because the parameter named dialog shadows
		// it and is only a DialogInterface.
		PromoterRequestBuilder b = new PromoterRequestBuilder(this.dialog.context)
				.setAction(3).setSlotId(controller.getSlotId())
				.setChannel(this.dialog.channel).setMode(1)
				.setPromoterType(this.dialog.promoterType).setPromoter(this.dialog.promoter)
				.setPageInfo(CommonUtils.getPageInfo(this.dialog.context, controller))
				.setSessionId(controller.sessionId)
				.setFilter(controller.filterKey, controller.filterValue);
		Downloader down = new Downloader(this.dialog.context,
				this.dialog.promoter, b);
		down.start();
	}

}
