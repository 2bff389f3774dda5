/*
 * Exposes a single method to page script that opens a web fragment, passing the given goods URL
 * and id in a Bundle through the shared fragment navigator.
 */
package com.taobao.munion.ewall2;

import android.os.Bundle;

import com.taobao.munion.common.fragment.FragmentNavigator;
import com.taobao.munion.ewall.ui.WebFragment;

public class ApiBridge {
	final Ewall2WebView webView;
	public ApiBridge(Ewall2WebView ewall2WebView) {
		webView=ewall2WebView;
	}
	public void openGoodsDetail(String url,String id){
		Bundle b=new Bundle();
		b.putString("goods_url", url);
		b.putString("goods_id", id);
		FragmentNavigator.getInstance().open(WebFragment.class.getName(),b);
	}
}
