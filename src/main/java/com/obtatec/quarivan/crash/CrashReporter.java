/*
 * Records an uncaught exception as a timestamped text file on external storage, and starts a crash
 * list screen once that file is written. handleCrash first checks the AppConfig switch.
 * writeCrashLog then gets a path from buildLogPath and recreates the file. It writes device,
 * Android version, app version and time headers, followed by the stack trace. For an
 * OutOfMemoryError it also dumps the heap to a .hprof file with the same kind of timestamped name.
 * getLogDir and getCrashFileSuffix return the directory and suffix these files use.
 */
package com.obtatec.quarivan.crash;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;

import com.obtatec.quarivan.application.WeatherApplication;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.framework.BaseExceptionHandler;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.util.FileUtils;
import com.obtatec.framework.util.PackageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class CrashReporter extends BaseExceptionHandler{
    private static final String CRASH_EXT = ".crash";
    private static final String HPROF_EXT = ".hprof";
    private static final String LOG_DIR_NAME = WeatherApplication.DATA_DIR + (AppConfig.useCrashlogDir() ? "/crashlog" : "/gncrashlog");
    /**
     * Computed once when the class is initialized, so a later change to the storage path or the
     * AppConfig flag does not move the directory.
     */
    private static final String LOG_DIR = (Environment.getExternalStorageDirectory().getAbsolutePath() +
            File.separator + CrashReporter.LOG_DIR_NAME);
    /**
     * Version name followed by the version code in parentheses, e.g. name 2.1 and code 21 give
     * "2.1(21)".
     */
    private static final String APP_VERSION = PackageUtils.getAppVersion() +
            "(" + PackageUtils.getAppVersionCode() + ")";
    
    /**
     * Package-private so that instances come from CrashReporterHolder.INSTANCE.
     */
    CrashReporter(){
    }
    
    /**
     * Returns the one instance, created when CrashReporterHolder is first initialized.
     */
    public static CrashReporter getInstance(){
        return CrashReporterHolder.INSTANCE;
    }

    @Override
    public boolean shouldSkipDefaultHandler() {
        // Answers from the same AppConfig switch that handleCrash checks.
        return AppConfig.isCrashHandlingEnabled();
    }

    @Override
    public void handleCrash(Throwable ex) {
        if(!AppConfig.isCrashHandlingEnabled()) {
            return;
        }
        
        // The crash list screen is started only when the log was fully written; on any failure
        // nothing is launched.
        if( writeCrashLog(ex)){
            launchCrashListActivity();
        }
    }
    
    private void launchCrashListActivity() {
        Intent intent = new Intent();
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(
                new ComponentName(AppComponents.PACKAGE_NAME, 
                        "com.obtatec.quarivan.business.activities.CrashListActivity"));
        AppComponents.appContext.startActivity(intent);
    }
    
    private static void dumpHeap(){
        // The dump gets the same timestamped base name as the crash log unless the second changes
        // between the two buildLogPath calls.
        String path = buildLogPath(HPROF_EXT);
        try {
            // Any failure of the dump is swallowed, so writing the crash log continues.
            Debug.dumpHprofData(path);
        } catch (Exception ex) {}
    }

    private static boolean writeCrashLog(Throwable ex) {
        String path = buildLogPath(CRASH_EXT);
        String androidVersion = Build.VERSION.RELEASE;
        String model = android.os.Build.MODEL;
        String manufacturer = android.os.Build.MANUFACTURER;
        File file = new File(path);
        // A file of the same name, from another crash in the same second, is replaced.
        if(file.exists()) {
            if(!file.delete()) {}
        }
        try{
            // Parent directories are created first; an IOException here or from createNewFile
            // makes the method return false.
            FileUtils.createParentDirs(path);
            file.createNewFile();
        }catch(IOException e){
            return false;
        }
        
        // An exact class match, so subclasses of OutOfMemoryError do not trigger a heap dump.
        if(ex.getClass() == OutOfMemoryError.class){
            dumpHeap();
        }
        
        PrintWriter pw = null;
        
        try{
            // The writer encodes the text as UTF-8.
            pw = new PrintWriter(file, "utf-8");
            pw.write("Device: " + manufacturer + ", " + model + "\n");
            pw.write("Android Version: " + androidVersion + "\n");
            if(APP_VERSION != null){
                pw.write("App Version: " + APP_VERSION + "\n");
            }
            pw.write("Crash Time: " + 
                    new SimpleDateFormat("yyyy-MM-dd-hh-mm-ss:SSS").format(new Date(System.currentTimeMillis())) + "\n");
            pw.write("--------------------------------------------\n\n");
            ex.printStackTrace(pw);
            // true is returned after the finally block closes the writer, which flushes the text
            // to the file.
            return true;
        }catch(FileNotFoundException e){
            return false;
        }catch(Exception e){
            return false;
        }finally{
            if(pw != null) {
                pw.close();
            }
        }
    }
    
    /**
     * Builds LOG_DIR, a separator, the current time as yyyy-MM-dd-HH-mm-ss (24-hour) and ext, so
     * two calls in the same second give the same path.
     */
    private static String buildLogPath(String ext) {
        final Date date = new Date();
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        final String dateString = dateFormat.format(date);
        final StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append(LOG_DIR);
        pathBuilder.append(File.separator);
        pathBuilder.append(dateString);
        pathBuilder.append(ext);
        return pathBuilder.toString(); 
    }

    public void open() {
    }

    public String getLogDir() {
        return LOG_DIR;
    }

    public String getCrashFileSuffix() {
        return CRASH_EXT;
    }
}
