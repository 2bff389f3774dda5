/*
 * Builds an IntentInfo field by field, as OperationJsonParser reads an intent condition; copy
 * hands out the finished, read-only IntentInfo.
 */
package com.obtatec.cloud.gpe.core.common.bean;

import java.util.Map;
import java.util.Set;

public class ComponentDescriptor extends IntentInfo {

    public void setCategories(Set categories) {
        this.categories = categories;
    }

    public void setComponent(QualifiedClassName component) {
        this.authority = component;
    }

    public void setFilter(Bounds bounds) {
        this.pathPattern = bounds;
    }

    public void setExtras(Map extras) {
        this.extras = extras;
    }

    public void setName(String action) {
        this.action = action;
    }

    public void setLabel(String uri) {
        this.uri = uri;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFlags(int flags) {
        this.mFlags = flags;
    }

    public void setPackage(String packageName) {
        this.mPackage = packageName;
    }

    public IntentInfo copy() {
        IntentInfo info = new IntentInfo();
        info.action = action;
        info.uri = uri;
        info.type = type;
        info.categories = categories;
        info.authority = authority;
        info.pathPattern = pathPattern;
        info.extras = extras;
        info.mFlags = mFlags;
        info.mPackage = mPackage;
        return info;
    }
}
