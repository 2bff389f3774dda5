/*
 * Keeps theme state in a private preferences file: three identifies (current, last and next) plus
 * a theme type. It also owns the directory a theme is unpacked into. Public entry points schedule
 * background work: applyTheme runs ApplyThemeTask, extractTheme runs ExtractTask, scheduleRestore
 * and ensureDefaultBackground lead to checkAndRestore, and blur and frame tasks fill in missing
 * backgrounds. The applying and extracting flags gate new work, and the callback lists pass
 * results to listeners. setThemeDir should be called before the directory-based methods, since
 * getThemeDir otherwise yields an empty string.
 */
package com.obtatec.amiweathertheme.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.quarivan.videoconfig.VideoConfigManager;
import com.obtatec.quarivan.videoconfig.ZipUtils;
import com.obtatec.amiweathertheme.ThemeConfig;
import com.obtatec.framework.cache.BitmapCache;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.executor.ThreadPools;
import com.obtatec.framework.storage.StorageManagerProxy;
import com.obtatec.framework.util.FileUtils;
import com.obtatec.framework.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThemeDownloadManager implements AppComponents {
    /**
     * 标识当前的主题名称(当前使用的主题)
     */
    public static final String currentIdentifyKey = "current_identify";

    /**
     * 上一次的主题名称
     */
    public static final String lastIdentifyKey = "last_identify";

    /**
     * 下一次的主题名称
     */
    public static final String nextIdentifyKey = "next_identify";

    /**
     * 主题类型
     */
    public static final String typeKey = "type";

    public static final String pngSuffix = ".png";

    public static final String jpgSuffix = ".jpg";

    private static final String themePrefsName = "theme_pres";

    private static final int blurRadius = 8;

    private static final String TAG = "ThemeManager";

    /**
     * Volatile because ExtractTask reads it on a background thread while the setter and remover
     * write it elsewhere; only one listener is held.
     */
    volatile ExtractListener extractListener;

    /**
     * Loaded from theme_config.properties by ApplyThemeTask after extraction; it is null when that
     * file is missing, and readThemeType reads the type key from it.
     */
    Properties themeConfig;

    private String themeDir;

    /**
     * Every add, remove and iteration locks this list itself; add rejects null and duplicates.
     */
    ArrayList<ThemeCallback> mCallbacks = new ArrayList<>();

    ArrayList<FrameCallback> frameCallbacks = new ArrayList<>();

    /**
     * True for the whole run of an ApplyThemeTask; applyTheme, scheduleRestore and canSwitch check
     * it.
     */
    AtomicBoolean applying = new AtomicBoolean(false);

    /**
     * True while an ExtractTask runs; canSwitch reads it.
     */
    AtomicBoolean extracting = new AtomicBoolean(false);

    private SharedPreferences prefs;

    /**
     * A single shared editor: resetToDefault, checkAndRestore, advanceTheme and initIdentify stage
     * values on it and commit synchronously.
     */
    private SharedPreferences.Editor editor;

    /**
     * Guards themeDir, which is written and read from different threads.
     */
    private Object mLock = new Object();

    /**
     * loadVideoFrame raises it, and each VideoFrameTask lowers it; zero makes isIdle true and
     * fires the frame callbacks.
     */
    AtomicInteger pendingTaskCount = new AtomicInteger(0);

    /**
     * Package-private, so only ThemeManagerHolder creates the instance; init loads prefs and
     * editor before any other method can use them.
     */
    ThemeDownloadManager() {
        init();
    }

    public static ThemeDownloadManager getInstance() {
        return ThemeManagerHolder.instance;
    }

    /**
     * Clears every key, then sets current, last and next to the built-in theme with type 1, so
     * isNextApplied becomes true.
     */
    final void resetToDefault() {
        editor.clear();
        editor.putString(currentIdentifyKey,
                ThemeConfig.getCurrentTheme());
        editor.putString(lastIdentifyKey,
                ThemeConfig.getCurrentTheme());
        editor.putString(nextIdentifyKey,
                ThemeConfig.getCurrentTheme());
        editor.putInt(typeKey,
                1);
        editor.commit();
    }

    /**
     * Synchronized so that restore and refresh tasks cannot interleave their delete and extract
     * steps. It first tries the current identify's zip, which then also becomes next, then the
     * last identify's zip, which becomes both current and next. With auto refresh disabled it then
     * falls back to the built-in config. Otherwise the downloaded zip at
     * ThemeConfig.getDownloadedPath() is unpacked and the prefs are reset. If that fails, the
     * directory and all prefs are wiped; if that zip is missing, nothing further happens.
     */
    final synchronized void checkAndRestore() {
        // Emptied first so that files of the failed theme are not left beside the restored ones.
        ThemeConfig.deleteRecursively(getThemeDir());
        String lastIdentify = prefs.getString(lastIdentifyKey, "");
        String nowIdentify = prefs.getString(currentIdentifyKey, "");
        if (extractThemeZip(nowIdentify)) {
            editor.putString(nextIdentifyKey, nowIdentify);
            editor.commit();
        } else if (extractThemeZip(lastIdentify)) {
            editor.putString(currentIdentifyKey, lastIdentify);
            editor.putString(nextIdentifyKey, lastIdentify);
            editor.commit();
        } else if (AppConfig.isAutoRefreshDisabled()) {
            VideoConfigManager.switchStorageDir(true);
            resetToDefault();
            VideoConfigManager.reloadConfig();
        } else {
            File zipFile = new File(ThemeConfig.getDownloadedPath());
            if (zipFile.exists()) {
                if (ZipUtils.extractAll(ThemeConfig.getDownloadedPath(), getThemeDir())) {
                    resetToDefault();
                } else {
                    VideoConfigManager.reloadConfig();
                    ThemeConfig.deleteRecursively(getThemeDir());
                    editor.clear();
                    editor.commit();

                }

            }
        }
    }

    private void scheduleInit() {
        ThreadPools.executeOnBackgroundPool(new InitThemeTask(this));

    }

    /**
     * With a stored current identify, this selects the storage directory for the built-in or a
     * downloaded theme. With none, including when prefs is null, it falls through to
     * checkInstalledTheme.
     */
    private void refreshCurrentState() {
        String current = null;
        if (prefs != null) {
            current = prefs.getString(ThemeDownloadManager.currentIdentifyKey, "");
        }
        if (StringUtils.isNotEmpty(current)) {
            VideoConfigManager.switchStorageDir(current.equals(ThemeConfig.getCurrentTheme()));
        } else {
            checkInstalledTheme();
        }

    }

    /**
     * With auto refresh disabled, an existing config.xml in the theme directory counts as the
     * installed built-in theme, and prefs are reset to it. Otherwise, if the downloaded zip
     * exists, InitThemeTask rebuilds the directory.
     */
    private void checkInstalledTheme() {

        if (AppConfig.isAutoRefreshDisabled()) {
            File file = new File(getThemeDir() + "config.xml");
            if (file.exists()) {
                resetToDefault();
                VideoConfigManager.switchStorageDir(true);
            }
        } else {
            File zipFile = new File(ThemeConfig.getDownloadedPath());
            if (zipFile != null && zipFile.exists()) {
                scheduleInit();
            }
        }
    }


    /**
     * Only for the built-in theme: a missing bg_static_sun_day2.jpg triggers checkAndRestore in
     * the background.
     */
    private void ensureDefaultBackground() {
        if (prefs.getString(ThemeDownloadManager.currentIdentifyKey, "").equals(ThemeConfig.getCurrentTheme())) {
            File bgDay2 = new File(getThemeDir() + "bg_static_sun_day2.jpg");
            if (bgDay2.exists() == false) {
                ThreadPools.executeOnBackgroundPool(new ThemeRefreshTask(this));
            }
        }
    }



    /**
     * Rotates after a successful apply: current moves to last and next moves to current, each only
     * if non-empty, and the type is stored. Example: current "A" and next "B" give last "A" and
     * current "B", with next still "B".
     */
    final void advanceTheme(int type) {
        String currentIdentify = prefs.getString(currentIdentifyKey, "");
        String nextIdentify = prefs.getString(nextIdentifyKey, "");
        if (!currentIdentify.equals("")) {
            editor.putString(lastIdentifyKey, currentIdentify);
        }
        if (!nextIdentify.equals("")) {
            editor.putString(currentIdentifyKey, nextIdentify);
        }

        editor.putInt(typeKey, type);
        editor.commit();
    }

    /**
     * Fills current and last with the identify only where they are empty, and sets next to it
     * unless it is empty. Example: empty prefs and "A" give current, last and next all "A".
     */
    final void initIdentify(String identify) {
        String currentIdentify = prefs.getString(currentIdentifyKey, "");
        String lastIdentify = prefs.getString(lastIdentifyKey, "");
        if (currentIdentify.equals("")) {
            editor.putString(currentIdentifyKey, identify);
        }
        if (lastIdentify.equals("")) {
            editor.putString(lastIdentifyKey, identify);
        }
        if (!identify.equals("")) {
            editor.putString(nextIdentifyKey, identify);
        }
        editor.commit();
    }

    /**
     * Returns false for an empty identify or a missing zip named base dir + identify +
     * "_downloaded.zip". With auto refresh disabled the built-in theme needs no zip and only
     * switches the storage directory. Otherwise the zip is extracted, with the third argument true
     * for non-built-in themes, and a failed extraction empties the theme directory. The local flag
     * is reused to hold the extraction result.
     */
    private boolean extractThemeZip(String identify) {
        boolean isBasicIdentify = true;
        if (!identify.equals(ThemeConfig.getCurrentTheme())) {
            isBasicIdentify = false;
        }
        if (!identify.equals("")) {
            if (AppConfig.isAutoRefreshDisabled() && isBasicIdentify) {
                VideoConfigManager.switchStorageDir(true);
                return isBasicIdentify;
            }
            File file = new File(ThemeConfig.getBaseDir() + identify + "_downloaded.zip");
            if (file.exists()) {
                isBasicIdentify = ZipUtils.extractTheme(
                        file.getPath(),
                        getThemeDir(),
                        isBasicIdentify == false);
                if (isBasicIdentify == false) {
                    ThemeConfig.deleteRecursively(getThemeDir());
                }
                return isBasicIdentify;
            }
        }
        return false;
    }

    /**
     * Returns null only when the file is missing; read errors are swallowed and yield whatever was
     * loaded, possibly nothing, and the stream is closed in finally.
     */
    final Properties loadProperties(final String path) {
        if (!new File(path).exists()) {
            return null;
        }
        Properties propert = new Properties();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(new File(path));
            propert.load(fis);
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } catch (Exception e) {
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
        return propert;
    }

    /**
     * Takes an image name, finds the video the config maps to it, and schedules a VideoFrameTask
     * for that video in the theme directory.
     */
    private void generateFrame(String identifyName) {
        if (VideoConfigManager.videoConfig.containsValue(identifyName)) {
            String videoLocationName = findKeyByValue(identifyName);
            if (videoLocationName != null) {
                File file = new File(getThemeDir() + videoLocationName);
                ThreadPools.executeOnBackgroundPool(new VideoFrameTask(this, file));
            }

        }
    }

    /**
     * Linear scan that returns the first key whose value matches, or null; if several videos map
     * to one image, the map's iteration order decides.
     */
    private String findKeyByValue(String value) {
        String key = null;
        Map<String, String> map = VideoConfigManager.videoConfig;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue().equals(value)) {
                key = entry.getKey();
                break;
            }
        }
        return key;
    }

    private void init() {
        prefs = AppComponents.application.getSharedPreferences(
                themePrefsName, Context.MODE_PRIVATE);
        editor = prefs.edit();


    }

    /**
     * Returns the result of copyStreamToFile; an unknown raw id makes openRawResource throw.
     */
    final boolean extractRawResource(int rawResourceId,
                                     String toPath) {
        Resources resources = AppComponents.context.getResources();
        return ThemeConfig.copyStreamToFile(
                resources.openRawResource(rawResourceId),
                toPath);
    }

    public void finishTask() {
        pendingTaskCount.decrementAndGet();
    }


    public void startTask() {
        pendingTaskCount.incrementAndGet();
    }

    /**
     * True when every started frame task has finished.
     */
    public boolean isIdle() {
        return pendingTaskCount.get() == 0;
    }

    public boolean hasCurrentTheme() {
        String current = null;
        if (prefs != null) {
            current = prefs.getString(ThemeDownloadManager.currentIdentifyKey, "");
        }
        return StringUtils.isNotEmpty(current);
    }


    /**
     * Restores only when next differs from current and no apply is running.
     */
    public void scheduleRestore() {
        if (this.isNextApplied() == false && !applying.get()) {
            ThreadPools.executeOnBackgroundPool(new ThemeRestoreTask(this));
        }
    }

    /**
     * True when either identify is unset or both match; current "A" with next "B" gives false.
     */
    public boolean isNextApplied() {
        String nextIdentify = prefs.getString(ThemeDownloadManager.nextIdentifyKey, "");
        String currentIdentify = prefs.getString(ThemeDownloadManager.currentIdentifyKey, "");
        return nextIdentify.equals("") ||
                currentIdentify.equals("") ||
                nextIdentify.equals(currentIdentify);
    }

    /**
     * Never null: an unset directory yields "", so concatenated paths become bare file names.
     */
    public String getThemeDir() {
        synchronized (mLock) {
            return themeDir != null ? themeDir : "";
        }
    }

    /**
     * Startup routine. It matches the storage directory to the stored state and schedules blurs
     * for a downloaded theme's missing backgrounds. It then deletes partial downloads and, if the
     * animation widget is enabled, checks the built-in theme's backgrounds.
     */
    public void ensureThemesPrepared() {
        refreshCurrentState();
        if (getThemeDir() != null && !isCurrentIdentify(ThemeConfig.getCurrentTheme())) {
            if (VideoConfigManager.videoConfig != null) {
                Iterator it = VideoConfigManager.videoConfig.entrySet().iterator();
                while (it != null && it.hasNext() ) {
                    String value = ((Map.Entry<String, String>) it.next()).getValue();
                    // A value ending in "2.jpg" names a background whose blurred twin is the same
                    // name without "2".
                    if (value.endsWith("2.jpg")) {
                        String blurName = value.replace("2.jpg", ".jpg");
                        File file = new File(getThemeDir() + blurName);
                        if (!file.exists()) {
                            ThreadPools.executeOnBackgroundPool(new BlurImageTask(getThemeDir() + value));
                        }
                    }
                }
            }
        }

        try {
            // Files ending in "_downloading.zip" here are deleted; any exception, such as a null
            // listing, is ignored.
            String path = StorageManagerProxy.getInstance().getPathState("download") + File.separator;
            File fileDir = new File(path);
            if (fileDir.exists() && fileDir.isDirectory()) {

                File[] files = fileDir.listFiles();
                for (File file : files) {
                    if (file.getName().endsWith("_downloading.zip")) {
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
        }

        if (AppConfig.isAnimationWidgetEnabled()) {
            ensureDefaultBackground();
        }
    }

    public boolean canSwitch() {
        return !extracting.get() && !applying.get();
    }

    /**
     * Looks up theme dir + name + suffix in the bitmap cache and falls back to a drawable of the
     * same name. For a downloaded theme, a missing bg_static image is scheduled for generation
     * while this call returns the fallback. Example: if "bg_static_rain" is missing but
     * "bg_static_rain2" exists, that file is blurred; if both are missing, a frame is taken from
     * the mapped video.
     */
    public Bitmap getThemeBitmap(String identifyName, String pngSuffix) {
        String filepath = getThemeDir() + identifyName + pngSuffix;
        File file = new File(filepath);

        if (!file.exists() && !isCurrentIdentify(ThemeConfig.getCurrentTheme()) &&
                identifyName.startsWith("bg_static")) {
            if (!identifyName.endsWith("2")) {
                String blurName = identifyName + "2";
                File file2 = new File(getThemeDir() + blurName + pngSuffix);
                if (file2.exists()) {
                    ThreadPools.executeOnBackgroundPool(new BlurImageTask(getThemeDir() + blurName + pngSuffix));
                } else {
                    generateFrame(blurName + pngSuffix);
                }
            }else {
                generateFrame(identifyName + pngSuffix);
            }
        }
        Bitmap result = BitmapCache.getInstance().getFile(filepath,
                identifyName);
        if (result == null) {
            result = BitmapCache.getInstance().getResource(
                    AppComponents.context.getResources().getIdentifier(identifyName, "drawable", PACKAGE_NAME));
        }
        return result;
    }

    public void setExtractListener(ExtractListener l) {
        extractListener = l;
    }

    public void addThemeCallback(ThemeCallback themeCallback) {
        if (themeCallback != null) {
            synchronized (mCallbacks) {
                if (mCallbacks.contains(themeCallback) == false) {
                    mCallbacks.add(themeCallback);
                }
            }
        }
    }

    public void addFrameCallback(FrameCallback callback) {
        if (callback != null) {
            synchronized (frameCallbacks) {
                if (frameCallbacks.contains(callback) == false) {
                    frameCallbacks.add(callback);
                }
            }
        }
    }

    /**
     * Clears only when the given listener is the one currently set, so an old owner cannot remove
     * a newer listener.
     */
    public void removeExtractListener(ExtractListener listener) {
        if (listener == extractListener) {
            extractListener = null;
        }
    }

    public void removeThemeCallback(ThemeCallback themeCallback) {
        if (themeCallback != null) {
            synchronized (mCallbacks) {
                if (mCallbacks.contains(themeCallback)) {
                    mCallbacks.remove(themeCallback);
                }
            }
        }
    }

    public void removeFrameCallback(FrameCallback callback) {
        if (callback != null) {
            synchronized (frameCallbacks) {
                if (frameCallbacks.contains(callback)) {
                    frameCallbacks.remove(callback);
                }
            }
        }
    }

    /**
     * Non-blocking: while another apply runs, the request is dropped and every callback gets
     * onThemeBusy.
     */
    public void applyTheme(ThemeInfo theme) {
        if (!applying.get()) {
            ThreadPools.executeOnBackgroundPool(new ApplyThemeTask(this, theme));
        } else {
            synchronized (mCallbacks) {
                for (ThemeCallback themeCallback : mCallbacks) {
                    themeCallback.onThemeBusy();
                }
            }
        }
    }

    /**
     * Leaves the type unchanged when there is no config or no type key; a non-numeric value throws
     * NumberFormatException.
     */
    public void readThemeType(ThemeInfo theme) {
        if (themeConfig != null) {
            if (themeConfig.containsKey(typeKey)) {
                theme.setType(Integer.parseInt(themeConfig.getProperty(typeKey)));
                return;
            }
        }
    }

    /**
     * Silently ignored while an apply or an extraction is running.
     */
    public void extractTheme(ThemeInfo theme) {
        if (canSwitch()) {
            ThreadPools.executeOnBackgroundPool(new ExtractTask(this,
                    theme.getDownloadedPath(),
                    theme.getExtractPath()));
        }
    }

    /**
     * A null path means the current theme directory; a path that is not a directory gives false.
     */
    public boolean hasCompleteThemeFiles(String zipPath) {
        if (zipPath == null) {
            zipPath = this.getThemeDir();
        }
        return FileUtils.isDirectory(zipPath) ? this.hasEnoughVideoFiles(zipPath) : false;
    }

    public boolean isCurrentIdentify(String identifyName) {
        return prefs != null && identifyName != null ? identifyName.equals(prefs.getString(ThemeDownloadManager.currentIdentifyKey, "")) : false;
    }

    /**
     * Complete means at least 11 .mp4 files; a missing directory or a failed listing counts as
     * zero.
     */
    public boolean hasEnoughVideoFiles(String filePath) {
        File themeDir = new File(filePath);
        int videoCount = 0;
        if (themeDir != null && themeDir.exists()) {
            File[] files = themeDir.listFiles(new Mp4FileFilter(this));
            if (files != null) {
                videoCount = files.length;
            }
        }
        return videoCount >= 11;
    }


    public void setThemeDir(String filePath) {
        synchronized (mLock) {
            themeDir = filePath;
        }
    }

    /**
     * Raises the pending count before scheduling, so that VideoFrameTask's decrement balances it.
     */
    public void loadVideoFrame(File video) {
        startTask();
        ThreadPools.executeOnBackgroundPool(new VideoFrameTask(this, video));
    }
}
