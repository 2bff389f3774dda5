package com.obtatec.quarivan.business.translation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Place names in English: the bundled name table turns a stored Chinese city key into its English
 * name and back, the key's "-suffix" kept; in Chinese names stay as they are.
 */
@RunWith(RobolectricTestRunner.class)
public class NameTranslationTest {

    @Test
    @Config(qualifiers = "en-rUS")
    public void inEnglishCityKeysAreTranslatedBothWays() {
        TranslatorManager manager = TranslatorManager.getInstance();
        manager.reload();

        assertEquals("Beijing-101010100", manager.toEnglishName("北京-101010100"));
        assertEquals("北京-101010100", manager.toChineseName("Beijing-101010100"));
        assertEquals("上海", manager.toChineseName("Shanghai"));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void inChineseNamesStayAsTheyAre() {
        TranslatorManager manager = TranslatorManager.getInstance();
        manager.reload();

        assertEquals("北京-101010100", manager.toEnglishName("北京-101010100"));
        assertEquals("Beijing", manager.toChineseName("Beijing"));
    }
}
