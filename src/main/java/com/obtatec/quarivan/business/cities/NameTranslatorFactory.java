/*
 * Picks the NameTranslator for a language. The first registered language gets null, meaning names
 * stay untranslated, and the second gets a PropertiesNameTranslator.
 */
package com.obtatec.quarivan.business.cities;

import com.obtatec.quarivan.framework.utils.LanguageUtils.LanguageType;

import java.util.HashMap;

public class NameTranslatorFactory {

    private static HashMap typeToIndex = new HashMap();
    static {
        typeToIndex.put(LanguageType.CN_ZH, 1);
        typeToIndex.put(LanguageType.EN_US, 2);
    }

    public static NameTranslator create(final LanguageType language) {

        switch ((Integer) typeToIndex.get(language)) {
            case 1:
                return null;
            case 2:
                return new PropertiesNameTranslator();
        }

        return null;
    }
}
