/*
 * Turns a successful list request into SyncItem objects and hands them to the ListLoader as the
 * sync list, after first reporting success or failure to the loader.
 */
package com.taobao.munion.ewall.ui;

import android.support.v4.app.az;

import java.util.ArrayList;

import org.json.JSONArray;

import com.taobao.munion.model.SyncItem;
import com.taobao.munion.net.BaseListCallback;
import com.taobao.munion.net.ErrorInfo;
import com.taobao.munion.net.Response;

class SyncListCallback extends BaseListCallback {

    final ListLoader owner;

    public SyncListCallback(ListLoader owner,
            az supportFragmentManager) {
        super(supportFragmentManager);
        this.owner = owner;
    }

    @Override
    public void onFailure(int code,
            ErrorInfo errorInfo) {
        owner.onLoadFailed();
    }

    @Override
    public void onSuccess(int code, Response resp) {
        owner.onLoadSucceeded();
        JSONArray arr = null;
        // If the result value is missing or is not a JSONArray, the exception is printed and arr
        // stays null when it reaches SyncItem.fromJsonArray.
        try {
            arr = (JSONArray) resp.getValue("result");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList itemList = SyncItem.fromJsonArray(arr);

        owner.updateList(ListType.syncList, itemList);
        // 尚未加载过且列表存在时,设置滚动监听
        if (owner.loadCount < 1 && owner.listView != null) {
            owner.listView.setScrollListener(new ScrollListener(this));
        }
    }
}
