/*
 * Keeps an in-memory list of download records for the marketdownloadingapplist table and writes
 * every change to storage later through a queue. The singleton loads the list once through its
 * DataAccessorImpl when it is first created. After that, execute() is the entry point. Queries
 * (operation 5) are answered from the in-memory list only. Inserts (1), deletes (2) and updates
 * (3) change the list first and then put a DbTask on the shared DbTaskQueue; the task carries the
 * typeFun code, the payload left in lastData and the same data source. The static createTable and
 * upgrade methods build the table and add any columns an existing table lacks.
 */
package com.download.db;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.download.logic.bean.DownloadAppBean;
import com.download.logic.bean.DownloadInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Each typeFun code is handled by only one of the four handlers. The same code sent with another
 * operation falls to that handler's default and changes nothing in memory, yet execute still
 * enqueues a task for any operation other than 5.
 */
public class DownloadingAppDao extends BaseDao {
	
	/**
	 * Created lazily by getInstance and kept for the life of the process.
	 */
	private static DownloadingAppDao instance = null;
	
    /**
     * The full current schema. A column added here also needs an ADD_..._SQL constant, an entry in
     * defaultColumnFlags and a check in addMissingColumns; otherwise tables that already exist
     * without it never get it during upgrade.
     */
    static String CREATE_TABLE_SQL = "create table if not exists marketdownloadingapplist("
		+ "id INTEGER primary key AUTOINCREMENT,"
		+ "appid INTEGER," + "appname VARCHAR," + "apppackage_name VARCHAR,"
		+ "appdownloadurl VARCHAR," + "downloadedsize INTEGER,"
		+ "apptempfilelocalpath VARCHAR," + "progressnum INTEGER,"
		+ "appsize INTEGER," + "patch_size INTEGER," + "appstate INTEGER," + "" +
		    "applogourl VARCHAR," + "appisupgrade INTEGER," + "appversionname VARCHAR," +
		    "appvercode INTEGER," + "appsignature VARCHAR," + "signature_type INTEGER," +
		    "marketname VARCHAR," + "download_success_time INTEGER," +
		    "marketapp_id INTEGER," + 
		    "head_length INTEGER," + 
		    "reported_begin INTEGER" + ")" ;
	
	/**
	 * Each statement adds one column to an existing table. addMissingColumns runs it only when
	 * that column's flag is still false.
	 */
	static String ADD_APPLOGOURL_SQL = "ALTER TABLE marketdownloadingapplist ADD COLUMN applogourl VARCHAR ;";
	static String ADD_APPISUPGRADE_SQL = "ALTER TABLE marketdownloadingapplist ADD COLUMN appisupgrade INTEGER ;";
	static String ADD_APPVERSIONNAME_SQL = "ALTER TABLE marketdownloadingapplist ADD COLUMN appversionname VARCHAR; ";
	static String ADD_APPVERCODE_SQL = "ALTER TABLE marketdownloadingapplist ADD COLUMN appvercode INTEGER;";
	static String ADD_APPSIGNATURE_SQL = "ALTER TABLE marketdownloadingapplist ADD COLUMN appsignature VARCHAR;";
	static String ADD_SIGNATURE_TYPE_SQL = "ALTER TABLE marketdownloadingapplist ADD COLUMN signature_type INTEGER;";
	static String ADD_PATCH_SIZE_SQL = "ALTER TABLE marketdownloadingapplist ADD COLUMN patch_size INTEGER;";
	static String ADD_MARKETNAME_SQL = "ALTER TABLE marketdownloadingapplist ADD COLUMN marketname VARCHAR;";
	static String ADD_DOWNLOAD_SUCCESS_TIME_SQL = "ALTER TABLE marketdownloadingapplist ADD COLUMN download_success_time INTEGER;";
	static String ADD_HEAD_LENGTH_SQL = "ALTER TABLE marketdownloadingapplist ADD COLUMN head_length INTEGER;";
	static String ADD_MARKETAPP_ID_SQL = "ALTER TABLE marketdownloadingapplist ADD COLUMN marketapp_id INTEGER;";
	static String ADD_REPORTED_BEGIN_SQL = "ALTER TABLE marketdownloadingapplist ADD COLUMN reported_begin INTEGER;";
    /**
     * The payload for the next DbTask. execute sets it to the raw argument, and handlers that
     * change records replace it with clone() results or lists of them, so the queued write
     * receives those instead.
     */
    private Object lastData = null;
    /**
     * In-memory cache of all download records, filled once by loadList. Every query reads it, and
     * every insert, update and delete edits it before the database write is queued. It is never
     * null after construction.
     */
    private ArrayList downloadList = null;
    /**
     * Used for the initial load in loadList and also handed to every queued DbTask, so reads and
     * queued writes go through the same accessor.
     */
    private DbOperation dataSource = new DataAccessorImpl();

