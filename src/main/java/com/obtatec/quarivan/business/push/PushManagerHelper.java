/*
 * Routes weather push messages and keeps push-service tag subscriptions in line with the user's
 * notification switches. handleMessage parses the JSON payload. A manual push becomes an intent
 * rebuilt by parseManualIntent and is shown as a notification. A typed push is mapped by getType
 * and buildIntentForType to an activity intent, which launchPushTarget either posts as a
 * notification or starts directly. The tag methods read the switches and the main city from the
 * shared WeatherPrefStorage, then call register, unregister, setTags or delTags on the PushService
 * delegate picked at construction. One instance lives in PushManagerHolder and is reached through
 * getInstance().
 */
package com.obtatec.quarivan.business.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.activities.PrewarningActivity;
import com.obtatec.quarivan.business.activities.ShoppingFragmentActivity;
import com.obtatec.quarivan.business.views.WeatherIndexBlockView.Index;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.util.StringUtils;
import com.obtatec.framework.util.ValuePair;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PushManagerHelper {
	private static final String TAG = "PushManagerHelper";
	private static final String KEY_TYPE = "type";
	private static final String KEY_MSG = "msg";

	/**
	 * Type codes travel as the second half of a ValuePair and also serve as the notification id in
	 * showNotification, so a new notification of the same type replaces the previous one.
	 */
	private static final int TYPE_MAIN = 1;
	private static final int TYPE_AQI = 2;
	private static final int TYPE_INDEX = 3;
	private static final int TYPE_JUMP_INTENT = 4;

	/**
	 * Boolean intent extras that mark an activity launch as coming from a typed push or from a
	 * manual push.
	 */
	public static final String pushJumpExtra = "push_jump";
	public static final String manualPushJumpExtra = "manual_push_jump";

	private static final String ACTION_MAIN_ACTIVITY = "com.obtatec.quarivan.mainActivity";
	private static final String ACTION_PREWARNING_ACTIVITY = "com.obtatec.quarivan.prewarningActivity";
	private static final String ACTION_SHOPPING_INDEX = "com.obtatec.quarivan.shoppingIndex";
	private static final String ACTION_SHOPPING_AQI = "com.obtatec.quarivan.shoppingAQI";

	private static final String KEY_INTENT_URI =  "intentUri";
	private static final String KEY_TITLE = "title";
	private static final String KEY_MANUAL_PUSH = "manualPush";

	private PushService pushDelegate;
	private WeatherPrefStorage settings;

	/**
	 * Package-private so that PushManagerHolder creates the instance; the delegate is chosen by
	 * the same AppConfig flag that launchPushTarget checks.
	 */
	PushManagerHelper() {
		if(AppConfig.isAutoRefreshDisabled()){
			pushDelegate = new GioneePushService();
		} else {
			pushDelegate = new BaiduPushService();
		}
		settings = AppDataHolder.getInstance().getSettings();
	}

	/**
	 * Does nothing for a prefix that buildIntentForType does not know. With auto refresh disabled
	 * the target is posted as a notification, which showNotification skips when msg is empty;
	 * otherwise the activity starts at once and msg is not used.
	 */
	private void launchPushTarget(String prefix, String msg) {
		ValuePair pushTarget = buildIntentForType(prefix);
		if (pushTarget == null)
			return;
		Context context = AppComponents.applicationContext;

		if (AppConfig.isAutoRefreshDisabled()) {
			showNotification(context, pushTarget, msg);
		} else {
			context.startActivity((Intent) pushTarget.first);
		}
	}
	
	public static PushManagerHelper getInstance() {
		return PushManagerHolder.instance;
	}

	/**
	 * Wraps the target in a cancel-current PendingIntent and posts an auto-cancel notification.
	 * For manual jumps msg holds both title and text: "Rain|Take umbrella" gives title "Rain" and
	 * text "Take umbrella", while "Rain" alone gives an empty text. For other types the title is
	 * the app_update_name string and msg is the text.
	 */
	private void showNotification(Context context, ValuePair pushTarget, String msg) {
		if (!StringUtils.isNull(msg)) {
			PendingIntent pdn = PendingIntent.getActivity(context, 0,
					(Intent) pushTarget.first, PendingIntent.FLAG_CANCEL_CURRENT);
			NotificationManager notificationMng = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			String title;
			String text;
			if ((Integer) pushTarget.second == TYPE_JUMP_INTENT) {
				// 手动推送的消息格式为 "标题|内容"
				String[] split = msg.split("\\|");
				title = split[0];
				if (split.length >= 2) {
					text = split[1];
				} else {
					text = "";
				}
			} else {
				title = context.getResources().getString(
						R.string.app_update_name);
				text = msg;
			}
			NotificationCompat.Builder builder = new NotificationCompat.Builder(
					context);
			builder.setShowWhen(true);
			builder.setContentTitle(title).setContentText(text).setContentIntent(pdn).setWhen(System.currentTimeMillis())
					.setTicker(text).setAutoCancel(true)
					.setSmallIcon(context.getApplicationInfo().icon)
					.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
							context.getApplicationInfo().icon))
					.setDefaults(21);
			Notification notification = builder.build();
			notificationMng.notify((Integer) pushTarget.second, notification);
		}
	}

	/**
	 * Returns null when the URI does not parse, when it names an explicit component in another
	 * package, or when no main city is stored. Otherwise the intent is pinned to this app's
	 * package with its selector cleared and the URI grant flags removed. NEW_TASK is added so the
	 * intent can start from the application context.
	 */
	private ValuePair parseManualIntent(String manualPush) {
		ValuePair msg = null;
		try {
			Intent intent = Intent.parseUri(manualPush, 0);
			String ownPackage = AppComponents.applicationContext.getPackageName();
			if (intent.getComponent() != null
					&& !ownPackage.equals(intent.getComponent().getPackageName())) {
				return null;
			}
			intent.setSelector(null);
			intent.setPackage(ownPackage);
			intent.setFlags(intent.getFlags()
					& ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
							| Intent.FLAG_GRANT_WRITE_URI_PERMISSION
							| Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
							| Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
			intent.putExtra(manualPushJumpExtra, true);
			
			String currentCity = settings.getMainCityProvinceAndCity();
			if (StringUtils.isNull(currentCity)) {
				return null;
			}
			int i = 0;
			// Known actions map to a code. Main clears the back stack above its screen, the AQI
			// and prewarning screens get the city, and the index screen gets the city plus day 1;
			// any other action leaves the intent unchanged and it is still returned.
			switch (intent.getAction()) {
				
			case ACTION_MAIN_ACTIVITY:
				
				i = 0;
				break;
			case ACTION_SHOPPING_AQI:
				i = 1;
				break;
			case ACTION_SHOPPING_INDEX:
				i = 3;
				break;
			case ACTION_PREWARNING_ACTIVITY:
				i = 2;
				break;
			default:
				i = -1;
				break;
			}
			switch (i) {
			case 0:
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				break;
			case 1:
				intent.putExtra("city", currentCity);
				break;
			case 2:
				intent.putExtra("city", currentCity);
				break;
			case 3:
				intent.putExtra("city", currentCity);
				intent.putExtra("day", 1);
				break;
			}
			msg = ValuePair.create(intent, TYPE_JUMP_INTENT);
		} catch (URISyntaxException e) {
		}
		return msg;
	}

	/**
	 * Maps a known prefix to an explicit activity intent paired with a type code. Umbrella opens
	 * the shopping screen on the UMBRELLA index with TYPE_MAIN, and rain alarm opens the
	 * prewarning screen with TYPE_INDEX. Wind power opens the shopping screen on WINDPOWER with
	 * the default TYPE_AQI. A null or unknown prefix gives null.
	 */
	private ValuePair buildIntentForType(String prefix) {
		ValuePair pushTarget = null;

		if (prefix == null)
			return pushTarget;

		Context context = AppComponents.applicationContext;
		Intent intent = null;
		Bundle bundle = new Bundle();
		int type = TYPE_AQI;
		String currentCity = settings.getMainCityProvinceAndCity();

		switch (prefix) {
		case PushUtil.PREFIX_INDEX_UMBRELLA:
			type = TYPE_MAIN;
			intent = new Intent(context, ShoppingFragmentActivity.class);
			bundle.putString("city", currentCity);
			bundle.putInt("day", 1);
			bundle.putInt("type", Index.UMBRELLA.ordinal());
			intent.putExtras(bundle);
			break;
		case PushUtil.PREFIX_RAIN_ALARM:
			type = TYPE_INDEX;
			intent = new Intent(context, PrewarningActivity.class);
			intent.putExtra("city", currentCity);
			break;
		case PushUtil.PREFIX_INDEX_WINDPOWER:
			intent = new Intent(context, ShoppingFragmentActivity.class);
			bundle.putString("city", currentCity);
			bundle.putInt("day", 1);
			bundle.putInt("type", Index.WINDPOWER.ordinal());
			intent.putExtras(bundle);
			break;
		}

		if (intent != null) {
			intent.putExtra(pushJumpExtra, true);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
			pushTarget = ValuePair.create(intent, type);
		}
		return pushTarget;
	}

	/**
	 * Matches by substring, so a full tag made of a prefix plus a city still resolves to its
	 * switch; a tag of no known type counts as disabled.
	 */
	private boolean isPushTypeEnabled(String tag) {
		if (tag.contains(PushUtil.PREFIX_INDEX_UMBRELLA)) {
			return settings.isNotificationPushUmbrella();
		} else if (tag.contains(PushUtil.PREFIX_RAIN_ALARM)) {
			return settings.isNotificationPushRain();
		} else if (tag.contains(PushUtil.PREFIX_INDEX_WINDPOWER)) {
			return settings.isNotificationPushWind();
		}
		return false;
	}

	/**
	 * Reduces a pushed type string to one of the three prefixes by substring, checking rain alarm
	 * first; null makes launchPushTarget do nothing.
	 */
	private String getType(String tag) {
		if (tag.contains(PushUtil.PREFIX_RAIN_ALARM)) {
			return PushUtil.PREFIX_RAIN_ALARM;
		} else if (tag.contains(PushUtil.PREFIX_INDEX_UMBRELLA)) {
			return PushUtil.PREFIX_INDEX_UMBRELLA;
		} else if (tag.contains(PushUtil.PREFIX_INDEX_WINDPOWER)) {
			return PushUtil.PREFIX_INDEX_WINDPOWER;
		} else {
			return null;
		}
	}

	/**
	 * With every switch off it unregisters if registered. With some switch on and a main district
	 * known, a registered service gets tags set for each enabled type and deleted for each
	 * disabled one, and an unregistered one is asked to register. With no district stored nothing
	 * happens.
	 */
	public void refreshRegistration(){
		boolean needPush = PushUtil.hasAnyPushEnabled(settings);
		boolean isBaiduBound = pushDelegate.isRegistered();
		
		// 不需要推送且已注册时取消注册
		if (!needPush) {
			if (isBaiduBound) {
				pushDelegate.unregister();
			} 
		} else {
			String currentCity = settings.getMainCityDistrict();
			if (currentCity != null) {
				if (isBaiduBound) {
					//  否则更新标签
					List<String> pushTags;
					for (String pushType : PushUtil.getPushTypes()) {
						pushTags = PushUtil.buildTags(pushType, currentCity);
						if (pushTags == null) continue;
						if (PushUtil.isTypeEnabled(settings, pushType)) {
							//  该类型推送已打开时设置标签
							pushDelegate.setTags(pushTags);
						} else {
							pushDelegate.delTags(pushTags);
						}
					}
				} else if (needPush) {
					pushDelegate.register();
				}
			}
		}
	}

	/**
	 * Despite the parameter name, keeps only the tags whose type switch is on, then sets or
	 * deletes them according to turnOn. Nothing is sent when the filtered list is empty or the
	 * service is not registered.
	 */
	public void registerTags(List<String> tagsToDel, boolean turnOn) {
		List<String> otherTags = new ArrayList<String>();
		for (String tag : tagsToDel) {
			if (isPushTypeEnabled(tag)) {
				otherTags.add(tag);
			}
		}
		if (otherTags.size() == 0) {
			return;
		}
		if (pushDelegate.isRegistered()) {
			if (turnOn) {
				pushDelegate.setTags(otherTags);
			} else {
				pushDelegate.delTags(otherTags);
			}
		}
	}

	/**
	 * Empty input, malformed JSON or a missing main district drops the message. A payload with
	 * manualPush must carry title and intentUri, or getString throws and the catch drops it. Other
	 * payloads need a non-null type, while msg may be absent.
	 */
	public void handleMessage(String msgStr) {
		if (StringUtils.isNull(msgStr))
			return;
		try {
			JSONObject msg = new JSONObject(msgStr);
			if (msg == null)
				return;
			if (StringUtils.isNull(settings.getMainCityDistrict())) {
				return;
			}
			String text;
			String type;
			if (msg.has(KEY_MANUAL_PUSH)) { // 后台手动推送消息
				String title = msg.getString(KEY_TITLE);
				text = msg.getString(KEY_INTENT_URI);
				ValuePair pushTarget = parseManualIntent(text);
				if (pushTarget != null) {
					showNotification(AppComponents.applicationContext,
							pushTarget, title);
				}
			} else {
				text = msg.isNull(KEY_MSG) ? null : msg.getString(KEY_MSG);
				type = msg.isNull(KEY_TYPE) ? null : msg.getString(KEY_TYPE);
				if (type != null) {
					String prefix = getType(type);
					launchPushTarget(prefix, text);
				}
			}
		} catch (JSONException e) {
		}
	}

	/**
	 * Handles one switch change. Once registered, turning the last switch off unregisters;
	 * otherwise the tags for this prefix and the main district are set or deleted. When not yet
	 * registered, only turning a switch on triggers registration.
	 */
	public void updateTags(String prefix, boolean turnOn) {
		if (pushDelegate.isRegistered()) {
			// 关闭所有推送的情况下需要取消注册
			if (!PushUtil.hasAnyPushEnabled(settings)) {
				pushDelegate.unregister();
			} else {
				List<String> tags = PushUtil.buildTags(prefix, settings.getMainCityDistrict());
				if (tags == null) {
					return;
				}
				if (turnOn) {
					pushDelegate.setTags(tags);
				} else {
					pushDelegate.delTags(tags);
				}
			}
		} else if (turnOn) {
			pushDelegate.register();
		}
	}

	/**
	 * Deletes the given tags that lack the current district or belong to a disabled type; the &&
	 * binds before the ||. With district "CityA" and rain enabled, "rainAlarm-CityB" is deleted
	 * but "rainAlarm-CityA" is kept.
	 */
	public void removeTags(List<String> tags) {
		String currentCity = settings.getMainCityDistrict();
		List<String> otherTags = new ArrayList<String>();
		for (String tag : tags) {
			if (currentCity != null && !tag.contains(currentCity) || !isPushTypeEnabled(tag)) {
				otherTags.add(tag);
			}
		}
		if (otherTags.size() == 0) {
			return;
		}
		if (pushDelegate.isRegistered()) {
			pushDelegate.delTags(otherTags);
		}
	}
	
	/**
	 * For each type, tags for the former city are deleted when that city is non-empty, then tags
	 * for the new city are set for enabled types only. An unregistered service registers when any
	 * switch is on, and no tags are touched.
	 */
	public void updateTagsForUser(String formerUserCity, String currUserCity) {
		if (pushDelegate.isRegistered()) {
			List<String> tags;
			// 删除前一个用户的标签并更新新用户的标签
			for (String pushType : PushUtil.getPushTypes()) {
				tags = PushUtil.buildTags(pushType, formerUserCity);
				if ( StringUtils.isNotNull(formerUserCity)) {
					pushDelegate.delTags(tags);
				}
				if (PushUtil.isTypeEnabled(settings, pushType)) {
					tags = PushUtil.buildTags(pushType, currUserCity);
					if (tags == null)
						continue;
					pushDelegate.setTags(tags);
				}
			}
		} else if (PushUtil.hasAnyPushEnabled(settings)) {
			pushDelegate.register();
		}
	}
}
