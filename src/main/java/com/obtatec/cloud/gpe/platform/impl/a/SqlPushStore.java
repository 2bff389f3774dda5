/*
 * A second record of the apps' registrations, kept for the system engine on releases before
 * Android 5.0: each registration the engine's database saves or deletes is mirrored into the
 * app_register table (AppRegisterDao's schema) of "gpe_register.db".
 */
package com.obtatec.cloud.gpe.platform.impl.a;

import android.content.ContentValues;
import android.content.Context;

import com.obtatec.cloud.gpe.core.common.bean.PackageState;
import com.obtatec.cloud.gpe.dao.AppRegisterDao;
import com.obtatec.database.framework.DatabaseOpener;
import com.obtatec.database.framework.Table;
import com.obtatec.database.framework.query.Where;

public class SqlPushStore {

    private final Table table;

    public SqlPushStore(Context context) {
        table = DatabaseOpener.ofName(context, "gpe_register.db", 1).openTable(AppRegisterDao.SCHEMA);
    }

    public void save(PackageState data) {
        delete(data);
        ContentValues values = new ContentValues();
        values.put(AppRegisterDao.PACKAGE_NAME, data.getPackageName());
        values.put(AppRegisterDao.RID, data.getRid());
        values.put(AppRegisterDao.STATE, data.getState());
        table.insert(values);
    }

    public void delete(PackageState data) {
        table.delete(Where.equalTo(AppRegisterDao.PACKAGE_NAME, data.getPackageName()));
    }
}
