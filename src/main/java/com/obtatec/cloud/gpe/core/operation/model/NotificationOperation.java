/*
 * The operation a pushed OPERATION message asks for: one step, opening its target (an activity,
 * an intent or a URL). Where the message's "pro" bits ask first, the step waits behind a
 * notification: opening it answers yes and runs the step, dismissing it answers no and finishes
 * the operation. A target that can't be opened ends the operation in error.
 */
package com.obtatec.cloud.gpe.core.operation.model;

import com.obtatec.cloud.gpe.core.Event;
import com.obtatec.cloud.gpe.core.MessageException;
import com.obtatec.cloud.gpe.core.common.AppContext;
import com.obtatec.cloud.gpe.core.common.bean.OperationData;

public class NotificationOperation extends BaseOperation {

    public NotificationOperation(AppContext context, OperationData data) {
        super(context, data);
    }

    @Override
    protected int getStepCount() {
        return 1;
    }

    @Override
    protected void onAsk(int index) {
        getHost().getOperationPlatform().showNotification(info);
    }

    @Override
    protected boolean shouldIntermit(int index) {
        try {
            getHost().getOperationPlatform().open(info);
            return false;
        } catch (MessageException e) {
            // Paused, so that the error task, not a next step, ends the operation.
            reportErrorMessage(index, e.getErrorCode(), String.valueOf(e.getCause()));
            return true;
        }
    }

    /** A click on this operation's notification answers its question. */
    @Override
    public void receive(Event event) {
        if (event.getType() == Event.Type.GUI_CLICKED && info.getActionId().equals(event.get("aid"))
                && getState() == State.ASKING) {
            reportAnswer(getCurrentStep(), Boolean.TRUE.equals(event.get("open")));
        }
    }

    @Override
    void onFinish() {
        getHost().getOperationPlatform().cancelNotification(info);
    }
}
