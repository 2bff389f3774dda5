/*
 * Collects stateless helpers used across the weather app: localized month and weekday labels,
 * dp/sp to pixel conversion, bitmap scaling and pressed-state shadow images, screenshot storage
 * under external storage, network and location checks, and alarm scheduling for automatic updates.
 * The only shared state is the cached status bar height and, through AppRuntime, the next
 * auto-update timestamp. scheduleAutoUpdate writes that timestamp and scheduleUpdateRetry compares
 * retries against it. Screenshot saving first prunes older files with the same prefix, then writes
 * a new PNG named by the prefix plus the current millis.
 */
package com.obtatec.quarivan.framework.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.business.activities.ObviTecWeatherActivity;
import com.obtatec.quarivan.business.activities.ObviTecWeatherAmigoActivity;
import com.obtatec.quarivan.business.forecast.ForecastDataManager;
import com.obtatec.quarivan.data.PreferenceStorage;
import com.obtatec.framework.component.AppConstants;
import com.obtatec.framework.util.FileUtils;
import com.obtatec.framework.log.Logger;
import com.weather.source.ForecastDataGroup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;

public final class WeatherUtils {
	private static final String TAG = "Weather_StaticMethod";
	/**
	 * Relative to the external storage root; screenshots are written to and pruned from this
	 * directory.
	 */
	public static final String QUARIVAN_DIR = "/Amigo/Quarivan";
	/**
	 * Cached status bar height in pixels. -1, or any non-positive value, means not yet read, so
	 * the lookup repeats until it yields a positive size.
	 */
	private static int statusBarHeight = -1;
	
	/**
	 * Expects a 0-based month as used by Calendar.MONTH, so 0 gives month1 and 11 gives month12;
	 * any other value falls back to month1 rather than throwing.
	 */
	public static String getMonthName(Context ctx, int month) {
		switch (month) {
		case 0:
			return ctx.getString(R.string.month1);
		case 1:
			return ctx.getString(R.string.month2);
		case 2:
			return ctx.getString(R.string.month3);
		case 3:
			return ctx.getString(R.string.month4);
		case 4:
			return ctx.getString(R.string.month5);
		case 5:
			return ctx.getString(R.string.month6);
		case 6:
			return ctx.getString(R.string.month7);
		case 7:
			return ctx.getString(R.string.month8);
		case 8:
			return ctx.getString(R.string.month9);
		case 9:
			return ctx.getString(R.string.month10);
		case 10:
			return ctx.getString(R.string.month11);
		case 11:
			return ctx.getString(R.string.month12);
		default:
			return ctx.getString(R.string.month1);

		}
	}

	/**
	 * Expects Calendar day-of-week constants, which start at SUNDAY = 1, unlike the 0-based index
	 * of the two methods below; unknown values fall back to Sunday.
	 */
	public static String getWeekdayText(Context ctx, int weekday) {
		switch (weekday) {
		case Calendar.SUNDAY:
			return ctx.getString(R.string.New_Sunday);
		case Calendar.MONDAY:
			return ctx.getString(R.string.New_Monday);
		case Calendar.TUESDAY:
			return ctx.getString(R.string.New_Tuesday);
		case Calendar.WEDNESDAY:
			return ctx.getString(R.string.New_Wednesday);
		case Calendar.THURSDAY:
			return ctx.getString(R.string.New_Thursday);
		case Calendar.FRIDAY:
			return ctx.getString(R.string.New_Friday);
		case Calendar.SATURDAY:
			return ctx.getString(R.string.New_Saturday);
		default:
			return ctx.getString(R.string.New_Sunday);

		}

	}
	
