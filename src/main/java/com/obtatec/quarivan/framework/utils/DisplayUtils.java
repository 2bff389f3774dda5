/*
 * Static helpers for a weather app's screens: converting between dp, sp and pixels, decoding,
 * scaling and shading bitmaps, writing screenshot files, mapping indexes and weather codes to
 * strings and colours, comparing time slots, and setting alarms that trigger automatic data
 * updates. scheduleUpdateAlarm stores the next regular update time in AppDataHolder, and
 * scheduleRetryAlarm reads that time back; a retry alarm is set only when it falls before it.
 * saveScreenshot first prunes older files through clearScreenshots, deleteOldScreenshots and
 * getScreenshotPrefix, then writes the new PNG. Both status-bar getters read the height once and
 * share one static cache.
 */
package com.obtatec.quarivan.framework.utils;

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
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.application.WeatherApplication;
import com.obtatec.quarivan.business.activities.ObviTecWeatherActivity;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.storage.StorageManagerProxy;
import com.obtatec.framework.util.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

public final class DisplayUtils {

    /**
     * Directory under the storage root from StorageManagerProxy where saveScreenshot writes files
     * and clearScreenshots prunes them. It starts with a slash so it can be appended directly to
     * that root.
     */
    public static final String appDirPath = "/" + WeatherApplication.DATA_DIR;

    /**
     * Cached status bar height in pixels. -1 means it has not been read yet, and any value of zero
     * or less makes the getters look it up again.
     */
    private static int statusBarHeight = -1;

    private static final String TAG = "Weather_StaticMethod";

    /**
     * Returns true only when external storage is mounted and a fixed directory exists at its root.
     * A null or unmounted state gives false without touching the file system.
     */
    public static boolean hasWeatherTestDir() {
        String externalStorageState = Environment.getExternalStorageState();
        boolean weatherLog = false;
        if (externalStorageState == null || !externalStorageState.equals(Environment.MEDIA_MOUNTED)) {
            weatherLog = false;
        } else {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
            weatherLog = new File(path + "weathertest1234567890" + File.separator).exists();
        }
        return weatherLog;
    }

    /**
     * Uses the combined province-and-city key of the main city from the shared settings as the
     * search key, and returns whatever the forecast manager finds for it.
     */
    public static WeatherData getCurrentWeatherData() {
        WeatherData weatherData = null;
        WeatherPrefStorage mWeatherPrefStorage = AppDataHolder.getInstance().getSettings();
        String city = mWeatherPrefStorage.getMainCityProvinceAndCity();
        weatherData = ForecastDataManager.getInstance().findForecast(city);
        return weatherData;
    }

    /**
     * Returns the part before the first match of split, which String.split treats as a regular
     * expression: "A-B" with "-" gives "A". A leading separator yields an empty first part. When
     * every part is empty, for example "." against "ab" (the dot matches every character), the
     * array is empty and the input comes back whole.
     */
    public static String getFirstSegment(String city, String split) {
        String[] cityArr = city.split(split);
        if (cityArr.length > 0) {
            city = cityArr[0];
        }
        return city;
    }

    // sp转换为px
    public static int sp2px(Context context, float spValue) {
        final float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Truncates rather than rounds, unlike dip2px: 3 sp at a scaled density of 1.5 gives 4.5,
        // returned as 4.
        return (int) (spValue * scaledDensity);
    }

    /**
     * Builds a selector that shows the darkened copy from createShadowBitmap when pressed and
     * normalDrawable otherwise. StateListDrawable takes the first entry whose states all match, so
     * the order of addState calls matters. A view that is enabled, focused and pressed matches the
     * first entry and shows the normal image, while one that is only pressed and enabled falls to
     * the second. The empty set added last matches anything and acts as the fallback.
     */
    public static StateListDrawable createStateDrawable(Context context, Drawable normalDrawable) {
        StateListDrawable sld = new android.graphics.drawable.StateListDrawable();

        BitmapDrawable pressedDrawable = new BitmapDrawable(context.getResources(),
                createShadowBitmap(normalDrawable));

        sld.addState(new int[] {
                android.R.attr.state_enabled, android.R.attr.state_focused

        }, normalDrawable);

        sld.addState(new int[] {
                android.R.attr.state_pressed, android.R.attr.state_enabled

        }, pressedDrawable);

        sld.addState(new int[] {
            android.R.attr.state_focused

        }, normalDrawable);

        sld.addState(new int[] {
            android.R.attr.state_pressed

        }, pressedDrawable);

        sld.addState(new int[] {
            android.R.attr.state_enabled

        }, normalDrawable);
        sld.addState(new int[] {}, normalDrawable);

        return sld;
    }

