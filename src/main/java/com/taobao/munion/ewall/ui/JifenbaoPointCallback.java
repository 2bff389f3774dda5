/*
 * Handles the account-points reply for MyAccountFragment. It reads result.item, updates
 * UserSession with the nickname, the avatar address, the general points and the new points, and
 * then tells the fragment to refresh. Errors are only logged at debug level and leave the session
 * unchanged.
 */
package com.taobao.munion.ewall.ui;

import android.support.v4.app.Fragment;

import com.taobao.munion.net.ApiResponse;
import com.taobao.munion.net.ErrorResult;
import com.taobao.munion.net.FragmentApiCallback;
import com.taobao.munion.util.Logger;
import com.taobao.munion.util.LoginManager;

import org.json.JSONObject;

class JifenbaoPointCallback extends FragmentApiCallback {
    final MyAccountFragment owner;

    public JifenbaoPointCallback(MyAccountFragment myAccountFragment, Fragment azVar) {
        super(azVar);
        this.owner = myAccountFragment;
    }

    @Override
    public void onUrlResponse(int i, ErrorResult errorInfo) {
        Logger.logDebug("failed");
    }

    @Override
    public void onResponse(int i, ApiResponse response) {
        JSONObject result = response.getJsonObject("result");
        // A missing result or item object leaves the session unchanged and skips the refresh.
        if (result != null) {
            JSONObject optJSONObject = result.optJSONObject("item");
            if (optJSONObject != null) {
                String optString = optJSONObject.optString("generalpoint");
                String optString2 = optJSONObject.optString("userid");
                String optString3 = optJSONObject.optString("newpoint");
                Logger.logDebug("jifenbaoPoint = " + optString + "jifenbaoNew = " + optString3);
                // The avatar address is built by replacing the ${userId} placeholder in a fixed
                // template with the reply's userid.
                LoginManager.saveLoginInfo(optJSONObject.optString("usernick"), "http://wwc.avatar-cdn.example/avatar/getAvatar.do?userId=${userId}&width=160&height=160&type=sns".replace("${userId}", optString2), optString, optString3);
                // The refresh runs after the session update so the fragment shows the new values.
                this.owner.refreshUserState();
            }
        }
    }
}
