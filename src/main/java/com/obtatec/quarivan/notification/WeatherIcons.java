/*
 * Maps an integer weather type to a small-icon drawable resource through one switch. Types 7 and
 * 14 also read the current time of day from TimeDefinition. Any unlisted type, including 0,
 * negatives or 100, gets the default drawable.
 */
package com.obtatec.quarivan.notification;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.framework.utils.TimeDefinition;

public final class WeatherIcons {
	private WeatherIcons() {
	}

	public static int getIconResource(int weatherType) {
		TimeDefinition settings = TimeDefinition.getInstance();
		switch (weatherType) {
		case 1:
			return R.drawable.small_number_nine;
		case 2:
			return R.drawable.small_number_one;
		case 3:
		case 28:
			return R.drawable.small_number_zero;
		case 4:
			return R.drawable.splash_logo_animation;
		case 5:
			return R.drawable.sports_index;
		case 6:
			return R.drawable.sports_index_pic;
		case 7:
			// Type 7 picks one of two drawables, depending on whether it is day.
			return settings.isDay() ? R.drawable.small_number_seven
					: R.drawable.small_number_three;
		case 8:
		case 12:
		case 15:
		case 21:
		case 22:
			return R.drawable.team_3;
		case 9:
			return R.drawable.suspend;
		case 10:
		case 11:
		case 13:
		case 18:
			return R.drawable.sunrise_index_pic;
		case 14:
			// Type 14 has three outcomes: day, the evening time section, or any other non-day
			// section.
			return settings.isDay() ? R.drawable.team_5
					: (settings.getTimeSection() == TimeDefinition.TimeSection.EVENING ? R.drawable.team_6
							: R.drawable.team_members_logo);
		case 16:
			return R.drawable.team_4;
		case 17:
			return R.drawable.tencent_qq_icon;
		case 19:
			return R.drawable.tencent_qqzone_icon;
		case 20:
			return R.drawable.tencent_weibo_icon;
		case 23:
			return R.drawable.small_number_two;
		case 24:
			return R.drawable.tencent_weixin_friend_icon;
		case 25:
			return R.drawable.tencent_weixin_icon;
		case 26:
		case 29:
			return R.drawable.theme_1;
		case 27:
			return R.drawable.theme_2;
		// Covers every code not listed above, for example the 100 that AddCityNotice passes.
		default:
			return R.drawable.team_1;
		}
	}
}
