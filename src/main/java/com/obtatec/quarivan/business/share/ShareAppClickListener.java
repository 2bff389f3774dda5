/*
 * Handles a tap on a share-list row. It waits up to four seconds for the dialog's pending image
 * path, finds the ShareAppInfo whose appName matches the row, fills that entry's intent and
 * launches it, then dismisses the dialog. The last row opens a system chooser. Other rows either
 * start one of this app's own share activities with a ShareMsg or send straight to the target
 * package.
 */
package com.obtatec.quarivan.business.share;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.framework.util.BroadcastActions;
import com.obtatec.quarivan.stats.ShareConstants;
import com.obtatec.quarivan.stats.StatTracker;
import com.obtatec.framework.log.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

class ShareAppClickListener implements AdapterView.OnItemClickListener {
	final ShareDialog dialog;

	ShareAppClickListener(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		String item = (String) ((HashMap<String, Object>) parent.getItemAtPosition(pos))
				.get("AppName");// 点击分享列表中的某项
		String path = null;
		try {
			// A timeout, interruption or failure leaves path null, and the share falls back to
			// plain text.
			path = dialog.mFuture.get(4000, TimeUnit.MILLISECONDS);
			Logger.verbose("ShareDialog", "app name = " + item
					+ ", path = " + path);
		} catch (Exception e) {
			Logger.debug( "ShareDialog", "error", e);
		}
		dialog.mView.setDrawingCacheEnabled(false);
		for (ShareAppInfo info : dialog.mInfos) {
			if (info.appName.equals(item)) {
				Logger.verbose("ShareDialog",
						"hit app " + item);
				Intent it = info.intent;
				// Messaging targets always get text, as does any target when no path is available.
				if (info.packageName.equals(ShareTarget.MESSAGE.packageName)
						|| path == null || "".equals(path)) {
					it.setType("text/plain");
				} else {
					it.setType("image/*");
					it.putExtra(
							Intent.EXTRA_STREAM,
							Uri.fromFile(new File(path)));
				}
				// This relies on the more entry being the adapter's last row; with 6 rows, pos 5
				// opens the chooser.
				if (pos == parent.getCount() - 1) {// 点击的是”更多“选项
					it.setAction(Intent.ACTION_SEND);
					it.putExtra(Intent.EXTRA_TEXT, dialog.mShareText);
					it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					dialog.mContext
							.startActivity(Intent.createChooser(it,
									dialog.mContext
											.getText(R.string.weather_share_msg)));
				} else {
					// Component targets get a ShareMsg built from the share text and path. They
					// are started by explicit component in this app's package, with the activity
					// name also used as the action.
					if(info.useComponent){
						ShareMsg msg = new ShareMsg();
						msg.title = dialog.mShareText + "(" +dialog.mContext.getResources().getString(R.string.share_from)+" )";
						msg.path = path;
						msg.tag_url = "http://qq.com";
						Bundle b = new Bundle();
						b.putParcelable("msg", msg);
						it.putExtras(b);
						it.setComponent(new ComponentName(BroadcastActions.PACKAGE_NAME, info.activityName));
						it.setAction(info.activityName);
					}else{
					it.setPackage(info.packageName);
					it.setAction(Intent.ACTION_SEND);
					}
					// The type and name extras are what WeatherSharedActivity and
					// WeatherSharedDialogActivity read to pick the category and the
					// implementation.
					it.putExtra("type", info.category);
					it.putExtra("name", info.packageName);
					try {
						dialog.mContext.startActivity(it);
						StatTracker.trackEventWithLabel(dialog.mContext,
								ShareConstants.SHARE_KEY, info.statName);
						Logger.verbose("ShareDialog", "count baidu " + info.statName);
					} catch (ActivityNotFoundException e) {
						Logger.verbose("ShareDialog", "share fail  "
								+ info.activityName + " " + info.packageName);
						Toast.makeText(dialog.mContext, R.string.share_fail,
								Toast.LENGTH_SHORT).show();
					}
				}
				// Only the first entry whose app name matches is used.
				break;
			}
		}
		dialog.mDialog.dismiss();
	}
}
