/*
 * Handles clicks on the icons of one theme row and is bound to that row's holder and DownloadInfo.
 * It changes the row's icons immediately, then asks DownloadManager2 to start or pause the
 * download, or asks ThemeManager to apply the theme.
 */
package com.obtatec.amiweathertheme;

import android.view.View;
import android.widget.Toast;

import com.obtatec.quarivan.framework.FeatureFlags;
import com.obtatec.amiweathertheme.download.DownloadInfo;
import com.obtatec.amiweathertheme.download.ThemeManager;
import com.obtatec.framework.network.NetworkUtils;
import com.obtatec.framework.storage.StorageFacade;
import com.obtatec.framework.support.ToastUtils;

class ThemeItemClickListener implements android.view.View.OnClickListener {
  final ThemeListAdapter adapter;
  final ThemeViewHolder holder;
  final DownloadInfo theme;

  ThemeItemClickListener(ThemeListAdapter adapter, ThemeViewHolder holder,
      DownloadInfo theme) {
    super();
    this.adapter = adapter;
    this.holder = holder;
    this.theme = theme;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      // Network is checked before storage, so an offline device gets the network toast even when
      // storage is also missing.
      case R.id.theme_download_icon:
        if (!NetworkUtils.getInstance().isNetWorkAvailable()) {
          Toast.makeText(
              adapter.mContext,
              adapter.mContext.getResources().getString(
                  R.string.loading_network_error), Toast.LENGTH_SHORT)
              .show();
        } else if (!StorageFacade.getInstance().isMounted()) {
          ToastUtils.showShortRes(
              R.string.sdcard_unavalible, adapter.mContext);
        } else {
          // The icons are swapped before startDownload, so the row shows downloading at once.
          // Later progress reaches it through updateProgress.
          v.setVisibility(View.GONE);
          holder.downloadingIcon.setVisibility(View.VISIBLE);
          holder.progressBar.setVisibility(View.VISIBLE);
          adapter.downloadManager.startDownload(theme);
        }
        break;
      // Tapping the downloading icon pauses the download. The waiting icon replaces it and the
      // progress bar stays visible.
      case R.id.theme_downloading_icon:
        v.setVisibility(View.GONE);
        holder.waitingIcon.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.VISIBLE);

        adapter.downloadManager.pauseDownload(theme.getName());
        break;
      // Tapping the waiting icon starts the download again, after the same network and storage
      // checks as the download icon.
      case R.id.theme_waiting_icon:
        if (!NetworkUtils.getInstance().isNetWorkAvailable()) {
          Toast.makeText(
              adapter.mContext,
              adapter.mContext.getResources().getString(
                  R.string.loading_network_error), Toast.LENGTH_SHORT)
              .show();
        } else if (!StorageFacade.getInstance().isMounted()) {
          ToastUtils.showShortRes(R.string.sdcard_unavalible,
              adapter.mContext);
        } else {
          v.setVisibility(View.GONE);
          holder.downloadingIcon.setVisibility(View.VISIBLE);
          holder.progressBar.setVisibility(View.VISIBLE);

          adapter.downloadManager.startDownload(theme);
        }
        break;
      case R.id.theme_delete_icon:

        // Because && binds tighter than ||, this passes when storage is mounted, or when the
        // feature flag is on and the theme is the default one. For example, with storage unmounted
        // and the flag on, the default theme is applied while any other theme gets the storage
        // toast.
        if (FeatureFlags.isFeature1Enabled()
            && theme.getName().equals(ThemeUtil.DEFAULT_THEME_NAME)
            || StorageFacade.getInstance().isMounted()) {

          ((ThemeActivity) adapter.mContext).showProgressDialog();
          // The progress dialog shown just before stays up until DownloadStateListener or
          // DownloadFinishedTask dismisses it. The cast requires mContext to be the ThemeActivity.
          ThemeManager.getInstance().applyTheme(theme);
        } else {
          ToastUtils.showShortRes(R.string.sdcard_unavalible,
              adapter.mContext);
        }

        break;
    }
  }
}
