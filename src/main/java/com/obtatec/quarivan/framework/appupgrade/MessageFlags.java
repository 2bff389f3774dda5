/*
 * Outcome codes a download sends to onDownloadMessage, which picks the notifier and listener call.
 */
package com.obtatec.quarivan.framework.appupgrade;

enum MessageFlags {
	FLAG_DOWNLOAD_BEGIN, 
		FLAG_DOWNLOAD_SUCCESS, 
		FLAG_DOWNLOAD_ERROR, 
		FLAG_VERFY_ERROR;
}
