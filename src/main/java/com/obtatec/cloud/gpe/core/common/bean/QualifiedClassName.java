/*
 * A component's package and class name, as an operation's intent names its target.
 */
package com.obtatec.cloud.gpe.core.common.bean;

public class QualifiedClassName {
    private final String packageName;
    private final String className;

    public QualifiedClassName(String packageName, String className) {
        this.packageName = packageName;
        this.className = className;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClassName() {
        return className;
    }
}
