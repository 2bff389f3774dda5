/*
 * Handles a tap on a promoter entry shown in a PromoterDialog. The dialog is dismissed first, then
 * its clickAction picks between placing a phone call and starting a download. The download path
 * builds a request from the dialog's context and display type plus the load task's id, tag and
 * filter, and hands it to a Downloader.
 */
package com.umeng.newxp.view.common;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.umeng.common.ufp.PermissionUtils;
import com.umeng.newxp.Promoter;
import com.umeng.newxp.common.CommonUtils;
import com.umeng.newxp.controller.LoadTask;
import com.umeng.newxp.request.Downloader;
import com.umeng.newxp.request.PromoterRequestBuilder;

class PromoterClickListener implements View.OnClickListener {

	final PromoterDialog dialog;

	final int position;

	final LoadTask request;

	final Promoter promoter;

	PromoterClickListener(PromoterDialog dialog, Promoter promoter,
			int position, LoadTask request) {
		this.dialog = dialog;
		this.promoter = promoter;
		this.position = position;
		this.request = request;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Any action other than CALL, including a null clickAction, falls through to the download
		// path.
		if (dialog.clickAction == ClickAction.CALL) {
			callPhone(promoter, position, request);
		} else {
			startDownload(promoter, position, request);
		}
	}

	private void startDownload(Promoter item, int position, LoadTask lr) {
		int n = PromoterDialog.getLayoutCode(dialog.context, dialog.displayType);
		PromoterRequestBuilder r = new PromoterRequestBuilder(dialog.context)
				.setActionType(3).setRequestId(lr.getRequestId()).setPosition(position).setLayoutCode(n).setDisplayType(dialog.displayType)
				.setPromoter(item).setTaskInfo(CommonUtils.describeTask(dialog.context, lr))
				.setTag(lr.tag).setFilter(lr.filterKey, lr.filterValue);
		new Downloader(dialog.context, item, r).start();
	}

	private void callPhone(Promoter item, int position, LoadTask lr) {
		Uri uri = Uri.parse(item.url);
		// Without CALL_PHONE the user only sees a toast and nothing is dialed.
		if (!PermissionUtils.hasPermission(dialog.context, "android.permission.CALL_PHONE")) {
			Toast.makeText(dialog.context,
					"This App has no call_phone permission!",
					Toast.LENGTH_SHORT).show();
		} else {
			String number = uri.getAuthority();
			Intent phoneCall = new Intent(Intent.ACTION_CALL,
					Uri.parse("tel:" + number));
			dialog.context.startActivity(phoneCall);
		}
	}
}
