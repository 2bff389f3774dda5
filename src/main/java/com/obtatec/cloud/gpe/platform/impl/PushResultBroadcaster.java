/*
 * Turns push-engine events into broadcasts for client apps. Incoming messages and tag results are
 * broadcast directly to the target package with fixed actions, while registration, unregistration
 * and error results are built as intents with resultcode and packagename extras and handed to the
 * subclass's sendResult. The integer resultcode is how receivers tell the events apart.
 */
package com.obtatec.cloud.gpe.platform.impl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obtatec.cloud.gpe.core.common.AppNotifier;
import com.obtatec.cloud.gpe.utils.Logger;

public abstract class PushResultBroadcaster implements AppNotifier {

    /**
     * Application context, so the broadcaster does not keep the passed-in component alive.
     */
    private Context mContext;

    public PushResultBroadcaster(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Empty hook for subclasses to override.
     */
    public void onReady() {
    }

    /**
     * Receives registration and error intents that carry no action; the subclass decides the
     * action and how the intent reaches packageName.
     */
    abstract void sendResult(String packageName, Intent intent);

    /**
     * Sends the message as a RECEIVE broadcast restricted to packageName by setPackage, with the
     * registration id in ridMsg and the body in message.
     */
    @Override
    public void deliverMessage(String packageName, String registrationId, String content) {
        Logger.trace("packagename = " + packageName + ", rid = " + registrationId + ", body = " + content);
        Intent intent = new Intent();
        intent.setAction("com.obtatec.cloud.intent.RECEIVE");
        intent.setPackage(packageName);
        intent.putExtra("ridMsg", registrationId);
        intent.putExtra("message", content);
        mContext.sendBroadcast(intent);
    }

    /**
     * Result code 1 marks a successful registration.
     */
    @Override
    public void notifyRegistered(String packageName, String registrationId) {
        Logger.trace(packageName + ", " + registrationId);
        Intent intent = new Intent();
        intent.putExtra("resultcode", 1);
        intent.putExtra("packagename", packageName);
        intent.putExtra("registration_id", registrationId);
        sendResult(packageName, intent);
    }

    @Override
    public void notifyUnregistered(String packageName, String oldRegistrationId) {
        Logger.trace(packageName + ", " + oldRegistrationId);
        Intent intent = new Intent();
        intent.putExtra("resultcode", 3);
        intent.putExtra("packagename", packageName);
        // cancel_RID is left out for a null or empty id, so receivers must allow it to be missing.
        if (!TextUtils.isEmpty(oldRegistrationId)) {
            intent.putExtra("cancel_RID", oldRegistrationId);
        }
        sendResult(packageName, intent);
    }

    @Override
    public void notifyTagsInvalid(String packageName, String[] tags) {
        Logger.trace(packageName);
        broadcastFailedTags(packageName, 23, tags);
    }

    @Override
    public void notifyTagsRejected(String packageName, String[] tags) {
        Logger.trace(packageName);
        broadcastFailedTags(packageName, 24, tags);
    }

    @Override
    public void notifyTagsSet(String packageName, String[] successTags, String[] errorTags) {
        Logger.trace(packageName);
        // Codes 21 for set and 22 for delete each report both a success list and a failure list.
        broadcastTagResult(packageName, 21, successTags, errorTags);
    }

    @Override
    public void notifyTagsRefused(String packageName, String[] errorTags) {
        Logger.trace(packageName);
        broadcastFailedTags(packageName, 25, errorTags);
    }

    @Override
    public void notifyTagsDeleted(String packageName, String[] successTags, String[] errorTags) {
        Logger.trace(packageName);
        broadcastTagResult(packageName, 22, successTags, errorTags);
    }

    @Override
    public void askPermission(String packageName) {
        Logger.trace(packageName);
        // Code 8 shares its error text with code 5, so receivers must tell them apart by
        // resultcode.
        broadcastErrorResult(packageName, 8, "Fail to get RID from timer...");
    }

    @Override
    public void notifyRegisterRefused(String packageName) {
        Logger.trace(packageName);
        broadcastErrorResult(packageName, 5, "Fail to get RID from timer...");
    }

    @Override
    public void pauseSession(String packageName) {
        Logger.trace(packageName);
        // Code 2 with an empty error string.
        broadcastErrorResult(packageName, 2, "");
    }

    @Override
    public void notifyUnregisterFailed(String packageName) {
        Logger.trace(packageName);
        broadcastErrorResult(packageName, 4, "can not UnRegister rid");
    }

    @Override
    public void flushStats(String packageName) {
        Logger.trace(packageName);
        // Sends code 4 like notifyUnregisterFailed, differing only in the empty error text.
        broadcastErrorResult(packageName, 4, "");
    }

    /**
     * Tag failures go straight to packageName with the TAGS action instead of through sendResult;
     * codes 23, 24 and 25 carry only failed_tags, with no success_tags extra.
     */
    private void broadcastFailedTags(String packageName, int resultCode, String[] errorTags) {
        Intent intent = new Intent();
        intent.setAction("com.obtatec.cloud.intent.TAGS");
        intent.setPackage(packageName);
        intent.putExtra("resultcode", resultCode);
        intent.putExtra("failed_tags", errorTags);
        mContext.sendBroadcast(intent);
    }

    private void broadcastTagResult(String packageName, int resultCode, String[] successTags, String[] failedTags) {
        Intent intent = new Intent();
        intent.setAction("com.obtatec.cloud.intent.TAGS");
        intent.setPackage(packageName);
        intent.putExtra("resultcode", resultCode);
        intent.putExtra("success_tags", successTags);
        intent.putExtra("failed_tags", failedTags);
        mContext.sendBroadcast(intent);
    }

    /**
     * Each error result carries resultcode, packagename and error, and is delivered by the
     * subclass.
     */
    private void broadcastErrorResult(String packageName, int resultCode, String errorMessage) {
        Logger.trace(packageName + ", " + errorMessage);
        Intent intent = new Intent();
        intent.putExtra("resultcode", resultCode);
        intent.putExtra("packagename", packageName);
        intent.putExtra("error", errorMessage);
        sendResult(packageName, intent);
    }

    /**
     * Exposes the application context to subclasses in this package.
     */
    Context getContext() {
        return mContext;
    }

}
