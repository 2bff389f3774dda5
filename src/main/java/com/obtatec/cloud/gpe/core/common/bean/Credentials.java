/*
 * Immutable pair of a username and a password, set once in the constructor and read back through
 * getters.
 */
package com.obtatec.cloud.gpe.core.common.bean;

public class Credentials {
    private String username;
    private String password;

    /**
     * Neither value is checked, so null or empty strings are kept as given.
     */
    public Credentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ": " + username + ", " + password;
    }
}
