/*
 * Three notice levels; fromName needs the exact constant name, or Enum.valueOf throws.
 */
package com.taobao.munion.ewall.ui;

enum NoticeLevel {

    /**
     * 正常
     */
    normal,

    /**
     * 警惕
     */
    warning,

    gray;

    public static NoticeLevel fromName(String name) {
        return valueOf(NoticeLevel.class, name);
    }
}
