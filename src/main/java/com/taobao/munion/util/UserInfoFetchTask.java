/*
 * Runnable that runs a login-service request on the calling thread and, on success, reads the user
 * profile from result.item and stores it through LoginManager.saveLoginInfo. A missing layer (no
 * response, a failed response, no result or no item object) ends the task without saving.
 */
package com.taobao.munion.util;

import com.taobao.munion.common.MunionConfigManager;
import com.taobao.munion.net.ApiResponse;
import com.taobao.munion.requests.LoginServiceRequest;

import org.json.JSONObject;

final class UserInfoFetchTask implements Runnable {

    final boolean forceRefresh;

    UserInfoFetchTask(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void run() {
        ApiResponse rsp = new LoginServiceRequest(MunionConfigManager.getInstance().getContext(),
                forceRefresh).execute();

        if (rsp != null && rsp.isSuccess()) {
            JSONObject json = rsp.getJsonObject("result");
            if (json != null) {
                json = json.optJSONObject("item");
                if (json != null) {
                    // optString yields "" for absent fields, and empty point values leave the
                    // stored ones unchanged in saveLoginInfo.
                    String nick = json.optString("usernick");
                    String userid = json.optString("userid");
                    String jifenbaoPoint = json.optString("generalpoint");
                    String jifenbaoNew = json.optString("newpoint");

                    Logger.logDebug("jifenbaoPoint = " + jifenbaoPoint
                            + "jifenbaoNew = " + jifenbaoNew);
                    // The avatar URL is made by putting the user id into the template, so id 42
                    // gives userId=42.
                    LoginManager.saveLoginInfo(
                            nick,
                            "http://cdn.shop.example/avatar/getAvatar.do?userId=${userId}&width=160&height=160&type=sns"
                                    .replace("${userId}", userid),
                            jifenbaoPoint, jifenbaoNew);
                }
            }
        }
    }
}
