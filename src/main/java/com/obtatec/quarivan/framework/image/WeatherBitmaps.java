/*
 * Maps an integer weather code, or a single digit, to a themed PNG bitmap that ThemeManager
 * fetches by name, so the current theme decides the actual image. A few weather groups choose a
 * day or night variant by asking TimeDefinition whether it is daytime at the moment of the call.
 * Unknown inputs never raise an error; they fall back to a fixed default image.
 */
package com.obtatec.quarivan.framework.image;

import android.graphics.Bitmap;

import com.obtatec.quarivan.framework.utils.TimeDefinition;
import com.obtatec.amiweathertheme.download.ThemeManager;

public final class WeatherBitmaps {
	/*getWeatherIconBitmap*/
	public static Bitmap getWeatherIconBitmap(int code) {
		Bitmap iconBmp = null;
		// Codes are grouped by fall-through cases, and each group shares one resource name; for
		// example, code 7 at night reaches its own case and loads widget_42_cloudy_night. Any code
		// not listed, including negatives, lands in default.
		switch (code) {
		case 3:
		case 5:
		case 6:
		case 17:
		case 20:
		case 25:
		case 27:
		case 28:
			// Daytime is checked on every call, so the same code can return a different image once
			// TimeDefinition's answer changes.
			if(TimeDefinition.getInstance().isDaytime()){
				iconBmp = ThemeManager.getInstance().getBitmap("widget_42_rain", ".png");
			}else{
				iconBmp = ThemeManager.getInstance().getBitmap("widget_42_downpour", ".png");
			}
			break;
		case 1:
		case 4:
		case 16:
		case 19:
		case 24:
		case 26:
		case 29:
			iconBmp = ThemeManager.getInstance().getBitmap("widget_42_snow", ".png");
			break;
		case 9:
			iconBmp = ThemeManager.getInstance().getBitmap("widget_42_thunder_rain", ".png");
			break;
		case 8:
		case 21:
		case 22:
		case 15:
		case 12:
		case 10:
			iconBmp = ThemeManager.getInstance().getBitmap("widget_42_sandstorm", ".png");
			break;
		case 11:
		case 13:
		case 18:
			iconBmp = ThemeManager.getInstance().getBitmap("widget_42_fog", ".png");
			break;
		case 14:
			if(TimeDefinition.getInstance().isDaytime()){
				iconBmp = ThemeManager.getInstance().getBitmap("widget_42_sun_day", ".png");
			}else{
				iconBmp = ThemeManager.getInstance().getBitmap("widget_42_sun_night", ".png");
			}
			break;
		case 2:
			iconBmp = ThemeManager.getInstance().getBitmap("widget_42_hail", ".png");
			break;
		case 23:
			iconBmp = ThemeManager.getInstance().getBitmap("widget_42_overcast", ".png");
			break;
		case 7:
			if(TimeDefinition.getInstance().isDaytime()){
				iconBmp = ThemeManager.getInstance().getBitmap("widget_42_cloudy_day", ".png");
			}else{
				iconBmp = ThemeManager.getInstance().getBitmap("widget_42_cloudy_night", ".png");
			}
			break;
		// Unlisted codes always get the daytime sun image, even at night, unlike code 14, which
		// switches to the night variant.
		default:
			iconBmp = ThemeManager.getInstance().getBitmap("widget_42_sun_day", ".png");
			break;	
		}
		return iconBmp;
	}

	/*getDigitBitmap*/
	public static Bitmap getDigitBitmap(int digit) {
		Bitmap digitIcon = null;
		// Only 0 to 9 have their own images; any other value, such as 12 or -1, gets widget_num0,
		// so callers must split multi-digit numbers before calling.
		switch(digit){
		case 0:
			digitIcon = ThemeManager.getInstance().getBitmap("widget_num0", ".png");
			break;
		case 1:
			digitIcon = ThemeManager.getInstance().getBitmap("widget_num1", ".png");
			break;
		case 2:
			digitIcon = ThemeManager.getInstance().getBitmap("widget_num2", ".png");
			break;
		case 3:
			digitIcon = ThemeManager.getInstance().getBitmap("widget_num3", ".png");
			break;
		case 4:
			digitIcon = ThemeManager.getInstance().getBitmap("widget_num4", ".png");
			break;
		case 5:
			digitIcon = ThemeManager.getInstance().getBitmap("widget_num5", ".png");
			break;
		case 6:
			digitIcon = ThemeManager.getInstance().getBitmap("widget_num6", ".png");
			break;
		case 7:
			digitIcon = ThemeManager.getInstance().getBitmap("widget_num7", ".png");
			break;
		case 8:
			digitIcon = ThemeManager.getInstance().getBitmap("widget_num8", ".png");
			break;
		case 9:
			digitIcon = ThemeManager.getInstance().getBitmap("widget_num9", ".png");
			break;
		default:
			digitIcon = ThemeManager.getInstance().getBitmap("widget_num0", ".png");
			break;
		}
		return digitIcon;
	}
}
