/*
 * Turns an optional live reading and a list of timed forecasts into a morning slot (hour 8) and a
 * night slot (hour 20), each kept as Celsius text, a Fahrenheit conversion and a raw Celsius copy.
 * create runs initLive, which records the live value and its hour, and then parseForecast, which
 * files each forecast by its hour and builds the combined range strings once. The display getters
 * later choose a slot with LibTimeDefinition's day-or-evening test and let the live value override
 * it through pickValue. They read the Fahrenheit setting from AppRuntime on every call, so one
 * instance follows unit changes without being rebuilt.
 */
package com.quarivan.library.bean;

import com.quarivan.library.data.DataUtils;
import com.quarivan.library.data.WeatherTextFormatter;
import com.obtatec.quarivan.application.AppRuntime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TemperatureInfo {
	public static final String NOT_AVAILABLE = "N/A";
	private String morningTemperature;
    private String nightTemperature;
    private String liveTemperature;
    private String temperature;
    private String temperatureFahrenheit;
    private String rangeTemperature;

    private String morningFahrenheit;
    private String nightFahrenheit;
    private String liveFahrenheit;

    /**
     * These always hold the same Celsius text as their Celsius counterparts;
     * formatTemperature(true) reads them so that its result stays Celsius even while the
     * Fahrenheit setting is on.
     */
    private String morningRaw;
    private String nightRaw;
    private String liveRaw;

	/**
	 * Hour of the live timestamp in DataUtils.getTimeZone(). It stays 0 when there is no live data
	 * or its date fails to parse, and periodOf counts 0 as the night period.
	 */
	private int liveStateHour;

	private TemperatureInfo(LiveDataInfo liveData, ArrayList<ForecastInfo> forecasts) {
		initLive(liveData);
		parseForecast(forecasts);
	}

	private void initLive(LiveDataInfo liveData) {
		if (liveData != null) {
			liveTemperature = liveData.getTemperature();
            liveFahrenheit = toFahrenheit(liveTemperature);
            liveRaw = liveTemperature;
            try {
                // The zone is set after setTime, so get reports the hour in the data's zone. On a
                // parse failure the live temperature is still kept, but the hour stays 0.
                Date liveDate = DataUtils.getDateFormat(null).parse(liveData.getDate());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(liveDate);
                calendar.setTimeZone(DataUtils.getTimeZone());
                liveStateHour = calendar.get(Calendar.HOUR_OF_DAY);
            } catch (ParseException e) {
                 e.printStackTrace();
            }
		}
	}

    /**
     * 格式化温度显示
     * 
     * @param checkDisplay 为true时始终取摄氏度原始值
     * @return 格式化后的温度字符串
     */
    private String formatTemperature(boolean checkDisplay) {
        String result;
        boolean isDayTime = LibTimeDefinition.getInstance().isDayOrEvening();
        if (isDayTime) {
            String value;
            if (checkDisplay) {
                value = pickValue(morningRaw, 8, checkDisplay);
            } else {
                if (AppRuntime.getInstance().getConfigManager().isTemperatureFahrenheit()) {
                    value = pickValue(morningFahrenheit, 8, checkDisplay);
                } else {
                    value = pickValue(morningTemperature, 8, checkDisplay);
                }
            }
            // A null value means neither a forecast nor the live reading supplied this slot, so
            // WeatherText's default text is shown without a unit.
            result = value != null ? value + WeatherTextFormatter.getTemperatureUnit() : WeatherTextFormatter.getUnknownText();
        } else {
            String value;
            if (checkDisplay) {
                value = pickValue(nightRaw, 20, checkDisplay);
            } else {
                if (AppRuntime.getInstance().getConfigManager().isTemperatureFahrenheit()) {
                    value = pickValue(nightFahrenheit, 20, checkDisplay);
                } else {
                    value = pickValue(nightTemperature, 20, checkDisplay);
                }
            }
            result = value != null ? value + WeatherTextFormatter.getTemperatureUnit() : WeatherTextFormatter.getUnknownText();
        }
        return result;
    }

    /**
     * Converts whole-degree Celsius text and truncates toward zero: "25" gives 25*1.8+32 = 77,
     * "21" gives 69.8 and so "69", and "-5" gives 23. Text that is not an integer, or null, fails
     * parseInt and comes back unchanged.
     */
    private static String toFahrenheit(String fahrenheitText) {
        try {
            int intValue = Integer.parseInt(fahrenheitText);
            double fahrenheitValue = intValue * 1.8;
            fahrenheitValue += 32;
            fahrenheitText = String.valueOf((int) fahrenheitValue);
        } catch (Exception ex) {
        }
        return fahrenheitText;
    }

	public static TemperatureInfo create(LiveDataInfo liveData, ArrayList<ForecastInfo> forecasts) {
		return new TemperatureInfo(liveData, forecasts);
	}

	private void setPeriodTemperature(String value, int period) {
		switch (period) {
		case 8:
			morningTemperature = value;
            morningFahrenheit = toFahrenheit(value);
            morningRaw = value;
			break;
		case 20:
			nightTemperature = value;
            nightFahrenheit = toFahrenheit(value);
            nightRaw = nightTemperature;
			break;
		}
	}

	private void parseForecast(ArrayList<ForecastInfo> forecasts) {
		for (ForecastInfo forecast : forecasts) {
			String temp = forecast.getTemperature();
			String date = forecast.getDate();
			final SimpleDateFormat format = DataUtils.getDateFormat(null);
			Date forecastDate;
		    try {
		        forecastDate = format.parse(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(forecastDate);
                calendar.setTimeZone(DataUtils.getTimeZone());
                // The raw hour goes to setPeriodTemperature, not through periodOf, so only
                // forecasts stamped exactly at 8 or 20 o'clock are stored. A later forecast at the
                // same hour overwrites an earlier one, and buildDisplayStrings runs only after the
                // loop, so it sees the final values.
                int forecastHour = calendar.get(Calendar.HOUR_OF_DAY);
                setPeriodTemperature(temp, forecastHour);
		    } catch (ParseException e) {
		         e.printStackTrace();
		    }
		}
		buildDisplayStrings();
	}

	/**
	 * Hours 8 through 19 map to period 8 and every other hour maps to 20, so 7 gives 20, 19 gives
	 * 8 and 0 gives 20.
	 */
	private static int periodOf(int hour) {
		if (hour >= 8 && hour < 20) {
			return 8;
		} else {
			return 20;
		}
	}

	/**
	 * Without a live temperature the slot value is returned as is. With one, the live value wins
	 * when its hour falls in this period, and otherwise it only fills a null slot. For example,
	 * with the live reading at hour 10, a request for period 20 keeps a night value of "15", but a
	 * null night slot receives the live value. checkDisplay selects the raw Celsius live text
	 * instead of the unit-dependent one.
	 */
	private String pickValue(String value, int period, boolean checkDisplay) {
		String result = value;

		if (liveTemperature != null) {
			int livePeriod = periodOf(liveStateHour);
            String liveValue = liveTemperature;
            if (AppRuntime.getInstance().getConfigManager().isTemperatureFahrenheit()) {
                liveValue = liveFahrenheit;
            }
			if (livePeriod == period) {
                if (checkDisplay) {
                    result = liveRaw;
                } else {
                    result = liveValue;
                }
			} else if (result == null) {
                if (checkDisplay) {
                    result = liveRaw;
                } else {
                    result = liveValue;
                }
			}
		}

		return result;
	}

	private void buildDisplayStrings() {
		if (morningTemperature != null) {
			if (nightTemperature != null) {
			    buildRangeStrings();
			} else {
			    buildMorningStrings();
			}
		} else if (nightTemperature != null) {
            buildNightStrings();
		} else {
			clearStrings();
		}
	}

    private void buildMorningStrings() {
        temperature = morningTemperature + "\u2103";
        temperatureFahrenheit = morningFahrenheit + "\u2109";
        rangeTemperature = morningRaw + "\u2103";
    }

    private void buildNightStrings() {
        temperature = nightTemperature + "\u2103";
        temperatureFahrenheit = nightFahrenheit + "\u2109";
        rangeTemperature = nightRaw + "\u2103";
    }

    /**
     * The night value is passed first and the morning value second, so night "18" and morning "26"
     * become format(range, "18", "26") followed by the unit sign.
     */
    private void buildRangeStrings() {
        temperature = String.format(WeatherTextFormatter.getRangeFormat(), nightTemperature, morningTemperature)
                + "\u2103";
        temperatureFahrenheit = String.format(WeatherTextFormatter.getRangeFormat(), nightFahrenheit,
                morningFahrenheit) + "\u2109";
        rangeTemperature = String.format(WeatherTextFormatter.getRangeFormat(), nightRaw, morningRaw)
                + "\u2103";
    }

    private void clearStrings() {
        temperature = NOT_AVAILABLE;
        temperatureFahrenheit = NOT_AVAILABLE;
        rangeTemperature = NOT_AVAILABLE;
    }

	/**
	 * Strips WeatherText's unit with replaceAll, which treats the unit as a regular expression,
	 * and then parses the rest. A missing slot is rendered as "0", so it returns 0, as does any
	 * text that fails to parse.
	 */
	public int getMorningTemperature() {
		String tem = this.getMorningTemperatureText().replaceAll(WeatherTextFormatter.getTemperatureUnit(), "");
		int result = 0;
		try {
			result = Integer.parseInt(tem);
		} catch (Exception e) {
		}

		return result;
	}

	public int getNightTemperature() {
		String tem = this.getNightTemperatureText().replaceAll(WeatherTextFormatter.getTemperatureUnit(), "");
		int result = 0;
		try {
			result = Integer.parseInt(tem);
		} catch (Exception e) {
		}

		return result;
	}

	public String getMorningTemperatureText() {
        if (AppRuntime.getInstance().getConfigManager().isTemperatureFahrenheit())
        		return (morningFahrenheit != null ? morningFahrenheit : 0) + "\u2109";
        		else
        		return (morningTemperature != null ? morningTemperature : 0) + "\u2103";
	}
	
	public String getNightTemperatureText() {
	    if (AppRuntime.getInstance().getConfigManager().isTemperatureFahrenheit()) {
	    		return (nightFahrenheit != null ? nightFahrenheit : 0) + "\u2109";
        } else {
        		return (nightTemperature != null ? nightTemperature : 0) + "\u2103";
        }
	}

    public String getTemperatureForUnit() {
        if (AppRuntime.getInstance().getConfigManager().isTemperatureFahrenheit()) {
            return temperatureFahrenheit;
        } else {
            return temperature;
        }
    }

    public String getTemperatureFahrenheit() {
        return temperatureFahrenheit;
    }

    public String getTemperature() {
        return temperature;
    }

	/**
	 * Removes only the Celsius sign from the combined raw string, so the N/A text passes through
	 * unchanged.
	 */
	public String getRangeTemperatureValue() {
        String temp = rangeTemperature;

        String result = "0";
        if (temp != null) {
        		result = temp.replace("\u2103", "");
        }
        return result;
	}

	public String getTemperatureDisplay() {
		return formatTemperature(false);
	}

	public String getRawTemperatureDisplay() {
	    return formatTemperature(true);
    }

	/**
	 * Goes through the unit-dependent display, so the number is in Celsius or Fahrenheit according
	 * to the current setting; the default text or any other non-numeric text gives 0.
	 */
	public int getTemperatureInt() {
		int result = 0;
		String temp = getTemperatureDisplay();
		
		if (temp != null) {
			temp = temp.replace(WeatherTextFormatter.getTemperatureUnit(), "");
			try {
				result = Integer.parseInt(temp);
			} catch (Exception e) {
			}
		}
		
		return result;
	}

    /**
     * Built from the raw display, which always uses Celsius values; it removes the Celsius sign
     * before parsing, and any failure gives 0.
     */
    public int getRawTemperatureInt() {
        String temp = getRawTemperatureDisplay();

        if (temp != null) {
            temp = temp.replace("\u2103", "");
            try {
                return Integer.parseInt(temp);
            } catch (Exception e) {
            }
        }
        return 0;
    }

    public String getTemperatureValue() {
        String temp = getTemperatureForUnit();

        String result = "0";
        if (temp != null) {
            result = temp.replace(WeatherTextFormatter.getTemperatureUnit(), "");
        }
        return result;
	}

	@Override
	public String toString() {
		return "TemperatureInfo [temperature=" + temperature + ", morningTemperature=" + morningTemperature
				+ ", nightTemperature=" + nightTemperature + ", liveTemperature=" + liveTemperature
				+ ", liveStateHour=" + liveStateHour + "]";
	}
}
