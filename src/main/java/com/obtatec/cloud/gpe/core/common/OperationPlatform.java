/*
 * The platform side of an operation: its notification, which asks the user, and the opening of
 * its target.
 */
package com.obtatec.cloud.gpe.core.common;

import com.obtatec.cloud.gpe.core.MessageException;
import com.obtatec.cloud.gpe.core.common.bean.OperationData;

public interface OperationPlatform {

    /** Shows the operation's first notification; opening or dismissing it reaches the engine. */
    void showNotification(OperationData operation);

    void cancelNotification(OperationData operation);

    /** Opens the operation's target; a target that can't be opened throws. */
    void open(OperationData operation) throws MessageException;
}
