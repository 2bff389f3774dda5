/*
 * An app that AppListProvider looks for: its name and package.
 */
package com.obtatec.framework;

public final class AppItem {

    public final String name;

    public final String packageName;

    private AppItem(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    public static AppItem create(String name, String packageName) {
        return new AppItem(name, packageName);
    }
}
