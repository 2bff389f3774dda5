/*
 * Callbacks for battery state changes; only the charging callback carries the level.
 */
package com.obtatec.amiweatherlock.lockscreen;

public interface BatteryListener {
	void onBatteryFull();
	void onDischarging();
	void onCharging(int level);
}
