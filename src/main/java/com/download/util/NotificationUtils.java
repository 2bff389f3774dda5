package com.download.util;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationUtils {

	public static void cancelNotification(Context context, int notificationId) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (manager != null) {
			manager.cancel(notificationId);
		}
	}
}
