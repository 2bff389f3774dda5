/*
 * Base for the database tables. A subclass supplies its name and a map from column name to type,
 * and createTable turns that map into one CREATE TABLE statement and runs it on the given
 * database.
 */
package com.weather.db;

import android.database.sqlite.SQLiteDatabase;

import com.weather.source.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

abstract class Table {
   private static final String TAG = "AbstractTable";

   /**
    * Joins the entries as name-type pairs, with commas between them and ");" after the last. For
    * example, columns {_id: INTEGER, date: TEXT} give "CREATE TABLE t(_id INTEGER,date TEXT);".
    * Column order follows HashMap iteration, not insertion order.
    */
   public final void createTable(SQLiteDatabase database) {
      StringBuilder builder = new StringBuilder();
      builder.append("CREATE TABLE ").append(this.getTableName()).append("(");
      HashMap columns = this.getColumns();
      int size = columns.keySet().size();
      int index = 0;
      Iterator iterator = columns.entrySet().iterator();

      while(iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         builder.append(entry.getKey()).append(" ").append(entry.getValue());
         index++;
         if(index == size) {
            builder.append(");");
         } else {
            builder.append(",");
         }
      }

      String sql = builder.toString();
      Logger.logDebug("AbstractTable", "create sql " + sql);
      database.execSQL(sql);
   }

   public final void dropTable(SQLiteDatabase database) {
      database.execSQL("DROP TABLE " + this.getTableName());
   }

   public abstract HashMap getColumns();

   public abstract String getTableName();

   /**
    * By default a downgrade drops the table and an upgrade changes nothing.
    */
   public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
      this.dropTable(database);
   }

   public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
   }
}