	/**
	 * Uses a 0-based index with 0 as Sunday and 6 as Saturday, reading the wflow_time strings from
	 * a Resources object so no Context is needed; out-of-range values give Sunday.
	 */
	public static String getWeekdayTextByResources(Resources res,
			int weekday) {
		switch (weekday) {
		case 0:
			return res.getString(R.string.wflow_time_sunday);
		case 1:
			return res.getString(R.string.wflow_time_monday);
		case 2:
			return res.getString(R.string.wflow_time_tuesday);
		case 3:
			return res.getString(R.string.wflow_time_wednesday);
		case 4:
			return res.getString(R.string.wflow_time_thursday);
		case 5:
			return res.getString(R.string.wflow_time_friday);
		case 6:
			return res.getString(R.string.wflow_time_saturday);
		default:
			return res.getString(R.string.wflow_time_sunday);

		}

	}
	/**
	 * 按0开始的索引取星期名称
	 * @param ctx
	 * @param weekday
	 * @return
	 */
	public static String getWeekdayNameByIndex(Context ctx, int weekday) {
		// Same 0-based, Sunday-first mapping as getWeekdayTextByResources but with the plain
		// weekday strings; values outside 0..6 fall through to the Sunday return below.
		switch (weekday) {
		case 0:
			return ctx.getString(R.string.sunday);
		case 1:
			return ctx.getString(R.string.monday);
		case 2:
			return ctx.getString(R.string.tuesday);
		case 3:
			return ctx.getString(R.string.wednesday);
		case 4:
			return ctx.getString(R.string.thursday);
		case 5:
			return ctx.getString(R.string.friday);
		case 6:
			return ctx.getString(R.string.saturday);

		}
		return ctx.getString(R.string.sunday);
	}
	/**
	 * 未来7天
	 * @param ctx
	 * @param index
	 * @return
	 */
	public static String getSevenItemText(Context ctx, int index) {
		// Index 0..6 picks the label for that position in the seven-day list; anything else falls
		// through to the first label.
		switch (index) {
		case 0:
			return ctx.getString(R.string.seven_first);
		case 1:
			return ctx.getString(R.string.seven_second);
		case 2:
			return ctx.getString(R.string.seven_third);
		case 3:
			return ctx.getString(R.string.seven_forth);
		case 4:
			return ctx.getString(R.string.seven_fifth);
		case 5:
			return ctx.getString(R.string.seven_sixth);
		case 6:
			return ctx.getString(R.string.seven_seven);
		}
		return ctx.getString(R.string.seven_first);
	}

	/**
	 * 将以 dip 为单位的尺寸转换为以象素为单位的尺寸
	 * @param context
	 * @param dpValue
	 * @return
	 */
	public static int dipToPx(Context context, float dpValue) {
	    final float scale = context.getResources().getDisplayMetrics().density;
	    // Adding 0.5 before the int cast rounds to nearest for positive values, e.g. 10.3 dp at
	    // density 3.0 gives 30.9 + 0.5 = 31.4, cast to 31.
	    return (int) (dpValue * scale + 0.5f);
	}
	
	/**
	 * 判断网络连接是否正常
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager mgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network yields null and so false; a network that is CONNECTING or in any state
		// other than CONNECTED also counts as not connected.
		NetworkInfo info = mgr.getActiveNetworkInfo();
		if (info != null) {
			if (info.getState().equals(NetworkInfo.State.CONNECTED)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 缩放Bitmap
	 * @param ctx
	 * @param bitmap
	 * @param w
	 * @param h
	 * @return
	 */
	public static Bitmap scaleBitmap(Context ctx,Bitmap bitmap, int w, int h) {
	    DisplayMetrics dm = ctx.getResources().getDisplayMetrics(); 
	    // Sets the density of the caller's bitmap to the display density before scaling, so the
	    // passed-in object is changed as well as the returned copy.
	    bitmap.setDensity(dm.densityDpi); 
	    int bw = bitmap.getWidth();
	    int bh = bitmap.getHeight();
	    Matrix matrix = new Matrix();
	    // Independent x and y factors stretch to exactly w by h without keeping the aspect ratio,
	    // e.g. 200×100 scaled to 100×100 uses 0.5 and 1.0.
	    float scaleWidht = ((float) w / bw);
	    float scaleHeight = ((float) h / bh);
	    matrix.postScale(scaleWidht, scaleHeight);
	    // The last argument enables filtering for smoother scaling; the result is a new bitmap and
	    // the input is not recycled here.
	    bitmap = Bitmap.createBitmap(bitmap, 0, 0,bw,bh, matrix, true);
	    return bitmap;
	}
	
