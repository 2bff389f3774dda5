/*
 * When the system dialogs close or the screen goes off, the system engine's registration question
 * is dismissed.
 */
package com.obtatec.cloud.gpe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obtatec.cloud.gpe.platform.impl.RegisterDialogController;

class CloseDialogReceiver extends BroadcastReceiver {

    final PushService service;

    CloseDialogReceiver(PushService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (service.appNotifier instanceof RegisterDialogController) {
            ((RegisterDialogController) service.appNotifier).dismiss();
        }
    }
}
