/*
 * Holds the column names of the download record table as one shared array; several of them also
 * appear in the create-table statement in RcmdSDKDbHelper.
 */
package com.download.db;

/**
 * 数据库字段对应
 */

public class ColumnNames {
	public static final String[] COLUMN_NAMES = {
		"appid",
		"appname",
		"apptempfilelocalpath",
		"applogourl",
		"appdownloadurl",
		"apppackage_name",
		"appsize",
		"patch_size",
		"appstate",
		"appisupgrade",
		"downloadedsize",
		"progressnum",
		"appversionname",
		"appvercode",
		"appsignature",
		"signature_type",
		
		"marketname",
		"marketapp_id",
		
		"download_success_time",
		"head_length",
		"reported_begin"
	};
}
