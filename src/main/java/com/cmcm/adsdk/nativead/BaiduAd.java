/*
 * Wraps one Baidu NativeResponse as an AdViewBase. The constructor copies the response's display
 * fields and takes report settings from the loader's params. registerView reports the impression
 * and attaches the click and touch listeners. Clicks end in handleClick, which reports the click,
 * forwards it to the response with the registered view and notifies the loader's AdLoadListener.
 * For download apps a confirm dialog may come first, and its confirm callback calls handleClick.
 */
package com.cmcm.adsdk.nativead;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.mobad.feeds.NativeResponse;
import com.cmcm.adsdk.base.AdViewBase;

public final class BaiduAd extends AdViewBase implements View.OnClickListener, View.OnTouchListener {
    private NativeResponse nativeResponse;
    private View adView;
    final BaiduAdLoader loader;
    private boolean clicked = false;


    public BaiduAd(BaiduAdLoader loader, NativeResponse response) {
        this.loader = loader;
        this.nativeResponse = response;
        this.setTitle(this.nativeResponse.getTitle());
        this.setImageUrl(this.nativeResponse.getImageUrl());
        this.setIconUrl(this.nativeResponse.getIconUrl());
        this.setDescription(this.nativeResponse.getDesc());
        this.setDownloadApp(this.nativeResponse.isDownloadApp());
        this.setButtonText(this.isDownloadApp() ? "下载" : "查看");
        // Reads the loader's params, so load must already have run; each value must have the cast
        // type, for example a cache_time stored as an Integer throws ClassCastException.
        this.setCacheTime(((Long) loader.params.get("cache_time")));
        this.setPlacementId((String) loader.params.get("juhe_posid"));
        this.setReportRes(((Integer) loader.params.get("report_res")));
        this.setReportPkgName((String) loader.params.get("report_pkg_name"));
    }

    @Override
    public final void registerView(View view) {
        super.reportImpression();
        // The stored view is what handleClick later passes to the response, so a click before
        // registerView forwards a null view.
        this.adView = view;
        this.nativeResponse.recordImpression(view);
        registerListeners(view, this, this);
    }

    @Override
    public final String getAdTypeName() {
        return "bd";
    }

    @Override
    public final void unregisterView() {
        // With no registered view this does nothing, so a second call is a no-op.
        if (this.adView != null) {
            unregisterListeners(this.adView);
            this.adView = null;
        }
    }

    @Override
    public final Object getAdObject() {
        return this.nativeResponse;
    }

    @Override
    public final void handleClick() {
        this.reportClick();
        this.nativeResponse.handleClick(this.adView);
        if (loader.listener != null) {
            loader.listener.onAdClicked(this);
        }
    }

    @Override
    public final void onClick(View v) {
        if (this.nativeResponse.isDownloadApp()) {
            // With no confirm listener the dialog is always shown. When the dialog is shown,
            // handleClick runs only through the dialog's confirm; otherwise it runs directly.
            if (downloadConfirmListener != null ? downloadConfirmListener.shouldShowConfirmDialog(this) : true) {
                showDownloadDialog(this.loader.context, new BaiduClickCallback(this));
            } else {
                this.handleClick();
            }
        } else {
            this.handleClick();
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch event unconsumed, so the view still delivers the click
        // to onClick.
        return false;
    }

}
