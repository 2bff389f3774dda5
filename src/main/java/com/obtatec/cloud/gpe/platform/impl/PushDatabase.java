/*
 * The engine's store on SQLite ("gionee_push.db", through the database framework): the
 * registrations in AppRegisterDao's app_register table, which the app's push client reads its rid
 * from, and tables of tags, waiting messages, message results and run operations. The account sits
 * in the engine's preferences. Each registration change is handed to the attached SqlPushStore,
 * where there is one. Values go to SQLite as bound parameters.
 */
package com.obtatec.cloud.gpe.platform.impl;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.obtatec.cloud.gpe.core.common.LocalDatabase;
import com.obtatec.cloud.gpe.core.common.bean.Credentials;
import com.obtatec.cloud.gpe.core.common.bean.ErrorResult;
import com.obtatec.cloud.gpe.core.common.bean.Message;
import com.obtatec.cloud.gpe.core.common.bean.OperationData;
import com.obtatec.cloud.gpe.core.common.bean.PackageState;
import com.obtatec.cloud.gpe.core.common.bean.TaggedState;
import com.obtatec.cloud.gpe.dao.AppRegisterDao;
import com.obtatec.cloud.gpe.platform.impl.a.SqlPushStore;
import com.obtatec.database.framework.Column;
import com.obtatec.database.framework.ColumnBuilder;
import com.obtatec.database.framework.Database;
import com.obtatec.database.framework.DatabaseOpener;
import com.obtatec.database.framework.DatabaseUtils;
import com.obtatec.database.framework.Table;
import com.obtatec.database.framework.TableSchema;
import com.obtatec.database.framework.TableSchemaBuilder;
import com.obtatec.database.framework.query.Limit;
import com.obtatec.database.framework.query.OrderBy;
import com.obtatec.database.framework.query.Where;

import java.util.ArrayList;
import java.util.List;

public class PushDatabase implements LocalDatabase {

    private static final String PACKAGE = AppRegisterDao.PACKAGE_NAME;
    private static final String RID = AppRegisterDao.RID;
    private static final String STATE = AppRegisterDao.STATE;
    private static final String TAG = "tag";
    private static final String GMID = "gmid";
    private static final String TYPE = "type";
    private static final String ACTION_TYPE = "action_type";
    private static final String BODY = "body";
    private static final String TITLE = "title";
    private static final String DBID = "dbid";
    private static final String TIMESTAMP = "timestamp";
    private static final String TIMEOUT = "timeout";
    private static final String CONDITION = "show_condition";
    private static final String CODE = "code";
    private static final String MSG = "msg";
    private static final String STATUS = "status";
    private static final String AID = "aid";

    private final Database database;
    private final Table registrations;
    private final Table tags;
    private final Table messages;
    private final Table results;
    private final Table operations;
    private final SharedPreferences preferences;
    private SqlPushStore pushStore;

    public PushDatabase(Context context) {
        database = DatabaseOpener.ofName(context, "gionee_push.db", 1);
        registrations = database.openTable(AppRegisterDao.SCHEMA);
        tags = database.openTable(schema("push_tags", new String[] {PACKAGE, TAG}, new String[] {PACKAGE, TAG, STATE}));
        messages = database.openTable(schema("push_messages", new String[] {GMID},
                new String[] {GMID, TYPE, ACTION_TYPE, RID, PACKAGE, BODY, TITLE, DBID, TIMESTAMP, TIMEOUT, CONDITION}));
        results = database.openTable(schema("push_results", new String[] {GMID}, new String[] {GMID, CODE, MSG, STATUS}));
        operations = database.openTable(schema("push_operations", new String[] {AID}, new String[] {AID, PACKAGE}));
        preferences = context.getSharedPreferences("gionee_push_account", Context.MODE_PRIVATE);
    }

    /** Columns named in the upper-case constants above hold integers, the others text. */
    private static TableSchema schema(String name, String[] primaryKeys, String[] columns) {
        TableSchemaBuilder builder = new TableSchemaBuilder();
        builder.setName(name);
        for (String column : columns) {
            boolean integer = column.equals(STATE) || column.equals(TYPE) || column.equals(ACTION_TYPE)
                    || column.equals(TIMESTAMP) || column.equals(TIMEOUT) || column.equals(CONDITION)
                    || column.equals(CODE) || column.equals(STATUS);
            builder.addColumn(new ColumnBuilder(column, integer ? Column.Attribute.INTEGER : Column.Attribute.STRING).build());
        }
        builder.setPrimaryKey(primaryKeys);
        return builder.build();
    }

    public void setPushStore(SqlPushStore store) {
        pushStore = store;
    }

    public void close() {
        DatabaseUtils.closeDatabase(database);
    }

    // Account

    @Override
    public boolean isReady() {
        return preferences.contains("username");
    }