    /**
     * 将截屏保存为图片，返回图片路径，失败时返回 null。
     */
    public static synchronized String saveScreenshot(Context context, Bitmap bitmap, String type) {
        // The class lock serializes calls, so one call's pruning cannot remove a file that another
        // call is still writing.
        String path = null;

        // Runs before the new file exists, so the screenshot written below survives. It deletes
        // earlier files of this type and any file with none of the known prefixes.
        clearScreenshots(type);

        String filePath = StorageManagerProxy.getInstance().getStoragePath() + appDirPath;
        String scPath = filePath + File.separator;
        // The file name is type followed by the current time in milliseconds. Only when type is
        // one of the four prefixes in getScreenshotPrefix will later calls of other types keep
        // this file, because names without a prefix are always pruned.
        String fileName = type + System.currentTimeMillis();

        String imagePath = scPath + fileName + ".png";
        File file = new File(imagePath);

        FileOutputStream fos = null;
        try {
            FileUtils.createParentDirs(imagePath); // 判断父目录路径是否存在，如不存在，
                                                   // 自动创建该父目录路径

            if (file.exists()) {
                // If an existing file at this exact path cannot be removed, the save is abandoned
                // with null.
                if (!file.delete()) {
                    return null;
                }
            }
            // createNewFile returns false when the file already exists at this point, which also
            // yields null.
            if (file.createNewFile()) {

                fos = new FileOutputStream(file);

                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } else {
                return null;
            }
        } catch (FileNotFoundException e) {

            return null;
        } catch (IOException e) {

            return null;
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on every exit, including the null returns from the catch blocks. A failure to
            // close is ignored and does not change the result.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
        // Reached only when the file was created and compress did not throw.
        path = imagePath;
        return path;
    }

    /**
     * Deletes the file when it has none of the known prefixes or when its prefix matches type;
     * files of the other known types are kept. With type "screenshot_aqi_",
     * "screenshot_main_5.png" stays, while "screenshot_aqi_3.png" and "notes.txt" are deleted.
     */
    private static void deleteOldScreenshots(File screenshot, String type) {
        String preType = getScreenshotPrefix(screenshot);

        if (preType == null || type.equals(preType)) {
            screenshot.delete();
        }
    }

    /**
     * Scales to exactly newWidth by newHeight, with filtering, using a separate factor for each
     * axis: 200x100 to 100x100 gives 0.5 horizontally and 1.0 vertically, so the aspect ratio is
     * not kept. It first sets the source bitmap's density to the display's, which changes the
     * caller's bitmap as well.
     */
    public static Bitmap scaleBitmap(Context context, Bitmap srcBitmap, int newWidth, int newHeight) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        srcBitmap.setDensity(displayMetrics.densityDpi);
        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();
        float scaleWidth = (float) newWidth / width;
        float scaleHeight = (float) newHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(srcBitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Maps 0 to 6 onto Monday to Sunday. Any other index, including a negative one, gives Monday.
     * This differs from getTextByCode, where 0 is Sunday.
     */
    public static String getTextByIndexRes(Resources res, int index) {
        switch (index) {
            case 0:
                return res.getString(R.string.monday);
            case 1:
                return res.getString(R.string.tuesday);
            case 2:
                return res.getString(R.string.wednesday);
            case 3:
                return res.getString(R.string.thursday);
            case 4:
                return res.getString(R.string.friday);
            case 5:
                return res.getString(R.string.saturday);
            case 6:
                return res.getString(R.string.sunday);
            default:
                return res.getString(R.string.monday);
        }
    }

    /**
     * 发送开关变化的广播
     */
    public static void sendAppSwitchBroadcast(Context context, String packageName, boolean isChecked) {
        // The broadcast is implicit, so any receiver registered for this action gets it. The
        // switch state travels as an int, 1 for on and 0 for off, not as a boolean.
        Intent intent = new Intent("gn.push.action.ALTER_APP_SWITCH");
        intent.putExtra("packagename", packageName);
        intent.putExtra("switch", isChecked ? 1 : 0);
        context.sendBroadcast(intent);
    }

    /**
     * Writes bitmap as PNG to filePath, replacing any existing file, and returns true only if a
     * new file was created and compress ran without throwing. Every failure gives false instead of
     * an exception, including an existing file that cannot be deleted or a missing parent
     * directory (createNewFile then throws IOException).
     */
    public static boolean saveBitmapToFile(Context context, Bitmap bitmap, String filePath) {
        boolean resultFlag = false;
        File file = new File(filePath);
        try {
            if (file.exists() && !file.delete()) {
                return false;
            }
            if (file.createNewFile()) {
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                } finally {
                    // Closes the stream even if compress throws; the outer catches then turn that
                    // exception into false.
                    fos.close();
                }
                resultFlag = true;
            }
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } catch (Exception e) {
        }
        return resultFlag;
    }

    /**
     * 定义一个闹钟，在用户设置的更新间隔之后发送自动更新天气数据的广播
     */
    public static void scheduleUpdateAlarm(Context context) {
        // When automatic update is off, nothing happens: any earlier alarm and the stored update
        // time stay as they are.
        WeatherPrefStorage prefStorage = AppDataHolder.getInstance().getSettings();
        boolean isAutoUpdate = prefStorage.getSettings().isAutoUpdate();
        if (!isAutoUpdate) {
            return;
        }
        // The frequency is a string of hours and may be fractional: "1.5" adds 1.5 x 3600 x 1000 =
        // 5,400,000 ms to now. A non-numeric value makes parseDouble throw NumberFormatException,
        // which is not caught here.
        String dateInterval = prefStorage.getSettings().getUpdateFrequency();
        double time = System.currentTimeMillis() + Double.parseDouble(dateInterval) * 3600 * 1000;
        // Stored so that scheduleRetryAlarm can compare its retry time against the next regular
        // update.
        AppDataHolder.getInstance().setUpdateTime((long) time);
        Context mContext = context;
        AlarmManager alarmManager = (AlarmManager) mContext
                .getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(BroadcastActions.AUTO_UPDATE_DATA_ACTION);
        // Each call uses the same action and request code, so the PendingIntent is equal to the
        // previous one and set replaces the earlier alarm instead of adding a second.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, 1);
        // RTC counts in wall-clock time and does not wake a sleeping device. The alarm fires once,
        // the next time the device is awake after that time.
        alarmManager.set(AlarmManager.RTC, (long) time, pendingIntent);
    }

    /**
     * Reads the secure location setting for the network provider; it does not check whether a
     * network fix is available.
     */
    public static boolean isNetworkLocationEnabled(Context context) {
        return Settings.Secure.isLocationProviderEnabled(context.getContentResolver(),
                LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Parses an integer Celsius string and converts it with C x 1.8 + 32, truncating toward zero:
     * "25" gives "77", and "-3" gives 26.6, so "26". Input that is not a plain integer, such as
     * "25.5", or null comes back unchanged.
     */
    public static String toFahrenheit(String celsius) {
        String fahrenheit = celsius;
        try {
            double temp = Integer.parseInt(celsius);
            int c = (int) (temp * 1.8 + 32);
            fahrenheit = String.valueOf(c);
        } catch (Exception e) {
            fahrenheit = celsius;
        }
        return fahrenheit;
    }

    /**
     * Turns the network location provider on in the secure settings and returns nothing;
     * isNetworkLocationEnabled reads the setting back.
     */
    public static void enableNetworkLocation(Context context) {
        Settings.Secure.setLocationProviderEnabled(context.getContentResolver(),
                LocationManager.NETWORK_PROVIDER, true);
    }

    /**
     * Only the CONNECTED state counts: having no active network, or one that is still CONNECTING,
     * gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.getState().equals(NetworkInfo.State.CONNECTED);
    }

    /**
     * 获取状态栏高度(单位：px)。
     */
    public static int getStatusBarHeight(Context context) {
        // Computed on first use and then served from the cache shared with getStatusBarHeightPx.
        // The lookup uses the application context from AppComponents. A result of zero makes the
        // next call try again. If the system dimen is missing, getIdentifier returns 0 and
        // getDimensionPixelSize throws Resources.NotFoundException.
        if (statusBarHeight <= 0) {
            Resources res = AppComponents.appContext.getResources();
            int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = res.getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Splits each day into three slots by hour: 8 to 11, 12 to 19, and 20 through 7, which wraps
     * past midnight. Two times on the same calendar day are in the same slot only if both hours
     * fall in one of these ranges. 11:59 and 12:00 give true, 09:00 and 11:30 give false, and
     * 02:00 and 23:00 on the same day give false because both are in the night slot. The
     * deprecated Date getters read in the default time zone.
     */
    public static boolean isDifferentTimeSlot(Date oldTime, Date newTime) {
        // A different year or a different calendar day always counts as a new slot, whatever
        // the hours.
        if (oldTime.getYear() != newTime.getYear() || oldTime.getMonth() != newTime.getMonth()
                || oldTime.getDate() != newTime.getDate()) {
            return true;
        }

        int oldHour = oldTime.getHours();
        int newHour = newTime.getHours();
        if (oldHour >= 8 && oldHour < 12 && newHour >= 8 && newHour < 12) {
            return false;

        }
        if (oldHour >= 12 && oldHour < 20 && newHour >= 12 && newHour < 20) {
            return false;
        }
        if ((oldHour >= 20 || oldHour < 8) && (newHour >= 20 || newHour < 8)) {
            return false;
        }

        return true;
    }

    /**
     * Adds 0.5 before truncating, which rounds positive values to the nearest pixel: 3 dp at
     * density 1.5 gives 4.5 + 0.5 = 5.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Decodes in two passes. The first reads only the image size into options; the second decodes
     * pixels using the power-of-two sample size chosen from that size. Each doubling is taken only
     * while both halved dimensions stay above the target, so sampling never takes the image below
     * the requested size.
     */
    public static Bitmap decodeSampledBitmap(String pathName, int dstWidth, int dstHeight) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        // Each doubling of the sample size halves both dimensions while they stay above the target.
        int inSampleSize = 1;
        // For a 4000x3000 file and a 500x500 target: 2000x1500 and 1000x750 both stay above 500,
        // but 500x375 does not. inSampleSize ends at 4, and the bitmap is about 1000x750.
        while (options.outWidth / (inSampleSize * 2) > dstWidth
                && options.outHeight / (inSampleSize * 2) > dstHeight) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * Schedules a one-off retry broadcast intervalTryTime ms from now, but only while automatic
     * update is on and the retry falls before the next regular update stored by
     * scheduleUpdateAlarm. Otherwise nothing is scheduled. For example, with the next update due
     * in 60 minutes, a 10-minute interval schedules a retry and a 90-minute one does nothing.
     */
    public static void scheduleRetryAlarm(Context context, long intervalTryTime) {
        WeatherPrefStorage prefStorage = AppDataHolder.getInstance().getSettings();
        boolean isAutoUpdate = prefStorage.getSettings().isAutoUpdate();
        if (!isAutoUpdate) {
            return;
        }
        long tryUpdateTime = System.currentTimeMillis() + intervalTryTime;
        AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(BroadcastActions.RETRY_AUTO_UPDATE_DATA_ACTION);
        long nextUpdateTime = AppDataHolder.getInstance().getUpdateTime();
        Logger.print(TAG, "not arrive next update time" + (tryUpdateTime < nextUpdateTime));
        if (tryUpdateTime < nextUpdateTime) {
            intent.putExtra("intervalTryTime", intervalTryTime);
            // FLAG_UPDATE_CURRENT makes a reused PendingIntent take this intent's extras, so the
            // receiver gets the latest interval.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                    1 | PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.set(AlarmManager.RTC, tryUpdateTime, pendingIntent);
        }
    }

    /**
     * Adds city to the stored city list and opens the weather activity on it. A full list shows
     * the no_more_city toast and a failed save shows city_not_exist; nothing is started in either
     * case. It builds its own WeatherPrefStorage from context instead of using the shared one from
     * AppDataHolder.
     */
    public static void openCity(String city, Context context) {
        WeatherPrefStorage mWPStorage = new WeatherPrefStorage(context);
        if (!mWPStorage.isCityListFull()) {
            boolean success = mWPStorage.saveCity(city, false, false);
            if (success) {
                Intent cityListActivity = new Intent(context, ObviTecWeatherActivity.class);
                cityListActivity.putExtra("targetCity", city);
                // Set before startActivity, so the flag is already in place for whatever the new
                // activity reads when it launches.
                AppDataHolder.getInstance().setPendingRefresh(true);
                context.startActivity(cityListActivity);
            } else {
                Toast.makeText(context, context.getString(R.string.city_not_exist),
                        Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(context, context.getString(R.string.no_more_city), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Files with none of the four known prefixes are deleted on every call. The whole
     * "/quarivan" path under the storage root is also removed.
     */
    private static void clearScreenshots(String type) {
        // A missing path or one that is not a directory skips the pruning. listFiles returns null
        // on an I/O error, and that case is skipped too.
        String filePath = StorageManagerProxy.getInstance().getStoragePath() + appDirPath;
        File file = new File(filePath);
        if (file.exists() && file.isDirectory()) {
            File[] screenshots = file.listFiles();
            if (screenshots != null) {
                for (File screenshot : screenshots) {
                    deleteOldScreenshots(screenshot, type);
                }
            }
        }
        // Runs whether or not the screenshot directory existed.
        String amigoFilePath = StorageManagerProxy.getInstance().getStoragePath()
                + "/quarivan";
        FileUtils.deleteFile(amigoFilePath);
    }

    /**
     * Converts half-width characters to full-width. A space becomes U+3000, and every other
     * character below 0x7F is shifted by 65248 (0xFEE0), so 'A' (0x41) becomes U+FF21 and '1'
     * becomes U+FF11. Characters from 0x7F upward are kept as they are.
     */
    public static String toFullWidth(String halfWidth) {
        char[] cArr = halfWidth.toCharArray();
        for (int i = 0; i < cArr.length; i++) {
            if (cArr[i] == ' ') {
                cArr[i] = (char) 0x3000;
            } else if (cArr[i] < 0x7F) {
                cArr[i] += 65248;
            }
        }
        return new String(cArr);
    }

    /**
     * 根据天气代码返回对应的天气图标资源
     */
    public static int getWeatherIconRes(int code) {
        // Returns a color resource id, not a drawable. Codes not listed, including 0, keep the
        // sunny-day color. For codes 3, 5, 6, 17, 20, 25, 27, 28 and 7,
        // TimeDefinition.isDayOrEvening() chooses between two colors. Code 14 differs from the
        // default only when that call returns false.
        int id = R.color.weather_sun_day_color;
        switch (code) {
            case 1:
            case 4:
            case 16:
            case 19:
            case 24:
            case 26:
            case 29:
                id = R.color.weather_snow_day_color;
                break;
            case 2:
                id = R.color.weather_hail_color;
                break;
            case 3:
            case 5:
            case 6:
            case 17:
            case 20:
            case 25:
            case 27:
            case 28:
                if (TimeDefinition.getInstance().isDayOrEvening()) {
                    id = R.color.weather_rain_day_color;
                } else {
                    id = R.color.weather_downpour_day_color;
                }
                break;
            case 7:
                if (TimeDefinition.getInstance().isDayOrEvening()) {
                    id = R.color.weather_cloudy_day_color;
                } else {
                    id = R.color.weather_cloudy_night_color;
                }
                break;
            case 8:
            case 10:
            case 12:
            case 15:
            case 21:
            case 22:
                id = R.color.weather_sandstorm_day_color;
                break;
            case 9:
                id = R.color.weather_thundershower_day_color;
                break;
            case 11:
            case 13:
            case 18:
                id = R.color.weather_fog_day_color;
                break;
            case 14:
                if (!TimeDefinition.getInstance().isDayOrEvening()) {
                    id = R.color.weather_sun_night_color;
                }
                break;
            case 23:
                id = R.color.weather_overcast_day_color;
                break;
            default:
                break;
        }
        return id;
    }

    /**
     * Returns the intrinsic width and height of the resource after scaleBitmap has scaled it. The
     * first decode reads bounds only. The limits are fractions of the screen width: on a
     * 1080-pixel-wide screen, maxWidth is 1035 and maxHeight 615. An image at least 1035 wide is
     * scaled to its own decoded size. A narrower one is stretched to 1035x615 whatever its aspect
     * ratio. The resource must be a BitmapDrawable, or the cast throws ClassCastException.
     */
    public static int[] getDrawableSize(Context context, int id) {
        Drawable drawable = null;
        Resources resources = context.getResources();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, id, options);
        int maxWidth = width * 69 / 72;
        int maxHeight = width * 41 / 72;
        Bitmap bitmap = null;
        if (options.outWidth >= maxWidth) {
            bitmap = scaleBitmap(context, ((BitmapDrawable) resources.getDrawable(id)).getBitmap(),
                    options.outWidth, options.outHeight);
        } else {
            bitmap = scaleBitmap(context, ((BitmapDrawable) resources.getDrawable(id)).getBitmap(),
                    maxWidth, maxHeight);
        }
        drawable = new BitmapDrawable(resources, bitmap);
        int[] size = {
                drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()
        };
        return size;
    }

    /**
     * get the height of status bar
     */
    public static int getStatusBarHeightPx() {
        // Uses the same lookup and cache as getStatusBarHeight, so whichever runs first fills the
        // value for both.
        if (statusBarHeight <= 0) {
            Resources res = AppComponents.appContext.getResources();
            int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = res.getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Renders the drawable at its intrinsic size onto a new bitmap. It uses RGB_565 only when the
     * drawable reports itself as fully opaque, and ARGB_8888 otherwise to keep transparency.
     * Drawables without an intrinsic size report -1, and createBitmap throws
     * IllegalArgumentException for that. setBounds changes the drawable passed in.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap newBitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(newBitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return newBitmap;
    }

    /**
     * Same mapping as getTextByIndexRes (0 is Monday, unknown indexes fall back to Monday), but
     * with the icon strings.
     */
    public static String getTextByIndex(Context context, int index) {
        switch (index) {
            case 0:
                return context.getString(R.string.monday_icon);
            case 1:
                return context.getString(R.string.tuesday_icon);
            case 2:
                return context.getString(R.string.wednesday_icon);
            case 3:
                return context.getString(R.string.thursday_icon);
            case 4:
                return context.getString(R.string.friday_icon);
            case 5:
                return context.getString(R.string.saturday_icon);
            case 6:
                return context.getString(R.string.sunday_icon);
            default:
                return context.getString(R.string.monday_icon);
        }
    }

    /**
     * Uses contains rather than startsWith and tests the prefixes in this order, so a name holding
     * several of them reports the first one listed. null means none matched, and
     * deleteOldScreenshots treats such a file as deletable.
     */
    private static String getScreenshotPrefix(File screenshot) {
        String prefix = null;
        if (screenshot.getName().contains("screenshot_prewarning_")) {
            prefix = "screenshot_prewarning_";
        } else if (screenshot.getName().contains("screenshot_aqi_")) {
            prefix = "screenshot_aqi_";
        } else if (screenshot.getName().contains("screenshot_main_")) {
            prefix = "screenshot_main_";
        } else if (screenshot.getName().contains("screenshot_advise_")) {
            prefix = "screenshot_advise_";
        }
        return prefix;
    }

    /**
     * Codes 0 to 6 are Sunday to Saturday, as the widgets pass them (Time.weekDay). Any other
     * code falls back to the west wind text.
     */
    public static String getTextByCode(Context context, int code) {
        switch (code) {
            case 0:
                return context.getString(R.string.sunday);
            case 1:
                return context.getString(R.string.monday);
            case 2:
                return context.getString(R.string.tuesday);
            case 3:
                return context.getString(R.string.wednesday);
            case 4:
                return context.getString(R.string.thursday);
            case 5:
                return context.getString(R.string.friday);
            case 6:
                return context.getString(R.string.saturday);
            default:
                return context.getString(R.string.west_wind_icon);
        }
    }

    /**
     * Levels 1 to 7 map to their icon strings. 0, negatives and anything above 7 show the level 1
     * string.
     */
    public static String getTextByLevel(Context context, int level) {
        switch (level) {
            case 1:
                return context.getString(R.string.level_1_icon);
            case 2:
                return context.getString(R.string.level_2_icon);
            case 3:
                return context.getString(R.string.level_3_icon);
            case 4:
                return context.getString(R.string.level_4_icon);
            case 5:
                return context.getString(R.string.level_5_icon);
            case 6:
                return context.getString(R.string.level_6_icon);
            case 7:
                return context.getString(R.string.level_7_icon);
            default:
                return context.getString(R.string.level_1_icon);
        }
    }

    /**
     * Types 0 to 11 each select one label string. Any other value falls back to the cooking label.
     */
    public static String getTextByType(Context context, int type) {
        switch (type) {
            case 0:
                return context.getString(R.string.cooking_type);
            case 1:
                return context.getString(R.string.dressing_type);
            case 2:
                return context.getString(R.string.sports_type);
            case 3:
                return context.getString(R.string.fishing_type);
            case 4:
                return context.getString(R.string.flu_type);
            case 5:
                return context.getString(R.string.fahou_type);
            case 6:
                return context.getString(R.string.cargao_type);
            case 7:
                return context.getString(R.string.UV_type);
            case 8:
                return context.getString(R.string.shopping_type);
            case 9:
                return context.getString(R.string.travelling_type);
            case 10:
                return context.getString(R.string.orthopedic_type);
            case 11:
                return context.getString(R.string.driving_type);
            default:
                return context.getString(R.string.cooking_type);
        }
    }

    /**
     * InputStream to byte[]
     */
    public static byte[] readStreamToBytes(InputStream is) {
        // Reads in 1 KB chunks until read returns -1 and returns the collected bytes. An empty
        // stream gives an empty array, and an IOException gives null. The stream is closed here on
        // every path, so the caller cannot use it afterwards. A null stream fails with a
        // NullPointerException, which is not caught.
        ByteArrayOutputStream byteArrayOutputStream = null;
        byte[] buff = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
            buff = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
            }
        }
        return buff;
    }

    /**
     * 生成按下状态使用的图片：在原图上叠加半透明的 alpha 遮罩
     */
    public static Bitmap createShadowBitmap(Drawable drawable) {
        // Builds the pressed-state image: the drawable is drawn first, then its alpha mask is
        // painted over it at alpha 150 of 255. An alpha-only bitmap is drawn in the paint's color,
        // black by default, so opaque areas darken and transparent areas stay clear.
        Bitmap bitmap = null;
        Bitmap copy = null;
        try {
            bitmap = drawableToBitmap(drawable);
            if (bitmap == null) {
                return null;
            }
            try {
                Bitmap alpha = bitmap.extractAlpha();
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                copy = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(copy);
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                Paint paint = new Paint();
                paint.setAlpha(150);
                canvas.drawBitmap(alpha, 0.0f, 0.0f, paint);
                canvas.save(Canvas.MATRIX_SAVE_FLAG
                        | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                        | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
                canvas.restore();
                // The mask is freed once it has been drawn; copy holds the finished result.
                if (alpha != null && !alpha.isRecycled()) {
                    alpha.recycle();
                    alpha = null;
                }
                return copy;
            } catch (OutOfMemoryError e) {
            }
        } catch (Exception e) {
            // An exception returns copy, which is still null if the exception came before the new
            // bitmap was created, for example from drawableToBitmap.
            return copy;
        }
        // Reached only after an OutOfMemoryError in the inner block, and returns the rendered
        // bitmap without shading.
        return bitmap;
    }
}
