package com.taobao.munion.ewall;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.taobao.munion.common.MunionBootstrap;
import com.taobao.munion.common.fragment.BaseFragment;
import com.taobao.munion.common.fragment.FragmentNavigator;
import com.taobao.munion.ewall2.MainWallFragment;
import com.umeng.common.ufp.ResourceHelper;
import com.umeng.newxp.b.AdConfig;

/**
 * 电商墙的宿主：EWallActivity.start带着请求（"bundle_main"）打开它，它在自己的容器中打开墙（MainWallFragment），
 * 之后各个页面由FragmentNavigator在这个容器中打开；返回键先交给当前页面，再退回上一个页面，最后关闭。
 */
public class EWallContainerActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!MunionBootstrap.isInitialized()) {
			MunionBootstrap.init2(getApplication());
		}
		FrameLayout container = new FrameLayout(this);
		container.setId(ResourceHelper.getInstance(this).getId("munion_fragment_container"));
		setContentView(container);
		FragmentNavigator.getInstance().attach(this, container.getId());
		if (savedInstanceState == null) {
			MainWallFragment wall = new MainWallFragment();
			Bundle request = getIntent().getBundleExtra("bundle_main");
			wall.bindData(request == null ? new AdConfig() : new AdConfig(request));
			FragmentNavigator.getInstance().open(wall);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Fragment current = FragmentNavigator.getInstance().getCurrentFragment();
			if (current instanceof BaseFragment && ((BaseFragment) current).onKeyDown(keyCode, event)) {
				return true;
			}
			if (FragmentNavigator.getInstance().goBack()) {
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
