/*
 * Background task that requests the URL held in the supplied StringBuilder, lets the controller
 * parse the response into a Map, and reports an integer error code with that map to a MapListener.
 * The builder is read only when the task runs, so any change made to it before then alters the
 * request.
 */
package com.umeng.socialize.weixin.share;

import android.text.TextUtils;

import com.umeng.socialize.common.SocializeAsyncTask;
import com.umeng.socialize.controller.listener.MapListener;
import com.umeng.socialize.weixin.net.UrlTextFetcher;

import java.util.Map;

class FetchMapTask extends SocializeAsyncTask {
    final WeiXinShareController parentController;

    private final StringBuilder builder;

    private final MapListener callback;

    FetchMapTask(WeiXinShareController controller, StringBuilder builder, MapListener listener) {
        parentController = controller;
        this.builder = builder;
        callback = listener;
    }

    protected Object runInBackground() {
        return fetchMap();
    }

    protected Map fetchMap() {
        String json = UrlTextFetcher.fetch(builder.toString());
        return parentController.parseMap(json);
    }

    protected void onPostExecute(Object map) {
        handleMap((Map) map);
    }

    protected void handleMap(Map map) {
        super.onPostExecute(map);
        // An errcode such as "0" is parsed to 0, while non-numeric text makes Integer.parseInt
        // throw NumberFormatException, and the callback then never runs.
        Object errorCodeObject = map.get("errcode");
        int errorCode;
        // Falls back to 200 when the response has no errcode
        if ((errorCodeObject == null) || (TextUtils.isEmpty(errorCodeObject.toString())))
            errorCode = 200;
        else
            errorCode = Integer.parseInt(errorCodeObject.toString());
        callback.onComplete(errorCode, map);
    }
}
