/*
 * Turns a numeric weather type code into a small-icon drawable for notifications. Most codes map
 * straight to one drawable, and several codes share one. Codes 7 and 14 pick a variant from
 * TimeDefinition's current time of day. Any code without a case gets the no-data drawable.
 */
package com.obtatec.quarivan.notification;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.framework.utils.TimeDefinition;

public final class WeatherIconMapper {

    private WeatherIconMapper() {
    }

    // Maps a weather type code to the notification's small icon resource.
    public static int getWeatherIcon(int pWeatherType) {
        // Kept for any code without a case, such as 100 from NotificationHelper, or 0 and negative
        // codes.
        int id = R.drawable.notification_nodata;
        // Fetched on every call, though only codes 7 and 14 read it.
        TimeDefinition timeDefinition = TimeDefinition.getInstance();
        switch (pWeatherType) {
            case 1:
                id = R.drawable.notification_baoxue_day;
                break;
            case 2:
                id = R.drawable.notification_bingbao_day;
                break;
            case 3:
            // Grouped case labels fall through to one assignment: 3 and 28 share a drawable, as do
            // the other groups below.
            case 28:
                id = R.drawable.notification_dabaoyu_day;
                break;
            case 4:
                id = R.drawable.notification_daxue_day;
                break;
            case 5:
                id = R.drawable.notification_dayu_day;
                break;
            case 6:
                id = R.drawable.notification_dongyu_day;
                break;
            case 7:
                // isDayOrEvening picks the day cloud drawable; any other time gets the night one.
                if (timeDefinition.isDayOrEvening()) {
                    id = R.drawable.notification_cloud_day;
                } else {
                    id = R.drawable.notification_cloud_night;
                }
                break;
            case 8:
            case 12:
            case 15:
            case 21:
            case 22:
                id = R.drawable.notification_sandstorm_day;
                break;
            case 9:
                id = R.drawable.notification_leizhenyu_day;
                break;
            case 10:
            case 11:
            case 13:
            case 18:
                id = R.drawable.notification_fog_day;
                break;
            case 14:
                // Checked in order: isDay first, then the EVENING section, and anything else falls
                // to the night drawable. A time counted as day never reaches the evening test.
                if (timeDefinition.isDay()) {
                    id = R.drawable.notification_sun_day;
                } else if (timeDefinition.getTimeSection() == TimeDefinition.TimeSection.EVENING) {
                    id = R.drawable.notification_sun_evening;
                } else {
                    id = R.drawable.notification_sun_night;
                }
                break;
            case 16:
                id = R.drawable.notification_shuangdong_day;
                break;
            case 17:
                id = R.drawable.notification_tedabaoyu_day;
                break;
            case 19:
                id = R.drawable.notification_xiaoxue_day;
                break;
            case 20:
                id = R.drawable.notification_xiaoyu_day;
                break;
            case 23:
                id = R.drawable.notification_cloudy_day;
                break;
            case 24:
                id = R.drawable.notification_yujiaxue_day;
                break;
            case 25:
                id = R.drawable.notification_zhenyu_day;
                break;
            case 26:
            case 29:
                id = R.drawable.notification_zhongxue_day;
                break;
            case 27:
                id = R.drawable.notification_zhongyu_day;
                break;
            // Leaves id at the no-data drawable set above.
            default:
        }
        return id;
    }

}
