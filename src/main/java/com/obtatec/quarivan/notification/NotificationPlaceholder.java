/*
 * Empty public class with a no-argument constructor and no state.
 */
package com.obtatec.quarivan.notification;

public class NotificationPlaceholder {
    public NotificationPlaceholder() {
    }
}
