package com.obtatec.quarivan.framework.resources;

import com.obtatec.quarivan.framework.utils.TimeDefinition;
import com.obtatec.quarivan.framework.utils.TimeDefinition.TimeSection;

/**
 * Turns numeric weather codes into drawable resource ids. A code with no listed case falls back to
 * one default icon.
 */
public class WeatherIconMapper {

	/**
	 * Returns the single shared instance held by InstanceHolder.
	 */
	public static WeatherIconMapper getInstance() {
		return InstanceHolder.instance;
	}

	/**
	 * Package-private, so only classes in this package, such as InstanceHolder, can create one.
	 */
	WeatherIconMapper() {

	}

	// Maps a weather code to a drawable id; codes 7 and 14 also depend on the time of day.
	private int getIconRes(int code, TimeSection timeSection) {
		// Every path through the switch assigns resId, so the value 0 is never returned.
		int resId = 0;
		switch (code) {
        case 4:
        	resId = 2130838421;
        	break;
            
        case 7:
        	if (timeSection == TimeSection.DAY) {
        		resId = 2130838416;
        	} else if (timeSection == TimeSection.EVENING) {
        		resId = 2130838417;
        	} else {
        		resId = 2130838418;
        	}
        	break;
            
        case 14:
        	if (timeSection == TimeSection.DAY) {
        		resId = 2130838430;
        	} else if (timeSection == TimeSection.EVENING) {
        		resId = 2130838431;
        	} else {
        		resId = 2130838432;
        	}
        	break;
            
        case 23:
        	resId=2130838419;
        	break;
        	
        case 1:
        	resId=2130838414;
        	break;
            
        case 2:
        	resId=2130838415;
        	break;
            
        case 3:
        // Codes 3 and 28 share the same icon.
        case 28:
        	resId=2130838420;
        	break;
            
        case 5:
        	resId=2130838422;
        	break;
            
        case 6:
        	resId=2130838423;
        	break;
            
        case 8:
        	// Codes 8, 12, 15, 21 and 22 all map to this one icon.
        	resId=2130838428;
        	break;
            
        case 9:
        	resId=2130838425;
        	break;
            
        case 10:
        case 11:
        	// Codes 10, 11, 13 and 18 all map to this one icon.
        	resId=2130838424;
        	break;
            
        case 12:
        	resId=2130838428;
        	break;
            
        case 13:	
        	resId=2130838424;
        	break;
        	
        case 15:
        	resId=2130838428;
        	break;
        	
        case 16:
        	resId=2130838429;
        	break;
            
        case 17:
        	resId=2130838433;
        	break;
            
        case 18:
        	resId=2130838424;
        	break;
            
        case 19:
        	resId=2130838434;
        	break;
            
        case 20:
        	resId=2130838435;
        	break;
            
        case 21:
        	resId=2130838428;
        	break;
            
        case 22:
        	resId=2130838428;
        	break;
            
        case 24:
        	resId=2130838436;
        	break;
            
        case 25:
        	resId=2130838437;
        	break;
            
        case 26:
        	// Codes 26 and 29 share the same icon.
        	resId=2130838438;
        	break;
            
        case 27:
        	resId=2130838439;
        	break;
            
        case 29:
        	resId=2130838438;
        	break;
            
        default:
        	// Used for 0, negative values, and every code not listed above.
        	resId=2130838426;
		}
		return resId;
	}

	/**
	 * The time section matters only for codes 7 and 14. For all other codes, the day, night and
	 * current icons are the same.
	 */
	public int getDayIcon(int code) {
		return getIconRes(code, TimeSection.DAY);
	}

	/**
	 * Passing NIGHT reaches the final else branch for codes 7 and 14.
	 */
	public int getNightIcon(int code) {
		return getIconRes(code, TimeSection.NIGHT);
	}

	/**
	 * The icon depends on the current time section reported by TimeDefinition, so two calls with
	 * the same code can return different ids.
	 */
	public int getCurrentIcon(int code) {
		return getIconRes(code, TimeDefinition.getInstance().getCurrentTimeSection());
	}

	/**
	 * Behaves the same as getCurrentIcon.
	 */
	public int getIconNow(int code) {
		return getIconRes(code, TimeDefinition.getInstance().getCurrentTimeSection());
	}
}
