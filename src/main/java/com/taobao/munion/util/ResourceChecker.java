/*
 * Probes the Application's resources with fixed integer ids 0, -1 and -2, turning
 * Resources.NotFoundException into a quiet result: nothing, false or 0. A null application or null
 * Resources skips the lookup.
 */
package com.taobao.munion.util;

import android.app.Application;
import android.content.res.Resources;

public class ResourceChecker {
	public static void warmUpResources(Application ontext) {
		// Load resource
		if (ontext != null) {
			Resources resources = ontext.getResources();
			if (resources != null) {
				try {
					// The value is discarded; only the lookup itself happens.
					resources.getInteger(0);
				} catch (Resources.NotFoundException ex) {
				}
			}
		}
	}

	public static boolean canReadResources(Application ontext) {
		if (ontext != null) {
			Resources resources = ontext.getResources();
			if (resources != null) {
				try {
					// true only if getInteger(-1) returns without throwing.
					resources.getInteger(-1);
					return true;
				} catch (Resources.NotFoundException ex) {
				}
			}
		}

		return false;
	}

	public static int readResourceInt(Application ontext) {
		int result = 0;

		if (ontext != null) {
			Resources resources = ontext.getResources();
			if (resources != null) {
				try {
					result = resources.getInteger(-2);
				} catch (Resources.NotFoundException ex) {
				}
			}
		}

		return result;
	}
}
