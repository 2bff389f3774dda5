package com.taobao.munion.ewall2;

import android.net.Uri;

import com.taobao.munion.util.Logger;
import com.taobao.munion.util.UrlParser;
import com.taobao.munion.webview.UrlFilter;

class MmuQueryUrlFilter implements UrlFilter
{
	final MainFragment fragment;
	MmuQueryUrlFilter(MainFragment frag)
	{
		this.fragment = frag;
	}
	
	@Override
	public boolean onFilter(String url)
	{
		Uri uri = Uri.parse(url);
		if ("mmuquery".equalsIgnoreCase(uri.getHost()))
		{
			String keyWord = new UrlParser(url).getParameter("keyword");
			Logger.debug("onFilter keyword " + keyWord);

			// handle the keyword on the UI thread
			fragment.getActivity().runOnUiThread(new LoadUrlTask(this, keyWord));

			// Returns true only for the mmuquery host; any other host, or a URL with no host,
			// returns false.
			return true;
		}
		return false;
	}
}
