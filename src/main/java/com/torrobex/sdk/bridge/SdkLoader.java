/*
 * Loads the downloaded core SDK jar and hands its class loader to the bridges. While nothing is
 * loaded, bridges subscribe with addListener and queue calls with enqueueTask. Once sdk.jar
 * exists, onUpdated or a direct loadSdk builds one DexClassLoader. notifyListeners then lets each
 * bridge bind its methods before the queued tasks are posted to the Handler.
 */
package com.torrobex.sdk.bridge;

import android.content.Context;
import android.os.Handler;

import com.torrobex.sdk.config.DebugConfig;
import com.torrobex.sdk.util.Logger;
import com.torrobex.sdk.util.UpdateListener;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class SdkLoader implements UpdateListener {

    Context context = null;
    private Handler handler = null;
    private DexClassLoader sdkClassLoader = null;
    /**
     * Weak references, so this list alone does not keep a dropped bridge alive.
     */
    private List pendingListeners = null;
    private List pendingTasks = null;
    public SdkLoader(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.pendingListeners = new LinkedList();
        this.pendingTasks = new LinkedList();
    }

    /**
     * Coalesces by tag identity: a task whose tag is the same String object as a pending task's
     * tag removes that task and is appended at the end. So setPlace(1), setWidth(5), setPlace(2)
     * leaves setWidth(5) followed by setPlace(2).
     */
    public final void enqueueTask(ApiTask task) {
        if (this.pendingTasks != null) {
            boolean replace = false;
            ApiTask pendingTask = null;
            if (task.tag != null) {
                Iterator iterator = this.pendingTasks.iterator();
                while (iterator.hasNext()) {
                    pendingTask = (ApiTask) iterator.next();
                    if (pendingTask.tag == task.tag) {
                        replace = true;
                        break;
                    }
                }
            }
            if (replace) {
                this.pendingTasks.remove(pendingTask);
            }
            this.pendingTasks.add(task);
        }
    }

    /**
     * If the SDK is already loaded, calls the listener at once inside this lock, so the bridge's
     * initImpl runs on the caller's thread.
     */
    public final synchronized void addListener(SdkLoadListener listener) {
        if (listener != null) {
            if (this.sdkClassLoader != null) {
                listener.onSdkLoaded(this.sdkClassLoader);
            } else {
                this.pendingListeners.add(new WeakReference(listener));
            }
        }
    }

    /**
     * In a test environment, also posts a toast to the main looper before loading.
     */
    @Override
    public final void onUpdated() {
        if (DebugConfig.isTestEnvironment) {
            Handler handler = new Handler(this.context.getMainLooper());
            handler.post(new SdkUpdateToast(this));
        }
        this.loadSdk();
    }

    /**
     * Does nothing until sdkpatch/sdk.jar exists in the app's private directory, and builds the
     * class loader only once. The app's class loader is its parent.
     */
    public final synchronized void loadSdk() {
        if (this.getSdkJarFile().exists()) {
            if (this.sdkClassLoader == null) {
                try {
                    this.sdkClassLoader = new DexClassLoader(
                            this.getSdkJarFile().getAbsolutePath(),
                            this.context.getDir("dex", 0).getAbsolutePath(),
                            null,
                            this.context.getClassLoader());
                    this.notifyListeners();
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }
    }

    private File getSdkJarFile() {
        File sdkJar = new File(this.context.getDir("sdkpatch", 0), "sdk.jar");
        return sdkJar;
    }

    /**
     * Notifies listeners first, so each bridge binds its methods before its queued tasks run.
     * Tasks are only posted to the Handler and run later on its thread. Without a Handler, the
     * tasks stay queued.
     */
    private void notifyListeners() {
        Iterator iterator = this.pendingListeners.iterator();
        for (WeakReference weakListener = null; iterator.hasNext(); ) {
            weakListener = (WeakReference) iterator.next();
            try {
                if (weakListener.get() != null) {
                    ((SdkLoadListener) weakListener.get()).onSdkLoaded(this.sdkClassLoader);
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        this.pendingListeners.clear();
        if (this.handler != null) {
            Iterator t = this.pendingTasks.iterator();
            while (t.hasNext()) {
                this.handler.post((Runnable) t.next());
            }
            this.pendingTasks.clear();
        }
    }
}