	/**
	 * modelType is set before loadList runs. Because the class is a singleton, the list is read
	 * from storage once per process.
	 */
	private DownloadingAppDao() {
		super();
		modelType = IDBModel.ModelType.Model_DownloadApk;
		loadList();
	}

	/**
	 * Synchronized on the class, so concurrent first calls create a single instance and the list
	 * is loaded only once.
	 */
	public static synchronized DownloadingAppDao getInstance() {
		if (instance == null) {
			instance = new DownloadingAppDao();
		}

		return instance;
	}
	
    /**
     * Sets the given state and stamps downloadSuccessTime with the current time in milliseconds.
     * Update 11 uses it to move matching records to state 3.
     */
    private HashMap buildStateValues(int state) {
        HashMap values = new HashMap();
        values.put("downloadstate", state);
        values.put("downloadSuccessTime", System.currentTimeMillis());
        return values;
    }
    
    /**
     * Builds the progress-related field values for update 2; null input gives null. reqHeadLen and
     * downloadSuccessTime are added only when positive, so a zero in the DownloadInfo leaves the
     * cached value unchanged instead of overwriting it. The keys use the in-memory field names,
     * such as downlaodurl, not the table's column names.
     */
    private HashMap buildInfoValues(DownloadInfo data) {
        if (data == null)
            return null;
        
        HashMap values = new HashMap();
        values.put("downlaodurl", data.getDownlaodurl());
        if (data.getReqHeadLen()>0) {
	        values.put("reqHeadLen", data.getReqHeadLen());
        }
        values.put("startPos", data.getStartPos());
        values.put("progress", data.getProgress());
        values.put("downloadstate", data.getDownloadstate());
        if (data.getDownloadSuccessTime()>0) {
        	values.put("downloadSuccessTime", data.getDownloadSuccessTime());
        }
        return values;
    }
	

    
	/**
	 * The statement uses "if not exists", so calling it when the table is already present does
	 * nothing.
	 */
	public static void createTable(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_SQL);
	}


	/**
	 * Versions below 2 get the table created first. The column pass then runs for every
	 * oldVersion, so any table missing later columns is brought up to the full schema.
	 */
	public static void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (oldVersion < 2) {
			db.execSQL(CREATE_TABLE_SQL);
		}
		
		addMissingColumns(db);
	}

    /**
     * Writes only downloadstate and leaves downloadSuccessTime untouched, unlike buildStateValues.
     * Updates 6, 7 and 15 pass 1; update 8 passes -1.
     */
    private HashMap buildStateOnlyValues(int state) {
        HashMap values = new HashMap();
        values.put("downloadstate", state);
        return values;
    }
    
    /**
     * Overwrites nearly every field of the matching record; null input gives null. mMarketAppId is
     * written only when positive, so a zero keeps the earlier market id. reqHeadLen, unlike in
     * buildInfoValues, is always written, even when it is 0.
     */
    private HashMap buildFullInfoValues(DownloadInfo data) {
        if (data == null)
            return null;

        HashMap values = new HashMap();
        values.put("appid", data.getAppid());
        values.put("appname", data.getAppname());
        values.put("downlaodurl", data.getDownlaodurl());
        values.put("startPos", data.getStartPos());
        values.put("progress", data.getProgress());
        values.put("fileSize", data.getFileSize());
        values.put("allSize", data.getAllSize());
        values.put("isupgrade", data.getIsupgrade());
        values.put("logoUrl", data.getLogoUrl());
        values.put("pkname", data.getPkname());
        values.put("downloadstate", data.getDownloadstate());
        values.put("versionName", data.getVersionName());
        values.put("versionCode", data.getVersionCode());
        values.put("signatureSha1", data.getSignatureSha1());
        values.put("signatureType", data.getSignatureType());
        values.put("marketName", data.getMarketName());
        values.put("reqHeadLen", data.getReqHeadLen());
        if (data.getmMarketAppId()>0) {
	        values.put("mMarketAppId", data.getmMarketAppId());
        }
        values.put("isUseBackupApkPath", data.getIsUseBackupApkPath());
        values.put("isSend", data.getIsSend());
        return values;
    }
    
    /**
     * Every flag starts false, and the map is passed with the table name to markExistingColumns.
     * Any flag still false afterwards triggers its ALTER statement, one column per statement, in
     * the order below. Every key checked here must exist in defaultColumnFlags: get on a missing
     * key returns null, and unboxing that null throws NullPointerException.
     */
    private static void addMissingColumns(SQLiteDatabase db) {
        Map existingColumns = defaultColumnFlags();
        markExistingColumns(db, "marketdownloadingapplist", existingColumns);
        if (!((Boolean) existingColumns.get("applogourl"))) {
            db.execSQL(ADD_APPLOGOURL_SQL);
        }

        if (!((Boolean) existingColumns.get("appisupgrade"))) {
            db.execSQL(ADD_APPISUPGRADE_SQL);
        }

        if (!((Boolean) existingColumns.get("appversionname"))) {
            db.execSQL(ADD_APPVERSIONNAME_SQL);
        }

        if (!((Boolean) existingColumns.get("appvercode"))) {
            db.execSQL(ADD_APPVERCODE_SQL);
        }

        if (!((Boolean) existingColumns.get("appsignature"))) {
            db.execSQL(ADD_APPSIGNATURE_SQL);
        }

        if (!((Boolean) existingColumns.get("signature_type"))) {
            db.execSQL(ADD_SIGNATURE_TYPE_SQL);
        }

        if (!((Boolean) existingColumns.get("marketname"))) {
            db.execSQL(ADD_MARKETNAME_SQL);
        }

        if (!((Boolean) existingColumns.get("patch_size"))) {
            db.execSQL(ADD_PATCH_SIZE_SQL);
        }

        if (!((Boolean) existingColumns.get("download_success_time"))) {
            db.execSQL(ADD_DOWNLOAD_SUCCESS_TIME_SQL);
        }
        
        if (!((Boolean) existingColumns.get("marketapp_id"))) {
            db.execSQL(ADD_MARKETAPP_ID_SQL);
        }
        
        if (!((Boolean) existingColumns.get("head_length"))) {
            db.execSQL(ADD_HEAD_LENGTH_SQL);
        }
        
        if (!((Boolean) existingColumns.get("reported_begin"))) {
            db.execSQL(ADD_REPORTED_BEGIN_SQL);
        }
        
    }

    /**
     * Writes the argument into signatureType and always sets isupgrade to 0. Update 19 passes 0,
     * so both fields end up 0.
     */
    private HashMap buildSignatureValues(int clearUpgrade) {
        HashMap values = new HashMap();
        values.put("signatureType", clearUpgrade);
        values.put("isupgrade", 0);
        return values;
    }

    /**
     * Reads only downloadList and never the database. Codes 0, 16 and 20 return lists. Codes 4, 10
     * and 21 return the first element of the sorted matches. A wrong argument type, a non-positive
     * id, an empty string, no match or an unknown code all give null.
     */
    private Object queryByType(int typeFun, Object data) {
        switch (typeFun) {
            case 0: {  // 获取所有下载应用信息 
                // 按下载成功时间降序 排列 
                return DbTaskQueue.filterAndSortAll(downloadList, new ArrayList(), "downloadSuccessTime desc");

            }
            
            // Needs a positive Integer. If several records share the appid, the one returned is
            // the first after the "downloadSuccessTime desc" ordering.
            case 4: {  //根据appid获取 正在下载的应用信息
                if (data instanceof Integer) {
                    Integer tmpData = (Integer) data;
                    if (tmpData != null && tmpData.intValue() > 0) {
                        FilterCondition condition = new FilterCondition();
                        condition.fieldName = "appid";
                        condition.mode = 1;
                        condition.value = tmpData;
                        ArrayList tmpList = DbTaskQueue.filterAndSort(downloadList, condition, "downloadSuccessTime desc");
                        if (tmpList != null && tmpList.size()>0) {
                            return tmpList.get(0);
                        }
                    }
                }
            }
            // Reached when nothing matched or the argument was rejected, so the method ends with
            // null.
            break;
            // The state condition is fixed at 3, and both conditions are passed together to
            // filterAndSortAll. The argument must be a non-empty String holding the pkname.
            case 10: {
                // 根据 pkname和下载状态 获取下载应用信息 
                if (data instanceof String) {
                    String tmpData = (String) data;
                    if (!TextUtils.isEmpty(tmpData)) {
                        ArrayList conditionList = new ArrayList();
                        
                        FilterCondition condition1 = new FilterCondition();
                        condition1.fieldName = "downloadstate";
                        condition1.mode = 1;
                        condition1.value = 3;
                        
                        FilterCondition condition2 = new FilterCondition();
                        condition2.fieldName = "pkname";
                        condition2.mode = 1;
                        condition2.value = tmpData;
                        conditionList.add(condition1);
                        conditionList.add(condition2);
                        ArrayList tmpList = DbTaskQueue.filterAndSortAll(downloadList, conditionList, "downloadSuccessTime desc");
                        if (tmpList != null && tmpList.size()>0) {
                            return tmpList.get(0);
                        }
                    }
                }
            }
            break;
            // Returns the whole result list from filterAndSortAllAnd, not a single record. data is
            // ignored.
            case 16: { // 获取下载状态为 1 或 -3 的下载应用信息
                // 按下载成功时间降序排列
                ArrayList conditionList = new ArrayList();
                
                FilterCondition condition1 = new FilterCondition();
                condition1.fieldName = "downloadstate";
                condition1.mode = 1;
                condition1.value = 1;
                
                FilterCondition condition2 = new FilterCondition();
                condition2.fieldName = "downloadstate";
                condition2.mode = 1;
                condition2.value = -3;
                conditionList.add(condition1);
                conditionList.add(condition2);
                return DbTaskQueue.filterAndSortAllAnd(downloadList, conditionList, "downloadSuccessTime desc");

            }
            
            // Matches on pkname alone, with no state condition, and returns the first sorted
            // match.
            case 21 : {
                // 按pkname获取下载信息
                if (data instanceof String) {
                    String tmpData = (String) data;
                    if (!TextUtils.isEmpty(tmpData)) {
                        ArrayList conditionList = new ArrayList();
                        FilterCondition condition1 = new FilterCondition();
                        condition1.fieldName = "pkname";
                        condition1.mode = 1;
                        condition1.value = tmpData;
                        conditionList.add(condition1);
                        ArrayList tmpList = DbTaskQueue.filterAndSortAll(downloadList, conditionList, "downloadSuccessTime desc");
                        if (tmpList != null && tmpList.size()>0) {
                            return tmpList.get(0);
                        }
                    }
                }
            }
            break;
            // One fixed condition, downloadstate 2, and the full sorted list is returned; data is
            // ignored.
            case 20: { //按下载状态获取下载应用信息
                // 按下载成功时间降序 排列
                FilterCondition condition = new FilterCondition();
                condition.fieldName = "downloadstate";
                condition.mode = 1;
                condition.value = 2;
                return DbTaskQueue.filterAndSort(downloadList, condition, "downloadSuccessTime desc");
            }
            default:
                break;
        }
        return null;

    }
    
    /**
     * One false entry for each of the twelve columns that have an ALTER statement. Unlike the
     * value maps, these keys are the SQL column names.
     */
    private static Map defaultColumnFlags() {
        Map m = new HashMap();
        m.put("applogourl", Boolean.valueOf(false));
        m.put("appisupgrade", Boolean.valueOf(false));
        m.put("appversionname", Boolean.valueOf(false));
        m.put("appvercode", Boolean.valueOf(false));
        m.put("appsignature", Boolean.valueOf(false));
        m.put("signature_type", Boolean.valueOf(false));
        m.put("marketname", Boolean.valueOf(false));
        m.put("patch_size", Boolean.valueOf(false));
        m.put("download_success_time", Boolean.valueOf(false));
        m.put("marketapp_id", Boolean.valueOf(false));
        m.put("head_length", Boolean.valueOf(false));
        m.put("reported_begin", Boolean.valueOf(false));
        return m;
    }

    /**
     * Public and not synchronized. Calling it directly only edits the cached list and lastData and
     * enqueues nothing, so persistent deletes go through execute.
     */
    public Object deleteByType(int typeFun, Object data) {
        switch (typeFun) {

            // lastData keeps the Integer set by execute, so the queued task receives the appid
            // itself.
            case 3: { // 将 指定appId 在下载列表中 删除
                if (data instanceof Integer) {
                    Integer tmpData = (Integer) data;
                    if (tmpData != null && tmpData.intValue() > 0) {
                        FilterCondition condition = new FilterCondition();
                        condition.fieldName = "appid";
                        condition.mode = 1;
                        condition.value = tmpData;
                        DbTaskQueue.removeFiltered(downloadList, condition);
                    }
                }
                break;
            }
            // Each element is cast to DownloadAppBean, so any other type throws
            // ClassCastException. getId() is matched against appid, and null elements are skipped.
            // An empty list leaves lastData as the original argument.
            case 14: {
                // 根据appId列表 删除 多个下载应用信息
                if (data instanceof ArrayList) {
                    ArrayList tmpList = (ArrayList) data;
                    if (tmpList != null && tmpList.size() > 0) {
                        ArrayList tmpSaveList = new ArrayList();
                        for (Iterator iterator = tmpList.iterator(); iterator.hasNext();) {
                            DownloadAppBean tmpData = (DownloadAppBean) iterator.next();
                            if (tmpData == null)
                                continue;
                            FilterCondition condition = new FilterCondition();
                            condition.fieldName = "appid";
                            condition.mode = 1;
                            condition.value = tmpData.getId();
                            DbTaskQueue.removeFiltered(downloadList, condition);
                            tmpSaveList.add(tmpData.clone());
                        }
                        lastData = tmpSaveList;
                    }
                }
            }
            break;
            // Removes every record with this pkname in state 3, not just the first one found.
            case 13: {
                // 按pkname和下载状态 删除对应的下载信息 
                if (data instanceof String) {
                    String tmpData = (String) data;
                    if (!TextUtils.isEmpty(tmpData)) {
                        ArrayList conditionList = new ArrayList();
                        FilterCondition condition1 = new FilterCondition();
                        condition1.fieldName = "downloadstate";
                        condition1.mode = 1;
                        condition1.value = 3;
                        FilterCondition condition2 = new FilterCondition();
                        condition2.fieldName = "pkname";
                        condition2.mode = 1;
                        condition2.value = tmpData;
                        conditionList.add(condition1);
                        conditionList.add(condition2);
                        DbTaskQueue.removeAllMatching(downloadList, conditionList);

                    }
                }
            }
            break;
            default:
                break;
        }
        return null;
    }

    /**
     * Synchronized, so the in-memory change and its enqueue happen as one step relative to other
     * calls. Only queries return a value; every other operation returns null.
     */
    public synchronized Object execute(int typeFun, Object data, short typeOperation) {
        Object obj = null;
        // This must come before the handlers, because they may overwrite lastData with clones that
        // the DbTask then carries.
        lastData = data;
        if (typeOperation == 5) {
            obj = queryByType(typeFun, data);
        } else if (typeOperation == 2) {
            deleteByType(typeFun, data);
        } else if (typeOperation == 3) {
            updateByType(typeFun, data);
        } else if (typeOperation == 1) {
            insertByType(typeFun, data);
        }
        // Enqueued after the handler so the task picks up the lastData the handler chose. An
        // unknown typeOperation changes nothing in memory but is still enqueued.
        if (typeOperation != 5)
            DbTaskQueue.getInstance().enqueue(new DbTask(typeFun, lastData, typeOperation, dataSource));
        return obj;
    }

    /**
     * Public and not synchronized, like deleteByType. Direct calls change memory only.
     */
    public Object updateByType(int typeFun, Object data) {
        switch (typeFun) {

            // The argument is cast without an instanceof check, so a non-DownloadInfo throws
            // ClassCastException. The record with the same appid receives the buildInfoValues
            // fields. lastData becomes a second clone.
            case 2: { // 更新 下载列表中指定的 DownloadInfo 信息
                if (data != null) {
                    DownloadInfo tmpData = (DownloadInfo) data;
                    FilterCondition filter = new FilterCondition();
                    filter.fieldName = "appid";
                    filter.mode = 1;
                    filter.value = tmpData.getAppid();
                    DbTaskQueue.applyFieldValues(downloadList, buildInfoValues(tmpData.clone()), filter);
                    lastData = tmpData.clone();
                }
            }
            break;
            // Sets downloadstate to 1 for the positive appid given. lastData stays the Integer.
            case 6: { // 更新 指定appid 在下载列表中的状态信息
                if (data instanceof Integer) {
                    Integer tmpData = (Integer) data;
                    if (tmpData != null && tmpData.intValue() > 0) {
                        FilterCondition filter = new FilterCondition();
                        filter.fieldName = "appid";
                        filter.mode = 1;
                        filter.value = tmpData;
                        DbTaskQueue.applyFieldValues(downloadList, buildStateOnlyValues(1), filter);
                    }
                }
            }
            break;
            // Sets downloadstate to 1 on every record passed by the two downloadstate conditions
            // (mode 3 with 2, mode 2 with -2). data is ignored.
            case 7: { // 按下载状态条件 批量更新下载列表中的 下载状态
                ArrayList conditionList = new ArrayList();
                FilterCondition condition1 = new FilterCondition();
                condition1.fieldName = "downloadstate";
                condition1.mode = 3;
                condition1.value = 2;
                FilterCondition condition2 = new FilterCondition();
                condition2.fieldName = "downloadstate";
                condition2.mode = 2;
                condition2.value = -2;
                conditionList.add(condition1);
                conditionList.add(condition2);
                DbTaskQueue.applyFieldValuesAll(downloadList, buildStateOnlyValues(1), conditionList);
            }
            break;
            // For each non-null DownloadInfo, sets the record with its appid to state -1. The
            // clones go to lastData.
            case 8: { // 根据appId 列表更新 下载列表中的 对应应用信息 下载状态
                if (data instanceof ArrayList) {
                    ArrayList tmpList = (ArrayList) data;
                    if (tmpList != null && tmpList.size() > 0) {
                        ArrayList tmpSaveList = new ArrayList();
                        for (Iterator iterator = tmpList.iterator(); iterator.hasNext();) {
                            DownloadInfo tmpData = (DownloadInfo) iterator.next();
                            if (tmpData == null)
                                continue;
                            FilterCondition condition = new FilterCondition();
                            condition.fieldName = "appid";
                            condition.mode = 1;
                            condition.value = tmpData.getAppid();
                            DbTaskQueue.applyFieldValues(downloadList, buildStateOnlyValues(-1), condition);
                            tmpSaveList.add(tmpData.clone());
                        }

                        lastData = tmpSaveList;
                    }
                }
            }
            break;
            // Records with this pkname in state 2 move to state 3 and get downloadSuccessTime set
            // to now.
            case 11: { // 按pkname和下载状态 更新下载状态及下载成功时间
                if (data instanceof String) {
                    String tmpData = (String) data;
                    if (!TextUtils.isEmpty(tmpData)) {
                        ArrayList conditionList = new ArrayList();
                        FilterCondition condition1 = new FilterCondition();
                        condition1.fieldName = "pkname";
                        condition1.mode = 1;
                        condition1.value = tmpData;
                        FilterCondition condition2 = new FilterCondition();
                        condition2.fieldName = "downloadstate";
                        condition2.mode = 1;
                        condition2.value = 2;
                        conditionList.add(condition1);
                        conditionList.add(condition2);
                        DbTaskQueue.applyFieldValuesAll(downloadList, buildStateValues(3), conditionList);
                    }
                }
            }
            break;
            // Same matching as case 2, but the record receives every field from
            // buildFullInfoValues.
            case 17: { // 更新下载 列表中 DownloadInfo所有信息
                if (data != null) {
                    DownloadInfo tmpData = (DownloadInfo) data;
                    FilterCondition filter = new FilterCondition();
                    filter.fieldName = "appid";
                    filter.mode = 1;
                    filter.value = tmpData.getAppid();
                    DbTaskQueue.applyFieldValues(downloadList, buildFullInfoValues(tmpData.clone()), filter);
                    lastData = tmpData.clone();
                }
            }
            break;
            // The list form of case 17. Each element must be a DownloadInfo, and null elements are
            // skipped. Clones of the processed elements become lastData.
            case 18: {
                if (data instanceof ArrayList) {
                    ArrayList tmpList = (ArrayList) data;
                    if (tmpList != null && tmpList.size() > 0) {
                        ArrayList tmpSaveList = new ArrayList();
                        for (Iterator iterator = tmpList.iterator(); iterator.hasNext();) {
                            DownloadInfo tmpData = (DownloadInfo) iterator.next();
                            if (tmpData == null)
                                continue;
                            FilterCondition condition = new FilterCondition();
                            condition.fieldName = "appid";
                            condition.mode = 1;
                            condition.value = tmpData.getAppid();
                            DbTaskQueue.applyFieldValues(downloadList, buildFullInfoValues(tmpData.clone()), condition);
                            tmpSaveList.add(tmpData.clone());
                        }
                        lastData = tmpSaveList;
                    }
                }
            }
            break;
            // For records with this pkname whose isupgrade is 1, sets isupgrade and signatureType
            // to 0.
            case 19: { // 按pkname 清除下载列表中对应下载信息的 升级标记
                if (data instanceof String) {
                    String tmpData = (String) data;
                    if (!TextUtils.isEmpty(tmpData)) {
                        ArrayList conditionList = new ArrayList();
                        FilterCondition condition1 = new FilterCondition();
                        condition1.fieldName = "pkname";
                        condition1.mode = 1;
                        condition1.value = tmpData;
                        FilterCondition condition2 = new FilterCondition();
                        condition2.fieldName = "isupgrade";
                        condition2.mode = 1;
                        condition2.value = 1;
                        conditionList.add(condition1);
                        conditionList.add(condition2);
                        DbTaskQueue.applyFieldValuesAll(downloadList, buildSignatureValues(0), conditionList);
                    }
                }
            }
            break;
            // For each DownloadAppBean, its getId() selects the record by appid and the state is
            // set to 1. The clones go to lastData.
            case 15: {
                // 更新下载列表中 对应的appId 列表 的 下载应用信息
                if (data instanceof ArrayList) {
                    ArrayList tmpList = (ArrayList) data;
                    if (tmpList != null && tmpList.size() > 0) {
                        ArrayList tmpSaveList = new ArrayList();
                        for (Iterator iterator = tmpList.iterator(); iterator.hasNext();) {
                            DownloadAppBean tmpData = (DownloadAppBean) iterator.next();
                            if (tmpData == null)
                                continue;
                            FilterCondition condition = new FilterCondition();
                            condition.fieldName = "appid";
                            condition.mode = 1;
                            condition.value = tmpData.getId();
                            DbTaskQueue.applyFieldValues(downloadList, buildStateOnlyValues(1), condition);
                            tmpSaveList.add(tmpData.clone());
                        }
                        lastData = tmpSaveList;
                    }
                }
            }
            break;
            default:
                break;
        }
        return null;
    }

    @Override
    protected synchronized boolean loadList() {
        dataSource.execute(0, null, (short) 5);
		downloadList = (ArrayList) dataSource.getResult();
		if (downloadList == null) {
			downloadList = new ArrayList();
        }
        return true;
    }

    /**
     * Public and not synchronized. Only execute queues the database insert.
     */
    public Object insertByType(int typeFun, Object data) {
        switch (typeFun) {

            // Keeps clones of non-null elements with a positive appid. Example: [A(appid 5), null,
            // B(appid 0)] adds and queues only the clone of A. If every element is dropped,
            // nothing is added, but the copy of the empty list is still queued.
            case 12: {
                // 添加应用下载信息列表 到下载数据库中
                if (data instanceof ArrayList) {
                    ArrayList tmpList = (ArrayList) data;
                    if (tmpList != null && tmpList.size() > 0) {
                        ArrayList tmpSaveList = new ArrayList();
                        for (Iterator iterator = tmpList.iterator(); iterator.hasNext();) {
                            DownloadInfo tmpData = (DownloadInfo) iterator.next();
                            if (tmpData != null && tmpData.getAppid() > 0)
                                tmpSaveList.add(tmpData.clone());
                        }
                        if (tmpSaveList.size() > 0)
                            downloadList.addAll(tmpSaveList);

                        // The queued payload is the result of DbTaskQueue.copyList on the filtered
                        // clones, not tmpSaveList itself.
                        lastData = DbTaskQueue.copyList(tmpSaveList);
                    }
                }
            }
            break;
            // The argument is cloned before it is checked. A clone with appid 0 or below is kept
            // out of memory, yet lastData is still set to a clone of it and execute still enqueues
            // the task.
            case 1: {
                // 添加单个应用的下载信息 到下载数据库中
                if (data != null) {
                    DownloadInfo tmpData = ((DownloadInfo)data).clone();
                    if (tmpData != null && tmpData.getAppid() > 0)
                        downloadList.add(tmpData);
                    lastData = tmpData.clone();
                }
            }
            break;

            default:
                break;
        }
        return null;
    }

}
