/*
 * Decides whether a WebView URL is handled in-app. An optional UrlHandledChecker gets first say.
 * URLs whose host is "open" are turned into fragment launches through FragmentNavigator, and
 * anything else falls to defaultUrlHandle. After a handled URL, shouldInterceptUrl records it in
 * lastUrl, which a later goods launch passes on as its referer.
 */
package com.taobao.munion.webview;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.munion.common.fragment.FragmentNavigator;
import com.taobao.munion.ewall.ui.WebFragment;
import com.taobao.munion.ewall2.UrlPageFragment;
import com.taobao.munion.util.Logger;
import com.taobao.munion.util.UrlBuilder;

public class BundleUrlInterceptor extends UrlInterceptor {
	/**
	 * Holds the previously handled web URL. It is written only after handleOpenUrl returns, so a
	 * goods launch sends the URL recorded before it, or null if none was recorded.
	 */
	public String lastUrl;
	UrlHandledChecker urlFilter;

	public void setUrlFilter(UrlHandledChecker urlFilter) {
		this.urlFilter = urlFilter;
	}

    /**
     * Fallback used when handleOpenUrl declines; returning false reports the URL as not handled.
     */
    public boolean defaultUrlHandle(String url) {
        return false;
    }

	@Override
	public boolean shouldInterceptUrl(String url) {
		boolean handled = false;
		if (!handleOpenUrl(url)) {
			handled = defaultUrlHandle(url);
		} else {
			handled = true;
			if ((url.contains("http") || url.contains("https")) 
					&& !url.startsWith("http://mmuquery") && !url.contains("http://open")) {
				lastUrl = url;
			}
		}
		return handled;
	}
	
	private Bundle bundleArgs;

	public BundleUrlInterceptor() {
	}

	public BundleUrlInterceptor(Bundle bundleArgs) {
		this.bundleArgs = bundleArgs;
	}

	public boolean handleOpenUrl(String url) {
		boolean handled = false;
		if (urlFilter != null) {
			handled = urlFilter.isUrlHandled(url);
			if (handled) {
				return handled;
			}
		}

		if ("open".equalsIgnoreCase(Uri.parse(url).getHost())) {

			UrlBuilder builder = new UrlBuilder(url);
			String urlParam = builder.getParam("url");

			String key = builder.getParam("id");

			Bundle bundle = new Bundle();

			if (bundleArgs != null && bundleArgs.containsKey("like")) {
				String like = bundleArgs.getString("like");
				bundle.putString("like", like);
			}

			if (bundleArgs != null && bundleArgs.containsKey("history")) {
				String his = bundleArgs.getString("history");
				bundle.putString("history", his);
			}

			if (bundleArgs != null && bundleArgs.containsKey("jifenbao_status")) {
				int status = bundleArgs.getInt("jifenbao_status");
				bundle.putInt("jifenbao_status", status);
			}

			if (TextUtils.isEmpty(key)) {
				bundle.putString("url", urlParam);
				FragmentNavigator.getInstance().open(UrlPageFragment.class.getName(),
						bundle);
			} else {
				bundle.putString("goods_url", urlParam);
				bundle.putString("goods_id", key);
				Logger.logDebug("last url = " + lastUrl);
				bundle.putString("goods_referer", lastUrl);
				FragmentNavigator.getInstance().open(WebFragment.class.getName(), bundle);
			}

			handled = true;
		}
		return handled;
	}
}
