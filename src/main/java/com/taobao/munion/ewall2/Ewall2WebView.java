/*
 * A MunionWebview that exposes an ApiBridge to page script under the name TB_API in every
 * constructor, but only on API level 17 (JELLY_BEAN_MR1) and above. addJsBridge registers any
 * further object directly.
 */
package com.taobao.munion.ewall2;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.taobao.munion.webview.MunionWebview;

public class Ewall2WebView extends MunionWebview{

	public Ewall2WebView(Context context) {
		super(context);
		registerJsApi();
	}
	
	private void registerJsApi() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			addJavascriptInterface(new ApiBridge(this), "TB_API");
		}
	}

	public Ewall2WebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		registerJsApi();

	}

	public Ewall2WebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		registerJsApi();

	}

	@Override
	public void addJsBridge(Object obj, String name) {
		addJavascriptInterface(obj, name);
	}
}
