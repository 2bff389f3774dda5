/*
 * Wraps one native ad object of type f as an AdViewBase. The constructor copies display fields and
 * takes report settings from the loader's params. registerView reports the impression and attaches
 * listeners. handleClick reports the click, passes the registered view to the ad object and
 * notifies the loader's AdLoadListener. For download apps a confirm dialog may come first, and its
 * confirm calls handleClick.
 */
package com.cmcm.adsdk.nativead;

import android.view.MotionEvent;
import android.view.View;

import com.cmcm.adsdk.base.AdViewBase;
import com.qq.e.ads.c.f;

public final class GdtAd extends AdViewBase implements View.OnClickListener, View.OnTouchListener {
    private f nativeAd;
    private View adView;
    final GdtAdLoader loader;


    public GdtAd(GdtAdLoader loader, f customNativeAd) {
        this.loader = loader;
        this.nativeAd = customNativeAd;
        this.setTitle(this.nativeAd.getTitle());
        this.setImageUrl(this.nativeAd.Pf());
        this.setIconUrl(this.nativeAd.getIconUrl());
        this.setDownloadCount(String.valueOf(this.nativeAd.Pi()));
        this.setDescription(this.nativeAd.getDesc());
        this.setDownloadApp(this.nativeAd.Pg());
        f data = this.nativeAd;
        String s = null;
        // The button label is picked from the value of Ph(): 1 gives "打开", 2 or 4 give the
        // progress with a percent sign (progress 30 gives "30%"), 8 gives "安装", 16 gives "下载失败",
        // and any other value gives "下载".
        switch (data.Ph()) {
            case 1:
                s = "打开";
                break;
            case 2:
            case 4:
                s = String.valueOf(data.getProgress() + "%");
                break;
            case 8:
                s = "安装";
                break;
            case 16:
                s = "下载失败";
                break;
            default:
                s = "下载";
                break;
        }
        this.setButtonText(s);
        this.setRating(this.nativeAd.Pj());
        // Reads the loader's params, so load must have run first; values must match the casts, for
        // example a cache_time stored as an Integer throws ClassCastException.
        this.setCacheTime((Long) loader.params.get("cache_time"));
        this.setPlacementId((String) loader.params.get("juhe_posid"));
        this.setReportRes((Integer) loader.params.get("report_res"));
        this.setReportPkgName((String) loader.params.get("report_pkg_name"));
    }

    @Override
    public final void registerView(View view) {
        super.reportImpression();
        this.adView = view;
        // The impression and the view are recorded even when the ad object is null, but the
        // listeners are attached only when it is present.
        if (this.nativeAd != null) {
            this.nativeAd.bM(this.adView);
            registerListeners(this.adView, this, this);
        }
    }

    @Override
    public final String getAdTypeName() {
        return "gdt";
    }

    @Override
    public final void unregisterView() {
        if (this.adView != null) {
            unregisterListeners(this.adView);
            this.adView = null;
        }
    }

    @Override
    public final Object getAdObject() {
        return this.nativeAd;
    }

    @Override
    public final void handleClick() {
        this.reportClick();
        this.nativeAd.bN(this.adView);
        if (loader.listener != null) {
            loader.listener.onAdClicked(this);
        }
    }

    @Override
    public final void onClick(View v) {
        if (this.nativeAd.Pg()) {
            // With no confirm listener the dialog is always shown. When the dialog is shown,
            // handleClick runs only through the dialog's confirm; otherwise it runs directly.
            if (downloadConfirmListener != null ? downloadConfirmListener.shouldShowConfirmDialog(this) : true) {
                showDownloadDialog(this.loader.context, new GdtClickCallback(this));
            } else {
                this.handleClick();
            }
        } else {
            this.handleClick();
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves touches unconsumed, so clicks still reach onClick.
        return false;
    }
}
