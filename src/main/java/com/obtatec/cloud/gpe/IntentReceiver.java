/*
 * Receives system broadcasts and hands the ones it recognises to PushService by starting it with a
 * copy of the intent, whose action and extras PushService then maps to an event.
 */
package com.obtatec.cloud.gpe;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.obtatec.cloud.gpe.utils.PushLogger;

public class IntentReceiver extends BroadcastReceiver {
	private static final String TAG = IntentReceiver.class.getSimpleName();

	/**
	 * Only these five actions are forwarded; any other, null or empty action is logged and
	 * dropped.
	 */
	private static final String[] handledActions = {Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_MY_PACKAGE_REPLACED, ConnectivityManager.CONNECTIVITY_ACTION, DownloadManager.ACTION_DOWNLOAD_COMPLETE, DownloadManager.ACTION_NOTIFICATION_CLICKED};
	
	/**
	 * Swallows its own failures, so an error while logging never escapes onReceive.
	 */
	private void logError(Throwable tr, Object args) {
		try{
			PushLogger.logFailure("FAILED", "IntentReceiver onReceive error: " + args, tr);
		} catch (Throwable t) {}
	}

	private boolean isHandledAction(Intent intent) {
		if(intent != null) {
			String action = intent.getAction();
			if(!TextUtils.isEmpty(action)) {
				for(String item : handledActions) {
					if(action.equals(item)) {
						return true;
					}
				}
			}
		}
		
		return false;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		try{
			PushLogger.logCall(""+intent);
			if(!isHandledAction(intent)) {
				PushLogger.w(TAG, "Can't receive this intent!");
				return;
			}
			// 转交给 PushService 处理
			Intent service = new Intent(intent);
			// setClass redirects the copied intent, which keeps its action and extras, to
			// PushService.
			service.setClass(context, PushService.class);
			context.startService(service);
		} catch (Throwable tr) {
			logError(tr, intent);
		}
	}
	
}
