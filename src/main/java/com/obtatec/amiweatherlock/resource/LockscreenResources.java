/*
 * Chooses the lock screen weather icon from a live weather state code and the current day period,
 * then loads it as a Drawable. getIconResId reads the period once and looks the code up in one of
 * three switch tables: DAY, EVENING, and every other period. getIconDrawable resolves the chosen
 * id through the context's resources. The tables agree except for codes 7 and 14.
 */
package com.obtatec.amiweatherlock.resource;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.obtatec.amiweatherlock.R;
import com.obtatec.amiweatherlock.framework.DayNightChecker;
import com.obtatec.amiweatherlock.framework.DayPeriod;
import com.obtatec.amiweatherlock.framework.LockLog;

public class LockscreenResources {
	private static String TAG = " LockscreenResources ";

	// maps a live weather state to a drawable resource id for the current day period
	public static int getIconResId(int liveStateInt) {
		// Fallback id, returned unchanged in every period for any code outside 1 to 29, such as 0
		// or a negative value.
		int drawableId = R.drawable.lock_weather_icon_d3;
		// Compared by identity with DAY and EVENING; any other value, including null, selects the
		// last table.
		final DayPeriod period = DayNightChecker.getInstance().currentPeriod();
		if (period == DayPeriod.DAY) {
			// Codes in the same group share an id: 8, 12, 15, 21 and 22; 10, 11, 13 and 18; 3 and
			// 28; 26 and 29. For example, code 21 gives the same id as code 8.
			switch (liveStateInt) {
			case 1:
				drawableId = R.drawable.listview_divider;
				break;
			case 2:
				drawableId = R.drawable.youmeng_item_background;
				break;
			case 3:
				drawableId = R.drawable.lock_weather_icon_cd;
				break;
			case 4:
				drawableId = R.drawable.lock_weather_icon_ce;
				break;
			case 5:
				drawableId = R.drawable.lock_weather_icon_cf;
				break;
			case 6:
				drawableId = R.drawable.lock_weather_icon_d0;
				break;
			case 7:
				// One of the two codes whose id depends on the period; evening and the last table
				// each use their own id here.
				drawableId = R.drawable.lock_weather_icon_c9;
				break;
			case 8:
				drawableId = R.drawable.lock_weather_icon_d5;
				break;
			case 9:
				drawableId = R.drawable.lock_weather_icon_d2;
				break;
			case 10:
				drawableId = R.drawable.lock_weather_icon_d1;
				break;
			case 11:
				drawableId = R.drawable.lock_weather_icon_d1;
				break;
			case 12:
				drawableId = R.drawable.lock_weather_icon_d5;
				break;
			case 13:
				drawableId = R.drawable.lock_weather_icon_d1;
				break;
			case 14:
				// Also period-dependent: this table takes the first of three consecutive ids,
				// evening the next and the last table the third.
				drawableId = R.drawable.lock_weather_icon_d7;
				break;
			case 15:
				drawableId = R.drawable.lock_weather_icon_d5;
				break;
			case 16:
				drawableId = R.drawable.lock_weather_icon_d6;
				break;
			case 17:
				drawableId = R.drawable.lock_weather_icon_da;
				break;
			case 18:
				drawableId = R.drawable.lock_weather_icon_d1;
				break;
			case 19:
				drawableId = R.drawable.lock_weather_icon_db;
				break;
			case 20:
				drawableId = R.drawable.lock_weather_icon_dc;
				break;
			case 21:
				drawableId = R.drawable.lock_weather_icon_d5;
				break;
			case 22:
				drawableId = R.drawable.lock_weather_icon_d5;
				break;
			case 23:
				drawableId = R.drawable.lock_weather_icon_cc;
				break;
			case 24:
				drawableId = R.drawable.lock_weather_icon_dd;
				break;
			case 25:
				drawableId = R.drawable.lock_weather_icon_de;
				break;
			case 26:
				drawableId = R.drawable.lock_weather_icon_df;
				break;
			case 27:
				drawableId = R.drawable.lock_weather_icon_e0;
				break;
			case 28:
				drawableId = R.drawable.lock_weather_icon_cd;
				break;
			case 29:
				drawableId = R.drawable.lock_weather_icon_df;
				break;
			}
		} else if (period == DayPeriod.EVENING) {
			// Same as the DAY table apart from codes 7 and 14, so a change to any other code must
			// be made in all three tables to keep them in step.
			switch (liveStateInt) {
			case 1:
				drawableId = R.drawable.listview_divider;
				break;
			case 2:
				drawableId = R.drawable.youmeng_item_background;
				break;
			case 3:
				drawableId = R.drawable.lock_weather_icon_cd;
				break;
			case 4:
				drawableId = R.drawable.lock_weather_icon_ce;
				break;
			case 5:
				drawableId = R.drawable.lock_weather_icon_cf;
				break;
			case 6:
				drawableId = R.drawable.lock_weather_icon_d0;
				break;
			case 7:
				drawableId = R.drawable.lock_weather_icon_ca;
				break;
			case 8:
				drawableId = R.drawable.lock_weather_icon_d5;
				break;
			case 9:
				drawableId = R.drawable.lock_weather_icon_d2;
				break;
			case 10:
				drawableId = R.drawable.lock_weather_icon_d1;
				break;
			case 11:
				drawableId = R.drawable.lock_weather_icon_d1;
				break;
			case 12:
				drawableId = R.drawable.lock_weather_icon_d5;
				break;
			case 13:
				drawableId = R.drawable.lock_weather_icon_d1;
				break;
			case 14:
				drawableId = R.drawable.lock_weather_icon_d8;
				break;
			case 15:
				drawableId = R.drawable.lock_weather_icon_d5;
				break;
			case 16:
				drawableId = R.drawable.lock_weather_icon_d6;
				break;
			case 17:
				drawableId = R.drawable.lock_weather_icon_da;
				break;
			case 18:
				drawableId = R.drawable.lock_weather_icon_d1;
				break;
			case 19:
				drawableId = R.drawable.lock_weather_icon_db;
				break;
			case 20:
				drawableId = R.drawable.lock_weather_icon_dc;
				break;
			case 21:
				drawableId = R.drawable.lock_weather_icon_d5;
				break;
			case 22:
				drawableId = R.drawable.lock_weather_icon_d5;
				break;
			case 23:
				drawableId = R.drawable.lock_weather_icon_cc;
				break;
			case 24:
				drawableId = R.drawable.lock_weather_icon_dd;
				break;
			case 25:
				drawableId = R.drawable.lock_weather_icon_de;
				break;
			case 26:
				drawableId = R.drawable.lock_weather_icon_df;
				break;
			case 27:
				drawableId = R.drawable.lock_weather_icon_e0;
				break;
			case 28:
				drawableId = R.drawable.lock_weather_icon_cd;
				break;
			case 29:
				drawableId = R.drawable.lock_weather_icon_df;
				break;
			}
		} else {
			// Taken for every period that is neither DAY nor EVENING; it differs from the DAY
			// table only at codes 7 and 14.
			switch (liveStateInt) {
			case 1:
				drawableId = R.drawable.listview_divider;
				break;
			case 2:
				drawableId = R.drawable.youmeng_item_background;
				break;
			case 3:
				drawableId = R.drawable.lock_weather_icon_cd;
				break;
			case 4:
				drawableId = R.drawable.lock_weather_icon_ce;
				break;
			case 5:
				drawableId = R.drawable.lock_weather_icon_cf;
				break;
			case 6:
				drawableId = R.drawable.lock_weather_icon_d0;
				break;
			case 7:
				drawableId = R.drawable.lock_weather_icon_cb;
				break;
			case 8:
				drawableId = R.drawable.lock_weather_icon_d5;
				break;
			case 9:
				drawableId = R.drawable.lock_weather_icon_d2;
				break;
			case 10:
				drawableId = R.drawable.lock_weather_icon_d1;
				break;
			case 11:
				drawableId = R.drawable.lock_weather_icon_d1;
				break;
			case 12:
				drawableId = R.drawable.lock_weather_icon_d5;
				break;
			case 13:
				drawableId = R.drawable.lock_weather_icon_d1;
				break;
			case 14:
				drawableId = R.drawable.lock_weather_icon_d9;
				break;
			case 15:
				drawableId = R.drawable.lock_weather_icon_d5;
				break;
			case 16:
				drawableId = R.drawable.lock_weather_icon_d6;
				break;
			case 17:
				drawableId = R.drawable.lock_weather_icon_da;
				break;
			case 18:
				drawableId = R.drawable.lock_weather_icon_d1;
				break;
			case 19:
				drawableId = R.drawable.lock_weather_icon_db;
				break;
			case 20:
				drawableId = R.drawable.lock_weather_icon_dc;
				break;
			case 21:
				drawableId = R.drawable.lock_weather_icon_d5;
				break;
			case 22:
				drawableId = R.drawable.lock_weather_icon_d5;
				break;
			case 23:
				drawableId = R.drawable.lock_weather_icon_cc;
				break;
			case 24:
				drawableId = R.drawable.lock_weather_icon_dd;
				break;
			case 25:
				drawableId = R.drawable.lock_weather_icon_de;
				break;
			case 26:
				drawableId = R.drawable.lock_weather_icon_df;
				break;
			case 27:
				drawableId = R.drawable.lock_weather_icon_e0;
				break;
			case 28:
				drawableId = R.drawable.lock_weather_icon_cd;
				break;
			case 29:
				drawableId = R.drawable.lock_weather_icon_df;
				break;
			}
		}
		return drawableId;
	}

	/**
	 * Any code yields an id, because getIconResId falls back to its default; the id is logged
	 * before it is loaded.
	 */
	public static Drawable getIconDrawable(final Context context,
			int liveStateInt) {
		final int rid = getIconResId(liveStateInt);
		LockLog.logWithTag(TAG, " rid " + rid);
		return context.getResources().getDrawable(rid);
	}
}
