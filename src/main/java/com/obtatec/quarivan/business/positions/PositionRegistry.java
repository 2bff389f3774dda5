/*
 * Keeps the process-wide list of positions and starts its reload. refresh is synchronized, so two
 * calls cannot both start a load. It sets loading and starts a RefreshThread, whose PositionLoader
 * fills positions and clears loading again. Calls made while a load is running do nothing. The
 * provider URI and column names here define what the loader queries and reads.
 */
package com.obtatec.quarivan.business.positions;

import android.net.Uri;

import com.obtatec.framework.component.AppComponents;

import java.util.ArrayList;

public final class PositionRegistry implements AppComponents{
	private static final String TAG = "Reactor";
	public static final String AUTHORITY = "com.obtatec.reactor.provider.ReactorProvider";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
			+ "/contactPhonePositions");

	private static final String CONTACT_NAME_COLUMN = "contact_name";
	private static final String CONTACT_PHONE_COLUMN = "contact_phone_number";
	private static final String POSITION_NAME_COLUMN = "position_name";
	private static final String POSITION_ORDER_COLUMN = "position_order";
	public static final String HEAD_INFO_COLUMN = "position_head_info";
	public static final String BASE_INFO_COLUMN = "position_base_info";

	/**
	 * Static list with no element type, shared by all callers. PositionLoader fills it with
	 * PositionEntry objects.
	 */
	public static final ArrayList positions = new ArrayList();
	/**
	 * Of these columns, the loader reads only the head and base info.
	 */
	String projection[] = { POSITION_NAME_COLUMN, POSITION_ORDER_COLUMN,
			CONTACT_NAME_COLUMN, CONTACT_PHONE_COLUMN, HEAD_INFO_COLUMN,
			BASE_INFO_COLUMN };

	/**
	 * Volatile because the loader thread clears it while refresh reads it under the lock.
	 */
	volatile boolean loading = false;

	public static PositionRegistry getInstance() {
		return PositionRegistryHolder.INSTANCE;
	}

	/**
	 * Package-private. The shared instance comes from PositionRegistryHolder.
	 */
	PositionRegistry()  {
	}

	final PositionEntry createEntry(String cityName, String provinceName) {
		PositionEntry entry = new PositionEntry();
		entry.cityName = cityName;
		entry.provinceName = provinceName;
		return entry;
	}

	public synchronized void refresh() {
		if (!loading) {
			loading = true;
			new RefreshThread(this).start();
		}
	}
}
