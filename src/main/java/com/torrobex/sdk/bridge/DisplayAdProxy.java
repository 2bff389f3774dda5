/*
 * Wraps the core SDK's display-ad class, which is loaded by name through the DexClassLoader, and
 * forwards calls to it by reflection. Until initImpl binds the Method handles, the setters and
 * loadAd wrap their arguments in a task and enqueue it on the SdkLoader. The loader posts these
 * tasks to its Handler after loading, and each task calls the same setter again, which now invokes
 * the core. play, stop, mute, unmute, getView and the queries are not queued: before binding they
 * do nothing or return fallback values. Reflection failures are logged and swallowed.
 */
package com.torrobex.sdk.bridge;

import android.app.Activity;
import android.view.View;

import com.torrobex.sdk.AdListener;
import com.torrobex.sdk.metadata.SdkSettings;
import com.torrobex.sdk.util.Logger;

import dalvik.system.DexClassLoader;

import java.lang.reflect.Method;

public final class DisplayAdProxy extends BaseAdBridge {

    /**
     * Each handle stays null until initImpl binds it. The public methods test for null to choose
     * between queueing the call and invoking it.
     */
    private Method setPlaceMethod = null;
    private Method setWidthMethod = null;
    private Method getViewMethod = null;
    private Method loadAdMethod = null;
    private Method setAdListenerMethod = null;
    private Method setAutoplayMethod = null;
    private Method playMethod = null;
    private Method stopMethod = null;
    private Method muteMethod = null;
    private Method unmuteMethod = null;
    private Method isMuteMethod = null;
    private Method destroyMethod = null;
    private Method hasVideoContentMethod = null;

    /**
     * Stores the activity and placement in the inherited fields, which initImpl passes to the core
     * constructor. They must be set before register, because register calls initImpl at once when
     * the SDK is already loaded.
     */
    public DisplayAdProxy(final SdkSettings settings, final Activity activity,
            final String placement) {
        this.context = activity;
        this.placement = placement;
        this.register(settings);
    }

    /**
     * Builds the core object from its (Activity, String) constructor and looks up each method by
     * exact signature. A missing class, constructor or method is logged and makes this return
     * false, so BaseBridge leaves the bridge unloaded.
     */
    @Override
    protected final boolean initImpl(final DexClassLoader loader) {
        boolean success = true;
        try {
            Class<?> displayAdImplClazz =
                    loader.loadClass("com.in2wow.sdk.DisplayAdImpl");
            this.target = displayAdImplClazz.getConstructor(new Class[] {
                    Activity.class, String.class }).newInstance(new Object[] {
                            this.context, this.placement });
            this.setPlaceMethod = displayAdImplClazz.getMethod(
                    "setPlace", new Class[] { int.class });
            this.setWidthMethod = displayAdImplClazz.getMethod(
                    "setWidth", new Class[] { int.class });
            this.getViewMethod = displayAdImplClazz.getMethod(
                    "getView", new Class[] {});
            this.loadAdMethod = displayAdImplClazz.getMethod(
                    "loadAd", new Class[] { long.class });
            this.setAdListenerMethod = displayAdImplClazz.getMethod(
                    "setAdListener", new Class[] { AdListener.class });
            this.setAutoplayMethod = displayAdImplClazz.getMethod(
                    "setAutoplay", new Class[] { boolean.class });
            this.playMethod = displayAdImplClazz.getMethod(
                    "play", new Class[] {});
            this.stopMethod = displayAdImplClazz.getMethod(
                    "stop", new Class[] {});
            this.muteMethod = displayAdImplClazz.getMethod(
                    "mute", new Class[] {});
            this.unmuteMethod = displayAdImplClazz.getMethod(
                    "unmute", new Class[] {});
            this.isMuteMethod = displayAdImplClazz.getMethod(
                    "isMute", new Class[] {});
            this.destroyMethod = displayAdImplClazz.getMethod(
                    "destroy", new Class[] {});
            this.hasVideoContentMethod = displayAdImplClazz.getMethod(
                    "hasVideoContent", new Class[] {});
            this.bindMethods(displayAdImplClazz);
        } catch (Exception e) {
            Logger.error(e);
            success = false;
        }
        return success;
    }

