/*
 * Handles taps on one list row's buttons and switches on the tapped view's id. Download and resume
 * share the same path: check the network and storage, switch the row to its downloading look, then
 * start the download. Apply shows a progress dialog and asks ThemeDownloadManager to apply the
 * theme. Cancel pauses the download through DownloadManager. Each instance is bound by
 * ThemeListAdapter.getView to one holder and one ThemeInfo.
 */
package com.obtatec.amiweathertheme;

import android.view.View;
import android.widget.Toast;

import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.amiweathertheme.download.ThemeDownloadManager;
import com.obtatec.amiweathertheme.download.ThemeInfo;
import com.obtatec.framework.network.NetworkCenter;
import com.obtatec.framework.storage.StorageManagerProxy;
import com.obtatec.framework.util.ToastHelper;

class ItemButtonClickListener implements View.OnClickListener {
    
    final ViewHolder holder;
    
    final ThemeListAdapter adapter;
    
    final ThemeInfo theme;

    ItemButtonClickListener(ThemeListAdapter adapter, ViewHolder holder, ThemeInfo theme) {
        this.adapter = adapter;
        this.holder = holder;
        this.theme = theme;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.btn_download:
            if (NetworkCenter.getInstance().isNetworkAvailable()) {
                if (StorageManagerProxy.getInstance().isMounted()) {
                    // The row is switched to its downloading look before startDownload, so the
                    // user sees feedback at once. Later getView calls redraw the row from the
                    // status DownloadManager reports.
                    view.setVisibility(View.GONE);
                    holder.cancelButton.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    adapter.downloader.startDownload(theme);
                } else {
                    ToastHelper.show(R.string.toast_no_sd_card, adapter.mContext);
                }
            } else {
                Toast.makeText(adapter.mContext, adapter.mContext.getResources().getString(R.string.toast_network_error),
                        Toast.LENGTH_SHORT).show();
            }
            break;
        case R.id.btn_1:
            // Because && binds tighter than ||, this reads (auto refresh disabled and this is the
            // configured current theme) or storage mounted. That lets the default theme be applied
            // without a mounted card.
            if (AppConfig.isAutoRefreshDisabled() && theme.getName().equals(ThemeConfig.getCurrentTheme())
                    || StorageManagerProxy.getInstance().isMounted()) {
                // If canSwitch is false the tap is dropped with no dialog or toast. This keeps a
                // second apply from starting while one is under way.
                if (ThemeDownloadManager.getInstance().canSwitch()) {
                    ((ThemeActivity) adapter.mContext).showProgressDialog(adapter.mContext.getResources().getString(R.string.theme_apply_msg));
                    ThemeDownloadManager.getInstance().applyTheme(theme);
                }
            } else {
                ToastHelper.show(R.string.toast_no_sd_card, adapter.mContext);
            }
            break;
        // The resume button repeats the download path exactly, so a paused theme is resumed by
        // calling startDownload again with the same ThemeInfo.
        case R.id.btn_2:
            if (NetworkCenter.getInstance().isNetworkAvailable()) {
                if (StorageManagerProxy.getInstance().isMounted()) {
                    view.setVisibility(View.GONE);
                    holder.cancelButton.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    adapter.downloader.startDownload(theme);
                } else {
                    ToastHelper.show(R.string.toast_no_sd_card, adapter.mContext);
                }
            } else {
                Toast.makeText(adapter.mContext, adapter.mContext.getResources().getString(R.string.toast_network_error),
                        Toast.LENGTH_SHORT).show();
            }
            break;
        // Cancel shows the resume button and keeps the progress bar visible, which matches the
        // paused row drawn by getView. pauseAndRemove is keyed by the theme's name.
        case R.id.btn_3:
            view.setVisibility(View.GONE);
            holder.resumeButton.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            adapter.downloader.pauseAndRemove(theme.getName());
            break;
        // appliedIcon is also given this listener, but its id matches no case, so its taps end
        // here and do nothing.
        default:
            break;
        }
    }
};
