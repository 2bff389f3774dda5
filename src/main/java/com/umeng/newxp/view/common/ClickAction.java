/*
 * Two choices for what a promoter click does: download or call.
 */
package com.umeng.newxp.view.common;

public enum ClickAction {
	DOWNLOAD, CALL;
}
