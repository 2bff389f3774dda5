package com.taobao.munion.common.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * 墙界面中fragment之间的导航：在宿主Activity的容器中打开（压栈）一个fragment，返回时弹出它，
 * 并把它的结果交给打开它的fragment。
 */
public class FragmentNavigator {
	private static final FragmentNavigator INSTANCE = new FragmentNavigator();
	private FragmentActivity activity;
	private int containerId;

	public static FragmentNavigator getInstance() {
		return INSTANCE;
	}

	/** 宿主Activity及其放fragment的容器。 */
	public void attach(FragmentActivity activity, int containerId) {
		this.activity = activity;
		this.containerId = containerId;
	}

	public void open(String className, Bundle args) {
		open((BaseFragment) Fragment.instantiate(activity, className, args));
	}

	public void open(BaseFragment fragment) {
		FragmentManager manager = activity.getSupportFragmentManager();
		boolean first = manager.findFragmentById(containerId) == null;
		if (first) {
			manager.beginTransaction().add(containerId, fragment).commitNow();
		} else {
			// 打开的fragment盖在当前的之上，当前的只是隐藏，返回时原样再显示
			manager.beginTransaction().hide(manager.findFragmentById(containerId)).add(containerId, fragment)
					.addToBackStack(null).commit();
			manager.executePendingTransactions();
		}
	}

	public void openForResult(String className, int requestCode, BaseFragment from) {
		BaseFragment fragment = (BaseFragment) Fragment.instantiate(activity, className, null);
		fragment.requestCode = requestCode;
		fragment.resultTarget = from;
		open(fragment);
	}

	/** 当前显示的fragment。 */
	public Fragment getCurrentFragment() {
		return activity == null ? null : activity.getSupportFragmentManager().findFragmentById(containerId);
	}

	/** 带参数打开，返回时把结果交给from。 */
	public void open(String className, int requestCode, BaseFragment from, Bundle args) {
		BaseFragment fragment = (BaseFragment) Fragment.instantiate(activity, className, args);
		fragment.requestCode = requestCode;
		fragment.resultTarget = from;
		open(fragment);
	}

	/** 返回上一个fragment；已在第一个时返回false。 */
	public boolean goBack() {
		if (activity == null) {
			return false;
		}
		FragmentManager manager = activity.getSupportFragmentManager();
		if (manager.getBackStackEntryCount() == 0) {
			return false;
		}
		Fragment top = manager.findFragmentById(containerId);
		manager.popBackStackImmediate();
		if (top instanceof BaseFragment && ((BaseFragment) top).resultTarget != null) {
			BaseFragment done = (BaseFragment) top;
			done.resultTarget.onFragmentResult(done.requestCode, done.resultCode, done.resultData);
		}
		Fragment shown = manager.findFragmentById(containerId);
		if (shown instanceof BaseFragment) {
			((BaseFragment) shown).onFragmentShow();
		}
		return true;
	}
}
