/*
 * Keeps an in-memory list of overseas cities, read once from a bundled UTF-8 resource with one
 * comma-separated line per city, and answers lookups against it. Lookups call ensureLoaded before
 * scanning, so the file is read on first real use. Checks and finders scan in file order and stop
 * at the first exact, case-sensitive match. Name converters return their argument unchanged when
 * nothing matches. Input rejected by StringUtils.isEmpty returns at once without loading, except
 * in searchCities.
 */
package com.obtatec.quarivan.framework.city;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

import android.content.res.Resources;

import com.obtatec.framework.component.AppConstants;
import com.obtatec.framework.util.StringUtils;
import com.obtatec.framework.log.Logger;
import com.obtatec.quarivan.R;

public final class SimpleOverseaCityBrowser {
    private static final String TAG = "SimpleOverseaCityBrowser";

    /**
     * Returns the single instance held by SimpleOverseaCityBrowserHolder.
     */
    public static SimpleOverseaCityBrowser getInstance() {
        return SimpleOverseaCityBrowserHolder.INSTANCE;
    }

    // Use singleton mode,only load once
    private ArrayList cityList;
    /**
     * Becomes true after the first read even if it failed or stopped early, so the file is never
     * read twice.
     */
    private volatile boolean loaded = false;

    SimpleOverseaCityBrowser() {

    }

    /**
     * Synchronized and rechecks loaded, so callers racing past their own unlocked check still
     * cause only one read.
     */
    private synchronized void ensureLoaded() {
        if (!loaded) {
            cityList = readCityList();
            loaded = true;
        }
    }

