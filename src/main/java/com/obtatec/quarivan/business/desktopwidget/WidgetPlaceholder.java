/*
 * Declares an empty package-private class that holds no state or behavior.
 */
package com.obtatec.quarivan.business.desktopwidget;

class WidgetPlaceholder {

}
