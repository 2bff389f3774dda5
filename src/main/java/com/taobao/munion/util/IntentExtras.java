package com.taobao.munion.util;

import android.content.Intent;
import android.os.Bundle;

/**
 * 打开墙界面时随Intent带去的参数。
 */
public class IntentExtras {
	public static void putBundle(Intent intent, String key, Bundle bundle) {
		intent.putExtra(key, bundle);
	}
}
