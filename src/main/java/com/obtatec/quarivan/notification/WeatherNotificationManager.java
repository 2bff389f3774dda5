/*
 * Posts and cancels the ongoing weather notification and forwards the add-city notice, all through
 * one system NotificationManager held by the singleton. sendNotice looks up a city's stored
 * forecast, fills a custom panel through bindNoticeViews and posts it under NOTICE_ID;
 * cancelAllNotice removes that id. Errors from the notification service are caught and dropped, so
 * callers never see a failure.
 */
package com.obtatec.quarivan.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.business.desktopwidget.AccessingCityState;
import com.obtatec.quarivan.business.desktopwidget.WidgetAccessNetBroadcast;
import com.obtatec.quarivan.business.desktopwidget.WidgetUtils;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.city.CityDataController;
import com.obtatec.quarivan.framework.BuildFlags;
import com.obtatec.quarivan.framework.resources.WeatherIconMapper;
import com.obtatec.quarivan.framework.utils.LanguageUtils;
import com.obtatec.framework.util.StringUtils;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.network.NetworkCenter;
import com.quarivan.library.data.DailyForecast;
import com.quarivan.library.data.WeatherData;

public final class WeatherNotificationManager {

	private static final String TAG = "Weather_NotificationMgr";

	/**
	 * The id is a string resource id chosen by the build flag when the class loads, so the two
	 * builds post under different ids.
	 */
	private static final int NOTICE_ID =  BuildFlags.isEnabled() ? R.string.notice_version_new :  R.string.notice_version_old;

	/**
	 * Compile-time switch: when false, every post and cancel here does nothing.
	 */
	private static final boolean ENABLED = true;

	private Context context;

	private NotificationManager notificationManager;

	private WeatherIconMapper iconResolver;

	WeatherNotificationManager() {
		// The Context comes from NetworkCenter, so NetworkCenter must already hold one before the
		// first getInstance call.
		context = NetworkCenter.getInstance().getContext();
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		iconResolver = WeatherIconMapper.getInstance();
	}

	public static WeatherNotificationManager getInstance() {
		return NotificationManagerHolder.instance;
	}

