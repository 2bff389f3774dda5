/*
 * Callback pair for an operation that ends with a status code and a list of results.
 */
package com.umeng.socialize.controller.listener;

import java.util.List;

public interface ListDataListener {

    /**
     *  开始时调用    
     */
    public void onStart();

    /**
     * 结束时调用
     * 
     * @param status
     *            返回的状态码
     * @param dataList
     *            返回的数据列表
     */
    public void onComplete(int status, List dataList);

}
