package com.umeng.newxp.view.handler.umwall;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import com.umeng.newxp.ItemCategory;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.view.handler.HolderAdapter;
import com.umeng.newxp.view.handler.umwall.tuangou.TuangouItemHolder;
import com.umeng.newxp.model.TabItem;
import com.umeng.newxp.view.ExchangeViewManager;

/**
 * 墙的一页（一个栏目或一次搜索）：用这一页的请求取推广，显示为推广列表；团购栏目的行是团购行（TuangouItemHolder）。
 */
public class WallFragment extends Fragment {
	AdConfig request;

	public static WallFragment newInstance(AdConfig request, TabItem item, int position) {
		WallFragment fragment = new WallFragment();
		fragment.request = request;
		Bundle args = request.toBundle();
		args.putString("tab_id", item.id);
		args.putInt("position", position);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (request == null) {
			request = new AdConfig(getArguments());
		}
		FrameLayout root = new FrameLayout(getActivity());
		ListView list = new ListView(getActivity());
		root.addView(list);
		fill(getActivity(), request, root, list);
		return root;
	}

	/** 请求这一页的推广并填进列表。 */
	static void fill(final android.content.Context context, final AdConfig request, ViewGroup root, final ListView list) {
		if (request.itemCategory != ItemCategory.TUAN) {
			new ExchangeViewManager(context, request).addView(root, list);
			return;
		}
		new WallLoader(context, request, null) {
			public void onLoaded(int type, List promoters) {
				show(promoters == null ? new ArrayList() : promoters);
			}

			public void onFailed(int type, List promoters) {
				show(new ArrayList());
			}

			private void show(List promoters) {
				list.setAdapter(new HolderAdapter(context, promoters, TuangouItemHolder.class, request));
			}
		}.load(true, false);
	}
}
