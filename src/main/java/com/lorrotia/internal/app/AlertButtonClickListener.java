/*
 * Routes clicks from the dialog's positive, negative and neutral buttons and its cancel view
 * through the shared AmigoAlertController. A button with a stored message sends a copy of it, and
 * the cancel view cancels the dialog interface. Every click, matched or not, then posts message 1
 * with the dialog interface to the controller's handler.
 */
package com.lorrotia.internal.app;

import android.os.Message;
import android.view.View;

/**
 * 对话框中的按钮被点击的监听，用来执行一个消息为每个按钮，允许主题来处理点击。
 */
class AlertButtonClickListener implements View.OnClickListener {

    final AmigoAlertController controller;

    AlertButtonClickListener(AmigoAlertController alertController) {
        controller = alertController;
    }

    public void onClick(View v) {
        Message m = null;
        if (v == controller.positiveButton && controller.positiveButtonMessage != null) {
            // Message.obtain copies the stored message, so the template on the controller stays
            // reusable after sendToTarget hands the copy to its target.
            m = Message.obtain(controller.positiveButtonMessage);
        } else if (v == controller.negativeButton && controller.negativeButtonMessage != null) {
            m = Message.obtain(controller.negativeButtonMessage);
        } else if (v == controller.neutralButton && controller.neutralButtonMessage != null) {
            m = Message.obtain(controller.neutralButtonMessage);
        } else if (v == controller.cancelView) {
            if (controller.dialogInterface != null) {
                controller.dialogInterface.cancel();
            }
        }
        if (m != null) {
            m.sendToTarget();
        }

        // 执行控制器中的Handler
        controller.handler.obtainMessage(1, controller.dialogInterface)
                .sendToTarget();
    }
}
