/*
 * Handles callbacks from AbstractPushReceiver. Pass-through messages go to
 * PushManagerHelper.handleMessage, and a non-empty registration id triggers refreshRegistration.
 * Tag results drive the retry scheme through the static pendingSetTags and pendingDelTags lists.
 * The remaining callbacks do nothing.
 */
package com.obtatec.quarivan.business.push;

import com.obtatec.framework.util.StringUtils;
import com.obtatec.push.AbstractPushReceiver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GioneePushMessageReceiver extends AbstractPushReceiver {

    private static final String TAG = "GioneePushMessageReceiver";

    /**
     * Static so the record of tags that failed once survives across receiver instances for the
     * life of the process.
     */
    private static ArrayList pendingSetTags = new ArrayList();
    private static ArrayList pendingDelTags = new ArrayList();

    public void onError(String message) {
    }

    public void onMessage(String message) {
        //透传消息
        PushManagerHelper.getInstance().handleMessage(message);
    }

    public void onRegistered(String rid) {
        if (StringUtils.isNotEmpty(rid)) {
            PushManagerHelper.getInstance().refreshRegistration();
        }
    }

    public void onTagsSetFailed(String[] tags) {
    }

    public void onTagsUnsetFailed(String[] tags) {
    }

    public void onTagsUnset(String[] sucessTags, String[] failTags) {
        if (failTags != null && failTags.length != 0) {
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and its
            // remove(i) would throw UnsupportedOperationException.
            List failTagsList = new ArrayList(Arrays.asList(failTags));
            // a tag that fails a second time is dropped instead of retried
            for (int i = 0; i < failTagsList.size(); i++) {
                String temp = (String) failTagsList.get(i);
                if (pendingDelTags.contains(temp)) {
                    // Example: failTags [x, y] with y already pending: x joins pending, y leaves
                    // the list and pending, and registerTags receives [x].
                    failTagsList.remove(i);
                    pendingDelTags.remove(temp);
                    i--;
                } else {
                    pendingDelTags.add(temp);
                }
            }
            PushManagerHelper.getInstance().registerTags(failTagsList, false);
        }

        // Succeeded tags leave pending even when other tags in the same call failed.
        if (sucessTags != null) {
            pendingDelTags.removeAll(Arrays.asList(sucessTags));
        }
    }

    public void onUnregistered(String ridString) {
    }

    public void onTagsError(String[] tags) {
    }

    public void onTagsSet(String[] sucessTags, String[] failTags) {
        if (failTags != null && failTags.length != 0) {
            List failTagsList = new ArrayList(Arrays.asList(failTags));
            // a tag that fails a second time is dropped instead of retried
            for (int i = 0; i < failTagsList.size(); i++) {
                String temp = (String) failTagsList.get(i);
                if (pendingSetTags.contains(temp)) {
                    failTagsList.remove(i);
                    pendingSetTags.remove(temp);
                    i--;
                } else {
                    pendingSetTags.add(temp);
                }
            }
            PushManagerHelper.getInstance().registerTags(failTagsList, true);
        }

        if (sucessTags != null) {
            pendingSetTags.removeAll(Arrays.asList(sucessTags));
        }
    }

}
