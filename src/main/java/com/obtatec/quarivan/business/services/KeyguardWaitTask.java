/*
 * Polling wait, in 10 ms steps, started by DataService.onScreenOn. It optionally waits for
 * DeviceRuntime.active, then for the keyguard or active flag to clear. Next it waits for the lock
 * screen to leave the top. Unless cancelled, it then waits for the active flag to drop, refreshes
 * widgets, and may request the animation.
 */
package com.obtatec.quarivan.business.services;

import com.obtatec.amiweatherlock.framework.DeviceRuntime;
import com.obtatec.quarivan.AppRuntime;
import com.obtatec.framework.device.PackageUtils;
import com.obtatec.framework.log.Logger;

class KeyguardWaitTask implements Runnable {
	final DataService service;
	/**
	 * Reset at the start of each run and set at its end, so true means idle or cancelled, which
	 * lets onScreenOn restart the task.
	 */
	private volatile boolean cancelled;

	KeyguardWaitTask(DataService service) {
		this.service = service;
		cancelled = false;
	}

	public boolean isCancelled() {
		return this.cancelled;
	}

	public void cancel() {
		cancelled = true;
	}

	@Override
	public void run() {
		cancelled = false;
		Logger.verbose("DataService", "---------------------waiting ------------------------" + service.keyguardManager.isKeyguardLocked()
				+ ",secure " + service.keyguardManager.isKeyguardSecure() + "," + PackageUtils.isHomeForeground());
		// 需要等待解锁时，先等待 DeviceRuntime.active 被置为 true
		if (AppRuntime.getInstance().getConfig().getSettings().isWaitForUnlock()) {
			// This wait ignores cancelled, so screen off cannot end it.
			while (!DeviceRuntime.active) {
				try {
					Thread.sleep(10L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		String top = null;
		if (service.isLockScreenTop()) {
			top = PackageUtils.getTopActivityClassName();
			Logger.verbose("DataService", "top = " + top);
		} else {
			if (DeviceRuntime.active) {
				while (cancelled == false && DeviceRuntime.active) {
					try {
						Thread.sleep(10L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			} else { // 等待锁屏解除
				while (service.isKeyguardLocked() && cancelled == false) {
					try {
						Thread.sleep(10L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// 等待锁屏界面离开前台
		if (top != null) {
			service.waitWhileInForeground(top);
		} else if (service.isLockScreenTop()) {
			Logger.verbose("DataService", "---------------------waiting again");
			String nowTop = PackageUtils.getTopActivityClassName();
			service.waitWhileInForeground(nowTop);
		}
		Logger.verbose("DataService", "---------" + cancelled);
		if (!cancelled){
			Logger.verbose("DataService",
					"---1--RuntimeData.sIsAdd---" + DeviceRuntime.active);
			while (DeviceRuntime.active) {
				try {
					Thread.sleep(10L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			service.updateWidget(false);
			// The animation is requested only if enabled, the other weather process is not running
			// and the phone is idle.
			if (service.cityManager.isOpenWidgetAnimation() && (!service.isWeatherInUse() && !service.isPhoneBusy())) {
				service.handler.obtainMessage(4).sendToTarget();
			}
		}
		cancelled = true;
	}
}
