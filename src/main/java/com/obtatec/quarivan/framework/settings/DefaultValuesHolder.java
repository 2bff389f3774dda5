/*
 * Creates and loads the single DefaultValuesFileParser when first used.
 */
package com.obtatec.quarivan.framework.settings;

class DefaultValuesHolder {

    static DefaultValuesFileParser INSTANCE;

    static {
        INSTANCE = new DefaultValuesFileParser();
    }

    private DefaultValuesHolder() {
    }

}
