/*
 * Keeps up to three launcher pressure-menu entries (air quality, body feel and dressing) in step
 * with a city's forecast. updateCity looks up the city's forecast through ForecastDataManager and
 * reads its day-1 forecast. Each of the three infos that is present gets its entry inserted or
 * updated, and each absent one is deleted. refreshMenuItem either inserts a new item built from a
 * PressureMenu template or rewrites the stored item's intent with the new city. Entries are keyed
 * by their PressureType name, which is also each template's unique key. There is one instance,
 * held by PressureManagerHolder, and if the LauncherPressureManager cannot be obtained, the public
 * methods do nothing.
 */
package com.obtatec.quarivan.business.pressure;

import android.content.Intent;
import android.os.Bundle;

import com.quarivan.library.data.DailyForecast;
import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.business.views.WeatherIndexBlockView.Index;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.util.StringUtils;
import com.obtatec.launcher.pressure.LauncherPressureManager;
import com.obtatec.launcher.pressure.PressureMenuItem;

import java.net.URISyntaxException;

public class PressureManagerHelper implements AppComponents {

    private static final String TAG = PressureManagerHelper.class.getSimpleName();

    /**
     * Order values handed to setPosition: AQI uses "1", body feel "2" and dressing "3".
     */
    private static final String POSITION_4 = "4";
    private static final String POSITION_1 = "1";
    private static final String POSITION_2 = "2";
    private static final String POSITION_3 = "3";

    /**
     * Title type set on every template through setTitleNameType.
     */
    private static final String TITLE_TYPE_1 = "1";

    private static final String TITLE_TYPE_2 = "2";

    /**
     * Extra key that buildIntentUri sets to true on each menu intent, next to the launch flags.
     */
    public static final String PRESSURE_FLAG_KEY = "pressure_flag";

    /**
     * Sent once to the launcher manager, in the constructor, through setAppPressureDataVersion.
     */
    private static final String DATA_VERSION = "1.0";

    /**
     * Action of the dressing and body-feel intents; the AQI intent uses SHOPPING_AQI_ACTION
     * instead.
     */
    private static final String SHOPPING_INDEX_ACTION = "com.obtatec.quarivan.shoppingIndex";
    private static final String SHOPPING_AQI_ACTION = "com.obtatec.quarivan.shoppingAQI";

    /**
     * Used as both the intent type and the icon type of every template.
     */
    private static final String ITEM_TYPE_1 = "1";

    private static final String ITEM_TYPE_2 = "2";

    private static final String ITEM_TYPE_3 = "3";
    /**
     * Stays null if the constructor's lookup throws; clearMenus and updateCity check for that
     * before touching it.
     */
    private LauncherPressureManager launcherPressureManager;

    /**
     * Templates for the three menu entries; each uniqueKey equals the matching PressureType name,
     * the same key refreshMenuItem uses to find items in the launcher store.
     */
    private enum PressureMenu {
        PRESSURE_AQI(PressureMenu.buildIntentUri(PressureType.AQI), ITEM_TYPE_1, "pressure_aqi_icon", ITEM_TYPE_1,
                "air_quality_title_pressure", TITLE_TYPE_1, PressureType.AQI.toString(), POSITION_1),

        PRESSURE_BODYFEEL(PressureMenu.buildIntentUri(PressureType.BODYFEEL), ITEM_TYPE_1,
                "pressure_bodyfeel_icon", ITEM_TYPE_1, "bodyfeel_index_title_pressure", TITLE_TYPE_1,
                PressureType.BODYFEEL.toString(), POSITION_2),

        PRESSURE_DRESSING(PressureMenu.buildIntentUri(PressureType.DRESSING), ITEM_TYPE_1,
                "pressure_dressing_icon", ITEM_TYPE_1, "dressing_index_title_pressure", TITLE_TYPE_1,
                PressureType.DRESSING.toString(), POSITION_3);

        /**
         * Not final: withCity replaces it, so each constant keeps the city from its latest
         * withCity call, and later toMenuItem calls carry that city.
         */
        private String intentUri;
        private String intentType;
        private String iconName;
        private String iconType;
        private String titleName;
        private String titleType;
        private String uniqueKey;

        private String position;

        PressureMenu(final String intent, final String intentType, final String iconName,
                     final String iconType, final String titleName, final String titleType,
                     final String uniqueKey, final String position) {
            intentUri = intent;
            this.intentType = intentType;
            this.iconName = iconName;
            this.iconType = iconType;
            this.titleName = titleName;
            this.titleType = titleType;
            this.uniqueKey = uniqueKey;
            this.position = position;
        }

