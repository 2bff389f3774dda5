/*
 * Activity that hosts the ad pages in a ViewPager and mirrors them as action bar tabs. onCreate
 * applies the theme before inflating the layout, stores the application context in the static
 * field that TabPagerAdapter reads for titles, and then builds the tabs from the adapter.
 * Selecting a tab moves the pager to that page, and page changes go to a TabPageListener that
 * holds the action bar.
 */
package com.obtatec.quarivan.youmeng;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.obtatec.quarivan.R;

public class YouMeng extends FragmentActivity implements ActionBar.TabListener {

	private static String TAG = "YouMeng";

	public static final String ARGS_KEY = "args";

	/**
	 * Holds the application context rather than the activity; it is set in onCreate before
	 * initActionBar asks the adapter for titles.
	 */
	static Context mContext;

	public final static int TAB_COUNT = 2;

	private ViewPager viewPager;

	private TabPagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.baidu_theme);
		setContentView(R.layout.youmeng);
		mContext = getApplicationContext();
		initViews();
		initActionBar();
	}

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.pager);
	}

	private void initActionBar() {
		ActionBar actionBar = getActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setIcon(R.drawable.baidu_back_icon);
		actionBar.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.titlebar_bg));
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new TabPageListener(this, actionBar));

		// Adds one tab per adapter page, with this activity as listener, so tab i selects pager
		// page i.
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			ActionBar.Tab tab = actionBar.newTab();
			tab.setText(pagerAdapter.getPageTitle(i)).setTabListener(this);
			actionBar.addTab(tab);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
		// The action bar's home button closes the activity.
		case android.R.id.home:
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction transaction) {
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction transaction) {
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction transaction) {
	}

}
