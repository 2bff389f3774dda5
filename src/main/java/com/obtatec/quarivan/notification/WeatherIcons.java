package com.obtatec.quarivan.notification;

import com.obtatec.quarivan.framework.utils.TimeDefinition;

public final class WeatherIcons {
	private WeatherIcons() {
	}

	public static int getIconResource(int weatherType) {
		TimeDefinition settings = TimeDefinition.getInstance();
		switch (weatherType) {
		case 1:
			return 2130838194;
		case 2:
			return 2130838195;
		case 3:
		case 28:
			return 2130838200;
		case 4:
			return 2130838201;
		case 5:
			return 2130838202;
		case 6:
			return 2130838203;
		case 7:
			return settings.isDay() ? 2130838196
					: 2130838198;
		case 8:
		case 12:
		case 15:
		case 21:
		case 22:
			return 2130838209;
		case 9:
			return 2130838206;
		case 10:
		case 11:
		case 13:
		case 18:
			return 2130838205;
		case 14:
			return settings.isDay() ? 2130838211
					: (settings.getTimeSection() == TimeDefinition.TimeSection.EVENING ? 2130838212
							: 2130838213);
		case 16:
			return 2130838210;
		case 17:
			return 2130838214;
		case 19:
			return 2130838215;
		case 20:
			return 2130838216;
		case 23:
			return 2130838199;
		case 24:
			return 2130838217;
		case 25:
			return 2130838218;
		case 26:
		case 29:
			return 2130838219;
		case 27:
			return 2130838220;
		default:
			return 2130838207;
		}
	}
}
