/*
 * Alert dialog asking whether to download a promoter's item. It keeps the promoter, type, channel
 * and context in package-visible fields so that DownloadClickListener can build the download
 * request from them, while CancelClickListener just closes the dialog.
 */
package com.umeng.newxp.view.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.umeng.newxp.Promoter;
import com.umeng.newxp.controller.LoadTask;

public class DownloadConfirmDialog extends AlertDialog {

	final Promoter promoter;

	final int channel;

	final Context context;

	final int promoterType;

	public DownloadConfirmDialog(Context context, Promoter promoter,
			int promoterType, int channel, LoadTask controller) {

		super(context);
		this.context = context;
		this.promoter = promoter;

		this.promoterType = promoterType;

		this.channel = channel;
		// The message joins a fixed prefix with the promoter's title.
		setMessage("下载" + this.promoter.title);

		setButton(DialogInterface.BUTTON_POSITIVE, "下载",
				new DownloadClickListener(this, controller));

		setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
				new CancelClickListener(this));

	}

	/**
	 * Maps promoterType to a style number: types 4, 5 and 7 give 3, any other type gives 2; for
	 * example 5 returns 3 and 6 returns 2.
	 */
	int resolveStyle(Context context) {
		int style = 2;
		switch (promoterType) {
		case 4:
		case 5:
			style = 3;
			break;
		case 7:
			style = 3;
			break;
		}
		return style;
	}

}
