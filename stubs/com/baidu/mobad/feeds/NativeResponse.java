/*
 * Stand-in for Baidu mobile ads' native ad (an SDK no registry serves): none is ever loaded.
 */
package com.baidu.mobad.feeds;

import android.view.View;

public interface NativeResponse {
    String getTitle();

    String getImageUrl();

    String getIconUrl();

    String getDesc();

    boolean isDownloadApp();

    void recordImpression(View view);

    void handleClick(View view);
}
