/*
 * On click, takes a snapshot of the prewarning dialog's window and saves it on the single worker
 * thread. It then opens a share dialog that receives the pending file path and dismisses the
 * weather dialog. When memory is low, it only shows a toast.
 */
package com.obtatec.quarivan.business.views;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.ShareDialog;
import com.obtatec.quarivan.WeatherPageType;
import com.obtatec.framework.device.ToastUtils;
import com.obtatec.framework.storage.MemoryMonitor;
import com.obtatec.framework.thread.SingleThreadPool;

import java.util.concurrent.Future;

class ScreenshotShareListener implements View.OnClickListener {
    final WeatherblockView owner;
    final Dialog dialog;
    final String shareTitle;

    ScreenshotShareListener(WeatherblockView owner, Dialog dialog, String title) {
        this.owner = owner;
        this.dialog = dialog;
        this.shareTitle = title;
    }

    @Override
    public void onClick(View v) {
        if (MemoryMonitor.getInstance().isLowMemory()) {
            ToastUtils.showShort(R.string.memory_low_tips, owner.context);
        } else {
            View dialogWindow = dialog.getWindow().getDecorView();
            // The drawing cache has to be enabled before getDrawingCache can return the window's
            // image.
            dialogWindow.setDrawingCacheEnabled(true);
            Bitmap bitmap = dialogWindow.getDrawingCache();
            // The save runs in the background and the share dialog receives the Future, so the
            // path may not be ready yet when the dialog appears.
            Future<String> path = SingleThreadPool.
                    submitTask(new PrewarningScreenshotTask(this, bitmap));
    
            new ShareDialog(owner.context, shareTitle, path,
                    WeatherPageType.PREWARNING, dialogWindow).show();
            owner.dismissDialog(WeatherblockView.weatherDialog);
        }
    }
}
