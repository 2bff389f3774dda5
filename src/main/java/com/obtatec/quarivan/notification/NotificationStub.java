/*
 * Package-private class with no fields, methods or behaviour.
 */
package com.obtatec.quarivan.notification;

class NotificationStub {

}
