/*
 * Empty package-private class that declares no members.
 */
package com.quarivan.library.data;

class ForecastPlaceholder {
}
