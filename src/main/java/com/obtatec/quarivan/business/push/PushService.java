/*
 * Push backend operations: registration check, register, unregister, and tag set and delete.
 */
package com.obtatec.quarivan.business.push;

import java.util.List;

interface PushService {
    boolean isRegistered();

    void register();

    void setTags(List tags);

    void delTags(List tags);

    void unregister();
}
