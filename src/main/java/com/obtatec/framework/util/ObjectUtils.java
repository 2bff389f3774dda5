package com.obtatec.framework.util;

/**
 * 关于object的工具类
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    /**
     * 比较对象是否相等
     * 
     * @param v1 对象1
     * @param v2 对象2
     * @return boolean
     */
    public static boolean equals(Object v1, Object v2) {
        // Null-safe: two nulls are equal, and a single null is never equal to a non-null value.
        return v1 == null ? v2 == null : v1.equals(v2);
    }
}
