/*
 * Builds and drives the wall screen's chrome: the title area, the tab body with its page
 * indicator, an optional city item in the action bar, and a search bar. The constructor only finds
 * the two containers. createView fills the title container and createTabsView fills the body,
 * using the ELECTRICITY_WALL layouts with search views or the default action bar layouts. The
 * search fields are set by initSearchViews, so search, handleBack and showContent depend on it
 * having run. setRequestFactory must come before search.
 */
package com.umeng.newxp.view.handler.umwall;

import android.graphics.Color;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.umeng.newxp.ItemCategory;
import com.umeng.newxp.TemplateStyle;
import com.umeng.newxp.c.AdConstants;
import com.umeng.newxp.model.TabFlag;
import com.umeng.newxp.model.TabItem;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.view.common.actionbar.ActionBar;
import com.umeng.newxp.view.common.actionbar.ActionItem;
import com.umeng.newxp.view.common.actionbar.BackActionItem;
import com.umeng.newxp.view.common.actionbar.CityItem;
import com.umeng.newxp.view.common.actionbar.CitySelectionStore;
import com.umeng.newxp.view.handler.ewall.TabPageIndicator;
import com.umeng.newxp.view.widget.KeyboardListenRelativeLayout;

public class WallViewController {
	final static String WALL_CLASS_NAME = UMWall.class.getCanonicalName();

	ViewGroup contentContainer;

	ViewGroup tabContainer;

	ActionBar actionBar;

	View titleSearchView, backButton, searchBar, contentView;

	/**
	 * Stays -1 until setTabIndex is called; createView shows its fixed special title only when the
	 * value is 10.
	 */
	int tabIndex = -1;

	EditText searchEdit;

	private PromoterFragment requestFactory;

	WallType wallType;

	private ActionItem searchActionBar;

	CityItem cityBar;

	ImageView leftImage;

	/**
	 * handleBack and search compare this with -3 to decide whether to hide the soft keyboard;
	 * nothing in this class writes it.
	 */
	int state;

	InputMethodManager inputMethodManager;

	SearchHelper searchHelper;

	FragmentActivity activity;

	View rootView;

	public WallViewController(View rootView, FragmentActivity activity, WallType wallType) {
		this.rootView = rootView;
		this.activity = activity;
		this.wallType = wallType;

		// Both containers are looked up only once, here, so the root view must already contain
		// these ids when the controller is built.
		contentContainer = (ViewGroup) rootView.findViewById(WallResourceIds.getEwTitleLayout(this.activity));
		tabContainer = (ViewGroup) rootView.findViewById(WallResourceIds.getContent(this.activity));
	}

	private void applyIndicatorColors(TabPageIndicator ti) {
		// The three slots hold the background drawable id, the normal text color and the selected
		// text color; both branches overwrite all three.
		int[] color = new int[] { -1, -1, -1 };
		switch (wallType) {
			case ELECTRICITY_WALL:
				color[0] = WallResourceIds.getHlIndicatorTb(activity);
				// The text colors go through Resources.getColor because the helper returns color
				// resource ids, while the drawable id is passed on as an id.
				color[1] = activity.getResources().getColor(WallResourceIds.getIndicatorTextColor(activity));
				color[2] = activity.getResources().getColor(WallResourceIds.getIndicatorTextColorSelected(activity));
				break;
			default:
				color[0] = WallResourceIds.getHlIndicatorDefault(activity);
				color[1] = Color.rgb(0x5d, 0x5d, 0x5d);
				color[2] = Color.BLACK;
		}
		ti.setIndicatorBackground(color[0]);
		ti.setTextColor(color[1]);
		ti.setSelectedTextColor(color[2]);
	}

	void showContent(boolean showContent) {
		if (showContent) {
			this.contentView.setVisibility(View.VISIBLE);
			this.searchBar.setVisibility(View.GONE);
		} else {
			this.contentView.setVisibility(View.GONE);
			this.searchBar.setVisibility(View.VISIBLE);
			this.searchEdit.requestFocus();
			// Posted with a 300 ms delay on a Handler bound to the calling thread's looper, so
			// ShowKeyboardTask runs after the visibility change and the focus request
			// above.
			new Handler().postDelayed(new ShowKeyboardTask(this), 300);
		}
	}

	private void initSearchViews() {
		inputMethodManager = ((InputMethodManager) activity.getSystemService("input_method"));
		searchEdit = ((EditText) rootView.findViewById(WallResourceIds.getEwSearchEdit(activity)));
		searchBar = rootView.findViewById(WallResourceIds.getEwLayoutSearch(activity));
		ImageButton searchButton = ((ImageButton) rootView.findViewById(WallResourceIds.getEwVoiceSearch(activity)));
		contentView = rootView.findViewById(WallResourceIds.getEwLayoutLogo(activity));
		backButton = rootView.findViewById(WallResourceIds.getEwTitleBack(activity));
		// The next line casts the root view to KeyboardListenRelativeLayout, so the wall must be
		// inflated as that layout.
		backButton.setOnClickListener(new BackClickListener(this));
		((KeyboardListenRelativeLayout) rootView).setOnKeyboardStateChangedListener(new SoftKeyboardListener(this));
		titleSearchView = rootView.findViewById(WallResourceIds.getEwTitleSearch(activity));
		searchHelper = new SearchHelper(activity);
		// With no title search view, the search button gets no image or listener at all.
		if (titleSearchView != null) {
			titleSearchView.setOnClickListener(new SearchOpenListener(this));

			// The button shows the voice image when voice search is available and the delete image
			// otherwise, and the listener gets the same flag so its click matches the image.
			boolean isVoiceAvailable = searchHelper.isVoiceSearchAvailable();
			if (isVoiceAvailable)
				searchButton.setImageResource(WallResourceIds.getHlEwVoiceSearch(activity));
			else {
				searchButton.setImageResource(WallResourceIds.getHlEwTitleDelete(activity));
			}
			searchButton.setOnClickListener(new VoiceSearchListener(this, isVoiceAvailable));
		}

		if (searchEdit != null) {
			// Plain text input with a Go action key, so the keyboard's action key reaches
			// ContextActionHelper.
			searchEdit.setRawInputType(InputType.TYPE_CLASS_TEXT);
			searchEdit.setImeOptions(EditorInfo.IME_ACTION_GO);
			searchEdit.setOnEditorActionListener(new SearchActionListener(this));
		}
	}

