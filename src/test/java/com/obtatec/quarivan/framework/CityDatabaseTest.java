package com.obtatec.quarivan.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obtatec.quarivan.framework.citydb.CityDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The city database copied from raw/citysofweather: hot cities, provinces, search, id and name. */
@RunWith(RobolectricTestRunner.class)
public class CityDatabaseTest {

    private static Set<String> ids(ArrayList cities) {
        Set<String> ids = new HashSet<String>();
        for (Object city : cities) {
            ids.add((String) ((Map) city).get("cityid"));
        }
        return ids;
    }

    @Test
    public void hotCitiesProvincesAndTheirCities() {
        CityDatabase db = CityDatabase.getInstance();
        ArrayList hot = db.getHotCities();
        assertEquals("101010100", ((Map) hot.get(0)).get("cityid"));
        assertEquals(21, hot.size());
        assertEquals(34, db.getProvinces().size());
        assertEquals(Set.of("101280101", "101280601", "101280701"), ids(db.getCitiesByProvince("28")));
        assertEquals("1", db.getDbVersion());
    }

    @Test
    public void searchByHanziPinyinOrProvince() {
        CityDatabase db = CityDatabase.getInstance();
        assertTrue(ids(db.searchCities("shen")).containsAll(Set.of("101280601", "101070101")));
        assertTrue(ids(db.searchCities("sz")).contains("101190401"));
        assertTrue(ids(db.searchCities("苏州")).contains("101190401"));
        assertTrue(ids(db.searchCities("hainan")).containsAll(Set.of("101310101", "101310201")));
    }

    @Test
    public void idsAndNamesBothWays() {
        CityDatabase db = CityDatabase.getInstance();
        assertEquals("101280601", db.getCityId("广东省", "深圳"));
        assertEquals("101280601", db.findCityIdInProvince("广东省", "深圳市"));
        assertNull(db.getCityId("广东省", "杭州"));
        assertEquals("北京", db.getCityNameByIdOrPinyin("beijing", "101010100"));
        assertEquals("杭州", db.getCityNameByIdOrPinyin("hangzhou", null));
        assertEquals("广东", db.getProvinceNameByShortPinyin("gd"));
        assertEquals("gd", db.getProvinceShortPinyinByName("广东"));
    }
}