    @Override
    public Credentials getAccount() {
        return new Credentials(preferences.getString("username", null), preferences.getString("password", null));
    }

    @Override
    public void saveAccount(Credentials account) {
        preferences.edit().putString("username", account.getUsername()).putString("password", account.getPassword()).commit();
    }

    // Registrations

    private static PackageState readRegistration(Cursor c) {
        PackageState state = new PackageState();
        state.setPackageName(c.getString(c.getColumnIndexOrThrow(PACKAGE)));
        state.setRid(c.getString(c.getColumnIndexOrThrow(RID)));
        state.setState(c.getInt(c.getColumnIndexOrThrow(STATE)));
        return state;
    }

    private PackageState findRegistration(Where where) {
        List<PackageState> found = queryRegistrations(where);
        return found.isEmpty() ? null : found.get(0);
    }

    private List<PackageState> queryRegistrations(Where where) {
        List<PackageState> list = new ArrayList<PackageState>();
        Cursor c = registrations.query(where);
        try {
            while (c != null && c.moveToNext()) {
                list.add(readRegistration(c));
            }
        } finally {
            DatabaseUtils.closeCursor(c);
        }
        return list;
    }

    private static ContentValues registrationValues(PackageState data) {
        ContentValues values = new ContentValues();
        values.put(PACKAGE, data.getPackageName());
        values.put(RID, data.getRid());
        values.put(STATE, data.getState());
        return values;
    }

    @Override
    public List<PackageState> getRegistrations() {
        return queryRegistrations(null);
    }

    @Override
    public PackageState findRegistration(String packageName) {
        return findRegistration(Where.equalTo(PACKAGE, packageName));
    }

    @Override
    public PackageState findRegistrationByRid(String rid) {
        return findRegistration(Where.equalTo(RID, rid));
    }

    @Override
    public void insertRegistration(PackageState data) {
        registrations.insert(registrationValues(data));
        if (pushStore != null) {
            pushStore.save(data);
        }
    }

    @Override
    public void updateRegistration(PackageState data) {
        registrations.update(registrationValues(data), Where.equalTo(PACKAGE, data.getPackageName()));
        if (pushStore != null) {
            pushStore.save(data);
        }
    }

    @Override
    public void deleteRegistration(PackageState data) {
        registrations.delete(Where.equalTo(PACKAGE, data.getPackageName()));
        if (pushStore != null) {
            pushStore.delete(data);
        }
    }

    // Tags

    @Override
    public List<TaggedState> getTags(String packageName) {
        List<TaggedState> list = new ArrayList<TaggedState>();
        Cursor c = tags.query(Where.equalTo(PACKAGE, packageName));
        try {
            while (c != null && c.moveToNext()) {
                TaggedState tag = new TaggedState();
                tag.setPackageName(c.getString(c.getColumnIndexOrThrow(PACKAGE)));
                tag.setTag(c.getString(c.getColumnIndexOrThrow(TAG)));
                tag.setState(c.getInt(c.getColumnIndexOrThrow(STATE)));
                list.add(tag);
            }
        } finally {
            DatabaseUtils.closeCursor(c);
        }
        return list;
    }

    @Override
    public void saveTags(List<TaggedState> list) {
        for (TaggedState tag : list) {
            tags.delete(Where.and(Where.equalTo(PACKAGE, tag.getPackageName()), Where.equalTo(TAG, tag.getTag())));
            ContentValues values = new ContentValues();
            values.put(PACKAGE, tag.getPackageName());
            values.put(TAG, tag.getTag());
            values.put(STATE, tag.getState());
            tags.insert(values);
        }
    }

    @Override
    public void deleteTags(String packageName) {
        tags.delete(Where.equalTo(PACKAGE, packageName));
    }

    @Override
    public void deleteTagsInState(String packageName, int state) {
        tags.delete(Where.and(Where.equalTo(PACKAGE, packageName), Where.equalTo(STATE, state)));
    }

    // Messages

    @Override
    public long insertMessage(Message message) {
        ContentValues values = new ContentValues();
        values.put(GMID, message.getGmid());
        values.put(TYPE, message.getType() == null ? null : Integer.valueOf(message.getType().getCode()));
        values.put(ACTION_TYPE, message.getActionType() == null ? null : Integer.valueOf(message.getActionType().getCode()));
        values.put(RID, message.getRid());
        values.put(PACKAGE, message.getPackageName());
        values.put(BODY, message.getBody());
        values.put(TITLE, message.getTitle());
        values.put(DBID, message.getDbid());
        values.put(TIMESTAMP, message.getTimestamp());
        values.put(TIMEOUT, message.getTimeout());
        values.put(CONDITION, message.getShowCondition());
        return messages.insert(values);
    }

