/*
 * Turns a weather code into a drawable resource id chosen by the current time section, and loads
 * that drawable. getWeatherResId reads the section from LockscreenTime once and picks one of three
 * switch tables. getWeatherDrawable resolves the id and asks a context's resources for the
 * drawable.
 */
package com.obtatec.amiweatherlock.resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.obtatec.amiweatherlock.framework.LockscreenTime;
import com.obtatec.amiweatherlock.framework.LockscreenTime.TimeSection;
import com.obtatec.amiweatherlock.framework.Logger;

public class LockscreenResources {

	private static String TAG = " LockscreenResources ";

	/**
	 * The DAY, EVENING and fallback tables give the same id for every code except 7 and 14. In
	 * that section order, code 7 gives 2130838416, 2130838417 or 2130838418, and code 14 gives
	 * 2130838430, 2130838431 or 2130838432. Any other edit must be copied to all three tables.
	 */
	public static int getWeatherResId(int weatherCode) {
		// Kept for codes outside 1 to 29 in every section, as each default case leaves it
		// unchanged.
		int resId = 2130838426;
		// Read once, so every comparison below in this call uses the same section even if the time
		// moves on.
		TimeSection section = LockscreenTime.getInstance().getTimeSection();
		if (section == TimeSection.DAY) {
			switch (weatherCode) {
			case 1:// 雪
				resId = 2130838414;
				break;
			case 2:// 冰雹
				resId = 2130838415;
				break;
			case 3:// 阵雨
				resId = 2130838420;
				break;
			case 4:// 雨夹雪
				resId = 2130838421;
				break;
			case 5:// 雷阵雨
				resId = 2130838422;
				break;
			case 6:// 小雨
				resId = 2130838423;
				break;
			case 7:// 多云
				resId = 2130838416;
				break;
			case 8:// 浮尘
				resId = 2130838428;
				break;
			case 9:// 雷阵雨伴有冰雹
				resId = 2130838425;
				break;
			// Codes 10, 11, 13 and 18 all resolve to one id, as do 8, 12, 15, 21 and 22.
			case 10:// 雾
				resId = 2130838424;
				break;
			case 11:
				resId = 2130838424;
				break;
			case 12:// 扬沙
				resId = 2130838428;
				break;
			case 13:// 轻雾
				resId = 2130838424;
				break;
			case 14:// 晴天
				resId = 2130838430;
				break;
			case 15:// 龙卷风
				resId = 2130838428;
				break;
			case 16:// 结冰
				resId = 2130838429;
				break;
			case 17:
				resId = 2130838433;
				break;
			case 18:// 轻雾
				resId = 2130838424;
				break;
			case 19:// 阵雪
				resId = 2130838434;
				break;
			case 20:// 中雨
				resId = 2130838435;
				break;
			case 21:// 沙尘暴
				resId = 2130838428;
				break;
			case 22:// 沙尘暴
				resId = 2130838428;
				break;
			case 23:// 阴
				resId = 2130838419;
				break;
			case 24:// 雨夹雪
				resId = 2130838436;
				break;
			case 25:// 雨
				resId = 2130838437;
				break;
			case 26:// 雪
				resId = 2130838438;
				break;
			case 27:// 雨
				resId = 2130838439;
				break;
			// Shares its id with code 3, and code 29 shares with 26, so these pairs cannot be told
			// apart from the returned id.
			case 28:// 大雨
				resId = 2130838420;
				break;
			case 29:// 小雪
				resId = 2130838438;
				break;
			default:
				break;
			}
		} else if (section == TimeSection.EVENING) {
			// Differs from the DAY table only at codes 7 and 14.
			switch (weatherCode) {
			case 1:// 雪
				resId = 2130838414;
				break;
			case 2:// 冰雹
				resId = 2130838415;
				break;
			case 3:// 阵雨
				resId = 2130838420;
				break;
			case 4:// 雨夹雪
				resId = 2130838421;
				break;
			case 5:// 雷阵雨
				resId = 2130838422;
				break;
			case 6:// 小雨
				resId = 2130838423;
				break;
			case 7:// 多云
				resId = 2130838417;
				break;
			case 8:// 浮尘
				resId = 2130838428;
				break;
			case 9:// 雷阵雨伴有冰雹
				resId = 2130838425;
				break;
			case 10:// 雾
				resId = 2130838424;
				break;
			case 11:
				resId = 2130838424;
				break;
			case 12:// 扬沙
				resId = 2130838428;
				break;
			case 13:// 轻雾
				resId = 2130838424;
				break;
			case 14:// 晴天
				resId = 2130838431;
				break;
			case 15:// 龙卷风
				resId = 2130838428;
				break;
			case 16:// 结冰
				resId = 2130838429;
				break;
			case 17:
				resId = 2130838433;
				break;
			case 18:// 轻雾
				resId = 2130838424;
				break;
			case 19:// 阵雪
				resId = 2130838434;
				break;
			case 20:// 中雨
				resId = 2130838435;
				break;
			case 21:// 沙尘暴
				resId = 2130838428;
				break;
			case 22:// 沙尘暴
				resId = 2130838428;
				break;
			case 23:// 阴
				resId = 2130838419;
				break;
			case 24:// 雨夹雪
				resId = 2130838436;
				break;
			case 25:// 雨
				resId = 2130838437;
				break;
			case 26:// 雪
				resId = 2130838438;
				break;
			case 27:// 雨
				resId = 2130838439;
				break;
			case 28:// 大雨
				resId = 2130838420;
				break;
			case 29:// 小雪
				resId = 2130838438;
				break;
			default:
				break;
			}
		} else {
			// Reached for every section other than DAY and EVENING, null included; here code 7
			// gives 2130838418 and code 14 gives 2130838432.
			switch (weatherCode) {
			case 1:// 雪
				resId = 2130838414;
				break;
			case 2:// 冰雹
				resId = 2130838415;
				break;
			case 3:// 阵雨
				resId = 2130838420;
				break;
			case 4:// 雨夹雪
				resId = 2130838421;
				break;
			case 5:// 雷阵雨
				resId = 2130838422;
				break;
			case 6:// 小雨
				resId = 2130838423;
				break;
			case 7:// 多云
				resId = 2130838418;
				break;
			case 8:// 浮尘
				resId = 2130838428;
				break;
			case 9:// 雷阵雨伴有冰雹
				resId = 2130838425;
				break;
			case 10:// 雾
				resId = 2130838424;
				break;
			case 11:
				resId = 2130838424;
				break;
			case 12:// 扬沙
				resId = 2130838428;
				break;
			case 13:// 轻雾
				resId = 2130838424;
				break;
			case 14:// 晴天
				resId = 2130838432;
				break;
			case 15:// 龙卷风
				resId = 2130838428;
				break;
			case 16:// 结冰
				resId = 2130838429;
				break;
			case 17:
				resId = 2130838433;
				break;
			case 18:// 轻雾
				resId = 2130838424;
				break;
			case 19:// 阵雪
				resId = 2130838434;
				break;
			case 20:// 中雨
				resId = 2130838435;
				break;
			case 21:// 沙尘暴
				resId = 2130838428;
				break;
			case 22:// 沙尘暴
				resId = 2130838428;
				break;
			case 23:// 阴
				resId = 2130838419;
				break;
			case 24:// 雨夹雪
				resId = 2130838436;
				break;
			case 25:// 雨
				resId = 2130838437;
				break;
			case 26:// 雪
				resId = 2130838438;
				break;
			case 27:// 雨
				resId = 2130838439;
				break;
			case 28:// 大雨
				resId = 2130838420;
				break;
			case 29:// 小雪
				resId = 2130838438;
				break;
			default:
				break;
			}
		}

		// Always a positive value, taken either from the chosen table or from the initial default.
		return resId;
	}

	/**
	 * The id depends on the current time section, so two calls with the same code can return
	 * different drawables as the section changes.
	 */
	public static Drawable getWeatherDrawable(Context context, int weatherType) {
		int rid = getWeatherResId(weatherType);
		Logger.d(TAG, " rid " + rid);
		// Resources.getDrawable throws NotFoundException if the id has no resource, and a null
		// context fails here with a NullPointerException.
		return context.getResources().getDrawable(rid);
	}

}
