package com.obtatec.quarivan.notification;

import com.obtatec.quarivan.framework.utils.TimeDefinition;

public final class WeatherIconMapper {

    private WeatherIconMapper() {
    }

    // Maps a weather type code to the notification's small icon resource.
    public static int getWeatherIcon(int pWeatherType) {
        // Codes with no case, such as 0, 100 or anything above 29, keep this default icon.
        int id = 2130838150;
        TimeDefinition timeDefinition = TimeDefinition.getInstance();
        // Several codes share one icon, for example 3 and 28, or 10, 11, 13 and 18.
        switch (pWeatherType) {
            case 1:
                id = 2130838137;
                break;
            case 2:
                id = 2130838138;
                break;
            case 3:
            case 28:
                id = 2130838143;
                break;
            case 4:
                id = 2130838144;
                break;
            case 5:
                id = 2130838145;
                break;
            case 6:
                id = 2130838146;
                break;
            case 7:
                // Code 7 depends on the time of day, so the same input can return different ids
                // across calls.
                if (timeDefinition.isDayOrEvening()) {
                    id = 2130838139;
                } else {
                    id = 2130838141;
                }
                break;
            case 8:
            case 12:
            case 15:
            case 21:
            case 22:
                id = 2130838152;
                break;
            case 9:
                id = 2130838149;
                break;
            case 10:
            case 11:
            case 13:
            case 18:
                id = 2130838148;
                break;
            case 14:
                // Code 14 has three variants: day, evening, and everything else.
                if (timeDefinition.isDay()) {
                    id = 2130838154;
                } else if (timeDefinition.getTimeSection() == TimeDefinition.TimeSection.EVENING) {
                    id = 2130838155;
                } else {
                    id = 2130838156;
                }
                break;
            case 16:
                id = 2130838153;
                break;
            case 17:
                id = 2130838157;
                break;
            case 19:
                id = 2130838158;
                break;
            case 20:
                id = 2130838159;
                break;
            case 23:
                id = 2130838142;
                break;
            case 24:
                id = 2130838160;
                break;
            case 25:
                id = 2130838161;
                break;
            case 26:
            case 29:
                id = 2130838162;
                break;
            case 27:
                id = 2130838163;
                break;
            default:
        }
        return id;
    }

}
