package com.obtatec.quarivan.restore;

import android.content.Context;

/**
 * Upgrades stored data from an older version.
 */
public interface Upgrader {
	
	/**
	 * Implementations need a public no-argument constructor because RestoreManager creates them by
	 * reflection.
	 */
	public void upgrade(Context context);

}
