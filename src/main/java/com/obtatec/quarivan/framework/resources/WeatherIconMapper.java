/*
 * Turns an integer weather code into a widget drawable id. Every public lookup goes through the
 * private getIconRes switch: getDayIcon and getNightIcon fix the time section, while
 * getCurrentIcon and getIconNow ask TimeDefinition for it on each call. Only codes 7 and 14 vary
 * by section, and unlisted codes get the nodata icon.
 */
package com.obtatec.quarivan.framework.resources;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.framework.utils.TimeDefinition;
import com.obtatec.quarivan.framework.utils.TimeDefinition.TimeSection;

public class WeatherIconMapper {

	/**
	 * Class initialization of InstanceHolder builds the instance once, and the JVM makes that step
	 * thread-safe.
	 */
	public static WeatherIconMapper getInstance() {
		return InstanceHolder.instance;
	}

	/**
	 * Package-private, so InstanceHolder can build it while code outside the package must use
	 * getInstance.
	 */
	WeatherIconMapper() {

	}

	// Maps a weather code to a drawable id; codes 7 and 14 also depend on the time of day.
	private int getIconRes(int code, TimeSection timeSection) {
		// Every branch, default included, assigns resId, so this 0 is never returned.
		int resId = 0;
		switch (code) {
        case 4:
        	resId = R.drawable.widget41_icon_daxue_day;
        	break;
            
        // Any other section, null included (== raises no exception), takes the night icon.
        case 7:
        	if (timeSection == TimeSection.DAY) {
        		resId = R.drawable.widget41_icon_cloud_day;
        	} else if (timeSection == TimeSection.EVENING) {
        		resId = R.drawable.widget41_icon_cloud_evening;
        	} else {
        		resId = R.drawable.widget41_icon_cloud_night;
        	}
        	break;
            
        case 14:
        	if (timeSection == TimeSection.DAY) {
        		resId = R.drawable.widget41_icon_sun_day;
        	} else if (timeSection == TimeSection.EVENING) {
        		resId = R.drawable.widget41_icon_sun_evening;
        	} else {
        		resId = R.drawable.widget41_icon_sun_night;
        	}
        	break;
            
        case 23:
        	resId=R.drawable.widget41_icon_cloudy_day;
        	break;
        	
        case 1:
        	resId=R.drawable.widget41_icon_baoxue_day;
        	break;
            
        case 2:
        	resId=R.drawable.widget41_icon_bingbao_day;
        	break;
            
        case 3:
        // Codes share icons: 3 and 28 here; 10, 11, 13 and 18 fog; 8, 12, 15, 21 and 22 sandstorm;
        // 26 and 29 zhongxue.
        case 28:
        	resId=R.drawable.widget41_icon_dabaoyu_day;
        	break;
            
        case 5:
        	resId=R.drawable.widget41_icon_dayu_day;
        	break;
            
        case 6:
        	resId=R.drawable.widget41_icon_dongyu_day;
        	break;
            
        case 8:
        	resId=R.drawable.widget41_icon_sandstorm_day;
        	break;
            
        case 9:
        	resId=R.drawable.widget41_icon_leizhenyu_day;
        	break;
            
        case 10:
        case 11:
        	resId=R.drawable.widget41_icon_fog_day;
        	break;
            
        case 12:
        	resId=R.drawable.widget41_icon_sandstorm_day;
        	break;
            
        case 13:	
        	resId=R.drawable.widget41_icon_fog_day;
        	break;
        	
        case 15:
        	resId=R.drawable.widget41_icon_sandstorm_day;
        	break;
        	
        case 16:
        	resId=R.drawable.widget41_icon_shuangdong_day;
        	break;
            
        case 17:
        	resId=R.drawable.widget41_icon_tedabaoyu_day;
        	break;
            
        case 18:
        	resId=R.drawable.widget41_icon_fog_day;
        	break;
            
        case 19:
        	resId=R.drawable.widget41_icon_xiaoxue_day;
        	break;
            
        case 20:
        	resId=R.drawable.widget41_icon_xiaoyu_day;
        	break;
            
        case 21:
        	resId=R.drawable.widget41_icon_sandstorm_day;
        	break;
            
        case 22:
        	resId=R.drawable.widget41_icon_sandstorm_day;
        	break;
            
        case 24:
        	resId=R.drawable.widget41_icon_yujiaxue_day;
        	break;
            
        case 25:
        	resId=R.drawable.widget41_icon_zhenyu_day;
        	break;
            
        case 26:
        	resId=R.drawable.widget41_icon_zhongxue_day;
        	break;
            
        case 27:
        	resId=R.drawable.widget41_icon_zhongyu_day;
        	break;
            
        case 29:
        	resId=R.drawable.widget41_icon_zhongxue_day;
        	break;
            
        // Cases cover 1 through 29, so only codes below 1 or above 29 land here, e.g. 30 yields
        // widget41_icon_nodata.
        default:
        	resId=R.drawable.widget41_icon_nodata;
		}
		return resId;
	}

	public int getDayIcon(int code) {
		return getIconRes(code, TimeSection.DAY);
	}

	/**
	 * getNightIcon(7) gives widget41_icon_cloud_night; other codes except 14 match getDayIcon.
	 */
	public int getNightIcon(int code) {
		return getIconRes(code, TimeSection.NIGHT);
	}

	/**
	 * Only this method and getIconNow can yield evening icons.
	 */
	public int getCurrentIcon(int code) {
		return getIconRes(code, TimeDefinition.getInstance().getCurrentTimeSection());
	}

	/**
	 * Same body as getCurrentIcon.
	 */
	public int getIconNow(int code) {
		return getIconRes(code, TimeDefinition.getInstance().getCurrentTimeSection());
	}
}
