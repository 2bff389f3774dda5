/*
 * Pairs a package name with one of four registration permission states; both are fixed at
 * construction, since there are no setters.
 */
package com.obtatec.cloud.gpe.core.common.bean;

public class AppRegisterPermission {
    public enum State {
        FIRST_TIME, ON, OFF, NO_PERMISSION;
    }

    private String packageName;
    private State state;

    /**
     * Neither argument is checked, so a null name or state is kept as given.
     */
    public AppRegisterPermission(String packageName, State state) {
        this.packageName = packageName;
        this.state = state;
    }

    public String getPackageName() {
        return packageName;
    }

    public State getState() {
        return state;
    }

    @Override
    public String toString() {
        return "AppRegisterPermission: " + packageName + ", " + state;
    }

}
