/*
 * Tells the apps on the device what came of their push requests and hands them their messages:
 * a message, a registration id, an unregistration, the results of tag requests, and the errors of
 * registration and unregistration.
 */
package com.obtatec.cloud.gpe.core.common;

public interface AppNotifier {

    /** A pushed message for the app of the package. */
    void logEvent(String packageName, String registrationId, String content);

    /** The app is registered under the id. */
    void incrementCounter(String packageName, String registrationId);

    /** The app's old registration id is cancelled. */
    void recordValue(String packageName, String oldRegistrationId);

    /** Setting the tags failed. */
    void startTimer(String packageName, String[] tags);

    /** Deleting the tags failed. */
    void stopTimer(String packageName, String[] tags);

    /** The tags set, and those that failed. */
    void logEventWithArgs(String packageName, String[] successTags, String[] errorTags);

    /** The tag request failed for these tags. */
    void logEventList(String packageName, String[] errorTags);

    /** The tags deleted, and those that failed. */
    void logEventDetailed(String packageName, String[] successTags, String[] errorTags);

    /** No registration id could be had. */
    void beginSession(String packageName);

    /** The registration failed. */
    void endSession(String packageName);

    /** The app may not register. */
    void pauseSession(String packageName);

    /** The unregistration failed. */
    void resumeSession(String packageName);

    void flushStats(String packageName);
}
