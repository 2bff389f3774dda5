/*
 * The push registrations of the apps on this device, one row a package in the "app_register"
 * table of the push database: its registration id (rid) and the state of its registration.
 */
package com.obtatec.cloud.gpe.dao;

import android.database.Cursor;

import com.obtatec.cloud.gpe.core.common.bean.PackageState;
import com.obtatec.database.framework.Column;
import com.obtatec.database.framework.ColumnBuilder;
import com.obtatec.database.framework.Database;
import com.obtatec.database.framework.DatabaseUtils;
import com.obtatec.database.framework.Table;
import com.obtatec.database.framework.TableSchema;
import com.obtatec.database.framework.TableSchemaBuilder;
import com.obtatec.database.framework.query.Where;

public class AppRegisterDao {

    public static final String TABLE = "app_register";
    public static final String PACKAGE_NAME = "packagename";
    public static final String RID = "rid";
    public static final String STATE = "state";

    public static final TableSchema SCHEMA;

    static {
        TableSchemaBuilder builder = new TableSchemaBuilder();
        builder.setName(TABLE);
        builder.addColumn(new ColumnBuilder(PACKAGE_NAME, Column.Attribute.STRING).setNotNull(true).build());
        builder.addColumn(new ColumnBuilder(RID, Column.Attribute.STRING).build());
        builder.addColumn(new ColumnBuilder(STATE, Column.Attribute.INTEGER).build());
        builder.setPrimaryKey(PACKAGE_NAME);
        SCHEMA = builder.build();
    }

    private final Table table;

    public AppRegisterDao(Database database) {
        this.table = database.openTable(SCHEMA);
    }

    /**
     * The registration of the package, or null when it has none.
     */
    public PackageState queryByPackageName(String packageName) {
        Cursor c = table.query(Where.equalTo(PACKAGE_NAME, packageName));
        try {
            if (c == null || !c.moveToFirst()) {
                return null;
            }
            PackageState state = new PackageState();
            state.setPackageName(c.getString(c.getColumnIndexOrThrow(PACKAGE_NAME)));
            state.setRid(c.getString(c.getColumnIndexOrThrow(RID)));
            state.setState(c.getInt(c.getColumnIndexOrThrow(STATE)));
            return state;
        } finally {
            DatabaseUtils.closeCursor(c);
        }
    }
}
