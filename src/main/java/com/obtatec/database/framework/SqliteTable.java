/*
 * One table of a SqliteDatabase. Its CREATE TABLE comes from the schema; the conditions of a
 * Where become a selection whose values are bound as parameters.
 */
package com.obtatec.database.framework;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;

import com.obtatec.database.framework.query.Group;
import com.obtatec.database.framework.query.Join;
import com.obtatec.database.framework.query.Limit;
import com.obtatec.database.framework.query.OrderBy;
import com.obtatec.database.framework.query.Where;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class SqliteTable extends Table {
    private final SQLiteOpenHelper helper;

    SqliteTable(TableSchema schema, SQLiteOpenHelper helper) {
        super(schema);
        this.helper = helper;
    }

    private static String sqlType(Column.Attribute type) {
        switch (type) {
            case INTEGER:
                return "INTEGER";
            case FLOAT:
                return "REAL";
            case BLOB:
                return "BLOB";
            default:
                return "TEXT";
        }
    }

    /**
     * Creates the table and the indexes of its schema when they don't exist yet.
     */
    void create() {
        TableSchema schema = getSchema();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
        sql.append(schema.getName()).append(" (");
        boolean first = true;
        for (Iterator it = schema.getColumns().iterator(); it.hasNext();) {
            Column column = (Column) it.next();
            if (!first) {
                sql.append(", ");
            }
            first = false;
            sql.append(column.getName()).append(' ').append(sqlType(column.getType()));
            if (column.isNotNull()) {
                sql.append(" NOT NULL");
            }
            if (column.isUnique()) {
                sql.append(" UNIQUE");
            }
            if (column.getDefaultValue() != null) {
                sql.append(" DEFAULT ").append(android.database.DatabaseUtils.sqlEscapeString(column.getDefaultValue()));
            }
        }
        String[] keys = schema.getPrimaryKeys();
        if (keys != null && keys.length > 0) {
            sql.append(", PRIMARY KEY (").append(android.text.TextUtils.join(", ", keys)).append(')');
        }
        sql.append(')');
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL(sql.toString());
        String[] indexColumns = schema.getIndexColumns();
        if (indexColumns != null) {
            for (int i = 0; i < indexColumns.length; i++) {
                Column column = schema.getColumn(indexColumns[i]);
                db.execSQL("CREATE INDEX IF NOT EXISTS " + column.getIndexName() + " ON "
                        + schema.getName() + " (" + column.getName() + ")");
            }
        }
    }

    /**
     * Appends the selection of the condition, adding its values to args.
     */
    static void appendSelection(Where where, StringBuilder sql, List args) {
        if (where.getType() == Where.Type.GROUP) {
            Where[] wheres = where.getWheres();
            String op = where.getGroupType() == Where.GroupType.AND ? " AND " : " OR ";
            sql.append('(');
            if (wheres.length == 0) {
                sql.append(where.getGroupType() == Where.GroupType.AND ? "1" : "0");
            }
            for (int i = 0; i < wheres.length; i++) {
                if (i > 0) {
                    sql.append(op);
                }
                appendSelection(wheres[i], sql, args);
            }
            sql.append(')');
        } else {
            sql.append(where.getKey());
            switch (where.getSingleType()) {
                case GREATER_THAN:
                    sql.append(" > ?");
                    break;
                case LESSER_THAN:
                    sql.append(" < ?");
                    break;
                default:
                    sql.append(" = ?");
            }
            args.add(where.getValue());
        }
    }

    private static String[] selectionArgs(List args) {
        return (String[]) args.toArray(new String[args.size()]);
    }

    @Override
    public long insert(ContentValues values) {
        return helper.getWritableDatabase().insert(getSchema().getName(), null, values);
    }

    @Override
    public int update(ContentValues values, Where where) {
        if (where == null) {
            return helper.getWritableDatabase().update(getSchema().getName(), values, null, null);
        }
        StringBuilder selection = new StringBuilder();
        List args = new ArrayList();
        appendSelection(where, selection, args);
        return helper.getWritableDatabase().update(getSchema().getName(), values,
                selection.toString(), selectionArgs(args));
    }

    @Override
    public int delete(Where where) {
        if (where == null) {
            return helper.getWritableDatabase().delete(getSchema().getName(), "1", null);
        }
        StringBuilder selection = new StringBuilder();
        List args = new ArrayList();
        appendSelection(where, selection, args);
        return helper.getWritableDatabase().delete(getSchema().getName(), selection.toString(),
                selectionArgs(args));
    }

    @Override
    public Cursor query(String[] columns, Where where, Join join, Group group, OrderBy orderBy, Limit limit) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(getSchema().getName() + (join == null ? "" : join.getClause()));
        String selection = null;
        String[] args = null;
        if (where != null) {
            StringBuilder sb = new StringBuilder();
            List list = new ArrayList();
            appendSelection(where, sb, list);
            selection = sb.toString();
            args = selectionArgs(list);
        }
        String limitText = null;
        if (limit != null) {
            limitText = Math.max(limit.getOffset(), 0) + "," + (limit.getCount() < 0 ? -1 : limit.getCount());
        }
        return builder.query(helper.getReadableDatabase(), columns, selection, args,
                group == null ? null : group.getClause(), null,
                orderBy == null ? null : orderBy.getClause(), limitText);
    }
}
