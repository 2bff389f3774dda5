/*
 * Bridges a native ad to the core SDK's native-ad class: it creates that class through the
 * DexClassLoader and calls its methods by reflection. While their handles are null, setAdListener,
 * loadAd and the view registration calls are queued as tasks on the SdkLoader and replayed through
 * its Handler after loading. The getters return null or false until then. The setters and getters
 * here synchronize on the proxy, as onSdkLoaded does, so a direct or replayed call cannot
 * interleave with initImpl binding the handles. The image helper is static and shared by all
 * instances.
 */
package com.torrobex.sdk.bridge;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.torrobex.sdk.AdInfo;
import com.torrobex.sdk.AdListener;
import com.torrobex.sdk.metadata.SdkSettings;
import com.torrobex.sdk.util.Logger;

import dalvik.system.DexClassLoader;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Proxy for native ad implement class of sdk core
 *
 */
public final class NativeAdProxy extends BaseAdBridge {

    /**
     * Shared by all instances. The null check in initImpl skips the lookup once it is set, so only
     * the first successful load assigns it.
     */
    private static Method downloadImageMethod = null;
    /**
     * Own copies of the context and placement, held only until initImpl passes them to the core
     * constructor and clears them. The inherited context and placement fields are not used here.
     */
    private Context context2 = null;
    private String placement2 = null;
    private Method setAdListenerMethod = null;
    private Method loadAdMethod = null;
    private Method registerViewMethod = null;
    private Method registerViewWithListMethod = null;
    private Method setOnTouchListenerMethod = null;
    private Method unregisterViewMethod = null;
    private Method getAdTitleMethod = null;
    private Method getAdIconMethod = null;
    private Method getAdCallToActionMethod = null;
    private Method getAdBodyMethod = null;
    private Method hasVideoContentMethod = null;

    /**
     * Sets the fields before register, because register may call initImpl at once when the SDK is
     * already loaded.
     */
    public NativeAdProxy(final SdkSettings settings, final Context context, final String placement) {
        this.context2 = context;
        this.placement2 = placement;
        this.register(settings);
    }

