/*
 * Keeps an in-memory list of overseas cities read from the oversea_city raw resource and answers
 * lookups on it. The single instance comes from getInstance through OverseaCityListHolder. Nothing
 * is read until the first public query or getCities call, each of which calls ensureLoaded while
 * the volatile loaded flag is still false. After that every query scans the same list in file
 * order: conversions, existence checks and finds use exact, case-sensitive matching, and search
 * uses lowercase substring matching. The list is read once and never reloaded, even if reading
 * stopped early.
 */
package com.obtatec.quarivan.framework.citydb;

import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.util.StringUtils;
import com.obtatec.quarivan.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 使用:通过getInstance()获取唯一实例
 * 
 * <br>类描述:国外城市信息列表，首次使用时从raw资源加载到内存，
 *             支持以中文名、中文国家名、英文名或id进行查询，以及中英文名之间的转换
 */

public final class OverseaCityList {

    private static final String TAG = "SimpleOverseaCityBrowser";

    /**内部变量，加载并构建数据结构的标志*/
    private volatile boolean loaded;

    /**城市信息列表*/
    private ArrayList cities;

    /**
     * Package-private so that instances are created through OverseaCityListHolder; the list stays
     * unread until the first query.
     */
    OverseaCityList() {
        loaded = false;
    }

    public static OverseaCityList getInstance() {
        // The holder's static field is initialised when the holder class is first used, and the
        // JVM runs that initialisation once, so every caller gets the same object.
        return OverseaCityListHolder.instance;
    }

    /**
     * 加载国外城市信息(只加载一次)<br>不给外部实例使用
     */
    private synchronized void ensureLoaded() {
        // Callers test loaded without the lock; testing again here under the lock stops a second
        // thread that waited on the monitor from reading the file again.
        if (!loaded) {
            cities = readCityList();
            // Set only after cities is assigned; because loaded is volatile, a thread that sees
            // true also sees the finished list.
            loaded = true;
        }
    }

