/*
 * Saves a still image taken from a theme video. It looks up the file's name in
 * VideoConfig.videoConfigMap, and an unmapped file is skipped. Otherwise it reads the file through
 * its descriptor and takes a frame. It stores the image under videoBaseDir plus the mapped name.
 * It then evicts that name from BitmapCache so later reads load the new image. Any exception is
 * logged and swallowed. The retriever is released and the stream closed in finally.
 */
package com.obtatec.amiweathertheme.manager;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.obtatec.quarivan.framework.util.WeatherUtils;
import com.obtatec.quarivan.video.VideoConfig;
import com.obtatec.framework.bitmap.BitmapCache;
import com.obtatec.framework.component.AppConstants;
import com.obtatec.framework.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class VideoFrameProducer implements Runnable {

	final ThemeStateManager manager;
	File file = null;

	public VideoFrameProducer(ThemeStateManager manager, File file) {
		this.manager = manager;
		this.file = file;
	}

	@Override
	public void run() {
		Bitmap frame = null;
		boolean result = false;
		String name = (String) VideoConfig.videoConfigMap.get(file.getName());
		if (name != null) {
			MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(file);
				retriever.setDataSource(fis.getFD());
				// A null frame skips saving and the cache eviction entirely.
				frame = retriever.getFrameAtTime();
				Logger.verbose("ThemeManager", "ProduceFrame bitmap = " + frame);
				if (frame != null) {
					result = WeatherUtils.saveBitmapToPath(AppConstants.appContext,
							retriever.getFrameAtTime(), VideoConfig.videoBaseDir
									+ name);
					// Evicting after the save keeps an older cached bitmap from hiding the new
					// file.
					BitmapCache.getInstance().remove(name);
				}
			} catch (FileNotFoundException e) {
				Logger.verbose("ThemeManager", "e = " + e.toString());
			} catch (Exception e) {
				Logger.verbose("ThemeManager", "frame error " + file.getPath()
						+ ",e = " + e.toString());
			} finally {
				retriever.release();
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				// retry saving once if the first attempt failed
				if (frame != null && !result) {
					Logger.verbose("ThemeManager",
							"produceFrame error " + file.getPath());
					result = WeatherUtils.saveBitmapToPath(AppConstants.appContext,
							frame, VideoConfig.videoBaseDir
									+ name);
					BitmapCache.getInstance().remove(name);
					frame.recycle();
				}
			}
		}
	}

}