    /**
     * Before binding, queues a task tagged SET_DISPLAY_AD_PLACE. SdkLoader compares tags by
     * identity, and every call uses the same string literal. So setPlace(1) followed by
     * setPlace(2) leaves one pending task, which applies 2.
     */
    public final void setPlace(final int place) {
        if (this.setPlaceMethod == null) {
            this.enqueue(new DisplayAdSetPlaceTask(
                    this, "SET_DISPLAY_AD_PLACE", place));
        } else {
            try {
                this.setPlaceMethod.invoke(this.target, place);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    public final void setWidth(final int width) {
        if (this.setWidthMethod == null) {
            this.enqueue(new DisplayAdSetWidthTask(
                    this, "SET_DISPLAY_AD_WIDTH", width));
        } else {
            try {
                this.setWidthMethod.invoke(this.target, width);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    /**
     * Queued loads carry no tag, so two calls made before binding, with 0 and 500 ms, both run
     * later in call order.
     */
    public final void loadAd(final long delayMillis) {
        if (this.loadAdMethod == null) {
            this.enqueue(new DisplayAdLoadAdTask(this, delayMillis));
        } else {
            try {
                this.loadAdMethod.invoke(this.target, delayMillis);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    /**
     * Follows the same queue-or-call pattern under its own tag, so only the last listener set
     * before loading reaches the core.
     */
    public final void setAdListener(final AdListener listener) {
        if (this.setAdListenerMethod == null) {
            this.enqueue(new DisplayAdSetListenerTask(
                    this, "SET_DISPLAY_AD_LISTENER", listener)
                    );
        } else {
            try {
                this.setAdListenerMethod.invoke(this.target, listener);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    /**
     * Queues under its own tag before binding, so only the last autoplay value set before loading
     * is applied.
     */
    public final void setAutoplay(final boolean autoplay) {
        if (this.setAutoplayMethod == null) {
            this.enqueue(new DisplayAdSetAutoplayTask(
                    this, "SET_DISPLAY_AD_AUTOPLAY", autoplay));
        } else {
            try {
                this.setAutoplayMethod.invoke(this.target, autoplay);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    /**
     * Not queued: a play request made before the core is bound is silently dropped.
     */
    public final void play() {
        try {
            if (this.playMethod != null) {
                this.playMethod.invoke(this.target);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final void stop() {
        try {
            if (this.stopMethod != null) {
                this.stopMethod.invoke(this.target);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Returns null until the core is bound, or if the call fails, so callers must handle a missing
     * view.
     */
    public final View getView() {
        try {
            if (this.getViewMethod != null) {
                return (View) this.getViewMethod.invoke(this.target);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }

    /**
     * Replaces the base release: it invokes the core object's destroy() and does nothing before
     * binding.
     */
    @Override
    public final void release() {
        try {
            if (this.destroyMethod != null) {
                this.destroyMethod.invoke(this.target);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final void mute() {
        try {
            if (this.muteMethod != null) {
                this.muteMethod.invoke(this.target);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final void unmute() {
        try {
            if (this.unmuteMethod != null) {
                this.unmuteMethod.invoke(this.target);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Reports muted (true) when the handle is unbound or the call fails, so an unbound proxy reads
     * as muted.
     */
    public final boolean isMute() {
        try {
            if (this.isMuteMethod != null) {
                return ((Boolean) this.isMuteMethod.invoke(this.target)).booleanValue();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return true;
    }

    /**
     * Returns false when unbound or when the call fails.
     */
    public final synchronized boolean hasVideoContent() {
        try {
            if (this.hasVideoContentMethod != null) {
                return ((Boolean) this.hasVideoContentMethod.invoke(this.target)).booleanValue();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return false;
    }
}
