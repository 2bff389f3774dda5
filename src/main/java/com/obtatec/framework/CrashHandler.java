/*
 * Installs itself as the process-wide default uncaught-exception handler when constructed,
 * remembering whichever handler was installed before. On a crash it logs first. If a previous
 * handler exists, it runs onCrash and then passes the exception on unless suppression was
 * requested. With no previous handler it waits three seconds and kills the process without calling
 * onCrash. Constructing several instances chains them, each newer one delegating to the one
 * installed before it.
 */
package com.obtatec.framework;

import android.os.Process;

import com.obtatec.framework.log.Logger;

import java.lang.Thread.UncaughtExceptionHandler;

/**
 * Base implementation of UncaughtExceptionHandler for handling fatal crashes.
 * 
 * <p>This handler integrates with Thread.setDefaultUncaughtExceptionHandler
 * to provide custom crash handling before the default behavior executes.
 * 
 * <p>Subclasses must implement {@link #shouldSuppressDefault()} to control
 * whether the default handler should be called after this handler.
 * 
 * <p>Subclasses must implement {@link #onCrash(Throwable)} to implement
 * custom crash handling.
 * 
 * <p>Example usage:
 * <pre>
 * new CrashHandler() {
 *     {@literal @}Override
 *     public void onCrash(Throwable throwable) {
 *         // Log crash information
 *     }
 *     {@literal @}Override
 *     public boolean shouldSuppressDefault() {
 *         return false; // Let default handler run too
 *     }
 * };
 * </pre>
 */
public abstract class CrashHandler implements UncaughtExceptionHandler {
    
    private static final String TAG = "BaseUncaunghtExceptionHandler";
    
    private UncaughtExceptionHandler defaultHandler;
    private boolean suppressDefault;
    
    /**
     * Creates and installs the crash handler.
     * 
     * <p>Captures the current default handler and sets this as the new
     * default to intercept uncaught exceptions.
     */
    public CrashHandler() {
        installHandler();
        // shouldSuppressDefault runs inside this constructor, before a subclass's field
        // initializers and constructor body, so its answer must not depend on subclass fields; it
        // is read only once.
        suppressDefault = shouldSuppressDefault();
    }
    
    /**
     * Installs this handler as the default uncaught exception handler.
     * 
     * <p>Saves the previous handler for delegation.
     */
    private void installHandler() {
        defaultHandler = 
            Thread.getDefaultUncaughtExceptionHandler();
        // The previous handler is captured first so it can be delegated to; it is null when none
        // was installed.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
    
    /**
     * Determines whether to suppress the default crash handler.
     * 
     * @return true to suppress default handler, false to call both
     */
    public abstract boolean shouldSuppressDefault();
    
    /**
     * Handles a crash for custom handling.
     * 
     * <p>This is called before the previous default handler executes,
     * and only when such a handler exists.
     * 
     * @param throwable The uncaught exception that crashed the app
     */
    public abstract void onCrash(Throwable throwable);
    
    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Logger.debug(TAG, "uncaughtException " + 
                thread.getName(), throwable);
        if (defaultHandler != null) {
            onCrash(throwable);
            
            if (!suppressDefault) {
                defaultHandler.uncaughtException(thread, throwable);
            }
        } else {
            // Wait before killing the process
            try {
                // An interrupt cuts the wait short, and the process is still killed.
                Thread.sleep(3000L);
            } catch (InterruptedException ignored) {
            }
            
            Process.killProcess(Process.myPid());
        }
    }
}
