/*
 * Empty public class with no members or behavior.
 */
package com.obtatec.quarivan.notification;

public class NotificationMarker {
}
