/*
 * Grabs one frame from a video file and saves it as a PNG under the current theme's video path,
 * using the name that VideoConfig.configMap gives for the file's name. When removing every '2'
 * from that name gives a different name, a blurred copy is also written under the shorter name,
 * unless that file already exists. Each written name is removed from BitmapCache so later reads
 * see the new image. A file with no entry in the map is skipped before the retriever is used.
 */
package com.obtatec.amiweathertheme.download;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.obtatec.quarivan.framework.utils.WeatherUtils;
import com.obtatec.quarivan.video.VideoConfig;
import com.obtatec.framework.BlurManager;
import com.obtatec.framework.cache.BitmapCache;
import com.obtatec.framework.component.AppContextHolder;
import com.obtatec.framework.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FrameProducer implements Runnable{
	File file;
	final ThemeManager themeManager;
	
	public FrameProducer(ThemeManager tm,File file) {
		themeManager = tm;
		this.file = file;
	}

	@Override
    public void run()
    {
        FileInputStream fis = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        boolean isSaved = false;
        Logger.V("ThemeManager", "~~~~~~~~~~"+file.getName());
        String frameName = (String) VideoConfig.configMap.get(file.getName());
        if(frameName == null){
        	Logger.V("ThemeManager", "null~~~~~~frame~~~~~~"+file.getName());
        	retriever.release();
        	return;
        }
        // Every '2' character is removed, not just the first: for example "x2y2.png" becomes
        // "xy.png". A name without any '2' maps to itself, and the equality checks below then skip
        // the blurred copy.
        String frameNameBlur = frameName.replace("2", "");
        
        try {
            fis = new FileInputStream(file);
            retriever.setDataSource(fis.getFD());
            // With no time argument the retriever returns a representative frame of its own
            // choosing; a null result skips all saving and blurring.
            bitmap = retriever.getFrameAtTime();
            Logger.V("ThemeManager", "ProduceFrame bitmap = " + bitmap);
            if(bitmap != null){
            	// 将截图保存到sd中
        		isSaved = WeatherUtils.saveBitmapAsPng(AppContextHolder.appContext, bitmap, themeManager.getCurThemeVideoPath() + frameName);
				BitmapCache.getInstance().removeFile(frameName);
				// 保存高斯模糊的图到sd语，命名为frameNameBlur
				if(!frameName.equals(frameNameBlur)){
					// This local File shadows the field, so inside this block 'file' is the blur
					// target, not the source video.
					File file = new File(themeManager.getCurThemeVideoPath() + frameNameBlur);
					if(!file.exists()){
						WeatherUtils.saveBitmapAsPng(AppContextHolder.appContext, BlurManager.blur(bitmap, BLUR_RADIUS), themeManager.getCurThemeVideoPath() + frameNameBlur);
						BitmapCache.getInstance().removeFile(frameNameBlur);
						Logger.V("ThemeManager", "frameNameBlur~~~~~~~~~~~"+frameNameBlur+"~~~~~"+themeManager.getCurThemeVideoPath() + frameNameBlur);
					}
				}
            }
        } catch (FileNotFoundException e) {
        	Logger.V("ThemeManager", "e = "+e.toString());
        } catch (Exception e) {
            Logger.V("ThemeManager", "frame error ~~~"+file.getPath()+",e = "+e.toString());
        } finally {
            retriever.release();
            
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            
            // If the first save reported false or threw before returning, the save and blur steps
            // run once more here, outside any try, and only on this path is the bitmap recycled.
            if (bitmap != null && !isSaved) {
            	Logger.V("ThemeManager", "produceFrame error " + file.getPath());
				WeatherUtils.saveBitmapAsPng(AppContextHolder.appContext, bitmap, themeManager.getCurThemeVideoPath() + frameName);
				BitmapCache.getInstance().removeFile(frameName);
				if(!frameName.equals(frameNameBlur)){
					File file = new File(themeManager.getCurThemeVideoPath() + frameNameBlur);
					if(!file.exists()){
						WeatherUtils.saveBitmapAsPng(AppContextHolder.appContext, BlurManager.blur(bitmap, BLUR_RADIUS), themeManager.getCurThemeVideoPath() + frameNameBlur);
						BitmapCache.getInstance().removeFile(frameNameBlur);
					}
				}
            	bitmap.recycle();
            }
        }
    }
	/**
	 * 模糊度
	 */
	private static final int BLUR_RADIUS = 8;
	
}