	/**
	 * drawable 转 bitmap
	 * @param drawable
	 * @return
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {  
	    // The intrinsic size must be positive, since Bitmap.createBitmap throws for zero or
	    // negative dimensions, such as the -1 reported by drawables without an inherent size.
	    int width = drawable.getIntrinsicWidth();  
	    int height = drawable.getIntrinsicHeight();  
	    Bitmap bitmap = Bitmap.createBitmap(  
	                    width,  
	                    height,  
	                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888  
	                                    : Bitmap.Config.RGB_565);  
	    Canvas canvas = new Canvas(bitmap);  
	    // Bounds must be set before draw so the drawable fills the whole bitmap from the origin.
	    drawable.setBounds(0, 0, width, height);  
	    drawable.draw(canvas);  
	    return bitmap;  
	};
	
	/**
	 * Decodes the bitmap at the given path, sampled down by powers of 2 while both dimensions
	 * stay above the requested ones.
	 * 
	 * @param filePath
	 *            The full path of the desired bitmap
	 * @param reqWidth
	 *            The requested width of the resulting bitmap
	 * @param reqHeight
	 *            The requested height of the resulting bitmap
	 * @return The decoded bitmap
	 */
	public static Bitmap decodeSampledBitmap(String filePath, int reqWidth,
			int reqHeight) {

		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		Bitmap cameraBitmap = BitmapFactory.decodeFile(filePath, options);

		// Each doubling of the sample size halves both dimensions while they stay above the target.
		int inSampleSize = 1;
		while (options.outWidth / (inSampleSize * 2) > reqWidth
				&& options.outHeight / (inSampleSize * 2) > reqHeight) {
			inSampleSize *= 2;
		}
		options.inSampleSize = inSampleSize;

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		cameraBitmap = BitmapFactory.decodeFile(filePath, options);

		return cameraBitmap;
	}

