/*
 * Singleton, reached through ReactorHolder, that loads stored positions from an external content
 * provider into the static cachedPositions list. loadPositions starts a PositionLoadThread unless
 * a load is already running. The thread's PositionLoader reads the projected columns and builds
 * entries through createPosition. It clears the loading flag when it finishes. Callers read
 * cachedPositions directly, so they can see it empty or partly filled while a load runs.
 */
package com.obtatec.quarivan.business.reactor;

import android.net.Uri;

import com.obtatec.framework.component.AppConstants;
import com.obtatec.framework.log.Logger;

import java.util.ArrayList;

public final class ReactorPositionManager implements AppConstants {
	private static final String TAG = "Reactor";
	
	//消息服务URI
	public static final String AUTHORITY = "com.obtatec.reactor.provider.ReactorProvider";
	/**
	 * Built from AUTHORITY plus the "contactPhonePositions" path and used as the query target by
	 * PositionLoader.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/contactPhonePositions");
	
	
	//以下是数据表中列的字段名
	private static final String POSITION_NAME_COLUMN = "position_name";
	private static final String POSITION_ORDER_COLUMN = "position_order";
	private static final String CONTACT_NAME_COLUMN = "contact_name";
	private static final String CONTACT_PHONE_COLUMN = "contact_phone_number";
	public static final String POSITION_HEAD_INFO = "position_head_info";
	public static final String POSITION_BASE_INFO = "position_base_info";
	
	
	//从Reactor中获取的地址
	public static final ArrayList cachedPositions = new ArrayList();
	
	/**
	 * Package-private so the only instance normally comes from ReactorHolder.
	 */
	ReactorPositionManager() {
		
	}
	
	public static ReactorPositionManager getInstance() {
		return ReactorHolder.INSTANCE;
	}
	
	
	//重新投影数据表中地址字段
	String[] columns = {POSITION_NAME_COLUMN,POSITION_ORDER_COLUMN,CONTACT_NAME_COLUMN,CONTACT_PHONE_COLUMN,POSITION_HEAD_INFO,POSITION_BASE_INFO};
	/**
	 * Set here and cleared on the loader thread, hence volatile; it keeps a second call from
	 * starting a parallel load.
	 */
	volatile boolean loading = false;
	
	/**
	 * Only name and province are filled; code stays null until later resolution sets it.
	 */
	final PositionInfo createPosition(String name, String province) {
		PositionInfo info = new PositionInfo();
		info.chineseName = name;
		info.chineseProvince = province;
		
        Logger.verbose(TAG, "chineseName = " + info.chineseName + ",chineseProvince = " + info.chineseProvince);
		return info;
	}
	
	//加载灵动消息APP存储的地址
	public synchronized void loadPositions() {
		Logger.verbose(TAG, "check =================" + loading);
		// The check and the set run together under the instance lock; the flag is reset only by
		// PositionLoader at the end of its run.
		if (!loading) {
			loading = true;
			new PositionLoadThread(this).start();
		}
	}
}
