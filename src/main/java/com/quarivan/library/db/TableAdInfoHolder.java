/*
 * Holds the single TableAdInfo instance, created on this class's first use.
 */
package com.quarivan.library.db;

final class TableAdInfoHolder {

    final static TableAdInfo tableAdInfo = new TableAdInfo();

    private TableAdInfoHolder() {
    }
}