    /**
     * 从raw资源逐行读取国外城市列表，每行各字段以逗号分隔<br>
     * 读取失败时返回已读取的部分
     * 
     * @return 国外城市列表
     */
    private static ArrayList readCityList() {
        BufferedReader reader = null;
        // 86 is only an initial capacity; the list grows past it if the file has more lines.
        ArrayList<OverseaCityInfo> cities = new ArrayList<OverseaCityInfo>(86);
        InputStream in = null;
        InputStreamReader inputStreamReader = null;
        try {
            // 国外城市列表的raw资源
            in = AppComponents.appContext.getResources().openRawResource(
                    R.raw.oversea_city);
            inputStreamReader = new InputStreamReader(in, "utf-8");
            reader = new BufferedReader(inputStreamReader);
            String temp;
            while ((temp = reader.readLine()) != null) {
                // Every line needs seven comma-separated fields. String.split drops trailing empty
                // strings, so six values followed by a comma yield six elements. line[6] then
                // throws, the catch below ends reading, and only the rows before that line are
                // kept. A blank line fails the same way, giving one element.
                String[] line = temp.split(",");
                OverseaCityInfo info = new OverseaCityInfo();
                info.chineseName = line[0];
                info.id = line[1];
                info.chineseCountryName = line[2];
                info.englishName = line[3];
                info.chineseSpellName = line[4];
                info.shortChineseSpellName = line[5];
                info.englishCountryName = line[6];
                cities.add(info);
            }
            // Whatever happens here, the finally block closes the reader, the stream reader and
            // the stream again and ignores any IOException from those closes.
            reader.close();
        } catch (Exception e) {
            // 读取失败时返回已读取的部分
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        // If opening the resource fails, this list is empty; ensureLoaded still marks it loaded,
        // so later calls never retry.
        return cities;
    }

    /**
     * Returns the internal list itself, so changes the caller makes to it are seen by every later
     * lookup.
     */
    public ArrayList getCities() {
        if (!loaded) {
            ensureLoaded();
        }
        return cities;
    }

    /**
     * 将中文名转换为英文名并返回，找不到时返回原值
     * @param chineseName
     * @return 英文名
     */
    public String toEnglishName(String chineseName) {
        // Input rejected by StringUtils.isNull is handed back before any loading happens.
        if (StringUtils.isNull(chineseName)) {
            return chineseName;
        }
        if (!loaded) {
            ensureLoaded();
        }
        Iterator iterator = cities.iterator();
        while (iterator.hasNext()) {
            OverseaCityInfo city = (OverseaCityInfo) iterator.next();
            // The first match in file order wins: if two lines share a Chinese name, the English
            // name from the earlier line is returned.
            if (city.chineseName.equals(chineseName)) {
                chineseName = city.englishName;
                break;
            }
        }
        // When nothing matches, the argument comes back unchanged, so a caller cannot tell a miss
        // from a name whose English form is identical.
        return chineseName;
    }

    /**
     * 将英文名转换为中文名并返回，找不到时返回原值
     * @param englishName 
     * @return 中文名
     */
    public String toChineseName(String englishName) {
        if (StringUtils.isNull(englishName)) {
            return englishName;
        }
        if (!loaded) {
            ensureLoaded();
        }
        Iterator iterator = cities.iterator();
        while (iterator.hasNext()) {
            OverseaCityInfo city = (OverseaCityInfo) iterator.next();
            // The fields come from String.split and so are never null, which keeps this equals
            // call from throwing; the comparison is case-sensitive.
            if (city.englishName.equals(englishName)) {
                englishName = city.chineseName;
                break;
            }
        }
        return englishName;
    }

    /**
     * 判断该ChineseName在列表中是否存在
     * @param chineseName
     * @return
     */
    public boolean hasChineseName(String chineseName) {
        // Unlike the conversions, rejected input gives false here rather than the input itself.
        if (StringUtils.isNull(chineseName)) {
            return false;
        }
        if (!loaded) {
            ensureLoaded();
        }
        Iterator iterator = cities.iterator();
        while (iterator.hasNext()) {
            OverseaCityInfo city = (OverseaCityInfo) iterator.next();
            if (city.chineseName.equals(chineseName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断该ChineseCountryName在列表中是否存在
     * @param chineseCountryName
     * @return
     */
    public boolean hasChineseCountryName(String chineseCountryName) {
        if (StringUtils.isNull(chineseCountryName)) {
            return false;
        }
        if (!loaded) {
            ensureLoaded();
        }
        Iterator iterator = cities.iterator();
        while (iterator.hasNext()) {
            OverseaCityInfo city = (OverseaCityInfo) iterator.next();
            if (city.chineseCountryName.equals(chineseCountryName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断该EnglishName在列表中是否存在
     * @param englishName
     * @return
     */
    public boolean hasEnglishName(String englishName) {
        if (StringUtils.isNull(englishName)) {
            return false;
        }
        if (!loaded) {
            ensureLoaded();
        }
        Iterator iterator = cities.iterator();
        while (iterator.hasNext()) {
            OverseaCityInfo city = (OverseaCityInfo) iterator.next();
            if (city.englishName.equals(englishName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断该ID在列表中是否存在
     * @param id
     * @return
     */
    public boolean hasId(String id) {
        if (StringUtils.isNull(id)) {
            return false;
        }
        if (!loaded) {
            ensureLoaded();
        }
        Iterator iterator = cities.iterator();
        while (iterator.hasNext()) {
            OverseaCityInfo city = (OverseaCityInfo) iterator.next();
            // Ids are compared as exact strings, so leading zeros or spaces in the argument cause
            // a miss.
            if (city.id.equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据中文名查找城市
     * @param chineseName
     * @return 查询到的城市对象
     */
    public OverseaCityInfo findByChineseName(String chineseName) {
        if (StringUtils.isNull(chineseName)) {
            return null;
        }
        if (!loaded) {
            ensureLoaded();
        }
        OverseaCityInfo city = null;
        Iterator iterator = cities.iterator();
        while (iterator.hasNext()) {
            city = (OverseaCityInfo) iterator.next();
            if (city.chineseName.equals(chineseName)) {
                // Returns the stored object, not a copy, so changing its public fields changes the
                // cached list.
                return city;
            }
        }
        return null;
    }

    /**
     * 根据ID查找城市
     * @param id
     * @return 查询到的城市对象
     */
    public OverseaCityInfo findById(String id) {
        if (StringUtils.isNull(id)) {
            return null;
        }
        if (!loaded) {
            ensureLoaded();
        }
        OverseaCityInfo city = null;
        Iterator iterator = cities.iterator();
        while (iterator.hasNext()) {
            city = (OverseaCityInfo) iterator.next();
            if (city.id.equals(id)) {
                return city;
            }
        }
        return null;
    }

    /**
     * 根据传进来的关键字进行模糊搜索，部分匹配中文国家名、中文名、英文名、中文拼写、英文国家名或短中文拼写
     * @param key
     * @return 搜索的结果城市列表
     */
    public ArrayList search(String key) {
        // The key goes only through StringUtils.normalize. This method lowercases the city fields
        // but not the key, so whether anything matches depends on the form normalize returns.
        String newKey = StringUtils.normalize(key);
        if (!loaded) {
            ensureLoaded();
        }
        ArrayList newCityList = new ArrayList<OverseaCityInfo>();
        for (OverseaCityInfo city : (ArrayList<OverseaCityInfo>) cities) {
            // Substring match on six fields, with the id left out. The conditions short-circuit,
            // so each city is added at most once and the results keep file order.
            if (city.chineseCountryName.toLowerCase().trim().contains(newKey)
                    || city.chineseName.toLowerCase().trim().contains(newKey)
                    || city.englishName.toLowerCase().trim().contains(newKey)
                    || city.chineseSpellName.toLowerCase().trim()
                            .contains(newKey)
                    || city.englishCountryName.toLowerCase().trim()
                            .contains(newKey)
                    || city.shortChineseSpellName.toLowerCase().trim()
                            .contains(newKey)) {
                newCityList.add(city);
            }
        }
        return newCityList;
    }

    /**
     * 根据中文国家名查找对应的英文国家名，找不到时返回原值
     * @param chineseCountryName
     * @return
     */
    public String toEnglishCountryName(String chineseCountryName) {
        if (StringUtils.isNull(chineseCountryName)) {
            return chineseCountryName;
        }
        if (!loaded) {
            ensureLoaded();
        }
        Iterator iterator = cities.iterator();
        while (iterator.hasNext()) {
            OverseaCityInfo city = (OverseaCityInfo) iterator.next();
            // The first city whose Chinese country name matches supplies the English country name;
            // a miss returns the argument unchanged.
            if (city.chineseCountryName.equals(chineseCountryName)) {
                chineseCountryName = city.englishCountryName;
                break;
            }
        }
        return chineseCountryName;
    }
}