    /**
     * Invokes the core method with a null receiver, which works for a static method. Before any
     * NativeAdProxy has loaded, the call is skipped without logging.
     */
    public static void downloadAndDisplayImage(final AdInfo ad, final ImageView imageView) {
        if (NativeAdProxy.downloadImageMethod != null) {
            try {
                NativeAdProxy.downloadImageMethod.invoke(null, ad, imageView);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    /**
     * Looks up the static image helper first, then builds the core object from a (Context, String)
     * constructor. context2 and placement2 are cleared as soon as the core object has been
     * created. Any missing method is logged and makes this return false.
     */
    @Override
    protected final boolean initImpl(final DexClassLoader loader) {
        boolean success = true;
        try {
            Class<?> nativeAdImplClazz =
                    loader.loadClass("com.in2wow.sdk.NativeAdImpl");
            if (NativeAdProxy.downloadImageMethod == null) {
                NativeAdProxy.downloadImageMethod = nativeAdImplClazz.getMethod(
                        "downloadAndDisplayImage",
                        new Class[] { AdInfo.class, ImageView.class });
            }
            this.target = nativeAdImplClazz.getConstructor(new Class[] {
                    Context.class, String.class }).newInstance(
                            new Object[] { this.context2, this.placement2 });
            this.context2 = null;
            this.placement2 = null;
            this.setAdListenerMethod = nativeAdImplClazz.getMethod(
                    "setAdListener",
                    new Class[] { AdListener.class });
            this.loadAdMethod = nativeAdImplClazz.getMethod(
                    "loadAd", new Class[] { long.class });
            // The two registerViewForInteraction overloads are bound separately by parameter
            // types: (View) here and (View, List) next.
            this.registerViewMethod = nativeAdImplClazz.getMethod(
                    "registerViewForInteraction",
                    new Class[] { View.class });
            this.registerViewWithListMethod = nativeAdImplClazz.getMethod(
                    "registerViewForInteraction",
                    new Class[] { View.class, List.class });
            this.setOnTouchListenerMethod = nativeAdImplClazz.getMethod(
                    "setOnTouchListener",
                    new Class[] { View.OnTouchListener.class });
            this.unregisterViewMethod = nativeAdImplClazz.getMethod(
                    "unregisterView", new Class[] {});
            this.getAdTitleMethod = nativeAdImplClazz.getMethod(
                    "getAdTitle", new Class[] {});
            this.getAdIconMethod = nativeAdImplClazz.getMethod(
                    "getAdIcon", new Class[] {});
            this.getAdCallToActionMethod = nativeAdImplClazz.getMethod(
                    "getAdCallToAction", new Class[] {});
            this.getAdBodyMethod = nativeAdImplClazz.getMethod(
                    "getAdBody", new Class[] {});
            this.hasVideoContentMethod = nativeAdImplClazz.getMethod(
                    "hasVideoContent", new Class[] {});
            this.bindMethods(nativeAdImplClazz);
        } catch (Exception e) {
            Logger.error(e);
            success = false;
        }
        return success;
    }

    /**
     * Returns the raw core object, which is null until initImpl succeeds.
     */
    public final Object getNativeAd() {
        return this.target;
    }

    /**
     * Before binding, queues a SET_AD_LISTENER task. Every call uses the same literal tag object,
     * so a second call before loading replaces the first and only the latest listener reaches the
     * core.
     */
    public final synchronized void setAdListener(final AdListener listener) {
        if (this.setAdListenerMethod == null) {
            this.enqueue(new NativeSetAdListenerTask(
                    this, "SET_AD_LISTENER", listener));
        } else {
            try {
                this.setAdListenerMethod.invoke(this.target, listener);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    /**
     * Queued loads are untagged, so none replaces another, and each is replayed in order after
     * loading.
     */
    public final synchronized void loadAd(final long delayMillis) {
        if (this.loadAdMethod == null) {
            this.enqueue(new NativeLoadAdTask(this, delayMillis));
        } else {
            try {
                this.loadAdMethod.invoke(this.target, delayMillis);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    /**
     * A deferred registration holds the View reference until the queue is replayed.
     */
    public final synchronized void registerViewForInteraction(final View view) {
        if (this.registerViewMethod == null) {
            this.enqueue(new NativeRegisterViewTask(
                    this, "REGISTER_VIEW_FOR_INTERACTION", view));
        } else {
            try {
                this.registerViewMethod.invoke(this.target, view);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    /**
     * Uses its own tag, REGISTER_VIEW_FOR_INTERACTION2, so a pending list-based registration never
     * replaces a pending single-view one, and both replay.
     */
    public final synchronized void registerViewWithList(
            final View view, final List assetViews) {
        if (this.registerViewWithListMethod == null) {
            this.enqueue(new NativeRegisterViewWithListTask(
                    this, "REGISTER_VIEW_FOR_INTERACTION2", view, assetViews));
        } else {
            try {
                this.registerViewWithListMethod.invoke(
                        this.target, view, assetViews);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    /**
     * Queue-or-call like the other setters; the last touch listener set before loading is the one
     * applied.
     */
    public final synchronized void setOnTouchListener(
            final View.OnTouchListener listener) {
        if (this.setOnTouchListenerMethod == null) {
            this.enqueue(new NativeSetOnTouchListenerTask(
                    this, "SET_ON_TOUCH_LISTENER", listener));
        } else {
            try {
                this.setOnTouchListenerMethod.invoke(this.target, listener);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    /**
     * Pending tasks replay in queue order, and replacing a tagged task moves it to the end. So
     * register, unregister, register before loading replays as unregister then register.
     */
    public final synchronized void unregisterView() {
        if (this.unregisterViewMethod == null) {
            this.enqueue(new NativeUnregisterViewTask(this, "UNREGISTER_VIEW"));
        } else {
            try {
                this.unregisterViewMethod.invoke(this.target);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    /**
     * Each getter returns null while unbound or when the core call throws. A result of the wrong
     * type makes the cast throw, which is also caught and logged.
     */
    public final synchronized String getAdTitle() {
        try {
            if (this.getAdTitleMethod != null) {
                return (String) this.getAdTitleMethod.invoke(this.target);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }

    public final synchronized AdInfo getAdIcon() {
        try {
            if (this.getAdIconMethod != null) {
                return (AdInfo) this.getAdIconMethod.invoke(this.target);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }

    public final synchronized String getAdCallToAction() {
        try {
            if (this.getAdCallToActionMethod != null) {
                return (String) this.getAdCallToActionMethod.invoke(this.target);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }

    public final synchronized String getAdBody() {
        try {
            if (this.getAdBodyMethod != null) {
                return (String) this.getAdBodyMethod.invoke(this.target);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }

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