	public View createView(String title) {
		// Clearing first keeps repeated calls from stacking title layouts.
		contentContainer.removeAllViews();
		switch (this.wallType) {
			case ELECTRICITY_WALL:
				// No ActionBar is looked up on this path, which is why addCityBar, removeCityBar
				// and setTitle check actionBar for null.
				View.inflate(activity, WallResourceIds.getHlTitleTb(activity), contentContainer);
				initSearchViews();
				break;
			default:
				View.inflate(activity, WallResourceIds.getCmActionbarTitle(activity), contentContainer);
				actionBar = ((ActionBar) rootView.findViewById(WallResourceIds.getActionbar(activity)));
				BackActionItem refreshItem = new BackActionItem(activity);
				actionBar.setLeftItem(refreshItem);
				// setTabIndex must run before this call for the value 10 to select the fixed
				// title.
				if (tabIndex == 10) {
					this.actionBar.setTitle("返利任务");
				} else {
					actionBar.setTitle(AdConstants.DEFAULT_TITLE);
				}
		}

		return rootView;
	}

	public void handleBack() {
		// -3: the soft keyboard is showing
		if (this.state == -3) {
			inputMethodManager.hideSoftInputFromWindow(activity.getWindow().peekDecorView().getWindowToken(), 0);

			showContent(true);
			if (searchHelper != null)
				searchHelper.reset();
		} else if ((searchHelper != null) && (searchHelper.isShowingResult())) {

			showContent(true);
			if (searchHelper != null)
				searchHelper.reset();
		} else {
			// Back closes the activity only when neither the keyboard nor a search result is
			// showing; those two cases return to the content view instead.
			this.activity.finish();
		}
	}

	public void setTabIndex(int tabIndex) {
		this.tabIndex = tabIndex;
	}

	public void addCityBar(TabItem currentItem) {
		// Applies only to tabs flagged CITY; the CityItem view is inflated once and reused, but
		// its city name is refreshed on every call.
		if ((actionBar != null) && (currentItem.hasFlag(TabFlag.CITY))) {
			if (cityBar == null) {
				View barView = View.inflate(activity, WallResourceIds.getHlCityIndicator(activity), null);
				cityBar = new CityItem(this.activity, barView);
			}

			String city = CitySelectionStore.getCity(activity);
			cityBar.setCityName(city);
			actionBar.setItemAt(cityBar, 0);
		}
	}

	public void addActionBarItem(ActionItem item) {
		actionBar.addItem(item);
	}

	public void setRequestFactory(PromoterFragment requestFactory) {
		this.requestFactory = requestFactory;
	}

	public View createTabsView() {
		tabContainer.removeAllViews();

		switch (this.wallType) {
			case ELECTRICITY_WALL:
				// For ELECTRICITY_WALL, initSearchViews runs here as well, finding the search
				// views again and attaching listeners after the body is inflated.
				View.inflate(activity, WallResourceIds.getHlBodyTb(activity), tabContainer);
				initSearchViews();
				break;
			default:
				View.inflate(activity, WallResourceIds.getHlBodyDefault(activity), tabContainer);
				break;
		}

		// Both body layouts must contain a TabPageIndicator under this id for the cast and the
		// color setup.
		applyIndicatorColors((TabPageIndicator) tabContainer.findViewById(WallResourceIds.getEwPageIndicator(activity)));
		return rootView;
	}

	public void search(String query) {
		// Search results always use TB_ITEM with the WATERFALL template, and the query fills the
		// item's first two fields.
		TabItem searchItem = new TabItem(query, query, "", ItemCategory.TB_ITEM,
				TemplateStyle.WATERFALL);

		// Request type 2 comes from requestFactory, so setRequestFactory must have run first.
		AdConfig request = requestFactory.createRequest(2, searchItem);
		searchHelper.search(query, activity.getSupportFragmentManager(), request);

		showContent(true);
		if (state == -3) {
			inputMethodManager.hideSoftInputFromWindow(activity.getWindow().peekDecorView().getWindowToken(), 0);
		}
		searchEdit.setText("");
	}

	public void removeCityBar() {
		if ((actionBar != null) && (cityBar != null)) {
			// Clearing cityBar makes the next addCityBar inflate a fresh view.
			actionBar.removeItem(cityBar);
			cityBar = null;
		}
	}

	public void setTitle(String title) {
		if ((actionBar != null) && (!TextUtils.isEmpty(title)))
			actionBar.setTitle(title);
	}
}
