/*
 * Builds and shows the upgrade prompt: current and newest version text, release notes, an optional
 * checkbox and two buttons. The confirm button and any dismissal close it through
 * dismissDialog(true), which marks versionCode as not-to-show if the box was ticked. The download
 * button checks network, storage and free space, then starts UpgradeManager.startDownload and
 * closes with dismissDialog(false). When the checkbox is shown, each close also resets
 * UpgradeManager's cached check state.
 */
package com.obtatec.quarivan.framework.appupgrade;

import android.content.Context;
import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.views.CustomCheckBox;
import com.obtatec.framework.util.PackageUtils;

final class UpgradeDialog {

	/**
	 * Set to null after the first dismissal, so later dismissDialog calls skip the dismiss step.
	 */
	private lorrotia.app.q dialog;
	Context mContext;
	AppVersionInfo versionInfo;
	/**
	 * Written by UpgradeCheckedListener; it stays false when no checkbox is shown.
	 */
	boolean installChecked;
	private boolean hasCheckBox;

	public UpgradeDialog(Context context, AppVersionInfo versionInfo,
			boolean hasCheckBox) {
		this.versionInfo = versionInfo;
		mContext = context;
		View view = LayoutInflater.from(context).inflate(R.layout.upgrade, null);
		TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
		tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
		String currentVersion = PackageUtils.getAppVersion();
		// Drops a leading "v", so "v2.3.1" displays as "2.3.1".
		if (currentVersion.startsWith("v")) {
			currentVersion = currentVersion.substring(1,
					currentVersion.length());
		}
		// The text is the two formatted version strings followed directly by the raw release note;
		// any spacing comes from the format resources.
		StringBuffer tvContentStr = new StringBuffer(
				context.getResources().getString(R.string.current_version,
						currentVersion))
				.append(context.getResources().getString(R.string.newest_version,
						versionInfo.versionName))
				.append(versionInfo.releaseNote);
		tvContent.setText(tvContentStr.toString());
		tvContent.setTextColor(Color.WHITE);
		CustomCheckBox checkBox = (CustomCheckBox) view
				.findViewById(R.id.check_box);
		// The checkbox appears only for the automatic prompt (showUpgradeDialog passes firstShow)
		// and starts unticked each time.
		if (hasCheckBox) {
			checkBox.setVisibility(View.VISIBLE);
			checkBox.setChecked(false);
			checkBox.setOnCheckedChangeListener(new UpgradeCheckedListener(this));
		} else {
			checkBox.setVisibility(View.GONE);
		}
		lorrotia.app.r builder = new lorrotia.app.r(context);
		builder.t(R.string.find_new_version);
		builder.f(view);
		builder.b(R.string.confirm, new UpgradeConfirmListener(this));
		builder.a(R.string.upgrade_title,
				new UpgradeDownloadListener(this));
		builder.a(new UpgradeDismissListener(this));
		dialog = builder.ep();
		dialog.setCanceledOnTouchOutside(false);
		// Used only by dismissDialog to decide whether to reset the manager.
		this.hasCheckBox = hasCheckBox;

	}

	public void show() {
		dialog.show();
	}

	/**
	 * onlyDismiss is true for the confirm button and for dismissal, and false after a download
	 * starts; only the true case can save the not-to-show choice.
	 */
	final void dismissDialog(boolean onlyDismiss) {
		if (hasCheckBox) {
			// reset re-runs UpgradeManager.init, which reloads today's stored check result if
			// there is one.
			UpgradeManager.getInstance().reset();
		}
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		if (onlyDismiss && installChecked) {
			AppDataHolder.getInstance().getSettings()
					.setNotShowUpgradeTips(versionInfo.versionCode);
		}
	}

}
