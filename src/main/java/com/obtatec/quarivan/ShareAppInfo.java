/*
 * Plain record for one share target; ShareItemClickListener reads its name, package, intent and
 * statistics label.
 */
package com.obtatec.quarivan;

import android.content.Intent;

class ShareAppInfo {
	String appName;
	String packageName;
	String componentName;
	Intent intent;
	int sortOrder;
	String statistics;
}
