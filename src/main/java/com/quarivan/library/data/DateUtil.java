/*
 * Decides whether a data timestamp is old enough to refresh. isStale parses the text with
 * DataUtils' format and treats null or unparseable input as stale. isOutdated compares the parsed
 * Date with the current local time from android.text.format.Time and treats 20:00 to 8:00 as a
 * night span in which data from the same night stays current.
 */
package com.quarivan.library.data;

import android.text.format.Time;

import com.obtatec.framework.log.Logger;

import java.text.ParseException;
import java.util.Date;

public final class DateUtil {

	private static final String TAG = "DateUtil";

	private DateUtil() {
	}

	public static boolean isStale(String dateStr) {
		if (dateStr != null) {
			try {
				Date date = DataUtils.getDateFormat(null).parse(dateStr);
				if (DateUtil.isOutdated(date)) {
					return true;
				} else {
					return false;
				}
			} catch (ParseException e) {
				Logger.error(TAG, "error", e);
			}
		}
		return true;
	}

	public static boolean isOutdated(Date updateTime) {
		boolean result = false;

		// Date.getYear counts from 1900 while Time.year is the full year; months are zero-based in
		// both, so they compare directly.
		int updateYear = updateTime.getYear() + 1900;
		Time localTime = new Time();
		localTime.setToNow();
		int currentYear = localTime.year;
		int currentMonth = localTime.month;
		int currentDate = localTime.monthDay;
		int currentHour = localTime.hour;
		Logger.log(TAG, updateTime.getYear() + 1900 + " " + currentYear + " "
				+ updateTime.getMonth() + " " + currentMonth
				+ " " + updateTime.getDate() + " "
				+ currentDate);

		if (updateYear > currentYear // 年份前进
				|| (updateYear == currentYear && updateTime.getMonth() > currentMonth)// 月份前进
				|| (updateYear == currentYear && updateTime.getMonth() == currentMonth && updateTime
						.getDate() > currentDate)) {// 日期前进
			// 更新时间晚于当前时间，不刷新
			result = false;
		} else {
			int updateHour = updateTime.getHours();
			int currentMin = localTime.minute;
			//如果同一年，同一月，同一日
			if (updateYear == currentYear
					&& updateTime.getMonth() == currentMonth
					&& updateTime.getDate() == currentDate) {
				
				Logger.log(TAG, "updateHour = " + updateHour
						+ ",currentHour = " + currentHour);

				if (updateHour == currentHour) { // 同一小时表示没过期
					return false;
				}
				
				if (isNightHour(updateHour) && isNightHour(currentHour)
						&& (updateHour >= 20) == (currentHour >= 20)) {// 同为夜间时段，不刷新
					return false;
				}
				
				if (updateHour > currentHour) {// 更新时间晚于当前时间，不刷新
					return false;
				}
				
				// An update at 14:05 is outdated at 15:25 but still current at 15:10. A same-day
				// update two or more hours back skips this block and falls through to the check
				// below, where it is outdated.
				if (currentHour - 1 == updateHour) {// 更新的是前一个小时的数据，当前超过20分才需要刷新
					Logger.log(TAG, "updateMin = " + updateTime.getMinutes()
							+ ",currentMin = " + currentMin);
					if (currentMin > 20) {// 已经到了20分以后了，需要刷新
						result = true;
					} else {// 还没到20分，还不需要刷新
						result = false;
					}
					return result;
				}
			}
			
			//如果同一年，同一月，前一天
            if (updateYear != currentYear
                    || updateTime.getMonth() != currentMonth || updateTime.getDate()!= currentDate - 1
                    || updateHour < 20
                    || !isNightHour(currentHour)) {
                result = true;
            } else {
                // Reached only when the update fell in yesterday's night hours and the current
                // time is also a night hour. An update at 22:00 yesterday stays current at 03:00
                // but is outdated at 21:00.
                if (localTime.hour >= 20)
                    result = true;
            }
		}

		return result;
	}
	
	private static boolean isNightHour(int hour) {
		return (hour >= 20 || (hour >= 0 && hour < 8));
	}
}
