/*
 * Handles the push SDK callbacks and keeps BaiduPushManager's bound flag and its static pushLog in
 * step with them. The two-string-id and single-request-id callbacks set or clear the bound flag,
 * but only when errorCode is 0. The tag-list callback passes every tag that does not match the
 * user's bound city to PushManager.delTags. The notification callback reads an optional weatherUrl from the custom
 * JSON and passes it to updateContent, which appends a timestamped entry to pushLog and then opens
 * that URL or launches the app.
 */
package com.obtatec.quarivan.baidupush;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.android.pushservice.PushManager;
import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.launcher.LauncherIconManager;
import com.obtatec.framework.log.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushMessageReceiver extends FrontiaPushMessageReceiver {

	/**
	 * Log tag shared by every callback in this receiver.
	 */
	public static final String TAG = "testuser";
	
	// 记录收到的内容；needReturnApp 为 true 时回到应用，否则用浏览器打开 content 中的地址
	private void updateContent(Context context, String content, boolean needReturnApp) {
		Logger.debug(TAG,"updateContent");
		String logText = "" + PushHelper.pushLog;
		// A newline is added only between entries, so the first entry has no leading blank line.
		if (!logText.equals("")) {
			logText += "\n";
		}

		// Each entry looks like "14-05-09: " followed by the content, so entries carry no date.
		SimpleDateFormat sdf = new SimpleDateFormat("HH-mm-ss");
		logText += sdf.format(new Date()) + ": ";
		logText += content;
		PushHelper.pushLog = logText;
		// The notification callback passes true exactly when no URL was found, so the Uri branch
		// below only ever sees a non-null content.
		if (needReturnApp) {
           LauncherIconManager.getInstance().launchSplash();
		} else {
			Uri uri = Uri.parse(content);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			// Required because the activity is started from the application context, which is not
			// an Activity; without the flag startActivity throws.
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.getApplicationContext().startActivity(it);
		}
	}

	/**
	 * 绑定应用的回调函数
	 * 
	 * @param context
	 * @param errorCode
	 *            ： 错误号，0表示成功
	 * @param appid
	 * @param userId
	 * @param channelId
	 * @param requestId
	 *            ： 请求的ID
	 */
	@Override
	public void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId) {
		Logger.debug(TAG,"onBind errorCode=" + errorCode + " appid="
				+ appid + " userId=" + userId + " channelId=" + channelId + " requestId=" + requestId);
		// On failure the bound flag is left as it was.
		if (errorCode == 0) {
			PushHelper.saveBindFlag(context, true);
		}
	}

	/**
	 * listTags的回调函数
	 * 
	 * @param context
	 * @param errorCode
	 *            ：错误号
	 * @param tags
	 *            ：标签的列表
	 * @param requestId
	 *            ： 请求的ID
	 */
	@Override
	public void onListTags(Context context, int errorCode, List tags, String requestId) {
		Logger.debug(TAG,"onListTags errorCode=" + errorCode + " tags=" + tags);
		// The bound city is split on "-" and the part after the first dash is matched, so "A-B"
		// gives "B" and any tag containing "B" is skipped. A city with no dash, a null city or a
		// null tags list throws, and the catch below swallows it so no tags are passed on.
		// errorCode is not checked.
		try {
			// 用户当前绑定了的城市
			String city = AppDataHolder.getInstance().getSettings().getMainCity().split("-")[1];
			for (String tag : (List<String>)tags) {
				// 不能删除当前城市
				if (!tag.contains(city)) {
					// Each remaining tag is wrapped on its own and sent in a separate call.
					PushManager.delTags(context, PushHelper.splitTags(tag));
				}
			}
		} catch (Exception e) {
			// 忽略异常
		}
	}

	/**
	 * setTags的回调函数
	 * 
	 * @param context
	 * @param errorCode
	 *            ： 错误号
	 * @param successTags
	 *            ： 设置成功的标签
	 * @param failTags
	 *            ： 设置失败的标签
	 * @param requestId
	 *            ： 请求的ID
	 */
	@Override
	public void onSetTags(Context context, int errorCode, List successTags,
			List failTags, String requestId) {
		Logger.debug(TAG,"onSetTags errorCode=" + errorCode + " sucessTags="
				+ successTags + " failTags=" + failTags + " requestId="
				+ requestId);
	}

	/**
	 * delTags的回调函数
	 * 
	 * 
	 * @param context
	 * @param errorCode
	 * @param successTags
	 * @param failTags
	 * @param requestId
	 */
    @Override
    public void onDelTags(Context context, int errorCode, List successTags,
            List failTags, String requestId) {
    	Logger.debug(TAG,"onDelTags errorCode=" + errorCode + " sucessTags="
    			+ successTags + " failTags=" + failTags + " requestId="
    			+ requestId);
    }

	/**
	 * 解绑的回调函数
	 * 
	 * @param context
	 * @param errorCode
	 *            ： 错误号，0表示成功
	 * @param requestId
	 *            ： 请求的ID
	 */
	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		Logger.debug(TAG,"onUnbind errorCode=" + errorCode + " requestId = " + requestId);
		// On failure the bound flag stays set.
		if (errorCode == 0) {
			PushHelper.saveBindFlag(context, false);
		}
	}

	/**
	 * 获取通知点击的回调函数
	 * 
	 * @param context
	 * @param title
	 *            ： 标题
	 * @param description
	 *            ： 描述
	 * @param customContentString
	 *            ： 自定义内容
	 */
	@Override
	public void onNotificationClicked(Context context, String title, String description,
			String customContentString) {
		Logger.debug(TAG,"通知点击 title=\"" + title + "\" description=\""
				+ description + "\" customContent=" + customContentString);
		String value = null;
		// TextUtils.isEmpty already treats null as empty, so the first test only repeats it.
		if (customContentString != null && !TextUtils.isEmpty(customContentString)) {
			JSONObject customJson = null;
			try {
				customJson = new JSONObject(customContentString);
				// isNull is true for a missing key and for a JSON null, and in both cases value
				// stays null.
				if (!customJson.isNull("weatherUrl")) {
					value = customJson.getString("weatherUrl");
				}
				Logger.debug("testuser baidu", "value " + value);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// With no URL, pushLog records "null" as the content and the app is brought up. Otherwise
		// the URL is opened with ACTION_VIEW.
		updateContent(context, value, value == null);
	}

	/**
	 * 获取透传消息的回调函数
	 * 
	 * @param context
	 * @param message
	 *            ： 消息
	 * @param customContentString
	 *            ： 自定义内容
	 */
	@Override
	public void onMessage(Context context, String message,
			String customContentString) {
		// Pass-through messages are only logged and change no state.
		Logger.debug(TAG,"透传消息 message=\"" + message + "\" customContentString="
				+ customContentString);
	}
}
