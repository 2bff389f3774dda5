/*
 * Stand-in for Sina Weibo's exception (an SDK no registry serves).
 */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

    public WeiboException(String message) {
        super(message);
    }
}
