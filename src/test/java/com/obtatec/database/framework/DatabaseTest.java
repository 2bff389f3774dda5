package com.obtatec.database.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;

import com.obtatec.database.framework.query.Limit;
import com.obtatec.database.framework.query.OrderBy;
import com.obtatec.database.framework.query.Where;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The database framework on SQLite: tables made from a schema, their rows written and read
 * through it, and the cached table in front of one.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private Database db;

    private static TableSchema citySchema() {
        TableSchemaBuilder builder = new TableSchemaBuilder();
        builder.setName("city");
        builder.addColumn(new ColumnBuilder("name", Column.Attribute.STRING).setNotNull(true).build());
        builder.addColumn(new ColumnBuilder("temp", Column.Attribute.INTEGER).build());
        builder.setPrimaryKey("name");
        return builder.build();
    }

    private static ContentValues city(String name, int temp) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("temp", temp);
        return values;
    }

    private static List names(Cursor c) {
        List names = new ArrayList();
        int column = c.getColumnIndexOrThrow("name");
        while (c.moveToNext()) {
            names.add(c.getString(column));
        }
        c.close();
        return names;
    }

    @Before
    public void setUp() {
        db = DatabaseOpener.ofName(RuntimeEnvironment.getApplication(), "test.db", 1);
    }

    @After
    public void tearDown() {
        DatabaseUtils.closeDatabase(db);
    }

    @Test
    public void rowsAreInsertedQueriedUpdatedAndDeleted() {
        Table table = db.openTable(citySchema());
        assertTrue(table.insert(city("beijing", 30)) >= 0);
        table.insert(city("harbin", -5));
        table.insert(city("shanghai", 25));

        assertEquals("[beijing, shanghai]", names(table.query(null, Where.greaterThan("temp", 10), null, null,
                new OrderBy("name", false), null)).toString());
        ContentValues colder = new ContentValues();
        colder.put("temp", 5);
        assertEquals(1, table.update(colder, Where.equalTo("name", "beijing")));
        assertEquals("[harbin, beijing]", names(table.query(null, Where.lesserThan("temp", 10), null, null,
                new OrderBy("temp", false), null)).toString());
        assertEquals(1, table.delete(Where.or(Where.equalTo("name", "harbin"), Where.equalTo("name", "nowhere"))));
        assertEquals("[beijing, shanghai]", names(table.getCursor()).toString());
    }

    @Test
    public void valuesAreBoundNotSpliced() {
        Table table = db.openTable(citySchema());
        table.insert(city("o'hare", 1));
        table.insert(city("x", 2));
        assertEquals("[o'hare]", names(table.query(Where.equalTo("name", "o'hare"))).toString());
        assertEquals(0, table.delete(Where.equalTo("name", "x' OR '1'='1")));
        assertEquals(2, names(table.getCursor()).size());
    }

    @Test
    public void aTableNameOpensOneTableAndRejectsAnotherSchema() {
        Table table = db.openTable(citySchema());
        assertTrue(table == db.openTable(citySchema()));
        TableSchemaBuilder other = new TableSchemaBuilder();
        other.setName("city");
        other.addColumn(new ColumnBuilder("id", Column.Attribute.INTEGER).build());
        try {
            db.openTable(other.build());
            assertTrue(false);
        } catch (DatabaseRuntimeException expected) {
        }
    }

    @Test
    public void cachedTableServesPlainQueriesAndDropsItsCopyOnChange() {
        TransactionalManager cached = new TransactionalManager(db, new DatabaseFactory() {
            @Override
            public BaseDatabase createDatabase(CursorSource source, TableSchema schema) {
                return new CachedTable(source, schema);
            }
        });
        Table table = cached.openTable(citySchema());
        table.insert(city("beijing", 30));
        table.insert(city("harbin", -5));
        table.insert(city("shanghai", 25));

        assertEquals("[harbin]", names(table.query(Where.lesserThan("temp", 0))).toString());
        assertEquals(2, names(table.query(null, Where.and(Where.greaterThan("temp", 0), Where.lesserThan("temp", 100)),
                null, null, null, null)).size());
        assertEquals(1, names(table.query(null, null, null, null, null, new Limit(2, 5))).size());

        table.insert(city("lhasa", 10));
        cached.beginTransaction();
        table.delete(Where.equalTo("name", "harbin"));
        cached.setTransactionSuccessful();
        cached.endTransaction();
        List all = names(table.getCursor());
        assertTrue(all.contains("lhasa"));
        assertFalse(all.contains("harbin"));
        assertEquals("[beijing]", names(table.query(null, Where.greaterThan("temp", 26), null, null,
                new OrderBy("name", true), null)).toString());
    }
}
