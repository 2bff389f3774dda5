/*
 * Forwards interstitial ad calls through reflection to an implementation class loaded by a
 * DexClassLoader. initImpl constructs that class from the stored context and placement, then
 * resolves each Method. Until then, loadAd, setAdListener and setAutoClose wrap themselves in a
 * task for enqueue, while show, showWithSize, close, hasVideoContent and release do nothing. Every
 * public method is synchronized on the bridge and logs exceptions from the reflected call instead
 * of throwing them.
 */
package com.torrobex.sdk.bridge;

import android.content.Context;

import com.torrobex.sdk.AdListener;
import com.torrobex.sdk.metadata.SdkSettings;
import com.torrobex.sdk.util.Logger;

import dalvik.system.DexClassLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class InterstitialAdBridge extends BaseAdBridge {
    /**
     * Each Method stays null until initImpl finds it, and null decides whether a call is queued or
     * skipped.
     */
    private Method loadAdMethod = null;
    private Method setAutoCloseMethod = null;
    private Method showMethod = null;
    private Method showWithSizeMethod = null;
    private Method setAdListenerMethod = null;
    private Method destroyMethod = null;
    private Method closeMethod = null;
    private Method hasVideoContentMethod = null;

    public InterstitialAdBridge(SdkSettings sdkSettings, Context context, String pid) {
        this.context = context;
        this.placement = pid;
        this.register(sdkSettings);
    }

    @Override
    public final synchronized void release() {
        try {
            // destroy runs before super.release; if destroy throws, the catch skips super.release.
            if (this.destroyMethod != null) {
                this.destroyMethod.invoke(this.target);
            }

            super.release();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final synchronized void show() {
        try {
            if (this.showMethod != null) {
                this.showMethod.invoke(this.target);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final synchronized void showWithSize(int width, int height) {
        try {
            if (this.showWithSizeMethod != null) {
                this.showWithSizeMethod.invoke(this.target, width, height);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final synchronized void loadAd(long timeout) {
        // An unbound loadAd is not dropped: it goes to enqueue as a LongTask holding this bridge
        // and the timeout.
        if (this.loadAdMethod == null) {
            this.enqueue(new LongTask(this, timeout));
            return;
        }

        try {
            this.loadAdMethod.invoke(this.target, timeout);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final synchronized void setAdListener(AdListener listener) {
        if (this.setAdListenerMethod == null) {
            this.enqueue(new ObjectTask(this, "SET_INTERSTITIAL_AD_LISTENER", listener));
            return;
        }

        try {
            this.setAdListenerMethod.invoke(this.target, listener);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final synchronized void close() {
        try {
            if (this.closeMethod != null) {
                this.closeMethod.invoke(this.target, this.context);
            }
            // The context reference is cleared after close, but only when the reflected call
            // didn't throw.
            this.context = null;
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final synchronized boolean hasVideoContent() {
        boolean result = false;
        try {
            // Returns false when the method is unbound or the call throws. A null return fails the
            // unboxing, which is caught and logged, so it also gives false.
            if (this.hasVideoContentMethod != null) {
                result = (boolean) this.hasVideoContentMethod.invoke(this.target);
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        return result;
    }

    public final synchronized void setAutoClose(boolean value) {
        if (this.setAutoCloseMethod == null) {
            this.enqueue(new BooleanTask(this, value));
            return;
        }
        try {
            this.setAutoCloseMethod.invoke(this.target, value);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    protected final boolean initImpl(DexClassLoader loader) {
        boolean success = true;

        try {
            // The implementation class is looked up by name through the given loader instead of
            // being referenced at compile time.
            Class klass = loader.loadClass("com.in2wow.sdk.InterstitialAdImpl");

            Constructor constructor = klass.getConstructor(
                    Context.class,
                    String.class);
            // The target is built from this bridge's context and placement. Placement is cleared
            // right after, since nothing else here reads it.
            this.target = constructor.newInstance(
                    this.context,
                    this.placement);
            this.placement = null;

            this.setAdListenerMethod = klass.getMethod(
                    "setAdListener",
                    AdListener.class);
            this.loadAdMethod = klass.getMethod(
                    "loadAd",
                    Long.TYPE);
            this.showMethod = klass.getMethod(
                    "show");
            // Two overloads of show are resolved, one with no arguments and one taking (int, int),
            // for show and showWithSize.
            this.showWithSizeMethod = klass.getMethod(
                    "show",
                    Integer.TYPE, Integer.TYPE);
            this.destroyMethod = klass.getMethod(
                    "destroy");
            this.closeMethod = klass.getMethod(
                    "close",
                    Context.class);
            this.setAutoCloseMethod = klass.getMethod(
                    "setAutoCloseWhenEngaged",
                    Boolean.TYPE);
            this.hasVideoContentMethod = klass.getMethod(
                    "hasVideoContent");

            this.bindMethods(klass);
        } catch (Exception e) {
            Logger.error(e);
            success = false;
        }

        return success;
    }
}
