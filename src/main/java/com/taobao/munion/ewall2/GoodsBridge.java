/*
 * Opens the goods detail screen: openGoodsDetail puts the URL and goods id into a Bundle and asks
 * the shared FragmentNavigator to show GoodsFragment with it.
 */
package com.taobao.munion.ewall2;

import android.os.Bundle;

import com.taobao.munion.common.fragment.FragmentNavigator;
import com.taobao.munion.ewall.ui.fragments.GoodsFragment;

public class GoodsBridge {
    
    final Ewall2WebView webView;
    
    public GoodsBridge(Ewall2WebView webView) {
        this.webView = webView;
    }

    public void openGoodsDetail(String url, String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_url", url);
        bundle.putString("goods_id", goodsId);
        FragmentNavigator.getInstance().open(GoodsFragment.class.getName(),bundle);            
       
    }
    
}
