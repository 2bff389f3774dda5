/*
 * Adds ad identity lookups on top of BaseBridge. A subclass's initImpl calls bindMethods with the
 * loaded core class, and getAdId and getEngageUrl then call those methods by reflection on the
 * target object. Until the methods are bound, or when a call throws, these lookups fall back to 0
 * and null.
 */
package com.torrobex.sdk.bridge;

import android.content.Context;

import com.torrobex.sdk.AdIdentity;
import com.torrobex.sdk.util.Logger;

import java.lang.reflect.Method;

public abstract class BaseAdBridge extends BaseBridge implements AdIdentity {

    protected Context context = null;
    protected String placement = null;
    protected Method getAdIdMethod = null;
    protected Method getEngageUrlMethod = null;

    @Override
    public synchronized int getAdId() {
        try {
            if (this.getAdIdMethod != null) {
                return ((Integer) this.getAdIdMethod.invoke(this.target)).intValue();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return 0;
    }

    @Override
    public synchronized String getEngageUrl() {
        try {
            if (this.getEngageUrlMethod != null) {
                return (String) this.getEngageUrlMethod.invoke(this.target);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }

    protected void release() {
        this.getAdIdMethod = null;
        this.getEngageUrlMethod = null;
        this.context = null;
        this.placement = null;
    }

    /**
     * Throws NoSuchMethodException if either no-arg method is missing. The caller's initImpl
     * catches it and reports failure.
     */
    protected final void bindMethods(final Class clazz)
            throws NoSuchMethodException {
        this.getAdIdMethod = clazz.getMethod("getAdId", new Class[] { });
        this.getEngageUrlMethod = clazz.getMethod(
                "getEngageUrl", new Class[] {});
    }
}
