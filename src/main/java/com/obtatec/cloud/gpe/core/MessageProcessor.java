/*
 * Handles a message the connection received: it is stored, and handleDelayMessages then delivers
 * it when it is due and its conditions hold, or leaves it for its time.
 */
package com.obtatec.cloud.gpe.core;

import com.obtatec.cloud.gpe.core.common.bean.Message;
import com.obtatec.cloud.gpe.core.common.util.TextChecks;
import com.obtatec.cloud.gpe.utils.Logger;

class MessageProcessor implements MessageHandler {

    final MessageScheduler scheduler;

    MessageProcessor(MessageScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void handleMessage(Message message) throws MessageException {
        Logger.d(MessageScheduler.TAG, "Receive message: " + message);
        // Without a gmid the message can be neither stored nor answered.
        if (TextChecks.isEmpty(message.getGmid())) {
            throw new MessageException(1000);
        }
        scheduler.getMessageStore().insertMessage(message);
        scheduler.handleDelayMessages();
    }
}
