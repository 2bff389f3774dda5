/*
 * Stand-in for the Umeng social SDK's request encryption. No request goes to Umeng's servers
 * here, so the key is only kept.
 */
package com.umeng.socialize.net.utils;

public class EncryptHelper {
    private static String password;

    public static void setPassword(String key) {
        password = key;
    }
}
