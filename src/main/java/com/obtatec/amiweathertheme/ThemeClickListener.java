/*
 * Handles taps on a theme row's icons, chosen by the clicked view's id. Ready and pending icons
 * need a network connection and free storage. They then switch the row to its downloading look and
 * ask ThemeManager to apply the theme. The download icon cancels the task and shows the pending
 * look again. The error icon checks storage, shows the activity's loading indicator and hands the
 * theme to ThemeStateManager.whenReady.
 */
package com.obtatec.amiweathertheme;

import android.view.View;
import android.widget.Toast;

import com.obtatec.amiweathertheme.manager.ThemeInfo;
import com.obtatec.amiweathertheme.manager.ThemeStateManager;
import com.obtatec.framework.device.ToastUtils;
import com.obtatec.framework.network.NetworkCenter;
import com.obtatec.framework.storage.MemoryMonitor;

class ThemeClickListener implements View.OnClickListener {

	final ThemeListAdapter adapter;
	final ThemeViewHolder holder;
	final ThemeInfo theme;

	ThemeClickListener(ThemeListAdapter adapter, ThemeViewHolder holder, ThemeInfo theme) {
		this.adapter = adapter;
		this.holder = holder;
		this.theme = theme;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.readyIcon:
			if (NetworkCenter.getInstance().isConnected()) {
				// On low storage the method returns with the row unchanged, so the user can tap
				// again.
				if (!MemoryMonitor.getInstance().isStorageAvailable()) {
					ToastUtils.showShort(R.string.low_memory, adapter.context);
					return;
				}
				v.setVisibility(View.GONE);
				holder.downloadIcon.setVisibility(View.VISIBLE);
				holder.progressBar.setVisibility(View.VISIBLE);
				adapter.themeManager.applyTheme(theme);
			} else {
				Toast.makeText(adapter.context,
						adapter.context.getResources().getString(R.string.no_network),
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.pendingIcon:
			if (NetworkCenter.getInstance().isConnected()) {
				if (!MemoryMonitor.getInstance().isStorageAvailable()) {
					ToastUtils.showShort(R.string.low_memory, adapter.context);
					return;
				}
				v.setVisibility(View.GONE);
				holder.downloadIcon.setVisibility(View.VISIBLE);
				holder.progressBar.setVisibility(View.VISIBLE);
				adapter.themeManager.applyTheme(theme);
			} else {
				Toast.makeText(adapter.context,
						adapter.context.getResources().getString(R.string.no_network),
						Toast.LENGTH_SHORT).show();
			}
			break;
		// The UI changes before cancelTask, so the row shows pending even if no task was
		// registered for this id.
		case R.id.downloadIcon:
			v.setVisibility(View.GONE);
			holder.pendingIcon.setVisibility(View.VISIBLE);
			holder.progressBar.setVisibility(View.VISIBLE);
			adapter.themeManager.cancelTask(theme.getThemeId());
			break;
		// No network check here. The cast requires the adapter's context to be a ThemeActivity.
		case R.id.errorIcon:
			if (!MemoryMonitor.getInstance().isStorageAvailable()) {
				ToastUtils.showShort(R.string.low_memory, adapter.context);
				return;
			}
			((ThemeActivity)adapter.context).showLoading();
			ThemeStateManager.getInstance().whenReady(theme);
			break;
		}
	}
}
