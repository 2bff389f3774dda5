/*
 * Grabs a still frame from a theme video and saves it under the image name the video config maps
 * that file name to. If the name contains "2", a blurred copy is also saved under the name without
 * "2", unless that file already exists. Cached bitmaps for both names are dropped so that the new
 * files are read. Every run lowers the manager's pending count, and when it reaches zero the frame
 * callbacks fire; loadVideoFrame raises the count first so the two balance.
 */
package com.obtatec.amiweathertheme.download;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.quarivan.videoconfig.VideoConfigManager;
import com.obtatec.framework.BlurManager;
import com.obtatec.framework.cache.BitmapCache;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class VideoFrameTask implements Runnable {
    final ThemeDownloadManager themeManager;
    File file;

    public VideoFrameTask(ThemeDownloadManager themeManager,
                          File file) {
        this.themeManager = themeManager;
        this.file = file;
    }

    @Override
    public void run() {
        FileInputStream inputStream = null;
        Bitmap bitmap = null;
        // A video with no config entry produces no image but still counts as finished below.
        String frameName = (String) VideoConfigManager.videoConfig.get(file.getName());
        String frameNameBlur;
        if (frameName != null) {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            // Removes every "2", so "bg_static_sun_day2.jpg" becomes "bg_static_sun_day.jpg"; a
            // name without "2" stays equal and gets no blurred copy.
            frameNameBlur = frameName.replace("2", "");
            boolean saveSuccess = false;
            try {
                inputStream = new FileInputStream(file);
                media.setDataSource(inputStream.getFD());
                // With no time argument, the retriever picks a representative frame; a null result
                // skips saving.
                bitmap = media.getFrameAtTime();
                if (bitmap != null) {
                    saveSuccess = DisplayUtils.saveBitmapToFile(AppComponents.context,
                            bitmap,
                            themeManager.getThemeDir() + frameName);
                    // Drops the cached bitmap under the frame name so that the next lookup loads
                    // the new file.
                    BitmapCache.getInstance().removeFile(frameName);
                    if (!frameName.equals(frameNameBlur)) {
                        // An existing blurred image is kept, not overwritten.
                        if (!new File(themeManager.getThemeDir() + frameNameBlur).exists()) {
                            DisplayUtils.saveBitmapToFile(AppComponents.context,
                                    BlurManager.blur(bitmap,
                                            8),
                                    themeManager.getThemeDir() + frameNameBlur);
                            BitmapCache.getInstance().removeFile(frameNameBlur);
                            Logger.debug("ThemeManager", "frameNameBlur~~~~~~~~~~~" + frameNameBlur
                                    + "~~~~~" + themeManager.getThemeDir() + frameNameBlur);
                        }
                    }
                }
            } catch (FileNotFoundException e) {

            } catch (Exception e) {

            } finally {
                try {
                    media.release();
                } catch (IOException e) {
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                }
                // If a frame was grabbed but the first save failed or a later step threw, both
                // images are written again, and then the bitmap is recycled.
                if (bitmap != null && saveSuccess == false) {
                    DisplayUtils.saveBitmapToFile(AppComponents.context,
                            bitmap,
                            themeManager.getThemeDir() + frameName);
                    BitmapCache.getInstance().removeFile(frameName);
                    if (!frameName.equals(frameNameBlur)) {
                        if (!new File(themeManager.getThemeDir() + frameNameBlur).exists()) {
                            DisplayUtils.saveBitmapToFile(AppComponents.context,
                                    BlurManager.blur(bitmap,
                                            8),
                                    themeManager.getThemeDir() + frameNameBlur);
                            BitmapCache.getInstance().removeFile(frameNameBlur);
                        }
                    }
                    bitmap.recycle();
                }
            }
        }
        themeManager.finishTask();
        // Callbacks fire only when no other frame work is pending.
        if (themeManager.pendingTaskCount.get() == 0) {
            synchronized (themeManager.frameCallbacks) {
                // Runs under the list's lock on this background thread; a callback that adds or
                // removes frame callbacks here would change the list during iteration.
                for (FrameCallback callback : themeManager.frameCallbacks) {
                    callback.onFrameGenerated();
                }
            }
        }
    }
}