        /**
         * Copies every field into a fresh PressureMenuItem, so changes to the returned item leave
         * the template untouched.
         */
        final PressureMenuItem toMenuItem() {
            final PressureMenuItem pressureMenuItem = new PressureMenuItem();
            pressureMenuItem.setIntent(intentUri);
            pressureMenuItem.setIntentType(intentType);
            pressureMenuItem.setIconName(iconName);
            pressureMenuItem.setIconNameType(iconType);
            pressureMenuItem.setTitleName(titleName);
            pressureMenuItem.setTitleNameType(titleType);
            pressureMenuItem.setUniqueKey(uniqueKey);
            pressureMenuItem.setPosition(position);

            return pressureMenuItem;
        }

        /**
         * Builds the launch intent for an entry and serializes it with Intent.toURI, because menu
         * items hold the intent as a string that Intent.parseUri reads back in withCity and
         * bindCity.
         */
        private static String buildIntentUri(final PressureType type) {
            Intent intent = null;
            switch (type) {
                case DRESSING:
                    intent = new Intent(SHOPPING_INDEX_ACTION);
                    Bundle bundle = new Bundle();
                    bundle.putInt("day", 1);
                    // The index travels as the ordinal of Index, so reordering that enum changes
                    // the value carried in this extra.
                    bundle.putInt("type", Index.DRESSING.ordinal());
                    intent.putExtras(bundle);
                    break;
                case BODYFEEL:
                    intent = new Intent(SHOPPING_INDEX_ACTION);
                    Bundle bodyfeelBundle = new Bundle();
                    bodyfeelBundle.putInt("day", 1);
                    bodyfeelBundle.putInt("type", Index.BODYFEEL.ordinal());
                    intent.putExtras(bodyfeelBundle);
                    break;
                case AQI:
                    intent = new Intent(SHOPPING_AQI_ACTION);
                    break;
                default:
                    break;
            }

            if (intent != null) {
                // NEW_TASK lets the intent start an activity from outside an activity context, and
                // INCLUDE_STOPPED_PACKAGES lets it reach packages in the stopped state.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                intent.putExtra(PRESSURE_FLAG_KEY, true);

                return intent.toURI();
            }

            // Reached by none of the three PressureType values, since each case builds an intent.
            return "";
        }

        /**
         * Parses the stored URI, sets the "city" extra and serializes it back. putExtra replaces
         * an earlier city under the same key, so repeated calls do not pile up extras. A malformed
         * URI leaves the template as it was.
         */
        final PressureMenu withCity(final String city) {
            try {
                final Intent gioneeWeatherIntent = Intent.parseUri(intentUri, 0);
                if (gioneeWeatherIntent != null) {
                    gioneeWeatherIntent.putExtra("city", city);
                    intentUri = gioneeWeatherIntent.toURI();
                }
            } catch (final URISyntaxException ignore) {
            }

            return this;
        }
    }

    /**
     * Returns the single instance held by PressureManagerHolder, created when that class is first
     * initialized.
     */
    public static PressureManagerHelper getInstance() {
        return PressureManagerHolder.INSTANCE;
    }

    /**
     * Each value's name, as returned by toString, is the unique key of its menu item in the
     * launcher store.
     */
    private enum PressureType {
        DRESSING,
        BODYFEEL,
        AQI
    }

    /**
     * Package-private, so it is constructed from inside this package, as PressureManagerHolder
     * does. Any exception from getting the manager or setting the version is swallowed; if the
     * lookup itself fails, launcherPressureManager stays null.
     */
    PressureManagerHelper() {
        try {
            launcherPressureManager = LauncherPressureManager
                    .getLauncherPressureManager(context);
            launcherPressureManager.setAppPressureDataVersion(DATA_VERSION);
        } catch (final Exception ignored) {
        }
    }

