/*
 * Tells the apps on the device what came of their push requests and hands them their messages:
 * a message, a registration id, an unregistration, the results of tag requests, and the errors of
 * registration and unregistration.
 */
package com.obtatec.cloud.gpe.core.common;

public interface AppNotifier {

    /** A pushed message for the app of the package. */
    void deliverMessage(String packageName, String registrationId, String content);

    /** The app is registered under the id. */
    void notifyRegistered(String packageName, String registrationId);

    /** The app's old registration id is cancelled. */
    void notifyUnregistered(String packageName, String oldRegistrationId);

    /** Setting the tags failed. */
    void notifyTagsInvalid(String packageName, String[] tags);

    /** Deleting the tags failed. */
    void notifyTagsRejected(String packageName, String[] tags);

    /** The tags set, and those that failed. */
    void notifyTagsSet(String packageName, String[] successTags, String[] errorTags);

    /** The tag request failed for these tags. */
    void notifyTagsRefused(String packageName, String[] errorTags);

    /** The tags deleted, and those that failed. */
    void notifyTagsDeleted(String packageName, String[] successTags, String[] errorTags);

    /** No registration id could be had. */
    void askPermission(String packageName);

    /** The registration failed. */
    void notifyRegisterRefused(String packageName);

    /** The app may not register. */
    void pauseSession(String packageName);

    /** The unregistration failed. */
    void notifyUnregisterFailed(String packageName);

    void flushStats(String packageName);
}
