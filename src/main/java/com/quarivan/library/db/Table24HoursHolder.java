/*
 * Holds the single Table24Hours instance, created on this class's first use.
 */
package com.quarivan.library.db;

final class Table24HoursHolder {

    final static Table24Hours table24Hours = new Table24Hours();

    private Table24HoursHolder() {
    }
}
