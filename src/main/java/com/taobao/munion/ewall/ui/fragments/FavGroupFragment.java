package com.taobao.munion.ewall.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taobao.munion.common.fragment.BaseFragment;
import com.taobao.munion.common.fragment.FragmentNavigator;
import com.taobao.munion.common.fragment.FragmentViewBase;
import com.taobao.munion.ewall2.BottomTabView;
import com.taobao.munion.ewall2.TabClickListener;
import com.taobao.munion.ewall2.TabItem;
import com.taobao.munion.net.ApiResponse;
import com.taobao.munion.net.ErrorResult;
import com.taobao.munion.net.FragmentApiCallback;
import com.taobao.munion.requests.FindFavoritePageRequest;
import com.umeng.common.ufp.ResourceHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 愿望清单：向收藏服务请求第一页收藏（按修改时间），列出各个宝贝的标题；请求失败时显示加载失败。
 */
public class FavGroupFragment extends BaseFragment implements TabClickListener {
	private static final String BACK_ACTION = "BACK";
	ListView listView;
	final ArrayList<String> titles = new ArrayList<String>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ResourceHelper res = ResourceHelper.getInstance(getActivity());
		fragmentView = (FragmentViewBase) inflater.inflate(res.getLayout("munion_fav_group"), null);
		listView = (ListView) fragmentView.findViewById(res.getId("munion_fav_list_view"));
		listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, titles));
		BottomTabView bottomTab = (BottomTabView) fragmentView.findViewById(res.getId("bottomBar"));
		bottomTab.setTabClickListener(this);
		bottomTab.addTab(new TabItem(BACK_ACTION, 0).setLabelAndIcon(null,
				getResources().getDrawable(res.getDrawable("munion_bottom_back_selector"))));
		new FavoriteListCallback(this).execute3(new FindFavoritePageRequest(1, 0, null));
		return fragmentView;
	}

	@Override
	public void onTabSelected(String action) {
		if (BACK_ACTION.equals(action)) {
			FragmentNavigator.getInstance().goBack();
		}
	}

	static class FavoriteListCallback extends FragmentApiCallback {
		final FavGroupFragment owner;

		FavoriteListCallback(FavGroupFragment owner) {
			super(owner);
			this.owner = owner;
		}

		@Override
		protected void onStart(int requestCode) {
			owner.showLoading();
		}

		@Override
		public void onResponse(int requestCode, ApiResponse response) {
			owner.onLoadComplete();
			Object result = response.getObject("result");
			if (result instanceof JSONArray) {
				JSONArray items = (JSONArray) result;
				for (int i = 0; i < items.length(); i++) {
					JSONObject item = items.optJSONObject(i);
					if (item != null) {
						owner.titles.add(item.optString("title"));
					}
				}
			}
			((ArrayAdapter) owner.listView.getAdapter()).notifyDataSetChanged();
		}

		@Override
		public void onUrlResponse(int requestCode, ErrorResult error) {
			owner.showLoadError();
		}
	}
}
