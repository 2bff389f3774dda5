/*
 * Translates names with a key-to-value map read from a properties asset. A name missing from the
 * map falls back to the overseas city list and then the city database. Forward methods look up a
 * key and format its value. Reverse methods normalize the input, search the map by value, and then
 * fall back in the same order.
 */
package com.obtatec.quarivan.business.cities;

import android.content.Context;

import com.obtatec.quarivan.framework.citydb.CityDatabase;
import com.obtatec.quarivan.framework.citydb.OverseaCityList;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.util.NameUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class PropertiesNameTranslator extends NameTranslator {
    /**
     * Any read or parse failure is swallowed, so the result may be empty or hold only the entries
     * read before the failure. The stream is closed in every case.
     */
    private Properties loadNameProperties(final Context context) {
        final Properties props = new Properties();

        InputStream is = null;
        try {
            is = context.getAssets().open("name_zh_to_en.properties");
            props.load(is);
        } catch (final Exception e) {
            // do nothing.
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (final IOException e) {
                    // do nothing.
                }
            }
        }

        return props;
    }

    /* (non-Javadoc)
     * translateName(String)
     * @see com.obtatec.quarivan.business.cities.NameTranslator#translateName(java.lang.String)
     */
    @Override
    protected String translateName(final String name) {
        // Lookup order is the map value, then the overseas country name, then the province pinyin
        // from the database. The map and database results are formatted; the overseas result is
        // returned as is.
        final String newName = (String) nameMap.get(name);
        if (newName == null) {
            if (OverseaCityList.getInstance().hasChineseCountryName(name)) {
                return OverseaCityList.getInstance().toEnglishCountryName(name);
            } else {
                return NameUtils.formatName(CityDatabase.getInstance()
                        .getProvincePinyin(name));
            }
        } else {
            return NameUtils.formatName(newName);
        }
    }

    /* (non-Javadoc)
     * translateCity(String)
     * @see com.obtatec.quarivan.business.cities.NameTranslator#translateCity(java.lang.String)
     */
    @Override
    protected String translateCity(final String name) {
        // Same order as translateName, but with overseas city names and the city pinyin.
        final String newName = (String) nameMap.get(name);
        if (newName == null) {
            if (OverseaCityList.getInstance().hasChineseName(name)) {
                return OverseaCityList.getInstance().toEnglishName(name);
            } else {
                return NameUtils.formatName(CityDatabase.getInstance()
                        .getCityPinyin(name));
            }
        } else {
            return NameUtils.formatName(newName);
        }
    }

    /* (non-Javadoc)
     * translateProvince(String)
     * @see com.obtatec.quarivan.business.cities.NameTranslator#translateProvince(java.lang.String)
     */
    @Override
    protected String translateProvince(final String name) {
        // There is no overseas lookup here; a missing entry falls back to the province's short
        // pinyin.
        final String newName = (String) nameMap.get(name);
        if (newName == null) {
            return NameUtils.formatName(CityDatabase.getInstance()
                    .getProvinceShortPinyin(name));
        } else {
            return NameUtils.formatName(newName);
        }
    }

    /* (non-Javadoc)
     * reverseTranslate(String)
     * @see com.obtatec.quarivan.business.cities.NameTranslator#reverseTranslate(java.lang.String)
     */
    @Override
    protected String reverseTranslate(final String name) {
        // Inverse of translateProvince: the normalized name is searched among map values, then
        // looked up as a short pinyin in the database.
        final String newName = findKeyByValue(NameUtils.normalizeName(name));
        if (newName == null) {
            return CityDatabase.getInstance().getProvinceNameByShortPinyin(
                    NameUtils.normalizeName(name));
        } else {
            return newName;
        }
    }

    @Override
    protected String translateWithKey(final String name, final String id) {
        // The overseas lookup uses the raw name, while the map and database lookups use the
        // normalized one. id is passed only to the database lookup and may be empty.
        String newName = findKeyByValue(NameUtils.normalizeName(name));
        if (newName == null) {
            if (OverseaCityList.getInstance().hasEnglishName(name)) {
                return OverseaCityList.getInstance().toChineseName(name);
            } else {
                newName = CityDatabase.getInstance().getCityNameByIdOrPinyin(
                        NameUtils.normalizeName(name), id);
            }
        }
        // Null when no lookup finds a match.
        return newName;
    }

    /* (non-Javadoc)
     * loadNameMap()
     * @see com.obtatec.quarivan.business.cities.NameTranslator#loadNameMap()
     */
    @Override
    protected Map loadNameMap() {
        // Copies the properties into a plain map so NameTranslator can cast its keys and values to
        // String.
        final Map map = new HashMap();
        final Properties props = loadNameProperties(AppComponents.appContext);
        if (props != null) {
            for (final String key : (Set<String>) (Set) props.keySet()) {
                map.put(key, props.getProperty(key));
            }
        }
        return map;
    }
}
