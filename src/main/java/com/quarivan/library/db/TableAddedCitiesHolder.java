/*
 * Holds the single TableAddedCities instance, created on this class's first use.
 */
package com.quarivan.library.db;

final class TableAddedCitiesHolder {

    final static TableAddedCities tableAddedCities = new TableAddedCities();

    private TableAddedCitiesHolder() {
    }
}