	/**
	 * 生成按下时显示阴影效果的选择器
	 * @param context
	 * @param normal
	 * @return
	 */
	public static StateListDrawable createPressedSelector(Context context, Drawable normal) {
		// StateListDrawable picks the first added entry whose states are all present on the view,
		// so order matters. An enabled, focused view shows normal even while pressed, any other
		// pressed view gets the shadow image, and the empty array added last is the catch-all.
		StateListDrawable selector = new StateListDrawable();
		// The pressed image is built once here from the normal drawable, and
		// drawableToShadowBitmap may hand back null when its conversion fails.
		BitmapDrawable pressed = new BitmapDrawable(context.getResources(), drawableToShadowBitmap(normal));
		selector.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, normal);
		selector.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressed);
		selector.addState(new int[]{android.R.attr.state_focused}, normal);
		selector.addState(new int[]{android.R.attr.state_pressed}, pressed);
		selector.addState(new int[]{android.R.attr.state_enabled}, normal);
		selector.addState(new int[0], normal);
		return selector;
	}

	/**
	 * 读取输入流的全部内容,读取失败返回null
	 * @param is
	 * @return
	 */
	public static byte[] readStreamToBytes(InputStream is) {
		// is must not be null; the log only records whether it was.
		Logger.verbose(TAG, "readStream = " + (is == null));
		ByteArrayOutputStream byteArrOutputStream = new ByteArrayOutputStream();
		byte[] bytesArr = null;
		try {
			// Copies in 1024-byte chunks until read returns -1 at end of stream; an empty stream
			// gives a zero-length array, while an IOException leaves the result null.
			byte[] buff = new byte[1024];
			int len = -1;
			while ((len = is.read(buff)) != -1) {
				byteArrOutputStream.write(buff, 0, len);
			}
			bytesArr = byteArrOutputStream.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Both streams are closed here, so the caller's input stream is closed on success and
			// failure alike.
			try {
				if (byteArrOutputStream != null) {
					byteArrOutputStream.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bytesArr;
	}
	
	/**
	 * 判断两个时间是否处于不同的更新时段
	 * @param date
	 * @param dayDate
	 * @return
	 */
	public static boolean isDifferentUpdatePeriod(Date date,Date dayDate){	
		// Update periods are 8:00–11:59, 12:00–19:59 and 20:00–7:59. Hours are compared only when
		// the year, month and getDate(), the day of the month, match; every other pair counts as different.
		boolean isDifferent = true;
		if (date.getYear() == dayDate.getYear() && date.getMonth() == dayDate.getMonth()
				&& date.getDate() == dayDate.getDate()) {
			int hour = date.getHours();
			int dayHour = dayDate.getHours();
			Logger.verbose(TAG, "hour = " + hour + "," +"netHour = "+dayHour);
			// Example: 9:00 and 11:59 on a matching day share the first period and give false,
			// while 19:30 and 20:00 fall in different periods and give true.
			if (((hour >= 8 && hour < 12) && (dayHour >= 8 && dayHour < 12)) || 
			    ((hour >= 12 && hour < 20) && (dayHour >= 12 && dayHour < 20)) || 
			    ((hour >= 20 || hour < 8) && (dayHour >= 20 || dayHour < 8))) {
				isDifferent = false;
			}
		}
		return isDifferent;
	}
	
	public static int spToPx(Context c, float spValue) {
        final float fontScale = c.getResources().getDisplayMetrics().scaledDensity;
        // Unlike dipToPx there is no rounding term, so the cast truncates, e.g. 14.3 sp at scaled
        // density 2.0 gives 28.6 and returns 28.
        return (int) (spValue * fontScale);
    }
	
	public static Bitmap drawableToShadowBitmap(Drawable drawable) {
		Bitmap shadowBitmap = null;
		try {
			// Any exception in this block, including from drawableToBitmap, is swallowed by the
			// outer catch and null is returned.
			Bitmap bitmap = drawableToBitmap(drawable);
			if (bitmap == null){
				return shadowBitmap;
			}
			try {
				// extractAlpha gives an alpha-only mask; drawn with a Paint, it takes the paint's
				// default black colour, so opaque pixels get a dark overlay.
				Bitmap alphaBitmap = bitmap.extractAlpha();
				shadowBitmap = Bitmap.createBitmap(bitmap.getWidth(),
						bitmap.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(shadowBitmap);
				canvas.drawBitmap(bitmap, 0, 0, null);
				Paint paint = new Paint();
				// Alpha 150 of 255 sets how dark the overlay is, roughly 59 percent.
				paint.setAlpha(150);
				canvas.drawBitmap(alphaBitmap, 0, 0, paint);
				canvas.save(Canvas.ALL_SAVE_FLAG);
				canvas.restore();
				if (alphaBitmap != null && !alphaBitmap.isRecycled()) {
					// The mask is only needed for this draw and is recycled at once to free its
					// memory.
					alphaBitmap.recycle();
				}
			} catch (OutOfMemoryError ex) {// 内存不足时返回原图
				// On OutOfMemoryError the unshadowed bitmap is returned, so the pressed state
				// still has an image.
				shadowBitmap = bitmap;
			}
		}catch (Exception e) {
		}
		return shadowBitmap;
	}
	
    /**
     * 删除与keepedType同类型及没有截图前缀的文件, 其他类型的截图保留
     * @param keepedType
     */
    private static void clearScreenshotDir(String keepedType) {
    	// Each entry directly inside QUARIVAN_DIR is checked. Entries whose prefix equals
    	// keepedType are deleted, along with entries that have no known prefix, so screenshots of
    	// other types survive.
    	String url = Environment.getExternalStorageDirectory().getAbsolutePath() + QUARIVAN_DIR;
    	File path = new File(url);
    	if (path.exists() && path.isDirectory()) {
    		File[] files = path.listFiles();
    		for (File file : files) {
    			cleanScreenshotFile(file, keepedType);
    		}
    	}
        //清理amiweather目录
    	FileUtils
    			.deleteFiles(Environment.getExternalStorageDirectory()
    					.getAbsolutePath() + "/quarivan");
    }
    
    private static void cleanScreenshotFile(File file, String keepedType) {
        String prefix = getScreenshotPrefix(file);
        // A null prefix means the name contains none of the known screenshot markers, so such
        // files are always removed.
        if (prefix == null || keepedType.equals(prefix)) {
        	file.delete();
        }
    }

	private static String getScreenshotPrefix(File file) {
		     // Matching uses contains, not startsWith, and the first marker found wins in this
		     // order.
		     if(file.getName().contains("screenshot_prewarning_")){
			 return "screenshot_prewarning_";		
              }else if (file.getName().contains("screenshot_aqi_")) {
        	return "screenshot_aqi_";
		}else if (file.getName().contains("screenshot_main_")) {
			return "screenshot_main_";
		}else if (file.getName().contains("screenshot_advise_")) {
			return "screenshot_advise_";
		}
		return null;
    }
    
    /**
     * 将传入的图片作为截图保存下来
     * @param bitmap
     * @param shortName 用于区分不同图片的命名唯一前缀
     * @return 保存截图的绝对路径,保存失败返回null
     */
    public static String saveScreenshot(Context c, Bitmap bitmap, String shortName) {
    	// Pruning first means that after a successful save only the newest screenshot for this
    	// shortName remains, while other types are kept.
    	clearScreenshotDir(shortName);
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + QUARIVAN_DIR + File.separator;
        FileUtils.makeDirs(path);
        
        // The millisecond suffix keeps names apart across saves, e.g. screenshot_main_ followed by
        // the current millis and then .png.
        String name = shortName + System.currentTimeMillis();
        String imageFilePath = path+File.separator + name + ".png";
        File imageFile = new File(imageFilePath);
        try {
            // A leftover file with the same name is deleted first. If that deletion, or creating
            // the new file, fails, null is returned without writing.
            if (imageFile.exists()) {
                if (!imageFile.delete()) {
                    return null;
                }
            }
            if (!imageFile.createNewFile()) {
                return null;
            }
            FileOutputStream fout = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
            fout.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            return null;
        } 
        Logger.verbose(TAG, "insert path = " + imageFilePath);
        return imageFilePath;
    }
    
    /**
     * 判断是否存在天气测试的标志目录
     * @return
     */
    public static boolean isWeatherTestDirExists(){
    	// External storage must be mounted; otherwise the method returns false without touching
    	// the file system.
    	boolean isExists= false;
    	String result =  Environment.getExternalStorageState();
    	if (result.equals(Environment.MEDIA_MOUNTED)) {
    		String baseSP = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    		// Only the existence of this fixed directory name at the storage root is checked; its
    		// contents are not read.
    		String testDir = baseSP + "weathertest1234567890" + File.separator;
    		File file = new File(testDir);
    		isExists = file.exists()? true : false;
    	}
    	return isExists;
    }
    
    public static void startWeatherActivity(String city, Context context) {
    	PreferenceStorage preferenceStorage = new PreferenceStorage(context);
    	// When the city list is full, a toast reports it and nothing is added.
    	if (!preferenceStorage.isCityListFull()) {
    		// A true result from addCity opens the weather screen for that city; false shows the
    		// city_already_exists toast.
    		boolean isCityExisted = preferenceStorage.addCity(city, false,false);
    		if(isCityExisted){
    			Intent intent = null;
    			// The target activity depends on AppRuntime.hasSmartBar; either one receives the
    			// city in the targetCity extra.
    			if(AppRuntime.hasSmartBar()){
    				intent = new Intent(context, ObviTecWeatherActivity.class);
    			} else {
    				intent = new Intent(context, ObviTecWeatherAmigoActivity.class);
    			}
    			intent.putExtra("targetCity", city);
    			// The app runtime is marked paused before the new activity starts.
    			AppRuntime.getInstance().setPaused(true);
    			context.startActivity(intent);
    		}else{
    			Toast.makeText(context, context.getString(R.string.city_already_exists), Toast.LENGTH_SHORT).show();
    		}
    	} else {
    		Toast.makeText(context, context.getString(R.string.cities_over_max_count), Toast.LENGTH_SHORT).show();
    	}
    }
    
    public static int getStatusBarHeight() {
		// Resources come from the application context in AppConstants, so no caller context is
		// needed; the result is kept in statusBarHeight for later calls.
		if (statusBarHeight <= 0) {
			Resources appRes = AppConstants.appContext.getResources();
			// The platform's status_bar_height dimension is found by name in the android package
			// at run time.
			int excludeResId = appRes.getIdentifier("status_bar_height",
					"dimen", "android");
			statusBarHeight = appRes.getDimensionPixelSize(excludeResId);
		}
		Logger.verbose(TAG, "status_bar_height " + statusBarHeight);
		return statusBarHeight;
	}
     /**
      * 与getStatusBarHeight相同, context参数未使用
      * @return
      */
    public static int getStatusBarHeightWithContext(Context context) {
		// Shares the statusBarHeight cache with getStatusBarHeight, so whichever runs first fills
		// it for both.
		if (statusBarHeight <= 0) {
			Resources appRes = AppConstants.appContext.getResources();
			int excludeResId = appRes.getIdentifier("status_bar_height",
					"dimen", "android");
			statusBarHeight = appRes.getDimensionPixelSize(excludeResId);
		}
		Logger.verbose(TAG, "status_bar_height " + statusBarHeight);
		return statusBarHeight;
	}
    
    public static boolean isNetworkLocationEnabled(Context context) {
		// Reads whether the network location provider is enabled in secure settings.
		return Settings.Secure.isLocationProviderEnabled(
				context.getContentResolver(), "network");
	}

	public static void enableNetworkLocation(Context context) {
		// Turns on the network location provider by writing secure settings.
		Settings.Secure.setLocationProviderEnabled(context.getContentResolver(),
				"network", true);
    }
	
	 public static String getFirstSplitPart(String str, String regex) {
	        // regex is a regular expression, so characters like '.' or '|' must be escaped. With
	        // no match the whole string is returned. A string made only of separators, e.g. ","
	        // split on ",", gives an empty array, and the original string is returned.
	        String[] arr = str.split(regex);
	        if (arr.length > 0) {
	            return arr[0];
	        }
	        return str;
	 }
	    
	 public static String toFullWidth(String str) {
		char[] charArray = str.toCharArray();
	        // A space maps to the ideographic space U+3000. Every other char below 0x7F, including
	        // control characters, is shifted by 65248 (0xFEE0) into the fullwidth block, e.g. 'A'
	        // (65) becomes 65313, U+FF21. Chars from 0x7F up are kept.
	        for (int i = 0; i < charArray.length; i++) {
	            if (charArray[i] == ' ') {
	            	charArray[i] = '\u3000';
	            } else if (charArray[i] < '\177') {
	            	charArray[i] = (char) (charArray[i] + 65248);
	            }
	        }
	        return new String(charArray);
	 }
    
    public static boolean saveBitmapToPath(Context context, Bitmap bitmap, String filepath) {
        boolean saved = false;
        File outputFile = new File(filepath);
        try {
            // The condition short-circuits: an existing file must be deleted and a new one created
            // before writing, otherwise false is returned with nothing written.
            if ((!outputFile.exists() || outputFile.delete()) && outputFile.createNewFile()) {
                FileOutputStream fileOut = new FileOutputStream(outputFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOut);
                fileOut.close();
                saved = true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
        return saved;
    }

    /**
     * 计算按屏幕宽度缩放后的图片尺寸
     * @param context
     * @param resId
     * @return 宽和高
     */
    public static int[] getScaledDrawableSize(Context context, int resId) {
        Resources res = context.getResources();
        // The target size derives from screen width: 69/72 of it wide and 41/72 of it high, e.g. a
        // 1080 px wide screen gives 1035 × 615 with integer division.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // res.getDrawable(resId) must yield a BitmapDrawable, otherwise the casts below throw
        // ClassCastException.
        int minWidth = screenWidth * 69 / 72;
        // options没有解码过, outWidth和outHeight保持为0
        Bitmap bitmap = options.outWidth >= minWidth
                ? scaleBitmap(context, ((BitmapDrawable) res.getDrawable(resId)).getBitmap(), options.outWidth,
                        options.outHeight)
                : scaleBitmap(context, ((BitmapDrawable) res.getDrawable(resId)).getBitmap(), minWidth,
                        screenWidth * 41 / 72);
        // The returned pair is the intrinsic width and height reported by a new BitmapDrawable
        // wrapping the scaled bitmap.
        Drawable drawable = new BitmapDrawable(res, bitmap);
        return new int[]{drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()};
    }

    public static ForecastDataGroup getMainCityForecast() {
        // Reads the main city name from the runtime config and asks the ForecastDataManager
        // singleton for that city's forecast group.
        String mainCity = AppRuntime.getInstance().getConfig().getMainCity();
        Logger.verbose(TAG, " mainCity= " + mainCity);
        return ForecastDataManager.getInstance().getForecastGroup(mainCity);
    }
    
    /**
	 * 发送广播修改指定应用的推送开关
	 * @param context 
	 * @param pkg 该应用的包名
	 * @param switchOn true表示打开，false表示关闭
	 * 
	 */
	public static void sendAppSwitchBroadcast(Context context, String pkg, boolean switchOn) {
		// The switch state is sent as the int extra switch, 1 for on and 0 for off, together with
		// the target package name.
		Intent intent = new Intent("gn.push.action.ALTER_APP_SWITCH");
		intent.putExtra("packagename", pkg);
		intent.putExtra("switch", switchOn ? 1 : 0);
		context.sendBroadcast(intent);
	}
	
    /**
     * 调度定时更新(Alarm), 间隔时间取自设置，单位：小时
     * 
     * @param context
     */
    public static void scheduleAutoUpdate(Context context) {
    	PreferenceStorage config = AppRuntime.getInstance().getConfig();
    	// Nothing is scheduled while auto update is off, and this method does not cancel any
    	// earlier alarm.
    	if (config.getSettings().isAutoUpdateOn()) {
    		String updateTime = config.getSettings().getAutoUpdateInterval();
    		Logger.verbose(TAG, "auto update time is "+ updateTime);
    		// The setting holds hours as a string, parsed as a double so fractions work, e.g.
    		// "0.5" gives 1,800,000 ms; a non-numeric value makes parseDouble throw
    		// NumberFormatException.
    		double interval = Double.parseDouble(updateTime) * 3600 * 1000;
			double triggerAt =  System.currentTimeMillis() + interval;
			// The trigger time is stored in AppRuntime so that scheduleUpdateRetry can skip
			// retries that would fall after this next update.
			AppRuntime.getInstance().setTimestamp((long)triggerAt);

			AlarmManager am = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);
			Intent intent = new Intent(BroadcastActions.ACTION_AUTO_UPDATE);
			// Request code 0 with the same action matches the earlier PendingIntent, so setting
			// the alarm again replaces the previous one instead of adding a second.
			PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent,
					1);
			// RTC uses wall-clock time and does not wake the device, so the broadcast is delivered
			// at the first wake after the trigger time.
			am.set(AlarmManager.RTC, (long) triggerAt, pi);
		}
	}	

    /**
     * 调度定时更新重试检查(Alarm)
     *
     * @param context
     * @param tryTime 间隔多少时间重试，单位：ms
     */
    public static void scheduleUpdateRetry(Context context, long tryTime) {
        if (AppRuntime.getInstance().getConfig().getSettings().isAutoUpdateOn()) {
            // tryTime is in milliseconds from now, e.g. 600000 schedules the check ten minutes
            // ahead.
            long triggerAt = System.currentTimeMillis() + tryTime;
            Logger.verbose(TAG, "intervalTryTime = " + tryTime);
            AlarmManager am = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(BroadcastActions.ACTION_UPDATE_RETRY);
            long nextAlarmTime = AppRuntime.getInstance().getTimestamp();
            // Example: with the next auto update three hours away, a ten-minute retry is
            // scheduled, but a retry landing after that time is not.
            boolean isBeforeNextTime = triggerAt < nextAlarmTime;
            Logger.verbose(TAG, "not arrive next update time" + isBeforeNextTime);
            // 只在下一次定时更新之前重试
            if (isBeforeNextTime) {
                // The delay is passed along as the intervalTryTime extra for the receiver.
                intent.putExtra("intervalTryTime", tryTime);
                // The same request code 0 and action are used each time, so a new retry alarm
                // replaces a pending one.
                PendingIntent pi = PendingIntent.getBroadcast(context, 0,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT);
                am.set(AlarmManager.RTC, triggerAt, pi);
            }
        }
    }
}