    /**
     * Re-sets the "city" extra on an item already in the launcher store. For any of the three
     * known keys, the stored URI is parsed, given the new city and written back. An item with
     * another key, or with a URI that does not parse, is returned unchanged. The same object is
     * returned, modified in place.
     */
    private PressureMenuItem bindCity(PressureMenuItem menuItem, String city) {
        if (menuItem.getUniqueKey().equals(PressureType.DRESSING.toString())) {
            try {
                final Intent gioneeWeatherIntent = Intent.parseUri(menuItem.getIntent(), 0);
                gioneeWeatherIntent.putExtra("city", city);
                menuItem.setIntent(gioneeWeatherIntent.toURI());
            } catch (final URISyntaxException ignore) {
            }
        } else if (menuItem.getUniqueKey().equals(PressureType.BODYFEEL.toString())) {
            try {
                final Intent gioneeWeatherIntent = Intent.parseUri(menuItem.getIntent(), 0);
                gioneeWeatherIntent.putExtra("city", city);
                menuItem.setIntent(gioneeWeatherIntent.toURI());
            } catch (final URISyntaxException ignore) {
            }
        } else if (menuItem.getUniqueKey().equals(PressureType.AQI.toString())) {
            try {
                final Intent gioneeWeatherIntent = Intent.parseUri(menuItem.getIntent(), 0);
                gioneeWeatherIntent.putExtra("city", city);
                menuItem.setIntent(gioneeWeatherIntent.toURI());
            } catch (final URISyntaxException ignore) {
            }
        }
        return menuItem;
    }

    /**
     * Upserts one entry. A missing item is built from its template and inserted. An existing item
     * keeps its stored fields and only has its intent's city replaced before updateMenuItem.
     */
    private void refreshMenuItem(PressureType type, String city) {
        PressureMenuItem menuItem = launcherPressureManager.getMenuItemData(type.toString());
        if (menuItem == null) {
            PressureMenuItem menuItemNew = createMenuItem(type, city);
            if (menuItemNew != null) {
                launcherPressureManager.insertSingleMenuData(menuItemNew);
            }
        } else {
            launcherPressureManager.updateMenuItem(type.toString(), bindCity(menuItem, city));
        }
    }

    /**
     * Every branch ends in toMenuItem, which returns a new item, so the result is non-null for any
     * PressureType; the default branch falls back to the dressing template.
     */
    private PressureMenuItem createMenuItem(PressureType type, String city) {
        PressureMenuItem menuItem = null;
        switch (type) {
            case DRESSING:
                menuItem = PressureMenu.PRESSURE_DRESSING.withCity(city).toMenuItem();
                break;
            case BODYFEEL:
                menuItem = PressureMenu.PRESSURE_BODYFEEL.withCity(city).toMenuItem();
                break;
            case AQI:
                menuItem = PressureMenu.PRESSURE_AQI.withCity(city).toMenuItem();
                break;
            default:
                menuItem = PressureMenu.PRESSURE_DRESSING.withCity(city).toMenuItem();
                break;
        }
        return menuItem;
    }

    /**
     * Example: if a city's day-1 forecast has body-feel and AQI info but no dressing info, the
     * body-feel and AQI entries are inserted or updated and the dressing entry is deleted. An
     * empty city, a city with no stored forecast, or a null day-1 forecast leaves refresh false,
     * and then every entry is deleted.
     */
    private void refreshMenus(String city) {
        boolean refresh = false;
        if (StringUtils.isNotEmpty(city)) {
            WeatherData weatherData = ForecastDataManager.getInstance().findForecast(city);
            if (weatherData != null) {
                DailyForecast dailyForecast = weatherData.getDayWeather(1);
                if (dailyForecast != null) {
                    if (dailyForecast.getBodyFeelInfo() != null) {
                        refreshMenuItem(PressureType.BODYFEEL, city);
                    } else {
                        launcherPressureManager.deleteMenuItem(PressureType.BODYFEEL.toString());
                    }
                    if (dailyForecast.getAqiInfo() != null) {
                        refreshMenuItem(PressureType.AQI, city);
                    } else {
                        launcherPressureManager.deleteMenuItem(PressureType.AQI.toString());
                    }
                    if (dailyForecast.getDressingInfo() != null) {
                        refreshMenuItem(PressureType.DRESSING, city);
                    } else {
                        launcherPressureManager.deleteMenuItem(PressureType.DRESSING.toString());
                    }
                    // Set only once all three entries have been handled, so the delete-all below
                    // runs only when no day-1 forecast was found.
                    refresh = true;
                }
            }
        }
        if (!refresh) {
            launcherPressureManager.deleteAllMenu();
        }
    }

    /**
     * Removes every entry from the launcher store; does nothing if the manager could not be
     * obtained.
     */
    public void clearMenus() {
        if (launcherPressureManager != null) {
            launcherPressureManager.deleteAllMenu();
        }
    }

    /**
     * Entry point for a city change: rebuilds the entries from that city's stored forecast; a
     * no-op when the manager is null.
     */
    public void updateCity(String city) {
        if (launcherPressureManager != null) {
            refreshMenus(city);
        }
    }

}
