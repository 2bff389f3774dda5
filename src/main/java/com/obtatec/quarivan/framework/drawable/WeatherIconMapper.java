/*
 * Turns an integer index into an int icon resource value, picking one of three lookup tables by
 * period of day. getDayIcon and getNightIcon fix the period. getCurrentIcon and getConfiguredIcon
 * read the period from the SettingsManager singleton on every call, so their result follows that
 * setting. The three tables agree on every index except 7 and 14, and any index outside 1 to 29
 * gets the fallback 2130838483.
 */
package com.obtatec.quarivan.framework.drawable;

import android.content.Context;

import com.obtatec.quarivan.framework.util.DayPeriod;
import com.obtatec.quarivan.framework.util.SettingsManager;

/**
 * Holds no fields, so one instance can serve any number of callers. The only value that changes
 * between calls is the period read through SettingsManager.
 */
public class WeatherIconMapper {

	/**
	 * The Context is accepted but neither stored nor used, so its value does not affect any
	 * lookup.
	 */
	public WeatherIconMapper(Context context) {
	}

	// Maps a weather code to its forecast icon drawable for the given period of day.
	private int getIconResource(int index, DayPeriod period) {

		// The period is compared by reference. DAY and EVENING each get their own table, and every
		// other period, including NIGHT and null, falls to the last table.
		if (period == DayPeriod.DAY) {
			switch (index) {
			case 1:
				return 2130838471;
			case 2:
				return 2130838472;
			case 3:
				return 2130838477;
			case 4:
				return 2130838478;
			case 5:
				return 2130838479;
			case 6:
				return 2130838480;
			case 7:
				// Index 7 is one of only two entries that differ by period: DAY gives 2130838473,
				// EVENING 2130838474, and the last table 2130838475.
				return 2130838473;
			case 8:
				return 2130838485;
			case 9:
				return 2130838482;
			case 10:
				// Indices 10, 11, 13 and 18 all map to 2130838481, so a change meant for only one
				// of them must split it off.
				return 2130838481;
			case 11:
				return 2130838481;
			case 12:
				return 2130838485;
			case 13:
				return 2130838481;
			case 14:
				// Index 14 is the other entry that depends on period: 2130838487 here, 2130838488
				// for EVENING and 2130838489 in the last table.
				return 2130838487;
			case 15:
				// Indices 8, 12, 15, 21 and 22 all share 2130838485. Likewise, 3 and 28 share
				// 2130838477, and 26 and 29 share 2130838495.
				return 2130838485;
			case 16:
				return 2130838486;
			case 17:
				return 2130838490;
			case 18:
				return 2130838481;
			case 19:
				return 2130838491;
			case 20:
				return 2130838492;
			case 21:
				return 2130838485;
			case 22:
				return 2130838485;
			case 23:
				return 2130838476;
			case 24:
				return 2130838493;
			case 25:
				return 2130838494;
			case 26:
				return 2130838495;
			case 27:
				return 2130838496;
			case 28:
				return 2130838477;
			case 29:
				return 2130838495;
			// An unmatched index only breaks out of the switch. Control then drops to the shared
			// return at the end, so index 0, a negative index or 30 all give 2130838483.
			default:
				break;
			}
		} else if (period == DayPeriod.EVENING) {
			// This table is reached only when the period is EVENING, and neither getDayIcon nor
			// getNightIcon ever passes that value. It is the DAY table with only the entries for 7
			// and 14 changed.
			switch (index) {
			case 1:
				return 2130838471;
			case 2:
				return 2130838472;
			case 3:
				return 2130838477;
			case 4:
				return 2130838478;
			case 5:
				return 2130838479;
			case 6:
				return 2130838480;
			case 7:
				return 2130838474;
			case 8:
				return 2130838485;
			case 9:
				return 2130838482;
			case 10:
				return 2130838481;
			case 11:
				return 2130838481;
			case 12:
				return 2130838485;
			case 13:
				return 2130838481;
			case 14:
				return 2130838488;
			case 15:
				return 2130838485;
			case 16:
				return 2130838486;
			case 17:
				return 2130838490;
			case 18:
				return 2130838481;
			case 19:
				return 2130838491;
			case 20:
				return 2130838492;
			case 21:
				return 2130838485;
			case 22:
				return 2130838485;
			case 23:
				return 2130838476;
			case 24:
				return 2130838493;
			case 25:
				return 2130838494;
			case 26:
				return 2130838495;
			case 27:
				return 2130838496;
			case 28:
				return 2130838477;
			case 29:
				return 2130838495;
			default:
				break;
			}
		} else {
			// NIGHT, null and any other period use this table. For example, getNightIcon(14) lands
			// here and returns 2130838489.
			switch (index) {
			case 1:
				return 2130838471;
			case 2:
				return 2130838472;
			case 3:
				return 2130838477;
			case 4:
				return 2130838478;
			case 5:
				return 2130838479;
			case 6:
				return 2130838480;
			case 7:
				return 2130838475;
			case 8:
				return 2130838485;
			case 9:
				return 2130838482;
			case 10:
				return 2130838481;
			case 11:
				return 2130838481;
			case 12:
				return 2130838485;
			case 13:
				return 2130838481;
			case 14:
				return 2130838489;
			case 15:
				return 2130838485;
			case 16:
				return 2130838486;
			case 17:
				return 2130838490;
			case 18:
				return 2130838481;
			case 19:
				return 2130838491;
			case 20:
				return 2130838492;
			case 21:
				return 2130838485;
			case 22:
				return 2130838485;
			case 23:
				return 2130838476;
			case 24:
				return 2130838493;
			case 25:
				return 2130838494;
			case 26:
				return 2130838495;
			case 27:
				return 2130838496;
			case 28:
				return 2130838477;
			case 29:
				return 2130838495;
			default:
				break;
			}
		}

		// This fallback is returned for every index outside 1 to 29, whatever the period.
		return 2130838483;
	}