	/**
	 * Fills the icon, texts and refresh controls of the notice panel from one day's forecast;
	 * updateTime decides whether the refresh controls appear.
	 */
	private void bindNoticeViews(RemoteViews mainView, DailyForecast forecast, String updateTime) {
		int weatherType = forecast.getDailyIndexInfo().getCurrentStateCode();
		// The panel icon comes from WeatherIconMapper, while sendNotice takes the status-bar icon
		// from WeatherIcons for the same code.
		int iconId = iconResolver.getCurrentIcon(weatherType);

		mainView.setImageViewResource(R.id.notice_weather_icon, iconId);
		mainView.setTextViewText(R.id.notice_temperature, forecast
				.getHourlyIndexInfo().getTemperatureText());
		mainView.setTextViewText(R.id.notice_city, forecast.getCityName());
		// In Chinese the range slot shows the condition and the condition slot shows the wind
		// level; otherwise the range slot is blanked and the condition goes in the condition slot.
		if (LanguageUtils.isChinese()) {
			mainView.setTextViewText(R.id.notice_temperature_range, forecast
					.getDailyIndexInfo().getCondition());
			mainView.setTextViewText(R.id.notice_weather_cond, forecast
					.getDayNightInfo().getWindLevel());
		} else {
			mainView.setTextViewText(R.id.notice_temperature_range, "");
			mainView.setTextViewText(R.id.notice_weather_cond, forecast
					.getDailyIndexInfo().getCondition());
		}
		// For stale data, a fetch already running for this city shows the updating indicator;
		// otherwise the update button shows and sends WidgetAccessNetBroadcast. Fresh data hides
		// both.
		boolean isTimeout = WidgetUtils.isTimeExpired(updateTime);
		boolean isAccessing = AccessingCityState.isAccessingCity(forecast.getCity());
		if (isTimeout) {
			mainView.setViewVisibility(R.id.notice_updating,
					isAccessing ? View.VISIBLE : View.GONE);
			mainView.setViewVisibility(R.id.weather_update_btn,
					isAccessing ? View.GONE : View.VISIBLE);
			if (!isAccessing) {
				Intent intent = new Intent(context,
						WidgetAccessNetBroadcast.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so repeated
				// binds update it rather than add new ones.
				PendingIntent pi = PendingIntent.getBroadcast(context, 0,
						intent, PendingIntent.FLAG_UPDATE_CURRENT);
				mainView.setOnClickPendingIntent(R.id.weather_update_btn, pi);
			}
		} else {
			mainView.setViewVisibility(R.id.notice_updating, View.GONE);
			mainView.setViewVisibility(R.id.weather_update_btn, View.GONE);
		}
		final String AQI_FORMAT = context.getResources().getString(
				R.string.str_aqi_format);
		String aqi = "";
		// Missing AQI info or an empty value leaves the field blank; "85" has two characters and
		// goes through str_aqi_format, while "120" is shown unchanged.
		if (forecast.getAqiInfo() != null) {
			aqi = forecast.getAqiInfo().getAqiVal();
			if (StringUtils.isEmpty(aqi)) {
				aqi = "";
			} else if (aqi.length() > 2) { // 较长的内容直接显示，否则套用格式
				aqi = forecast.getAqiInfo().getAqiVal();
			} else {
				aqi = String.format(AQI_FORMAT, forecast.getAqiInfo().getAqiVal());
			}
		}
		mainView.setTextViewText(R.id.notice_AQIData, aqi);
	}

	/**
	 * Cancels any id; AddCityNotice also uses this for its own notice.
	 */
	public void cancelNotice(int id) {
		Logger.verbose(TAG, "cancelNotice id " + id);
		if (ENABLED) {
			try {
				notificationManager.cancel(id);
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Builds and posts under the given id; a later post with the same id replaces the earlier
	 * notification.
	 */
	public void postNotice(NotificationCompat.Builder builder, int id) {
		if (ENABLED) {
			try {
				notificationManager.notify(id, builder.build());
			} catch (RuntimeException e) {
			}
		}
	}

	/**
	 * Does nothing when no stored forecast or day entry exists for cityId; otherwise posts or
	 * replaces the ongoing weather notice.
	 */
	public void sendNotice(final String cityId) {
		WeatherData forecastData = ForecastDataManager.getInstance()
				.findForecast(cityId);
		DailyForecast forecast = null;
		if (forecastData != null) {
			// A null entry here is handled the same way as missing forecast data.
			forecast = forecastData.getDayWeather(1);
		}
		Logger.verbose(TAG, "sendNotice " + (forecast == null));
		if (ENABLED && forecast != null) {
			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
			RemoteViews mainView = new RemoteViews(context.getPackageName(),
					R.layout.notice_panel);
			bindNoticeViews(mainView, forecast, forecastData.getUpdateTime());
			// The title is the part of cityId before the first '-' plus the condition; "101-abc"
			// gives "101," and an id without '-' is used whole.
			mBuilder.setContentTitle(
					cityId.split("-")[0] + ","
							+ forecast.getDailyIndexInfo().getCondition())
					.setContent(mainView)
					.setSmallIcon(WeatherIcons.getIconResource(forecast.getDailyIndexInfo().getCurrentStateCode()))
					.setAutoCancel(false);
			mBuilder.setOngoing(true);
			// Tapping the body opens the splash activity; this uses getSplashIntent, while
			// AddCityNotice uses the no-flag variant.
			Intent intent = WidgetUtils.getSplashIntent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			PendingIntent pi = PendingIntent.getActivity(context, 0, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			mBuilder.setContentIntent(pi);
			try {
				notificationManager.notify(NOTICE_ID, mBuilder.build());
			} catch (RuntimeException e) {
			}
		}
	}

	/**
	 * Removes only the weather notice under NOTICE_ID; the add-city notice has its own id and is
	 * not affected.
	 */
	public void cancelAllNotice() {
		Logger.verbose(TAG, "cancelAllNotice ");
		if (ENABLED) {
			try {
				notificationManager.cancel(NOTICE_ID);
			} catch (Exception e) {

			}
		}
	}

	public void sendAddCityNotice() {
		Logger.verbose(TAG, "sendAddCityNotice ");
		// The prompt appears only when the build flag is off and no valid city exists; saving a
		// city does not remove an existing prompt here.
		if (ENABLED && !BuildFlags.isEnabled() && CityDataController.getInstance()
        .getValidCities(context).size() == 0) {
		    AddCityNotice.showAddCityNotice(context);
        }
	}

	public void cancelAddCityNotice() {
        AddCityNotice.cancelAddCityNotice();
	}

}
