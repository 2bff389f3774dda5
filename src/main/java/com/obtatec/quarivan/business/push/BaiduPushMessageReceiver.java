/*
 * Handles callbacks from the Baidu push SDK's FrontiaPushMessageReceiver. A successful bind stores
 * flag 1 through PushUtil and asks PushManagerHelper to refresh registration, while a successful
 * unbind stores 0. Failed tag set and delete results are recorded in pendingSetTags or
 * pendingDelTags and sent back to registerTags. Listed tags go to removeTags, and a clicked
 * notification's custom content goes to handleMessage.
 */
package com.obtatec.quarivan.business.push;

import android.content.Context;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.obtatec.framework.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class BaiduPushMessageReceiver extends FrontiaPushMessageReceiver {

    private static final String TAG = "BaiduPushMessageReceiver";

    /**
     * Static because Android creates a new receiver instance for each broadcast; the lists must
     * outlive one callback to remember which tags already failed once.
     */
    private static ArrayList pendingSetTags = new ArrayList();
    private static ArrayList pendingDelTags = new ArrayList();

    @Override
    public void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId) {
        // Only a zero error code counts as a successful bind; any other code changes nothing.
        if (errorCode == 0) {
            PushUtil.setBaiduBindFlag(context, 1);
            PushManagerHelper.getInstance().refreshRegistration();
        }
    }

    @Override
    public void onDelTags(Context context, int errorCode, List sucessTags,
                          List failTags, String requestId) {
        // With no failures, the succeeded tags leave the pending list, so a later failure of them
        // gets a fresh retry.
        if (failTags == null || failTags.size() == 0) {
            pendingDelTags.removeAll(sucessTags);
            return;
        }
        // a tag that fails a second time is dropped instead of retried
        for (int i = 0; i < failTags.size(); i++) {
            String temp = (String) failTags.get(i);
            if (pendingDelTags.contains(temp)) {
                // Example: failTags [a, b] with a already pending: a leaves failTags and pending,
                // i steps back so b is not skipped, b joins pending, and only [b] is retried;
                // failTags itself is modified.
                failTags.remove(i);
                pendingDelTags.remove(temp);
                i--;
            } else {
                pendingDelTags.add(temp);
            }
        }
        PushManagerHelper.getInstance().registerTags(failTags, false);
    }

    @Override
    public void onListTags(Context context, int errorCode, List tags, String requestId) {
        // Null or empty lists are ignored; otherwise the whole list goes to removeTags.
        if (tags != null && tags.size() != 0) {
            PushManagerHelper.getInstance().removeTags(tags);
        }
    }

    @Override
    public void onMessage(Context context, String message, String customContentString) {
        //透传消息
    }

    @Override
    public void onNotificationClicked(Context context, String title,
                                      String description, String customContentString) {
        Logger.log(TAG, "onNotificationClicked " + title + "," + description + "," + customContentString);
        //点击通知
        PushManagerHelper.getInstance().handleMessage(customContentString);
    }

    @Override
    public void onSetTags(Context context, int errorCode, List sucessTags,
                          List failTags, String requestId) {
        if (failTags == null || failTags.size() == 0) {
            pendingSetTags.removeAll(sucessTags);
            return;
        }
        // a tag that fails a second time is dropped instead of retried
        for (int i = 0; i < failTags.size(); i++) {
            String temp = (String) failTags.get(i);
            if (pendingSetTags.contains(temp)) {
                failTags.remove(i);
                pendingSetTags.remove(temp);
                i--;
            } else {
                pendingSetTags.add(temp);
            }
        }
        PushManagerHelper.getInstance().registerTags(failTags, true);
    }

    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        if (errorCode == 0) {
            PushUtil.setBaiduBindFlag(context, 0);
        }
    }

}