    private List<Message> queryMessages(Where where, Limit limit) {
        List<Message> list = new ArrayList<Message>();
        Cursor c = messages.query(null, where, null, null, new OrderBy(TIMESTAMP, false), limit);
        try {
            while (c != null && c.moveToNext()) {
                Message message = new Message();
                message.setGmid(c.getString(c.getColumnIndexOrThrow(GMID)));
                int type = c.getColumnIndexOrThrow(TYPE);
                message.setType(c.isNull(type) ? null : Message.Type.fromCode(c.getInt(type)));
                int actionType = c.getColumnIndexOrThrow(ACTION_TYPE);
                message.setActionType(c.isNull(actionType) ? null : Message.ActionType.fromCode(c.getInt(actionType)));
                message.setRid(c.getString(c.getColumnIndexOrThrow(RID)));
                message.setPackageName(c.getString(c.getColumnIndexOrThrow(PACKAGE)));
                message.setBody(c.getString(c.getColumnIndexOrThrow(BODY)));
                message.setTitle(c.getString(c.getColumnIndexOrThrow(TITLE)));
                message.setDbid(c.getString(c.getColumnIndexOrThrow(DBID)));
                message.setTimestamp(c.getLong(c.getColumnIndexOrThrow(TIMESTAMP)));
                message.setTimeout(c.getLong(c.getColumnIndexOrThrow(TIMEOUT)));
                message.setShowCondition(c.getLong(c.getColumnIndexOrThrow(CONDITION)));
                list.add(message);
            }
        } finally {
            DatabaseUtils.closeCursor(c);
        }
        return list;
    }

    /** The messages whose condition bits are all set in the given bits. */
    private static List<Message> holding(List<Message> list, long conditions) {
        List<Message> held = new ArrayList<Message>();
        for (Message message : list) {
            if ((message.getShowCondition() & ~conditions) == 0) {
                held.add(message);
            }
        }
        return held;
    }

    @Override
    public List<Message> getTimedOutMessages(long now, int count) {
        return queryMessages(Where.and(Where.greaterThan(TIMEOUT, 0), Where.lesserThan(TIMEOUT, now)), new Limit(0, count));
    }

    @Override
    public List<Message> getDueMessages(long now, long conditions) {
        return holding(queryMessages(Where.lesserThan(TIMESTAMP, now + 1), null), conditions);
    }

    @Override
    public long getEarliestMessageTime(long conditions) {
        List<Message> waiting = holding(queryMessages(null, null), conditions);
        return waiting.isEmpty() ? 0 : waiting.get(0).getTimestamp();
    }

    @Override
    public int deleteMessage(Message message) {
        return messages.delete(Where.equalTo(GMID, message.getGmid()));
    }

    // Results

    @Override
    public long insertResult(ErrorResult result) {
        ContentValues values = new ContentValues();
        values.put(GMID, result.getGmid());
        values.put(CODE, result.getErrorCode());
        values.put(MSG, result.getErrorMsg());
        values.put(STATUS, 1);
        return results.insert(values);
    }

    @Override
    public List<ErrorResult> getResults(int status) {
        List<ErrorResult> list = new ArrayList<ErrorResult>();
        Cursor c = results.query(Where.equalTo(STATUS, status));
        try {
            while (c != null && c.moveToNext()) {
                ErrorResult result = new ErrorResult();
                result.setGmid(c.getString(c.getColumnIndexOrThrow(GMID)));
                result.setErrorCode(c.getInt(c.getColumnIndexOrThrow(CODE)));
                result.setErrorMsg(c.getString(c.getColumnIndexOrThrow(MSG)));
                list.add(result);
            }
        } finally {
            DatabaseUtils.closeCursor(c);
        }
        return list;
    }

    @Override
    public void markResultReported(ErrorResult result) {
        ContentValues values = new ContentValues();
        values.put(STATUS, 2);
        results.update(values, Where.equalTo(GMID, result.getGmid()));
    }

    // Operations

    @Override
    public List<OperationData> getOperations(String actionId) {
        List<OperationData> list = new ArrayList<OperationData>();
        Cursor c = operations.query(Where.equalTo(AID, actionId));
        try {
            while (c != null && c.moveToNext()) {
                OperationData operation = new OperationData();
                operation.setActionId(c.getString(c.getColumnIndexOrThrow(AID)));
                operation.setPackageName(c.getString(c.getColumnIndexOrThrow(PACKAGE)));
                list.add(operation);
            }
        } finally {
            DatabaseUtils.closeCursor(c);
        }
        return list;
    }

    @Override
    public void insertOperation(OperationData operation) {
        ContentValues values = new ContentValues();
        values.put(AID, operation.getActionId());
        values.put(PACKAGE, operation.getPackageName());
        operations.insert(values);
    }
}
