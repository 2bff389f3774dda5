/*
 * Read-only view of intent-like data: action, URI, type, categories, an authority, a path pattern,
 * extras, flags and package. Its constructor and fields are package-private, so only code in this
 * package can fill it, and callers outside see getters only.
 */
package com.obtatec.cloud.gpe.core.common.bean;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class IntentInfo {
    /**
     * None of the MATCH_CODE_ values equals any TYPE_ value, so the two sets share one int range
     * without overlap.
     */
    public static final int MATCH_CODE_1 = 0x0001;
    public static final int MATCH_CODE_2 = 0x0002;
    public static final int MATCH_CODE_3 = 0x0003;
    public static final int MATCH_CODE_5 = 0x0005;
    public static final int MATCH_CODE_7 = 0x0007;
    public static final int MATCH_CODE_8 = 0x0008;
    public static final int MATCH_CODE_9 = 0x0009;
    public static final int MATCH_CODE_10 = 0x000a;
    public static final int MATCH_CODE_11 = 0x000b;
    public static final int MATCH_CODE_13 = 0x000d;
    public static final int MATCH_CODE_15 = 0x000f;
    public static final int MATCH_CODE_17 = 0x0011;
    public static final int MATCH_CODE_19 = 0x0013;
    public static final int MATCH_CODE_21 = 0x0015;
    public static final int MATCH_CODE_23 = 0x0017;

    public static final int TYPE_BOOLEAN = 0x0004;
    public static final int TYPE_BYTE = 0x0006;
    public static final int TYPE_DOUBLE = 0x000c;
    public static final int TYPE_FLOAT = 0x000e;
    public static final int TYPE_INT = 0x0010;
    public static final int TYPE_LONG = 0x0012;
    public static final int TYPE_SHORT = 0x0014;
    public static final int TYPE_STRING = 0x0016;

    String action;
    String uri;
    String type;
    Set categories;
    QualifiedClassName authority;
    Bounds pathPattern;
    Map extras;
    int mFlags;
    String mPackage;

    IntentInfo() {

    }

    public QualifiedClassName getAuthority() {
        return authority;
    }

    public Bounds getPathPattern() {
        return pathPattern;
    }

    public Map getExtras() {
        // Returns a read-only view over the stored map rather than a copy, or null when no extras
        // were set; changes made in this package still show through it.
        return extras == null ? null : Collections.unmodifiableMap(extras);
    }

    public String getAction() {
        return action;
    }

    public Set getCategories() {
        // Same rule as getExtras: a read-only view of the categories, or null if none were set.
        return categories == null ? null : Collections
                .unmodifiableSet(categories);
    }

    public int getFlags() {
        return mFlags;
    }

    public String getPackage() {
        return mPackage;
    }

    public String getType() {
        return type;
    }

    public String getUri() {
        return uri;
    }

}