    /**
     * Never returns null: after any error the list holds the cities parsed before it.
     */
    private static ArrayList readCityList() {
        ArrayList arrayList = new ArrayList(86);
        BufferedReader reader = null;
        InputStreamReader streamReader = null;
        InputStream stream = null;
        try {
            Resources res = AppConstants.appContext.getResources();
            stream = res.openRawResource(R.raw.oversea_city);
            streamReader = new InputStreamReader(stream, "utf-8");
            reader = new BufferedReader(streamReader);
            String nextText;
            while ((nextText = reader.readLine()) != null) {
                SimpleOverseaCityInfo cityBean = new SimpleOverseaCityInfo();
                // Each line needs at least seven fields in the fixed order below; extras are
                // ignored. A shorter line throws ArrayIndexOutOfBoundsException, and the catch
                // turns that into the end of reading. split drops trailing empty fields, so
                // "A,1,B,C,D,E," has only six. Example: "A,1,B,C,D,E,F" gives chineseName A,
                // cityId 1 and chineseCountryName B.
                String[] cityInfos = nextText.split(",");

                cityBean.chineseName = cityInfos[0];
                cityBean.cityId = cityInfos[1];
                cityBean.chineseCountryName = cityInfos[2];
                cityBean.englishName = cityInfos[3];
                cityBean.chineseSpellName = cityInfos[4];
                cityBean.shortChineseSpellName = cityInfos[5];
                cityBean.englishCountryName = cityInfos[6];

                arrayList.add(cityBean);
            }
            reader.close();
        } catch (Exception e) {
            Logger.debug(TAG, "read error", e);
        } finally {
            // close each stream on its own, ignoring failures
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
            if (streamReader != null) {
                try {
                    streamReader.close();
                } catch (IOException e) {
                }
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
        Logger.verbose(TAG, "size " + arrayList.size());
        return arrayList;
    }

    /**
     * Exact match on chineseName; empty input returns false without loading.
     */
    public boolean hasChineseName(String chineseName) {
        boolean hasChineseName = false;
        if (!StringUtils.isEmpty(chineseName)) {
            if (!loaded) {
                ensureLoaded();
            }
            
            Iterator iterator = cityList.iterator();
            while (iterator.hasNext()) {
                SimpleOverseaCityInfo city = (SimpleOverseaCityInfo) iterator.next();
                if (city.chineseName.equals(chineseName)) {
                    hasChineseName = true;
                    break;
                }
            }
        }
        return hasChineseName;
    }

    /**
     * Returns the shared list itself, so changes made by a caller affect every later lookup.
     */
    public ArrayList getCityList() {
        if (!loaded) {
            ensureLoaded();
        }
        return cityList;
    }

    /**
     * Compares against chineseCountryName, never the English country name.
     */
    public boolean hasCountryName(String CountryName) {
        boolean hasCountryName = false;
        if (!StringUtils.isEmpty(CountryName)) {
            if (!loaded) {
                ensureLoaded();
            }
            Iterator iterator = cityList.iterator();
            while (iterator.hasNext()) {
                SimpleOverseaCityInfo city = (SimpleOverseaCityInfo) iterator.next();
                if (city.chineseCountryName.equals(CountryName)) {
                    hasCountryName = true;
                    break;
                }
            }
        }
        return hasCountryName;
    }

    /**
     * Exact, case-sensitive match on englishName; empty input returns false.
     */
    public boolean hasEnglishName(String EnglishName) {
        boolean hasEnglishName = false;
        if (!StringUtils.isEmpty(EnglishName)) {
            if (!loaded) {
                ensureLoaded();
            }
            Iterator iterator = cityList.iterator();
            while (iterator.hasNext()) {
                SimpleOverseaCityInfo city = (SimpleOverseaCityInfo) iterator.next();
                if (city.englishName.equals(EnglishName)) {
                    hasEnglishName = true;
                    break;
                }
            }
        }
        return hasEnglishName;
    }

    /**
     * Exact match on cityId; empty input returns false without loading.
     */
    public boolean hasCityId(String Id) {
        boolean hasCityId = false;
        if (!StringUtils.isEmpty(Id)) {
            if (!loaded) {
                ensureLoaded();
            }
            Iterator iterator = cityList.iterator();

            while (iterator.hasNext()) {
                SimpleOverseaCityInfo city = (SimpleOverseaCityInfo) iterator.next();
                if (city.cityId.equals(Id)) {
                    hasCityId = true;
                    break;
                }
            }
        }
        return hasCityId;
    }

    /**
     * Returns the first city with this exact chineseName, or null when none matches or the input
     * is empty.
     */
    public SimpleOverseaCityInfo findByChineseName(String chineseName) {
        SimpleOverseaCityInfo findCity = null;
        if (!StringUtils.isEmpty(chineseName)) {
            if (!loaded) {
                ensureLoaded();
            }
            Iterator iterator = cityList.iterator();
            while (iterator.hasNext()) {
                SimpleOverseaCityInfo city = (SimpleOverseaCityInfo) iterator
                        .next();
                if (city.chineseName.equals(chineseName)) {
                    findCity = city;
                    break;
                }
            }
        }
        return findCity;
    }

    /**
     * Returns the first city whose cityId equals id, or null.
     */
    public SimpleOverseaCityInfo findById(String id) {
        SimpleOverseaCityInfo findCity = null;
        if (!StringUtils.isEmpty(id)) {
            if (!loaded) {
                ensureLoaded();
            }
            Iterator iterator = cityList.iterator();
            while (iterator.hasNext()) {
                SimpleOverseaCityInfo city = (SimpleOverseaCityInfo) iterator
                        .next();
                if (city.cityId.equals(id)) {
                    findCity = city;
                    break;
                }
            }
        }
        return findCity;
    }

    /**
     * search oversea city
     * 
     * @param name text to look for in the city and country names
     * @return the matching cities
     */
    public ArrayList searchCities(String name) {
        String searchStr = StringUtils.trim(name);

        if (!loaded) {
            ensureLoaded();
        }
        
        ArrayList allCitys = cityList;
        ArrayList retultlist = new ArrayList();
        Iterator iter = allCitys.iterator();
        while (iter.hasNext()) {
            SimpleOverseaCityInfo temp = (SimpleOverseaCityInfo) iter.next();
            if( temp.chineseCountryName.toLowerCase().trim().contains(searchStr) ||  
                temp.chineseName.toLowerCase().trim().contains(searchStr)||
                temp.englishName.toLowerCase().trim().contains(searchStr)||
                temp.chineseSpellName.toLowerCase().trim().contains(searchStr)||
                temp.englishCountryName.toLowerCase().trim().contains(searchStr)||
                temp.shortChineseSpellName.toLowerCase().trim().contains(searchStr)){
                retultlist.add(temp);
            }
        }
        return retultlist;
    }

    /**
     * Maps an exact englishName to its chineseName; with no match the argument itself is returned.
     */
    public String getChineseNameByEnglish(String englishName) {
        if (!StringUtils.isEmpty(englishName)) {
            if (!loaded) {
                ensureLoaded();
            }

            Iterator iterator = cityList.iterator();

            while (iterator.hasNext()) {
                SimpleOverseaCityInfo city = (SimpleOverseaCityInfo) iterator
                        .next();
                if (city.englishName.equals(englishName)) {
                    englishName = city.chineseName;
                    break;
                }
            }
        }
        return englishName;
    }

    /**
     * Maps an exact chineseName to its englishName; with no match the argument itself is returned.
     */
    public String getEnglishName(String chineseName) {
        if (!StringUtils.isEmpty(chineseName)) {
            if (!loaded) {
                ensureLoaded();
            }

            Iterator iterator = cityList.iterator();

            while (iterator.hasNext()) {
                SimpleOverseaCityInfo city = (SimpleOverseaCityInfo) iterator
                        .next();
                if (city.chineseName.equals(chineseName)) {
                    chineseName = city.englishName;
                    break;
                }
            }
        }
        return chineseName;
    }

    /**
     * Maps an exact chineseCountryName to the englishCountryName of the first matching city; with
     * no match the argument is returned.
     */
    public String getEnglishCountryName(String chineseCountryName) {
        if (!StringUtils.isEmpty(chineseCountryName)) {
            if (!loaded) {
                ensureLoaded();
            }

            Iterator iterator = cityList.iterator();

            while (iterator.hasNext()) {
                SimpleOverseaCityInfo city = (SimpleOverseaCityInfo) iterator
                        .next();
                if (city.chineseCountryName.equals(chineseCountryName)) {
                    chineseCountryName = city.englishCountryName;
                    break;
                }
            }
        }
        return chineseCountryName;
    }
}
