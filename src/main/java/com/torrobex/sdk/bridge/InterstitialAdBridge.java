package com.torrobex.sdk.bridge;

import android.content.Context;

import com.torrobex.sdk.AdListener;
import com.torrobex.sdk.core.SdkSettings;
import com.torrobex.sdk.util.Logger;

import dalvik.system.DexClassLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class InterstitialAdBridge extends BaseAdBridge {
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
        this.placementId = pid;
        this.setup(sdkSettings);
    }

    @Override
    public final synchronized void release() {
        try {
            if (this.destroyMethod != null) {
                this.destroyMethod.invoke(this.instance);
            }

            super.release();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final synchronized void show() {
        try {
            if (this.showMethod != null) {
                this.showMethod.invoke(this.instance);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final synchronized void showWithSize(int width, int height) {
        try {
            if (this.showWithSizeMethod != null) {
                this.showWithSizeMethod.invoke(this.instance, width, height);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final synchronized void loadAd(long timeout) {
        if (this.loadAdMethod == null) {
            this.enqueue(new LoadAdTask(this, timeout));
            return;
        }

        try {
            this.loadAdMethod.invoke(this.instance, timeout);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final synchronized void setAdListener(AdListener listener) {
        if (this.setAdListenerMethod == null) {
            this.enqueue(new AdListenerTask(this, "SET_INTERSTITIAL_AD_LISTENER", listener));
            return;
        }

        try {
            this.setAdListenerMethod.invoke(this.instance, listener);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final synchronized void close() {
        try {
            if (this.closeMethod != null) {
                this.closeMethod.invoke(this.instance, this.context);
            }
            this.context = null;
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final synchronized boolean hasVideoContent() {
        boolean result = false;
        try {
            if (this.hasVideoContentMethod != null) {
                result = (boolean) this.hasVideoContentMethod.invoke(this.instance);
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        return result;
    }

    public final synchronized void setAutoClose(boolean value) {
        if (this.setAutoCloseMethod == null) {
            this.enqueue(new AutoCloseTask(this, value));
            return;
        }
        try {
            this.setAutoCloseMethod.invoke(this.instance, value);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    protected final boolean load(DexClassLoader loader) {
        boolean success = true;

        try {
            Class klass = loader.loadClass("com.in2wow.sdk.InterstitialAdImpl");

            Constructor constructor = klass.getConstructor(
                    Context.class,
                    String.class);
            this.instance = constructor.newInstance(
                    this.context,
                    this.placementId);
            this.context = null;
            this.placementId = null;

            this.setAdListenerMethod = klass.getMethod(
                    "setAdListener",
                    AdListener.class);
            this.loadAdMethod = klass.getMethod(
                    "loadAd",
                    Long.TYPE);
            this.showMethod = klass.getMethod(
                    "show");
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

            this.resolveMethods(klass);
        } catch (Exception e) {
            Logger.error(e);
            success = false;
        }

        return success;
    }
}
