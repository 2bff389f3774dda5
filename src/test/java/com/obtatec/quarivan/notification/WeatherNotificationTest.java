package com.obtatec.quarivan.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.StoredWeather;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.business.desktopwidget.WidgetAccessNetBroadcast;
import com.obtatec.quarivan.business.desktopwidget.WidgetRefresher;
import com.quarivan.library.data.WeatherData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The status-bar weather notification (refreshed with the widgets while the notification switch
 * is on) and the notice that asks for a city while none is stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class WeatherNotificationTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StoredWeather.clearCities();
    }

    /** The notification manager the app's notification singleton posts to. */
    private static ShadowNotificationManager posted(Object manager) throws Exception {
        Field field = manager.getClass().getDeclaredField("notificationManager");
        field.setAccessible(true);
        return shadowOf((NotificationManager) field.get(manager));
    }

    @Test
    public void theMainCitysWeatherIsShownAndItsRefreshButtonAsksForIt() throws Exception {
        WeatherData data = StoredWeather.storeMainCity(app, "北京", "101010100");
        AppDataHolder.getInstance().getSettings().setNotificationSwitch(true);
        // Data older than the refresh interval shows the refresh button.
        ForecastDataManager.getInstance().findForecast("北京-101010100").setUpdateTime("1969-12-30 08:00:00");

        WidgetRefresher.refreshWidget(app, true);

        ShadowNotificationManager notifications = posted(AccessNetManager.getInstance());
        assertEquals(1, notifications.size());
        Notification weather = notifications.getAllNotifications().get(0);
        assertEquals("北京," + data.getDayWeather(1).getDailyIndexInfo().getCondition(),
                shadowOf(weather).getContentTitle().toString());
        View content = weather.contentView.apply(app, new FrameLayout(app));
        assertEquals("北京", ((TextView) content.findViewById(R.id.tv_city_name)).getText().toString());
        View refresh = content.findViewById(R.id.btn_notification_refresh);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        refresh.performClick();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(WidgetAccessNetBroadcast.class.getName(), sent.get(sent.size() - 1).getComponent().getClassName());

        // Switched off, the next refresh takes the notification away.
        AppDataHolder.getInstance().getSettings().setNotificationSwitch(false);
        WidgetRefresher.refreshWidget(app, true);
        assertEquals(0, notifications.size());
    }

    @Test
    public void withoutACityTheAddCityNoticeShowsUntilOneIsAdded() throws Exception {
        WeatherNotificationManager notices = WeatherNotificationManager.getInstance();
        ShadowNotificationManager notifications = posted(notices);

        notices.sendAddCityNotice();
        assertNotNull(notifications.getNotification(AddCityNotice.ADD_CITY_NOTICE_ID));
        notices.cancelAddCityNotice();
        assertNull(notifications.getNotification(AddCityNotice.ADD_CITY_NOTICE_ID));

        StoredWeather.storeMainCity(app, "上海", "101020100");
        notices.sendAddCityNotice();
        assertEquals(0, notifications.size());
    }
}
