/*
 * Callback pair for an operation that ends with a status code and an AuthInfo result.
 */
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.AuthInfo;

public interface ResultListener {

    /**
     * 开始时的回调
     */
    public void onStart();

    /**
     * 结束时的回调
     * 
     * @param status
     *            返回的状态码
     * @param auth
     *            回调的数据
     */
    public void onComplete(int status, AuthInfo auth);

}
