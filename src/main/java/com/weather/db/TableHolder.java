/*
 * Holds one AqiTable, built when this class first initializes.
 */
package com.weather.db;

final class TableHolder {
   static final AqiTable INSTANCE = new AqiTable();

   private TableHolder() {
   }
}
