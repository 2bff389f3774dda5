/*
 * Stand-in for the cmcm ad SDK's native ad base (an SDK no registry serves): it keeps what the
 * loaders set, wires the ad view's click and touch listeners, and asks before a download (the
 * dialog reports a cancel, as no download is made here).
 */
package com.cmcm.adsdk.base;

import android.content.Context;
import android.view.View;

import com.cmcm.baseapi.ads.AdData;

public abstract class AdViewBase implements AdData {

    public interface DownloadConfirmListener {
        boolean shouldShowConfirmDialog(AdViewBase ad);
    }

    protected DownloadConfirmListener downloadConfirmListener;
    private String title;
    private String imageUrl;
    private String iconUrl;
    private String description;
    private String buttonText;
    private String downloadCount;
    private double rating;
    private boolean downloadApp;
    private Long cacheTime;
    private String placementId;
    private Integer reportRes;
    private String reportPkgName;

    public abstract void registerView(View view);

    public abstract String getAdTypeName();

    public abstract void unregisterView();

    public abstract Object getAdObject();

    public abstract void handleClick();

    public boolean hasExpired() {
        return false;
    }

    protected void setTitle(String title) {
        this.title = title;
    }

    protected void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    protected void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    protected void setDescription(String description) {
        this.description = description;
    }

    protected void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    protected void setDownloadCount(String downloadCount) {
        this.downloadCount = downloadCount;
    }

    protected void setRating(double rating) {
        this.rating = rating;
    }

    protected void setDownloadApp(boolean downloadApp) {
        this.downloadApp = downloadApp;
    }

    public boolean isDownloadApp() {
        return downloadApp;
    }

    protected void setCacheTime(Long cacheTime) {
        this.cacheTime = cacheTime;
    }

    protected void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    protected void setReportRes(Integer reportRes) {
        this.reportRes = reportRes;
    }

    protected void setReportPkgName(String reportPkgName) {
        this.reportPkgName = reportPkgName;
    }

    protected void reportImpression() {
    }

    protected void reportClick() {
    }

    protected void registerListeners(View view, View.OnClickListener clickListener, View.OnTouchListener touchListener) {
        view.setOnClickListener(clickListener);
        view.setOnTouchListener(touchListener);
    }

    protected void unregisterListeners(View view) {
        if (view != null) {
            view.setOnClickListener(null);
            view.setOnTouchListener(null);
        }
    }

    protected void showDownloadDialog(Context context, ClickCallback callback) {
        callback.onCancel();
    }
}
