/*
 * Forwards SDK-wide calls (init, activity pause and resume, audience tags and background fetch) to
 * static methods of a class loaded by a DexClassLoader. Each public method invokes its resolved
 * Method with no receiver. While that Method is still null, the call is wrapped in a task whose
 * run calls the same bridge method again, and the task goes to enqueue. The methods are
 * synchronized on the bridge and log reflection failures instead of throwing.
 */
package com.torrobex.sdk.bridge;

import android.content.Context;

import com.torrobex.sdk.metadata.SdkSettings;
import com.torrobex.sdk.util.Logger;

import dalvik.system.DexClassLoader;

import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

public final class SdkBridge extends BaseBridge {
    /**
     * Context from the constructor, passed to resume, pause and background fetch. init and
     * initWithFlag use their own argument instead.
     */
    private Context context = null;

    private Method initMethod = null;
    private Method initWithFlagMethod = null;
    private Method resumeMethod = null;
    private Method pauseMethod = null;
    private Method audienceMethod = null;
    private Method backgroundFetchMethod = null;

    public SdkBridge(SdkSettings settings, Context context) {
        this.context = context;
        register(settings);
    }

    public final synchronized void resume() {
        if (this.resumeMethod == null) {
            this.enqueue(new ResumeTask(this));
            return;
        }

        try {
            // The receiver is null because the resolved methods are static members of the loaded
            // class.
            this.resumeMethod.invoke(null, this.context);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final synchronized void pause() {
        if (this.pauseMethod == null) {
            this.enqueue(new PauseTask(this));
            return;
        }

        try {
            this.pauseMethod.invoke(null, this.context);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final synchronized void init(Context context) {
        if (this.initMethod == null) {
            // The task keeps the caller's Context, so the deferred init uses it rather than the
            // bridge's stored one.
            this.enqueue(new InitTask(this, "INIT", context));
            return;
        }

        try {
            this.initMethod.invoke(null, context);
        } catch (Exception e) {
            Logger.error(e);
        }
    }
    public final synchronized void initWithFlag(Context context, boolean enableTest) {
        if (this.initWithFlagMethod == null) {
            this.enqueue(new InitWithFlagTask(this, "INIT2", context, enableTest));
            return;
        }

        try {
            this.initWithFlagMethod.invoke(null, context, enableTest);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final synchronized void startBackgroundFetch() {
        if (this.backgroundFetchMethod == null) {
            this.enqueue(new BackgroundFetchTask(this, "BACKGROUND_FETCH"));
            return;
        }

        try {
            this.backgroundFetchMethod.invoke(null, this.context);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final synchronized void setAudienceTargetingTags(List tags) {
        if (this.audienceMethod == null) {
            // Queued tags are copied, so later changes to the caller's list don't alter the
            // deferred call. A null list becomes empty: setAudienceTargetingTags(null) is later
            // replayed with an empty list.
            List tmp = new LinkedList();
            if (tags != null) {
                tmp.addAll(tags);
            }

            this.enqueue(new AudienceTask(this, "SET_AUDIENCE_TARGETING_TAGS", tmp));
            return;
        }

        try {
            // The direct path passes tags as given, including null.
            this.audienceMethod.invoke(null, this.context, tags);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    protected final boolean initImpl(DexClassLoader loader) {
        boolean success = true;

        try {
            Class klass = loader.loadClass("com.in2wow.sdk.I2WSDKAPI");
            this.initMethod = klass.getMethod("init", Context.class);
            // init is resolved twice: once with Context alone, and once with Context plus a
            // primitive boolean for initWithFlag.
            this.initWithFlagMethod = klass.getMethod("init", Context.class, boolean.class);
            this.resumeMethod = klass.getMethod("onActivityResume", Context.class);
            this.pauseMethod = klass.getMethod("onActivityPause", Context.class);
            this.audienceMethod = klass.getMethod("setAudienceTargetingTags", Context.class, List.class);
            this.backgroundFetchMethod = klass.getMethod("triggerBackgroundFetch", Context.class);
        } catch (Exception e) {
            Logger.error(e);
            success = false;
        }

        return success;
    }
}