	public int getDayIcon(int index) {
		// Always uses the DAY table, whatever the setting; for example, getDayIcon(7) returns
		// 2130838473.
		return getIconResource(index, DayPeriod.DAY);

	}

	public int getNightIcon(int index) {
		// Always uses the last table; for example, getNightIcon(7) returns 2130838475 and
		// getNightIcon(99) returns the fallback 2130838483.
		return getIconResource(index, DayPeriod.NIGHT);
	}

	public int getCurrentIcon(int index) {
		// The period is read anew on each call, so two calls with the same index can give
		// different results if the setting changes between them. Only indices 7 and 14 are
		// affected, because the others map the same way in every table.
		return getIconResource(index,
				SettingsManager.getInstance().getDayPeriod());

	}

	/**
	 * Reads the period the same way getCurrentIcon does, but repeats the three tables inline
	 * instead of calling getIconResource. For the same period, the two methods return the same
	 * values, so an edit to one table must be copied to the other to keep them in agreement.
	 */
	public int getConfiguredIcon(int index) {
		DayPeriod period = SettingsManager.getInstance().getDayPeriod();
		if (period == DayPeriod.DAY) {
			switch (index) {
			case 1:
				return 2130838471;
			case 2:
				return 2130838472;
			case 3:
				return 2130838477;
			case 4:
				return 2130838478;
			case 5:
				return 2130838479;
			case 6:
				return 2130838480;
			case 7:
				// Matches the DAY entry for 7 in getIconResource, 2130838473.
				return 2130838473;
			case 8:
				return 2130838485;
			case 9:
				return 2130838482;
			case 10:
				return 2130838481;
			case 11:
				return 2130838481;
			case 12:
				return 2130838485;
			case 13:
				return 2130838481;
			case 14:
				return 2130838487;
			case 15:
				return 2130838485;
			case 16:
				return 2130838486;
			case 17:
				return 2130838490;
			case 18:
				return 2130838481;
			case 19:
				return 2130838491;
			case 20:
				return 2130838492;
			case 21:
				return 2130838485;
			case 22:
				return 2130838485;
			case 23:
				return 2130838476;
			case 24:
				return 2130838493;
			case 25:
				return 2130838494;
			case 26:
				return 2130838495;
			case 27:
				return 2130838496;
			case 28:
				return 2130838477;
			case 29:
				return 2130838495;
			default:
				break;
			}
		} else if (period == DayPeriod.EVENING) {
			switch (index) {
			case 1:
				return 2130838471;
			case 2:
				return 2130838472;
			case 3:
				return 2130838477;
			case 4:
				return 2130838478;
			case 5:
				return 2130838479;
			case 6:
				return 2130838480;
			case 7:
				return 2130838474;
			case 8:
				return 2130838485;
			case 9:
				return 2130838482;
			case 10:
				return 2130838481;
			case 11:
				return 2130838481;
			case 12:
				return 2130838485;
			case 13:
				return 2130838481;
			case 14:
				// Matches the EVENING entry for 14 in getIconResource, 2130838488.
				return 2130838488;
			case 15:
				return 2130838485;
			case 16:
				return 2130838486;
			case 17:
				return 2130838490;
			case 18:
				return 2130838481;
			case 19:
				return 2130838491;
			case 20:
				return 2130838492;
			case 21:
				return 2130838485;
			case 22:
				return 2130838485;
			case 23:
				return 2130838476;
			case 24:
				return 2130838493;
			case 25:
				return 2130838494;
			case 26:
				return 2130838495;
			case 27:
				return 2130838496;
			case 28:
				return 2130838477;
			case 29:
				return 2130838495;
			default:
				break;
			}
		} else {
			switch (index) {
			case 1:
				return 2130838471;
			case 2:
				return 2130838472;
			case 3:
				return 2130838477;
			case 4:
				return 2130838478;
			case 5:
				return 2130838479;
			case 6:
				return 2130838480;
			case 7:
				// As in getIconResource, this last table serves NIGHT, null and any other period,
				// so index 7 gives 2130838475 here.
				return 2130838475;
			case 8:
				return 2130838485;
			case 9:
				return 2130838482;
			case 10:
				return 2130838481;
			case 11:
				return 2130838481;
			case 12:
				return 2130838485;
			case 13:
				return 2130838481;
			case 14:
				return 2130838489;
			case 15:
				return 2130838485;
			case 16:
				return 2130838486;
			case 17:
				return 2130838490;
			case 18:
				return 2130838481;
			case 19:
				return 2130838491;
			case 20:
				return 2130838492;
			case 21:
				return 2130838485;
			case 22:
				return 2130838485;
			case 23:
				return 2130838476;
			case 24:
				return 2130838493;
			case 25:
				return 2130838494;
			case 26:
				return 2130838495;
			case 27:
				return 2130838496;
			case 28:
				return 2130838477;
			case 29:
				return 2130838495;
			default:
				break;
			}
		}
		// The same fallback as in getIconResource, returned for any index outside 1 to 29.
		return 2130838483;
	}
}
