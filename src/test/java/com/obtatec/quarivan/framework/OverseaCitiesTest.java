package com.obtatec.quarivan.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obtatec.quarivan.framework.citydb.OverseaCityInfo;
import com.obtatec.quarivan.framework.citydb.OverseaCityList;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The overseas cities of raw/oversea_city, as city search and name translation use them. */
@RunWith(RobolectricTestRunner.class)
public class OverseaCitiesTest {

    @Test
    public void searchFindsACityByAnyOfItsNames() {
        OverseaCityList list = OverseaCityList.getInstance();
        ArrayList found = list.search("Tokyo");
        assertEquals(1, found.size());
        OverseaCityInfo tokyo = (OverseaCityInfo) found.get(0);
        assertEquals("JA101", tokyo.id);
        assertEquals("日本", tokyo.chineseCountryName);
        // by pinyin, and every city of a country by the country's name
        assertEquals(2, list.search("dongjing").size() + list.search("osaka").size());
        assertEquals(3, list.search("united states").size());
    }

    @Test
    public void namesTranslateBothWaysAndUnknownNamesStay() {
        OverseaCityList list = OverseaCityList.getInstance();
        assertEquals("London", list.toEnglishName("伦敦"));
        assertEquals("伦敦", list.toChineseName("London"));
        assertEquals("France", list.toEnglishCountryName("法国"));
        assertEquals("北京", list.toEnglishName("北京"));
        assertTrue(list.hasId("US101"));
        assertFalse(list.hasId("101010100"));
        assertNull(list.findById(""));
    }
}
