/*
 * Translates city, province and saved city names through one shared NameTranslator chosen by the
 * current language. The translator is created when the singleton is built and is replaced by
 * reload. When the factory yields null, every translating method returns its input unchanged and
 * findCityKeys returns null. Display names go through translateCity and translateProvince.
 * translateSavedCityName goes the other way through key lookups, so a displayed name can be mapped
 * back.
 */
package com.obtatec.quarivan.business.cities;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.city.CityDataController;
import com.obtatec.quarivan.framework.utils.LanguageUtils;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.util.NameUtils;

import java.util.ArrayList;

public class LocalizedNameManager {

    /**
     * Null is how the current language signals that names need no translation, so every method
     * checks it before use.
     */
    private NameTranslator translator = NameTranslatorFactory
            .create(LanguageUtils.getCurrentLanguage());

    LocalizedNameManager() {
    }

    /**
     * SingletonHolder's static initializer creates the instance the first time that class is used,
     * so the translator is built on the first call here.
     */
    public static LocalizedNameManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public String translateName(final String name) {
        if (translator != null && name != null && !"".equals(name)) {
            return translator.translateName(name);
        } else {
            return name;
        }
    }

    /**
     * Accepts "city(province)-suffix"; the part from the first dash outside the parentheses
     * onward is appended untranslated, e.g. "A(B)-x" becomes translateCity("A") + "(" +
     * translateProvince("B") + ")-x".
     */
    public String translateCityForDisplay(final String name) {
        String newName = name;

        if (translator != null && name != null && !"".equals(name)) {
            String cityName = "";
            String suffixName = "";

            // A negative value means there is no suffix, and the whole input is treated as the
            // city part.
            int split = NameUtils.suffixStart(name);
            if (split >= 0) {
                cityName = name.substring(0, split);
                suffixName = name.substring(split, name.length());
            } else {
                cityName = name;
            }

            // For "A(B)", the city is the text before the first "(" and the province is the text
            // between it and the first ")".
            if (cityName.contains("(")) {
                final String city = cityName.substring(0, cityName.indexOf("("));
                final String province = cityName.substring(
                        cityName.indexOf("(") + 1, cityName.indexOf(")"));

                String translatedCity = translator.translateCity(city);
                if (null == translatedCity) {
                    translatedCity = NameUtils.formatFallbackName(city);
                }
                newName = translatedCity + "("
                        + translator.translateProvince(province) + ")" + suffixName;
            } else {
                newName = translator.translateCity(cityName);
                if (null == newName) {
                    // Both branches fall back to a formatted name when the city is unknown.
                    newName = NameUtils.formatFallbackName(cityName);
                }
                newName += suffixName;
            }

            if (newName != null && !"".equals(newName)) {
                return newName;
            } else {
                return name;
            }
        } else {
            return name;
        }
    }

    public String translateProvince(final String name) {
        if (translator != null && name != null && !"".equals(name)) {
            return translator.translateProvince(name);
        } else {
            return name;
        }
    }
    
    
    /**
     * Returns the keys whose mapped value contains name, or null when no translator is active.
     */
    public ArrayList findCityKeys(final String name) {
        if (translator == null) {
            return null;
        } else {
            return translator.findKeysContaining(name);
        }
    }

    /**
     * Inverse of translateCityForDisplay: for "A(B)-suffix", A goes back through translateWithKey
     * and B through reverseTranslate, and the suffix is kept as is.
     */
    public String translateSavedCityName(final String name) {
        String newName = "";
        if (translator != null && name != null && !"".equals(name)) {
            
            String id = "";
            String cityName = "";
            String suffixName = "";

            int split = NameUtils.suffixStart(name);
            // Example: the suffix "-123456789" has its dash at 0 and length 10, so 0 + 10 <= 10
            // and id is the text from index 1 to 10. A shorter suffix leaves id empty.
            if (split >= 0) {
                cityName = name.substring(0, split);
                suffixName = name.substring(split, name.length());
                // the id is the nine characters following the dash
                if((suffixName.indexOf("-") + 10) <= suffixName.length()) {
                    id = suffixName.substring(suffixName.indexOf("-") + 1, suffixName.
                            indexOf("-") + 10);
                }
            } else {
                cityName = name;
            }
            
            if (cityName.contains("(")) {
                final String city = cityName.substring(0, cityName.indexOf("("));
                final String province = cityName.substring(
                        cityName.indexOf("(") + 1, cityName.indexOf(")"));

                newName = translator.translateWithKey(city, id) + "("
                        + translator.reverseTranslate(province) + ")"
                        + suffixName;

            } else if (AppDataHolder.getInstance().getSettings().isLocatingCity(name)) {
                // The locating-city check runs on the whole input name, and the stored location
                // city replaces the city part.
                newName = AppDataHolder.getInstance().getSettings().getLocationCity() + suffixName;
                Logger.debug("NameByLanguageUtil",
                        "toSaveCityName location newName = " + newName + ", name = "
                                + name);
            } else {
                newName = translator.translateWithKey(cityName, id) + suffixName;
            }
            // A result equal to the suffix means the city part translated to an empty string, so
            // the input is returned instead.
            if (!suffixName.equals(newName)) {
                return newName;
            } else {
                return name;
            }
        } else {
            return name;
        }
    }

    /**
     * Call this after the language changes; it rebuilds the translator for the new language and
     * then reloads the city data.
     */
    public void reload() {
        translator = NameTranslatorFactory
                .create(LanguageUtils.getCurrentLanguage());
        CityDataController.getInstance().reload();
    }
}
