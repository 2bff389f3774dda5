/*
 * Handles a tap in the share dialog's app list. It takes the tapped row's AppName and waits up to
 * two seconds for the dialog's pending image path. It then finds the ShareAppInfo with that name
 * and fires its intent, either as text or with the image attached as a stream. The clone entry
 * instead goes through a system chooser with the share text attached. The dialog is dismissed
 * after either path.
 */
package com.obtatec.quarivan;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.obtatec.quarivan.constants.ActionStatKeys;
import com.obtatec.quarivan.constants.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

class ShareItemClickListener implements AdapterView.OnItemClickListener {
	final ShareDialog shareDialog;

	ShareItemClickListener(ShareDialog dialog) {
		this.shareDialog = dialog;
	}

	@Override
	public void onItemClick(final AdapterView<?> p, View v, int pos, long id) {
		HashMap<?, ?> item = (HashMap<?, ?>) p.getItemAtPosition(pos);
		String clickedAppName = (String) item.get("AppName");
		String path = null;
		try {
			// A timeout, an interruption or a failed task also throws here and leaves path null.
			path = (String) shareDialog.pendingFuture.get(2000, TimeUnit.MILLISECONDS);
		} catch (Exception e) {
			// if the generation of bitmap failed, we simply
			// don't send pictures to other apps
		}
		shareDialog.mView.setDrawingCacheEnabled(false);
		for (ShareAppInfo info : (ArrayList<ShareAppInfo>) shareDialog.shareItems) {
			// Targets are matched by display label, and the first entry whose appName matches is
			// used.
			if(!info.appName.equals(clickedAppName)) continue;
			Intent intent = info.intent;
			String appPackageName = info.packageName;
			// The MESSAGE target always gets plain text, as does any target when no image path is
			// available; otherwise the image file is attached as a file URI.
			if (appPackageName.equals(ShareDialog.ShareApp.MESSAGE.packageName) ||
			    path == null || "".equals(path) ) {
				intent.setType("text/plain");
			} else {
				intent.setType("image/*");
				intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			}

			// This is the only branch that adds EXTRA_TEXT. It dismisses the dialog and returns
			// before the statistics call.
			if (clickedAppName.equals(shareDialog.mContext.getResources().getString(R.string.share_menu_clone))) {
				intent.putExtra(Intent.EXTRA_TEXT, shareDialog.shareText);
				shareDialog.mContext.startActivity(Intent.createChooser(intent,
						shareDialog.mContext.getText(R.string.select_share_type)));
				shareDialog.dialog.dismiss();
				return;
			}

			// If no activity can take the intent, a toast is shown instead. The statistics event
			// is logged only after a successful launch.
			try {
				shareDialog.mContext.startActivity(intent);
				Logger.onEventWithLabel(shareDialog.mContext, ActionStatKeys.sKey,
						info.statistics);
			} catch (ActivityNotFoundException ex) {
				Toast.makeText(shareDialog.mContext, R.string.open_sharing_error,
						Toast.LENGTH_SHORT).show();
			}
			break;
		}
		shareDialog.dialog.dismiss();
	}

}
