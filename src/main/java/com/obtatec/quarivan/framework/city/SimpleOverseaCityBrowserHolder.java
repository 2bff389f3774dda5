/*
 * Creates the single SimpleOverseaCityBrowser when this holder class is first initialized.
 */
package com.obtatec.quarivan.framework.city;

final class SimpleOverseaCityBrowserHolder {
    static final SimpleOverseaCityBrowser INSTANCE = new SimpleOverseaCityBrowser();

    private SimpleOverseaCityBrowserHolder() {

    }
}
