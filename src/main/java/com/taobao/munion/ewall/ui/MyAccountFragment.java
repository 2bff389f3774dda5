/*
 * Shows the account screen: onCreateView inflates the layout, wires click handlers and a back tab,
 * then reads the like and history URLs and jifenbao status from the arguments. Each onResume calls
 * refreshUserState, which picks the logged-in or logged-out layout by whether LoginManager has an
 * avatar URL and, when logged out, sends a user info request. Clicks open web, favorite or login
 * fragments through FragmentNavigator, forwarding the same argument values, and a login opened
 * with request code 2 leads to another refresh in onFragmentResult.
 */
package com.taobao.munion.ewall.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.newxp.view.common.actionbar.BackActionItem;
import com.taobao.munion.common.fragment.BaseFragment;
import com.taobao.munion.common.fragment.FragmentCallback;
import com.taobao.munion.common.fragment.FragmentNavigator;
import com.taobao.munion.common.fragment.FragmentViewBase;
import com.taobao.munion.ewall2.BottomTabView;
import com.taobao.munion.ewall2.UrlPageFragment;
import com.taobao.munion.ewall2.LoginFragment;
import com.taobao.munion.ewall2.TabClickListener;
import com.taobao.munion.ewall2.TabItem;
import com.taobao.munion.ewall.ui.fragments.FavGroupFragment;
import com.taobao.munion.requests.LoginServiceRequest;
import com.taobao.munion.res.ResourceUtil;
import com.taobao.munion.util.Logger;
import com.taobao.munion.util.LoginManager;

import java.text.DecimalFormat;

public class MyAccountFragment extends BaseFragment implements
		FragmentCallback, TabClickListener {

	/**
	 * Placeholders ${total}, ${added} and ${rmb} are filled by setJifenbaoText, whose span offsets
	 * count the fixed characters around them: 2 before ${total}, 7 between ${total} and ${added},
	 * 5 between ${added} and ${rmb}; changing this text means changing those offsets.
	 */
	private static final String TOTAL_TEMPLATE = "\u5171\u6709${total}\u4e2a\u96c6\u5206\u5b9d\n\u65b0\u589e${added}\u4e2a\u96c6\u5206\u5b9d(${rmb}\u5143)";
	/**
	 * Tag of the single bottom tab; selecting it makes onTabSelected go back.
	 */
	private static final String BACK_TAG = "BACK";
	TextView userNameView;
	ImageView avatarView;
	View avatarLayout;
	Button logoutButton;
	Button loginButton;
	BottomTabView bottomBar;
	TextView jifenbaoView;
	ImageView jifenbaoLoginIcon;
	View historyView;
	View guessLikeView;
	View favListView;
	private String likeUrl;
	private String historyUrl;
	/**
	 * Read from the jifenbao_status argument and 0 when absent: 0 hides the jifenbao text when
	 * logged in, and 1 shows the jifenbao login icon in place of the avatar when logged out.
	 */
	private int jifenbaoStatus;
	DecimalFormat decimalFormat;

	/**
	 * Fills the jifenbao text with the total points, the added points and the added points divided
	 * by 100, colors those three values with spans, and moves the avatar and user name to the
	 * margins used when jifenbao is shown. Both arguments must be non-null, since their lengths
	 * are read first.
	 */
	private void setJifenbaoText(String jifenbaoPoint, String addedPoint) {
		int totalLength = jifenbaoPoint.length();
		int addedLength = addedPoint.length();
		float rmb = 0.0F;
		try {
			// A non-numeric addedPoint leaves rmb at 0.0, shown as 0.0.
			rmb = Float.parseFloat(addedPoint) / 100.0F;
		} catch (Exception e) {
		}
		String rmbText = Float.toString(rmb);
		String text = TOTAL_TEMPLATE.replace("${total}", jifenbaoPoint)
				.replace("${added}", addedPoint).replace("${rmb}", rmbText);
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		// Offsets skip the fixed text before each placeholder in TOTAL_TEMPLATE
		int addedStart = totalLength + 2 + 7;
		int rmbStart = addedStart + addedLength + 5;
		// For total 120 and added 50: the total span is 2 to 5, addedStart is 3 + 2 + 7 = 12 so
		// added spans 12 to 14, rmb 0.5 gives the text 0.5, and rmbStart is 12 + 2 + 5 = 19,
		// spanning 19 to 22.
		builder.setSpan(new ForegroundColorSpan(-39373), 2, totalLength + 2, 33);
		builder.setSpan(new ForegroundColorSpan(-39373), addedStart,
				addedStart + addedLength, 33);
		builder.setSpan(new ForegroundColorSpan(-39373), rmbStart,
				rmbStart + rmbText.length(), 33);
		RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) this.avatarLayout
				.getLayoutParams();
		int sizeResId = ResourceUtil
				.getDimenId("munion_mymunion_user_icon_margin_top_has_jifenbao");
		layout.setMargins(0,
				this.getResources().getDimensionPixelOffset(sizeResId), 0, 0);
		this.avatarLayout.setLayoutParams(layout);
		this.avatarLayout.setVisibility(View.VISIBLE);
		layout = (RelativeLayout.LayoutParams) this.userNameView
				.getLayoutParams();
		sizeResId = ResourceUtil
				.getDimenId("munion_mymunion_user_name_margin_botton_has_jifenbao");
		layout.setMargins(0, 0, 0,
				this.getResources().getDimensionPixelOffset(sizeResId));
		this.userNameView.setLayoutParams(layout);
		this.jifenbaoView.setText(builder);
	}

	/**
	 * Opens EwallWebFragment with request code 0, passing url together with the current like URL,
	 * history URL and status.
	 */
	private void openWebPage(String url) {
		Bundle args = new Bundle();
		args.putString("like", this.likeUrl);
		args.putString("history", this.historyUrl);
		args.putInt("jifenbao_status", this.jifenbaoStatus);
		args.putString("url", url);
		FragmentNavigator.getInstance().open(UrlPageFragment.class.getName(), 0, this,
				args);
	}

	/**
	 * Only keys that are present overwrite a field, so missing keys keep null URLs and status 0.
	 */
	private void readArguments() {
		Bundle arguments = this.getArguments();
		if (arguments != null) {
			if (arguments.containsKey("like"))
				this.likeUrl = arguments.getString("like");
			if (arguments.containsKey("history"))
				this.historyUrl = arguments.getString("history");
			if (arguments.containsKey("jifenbao_status"))
				this.jifenbaoStatus = arguments.getInt("jifenbao_status");
		}
	}

	/**
	 * Does nothing while the fragment is not added. A non-empty avatar URL selects the logged-in
	 * layout: avatar margins without jifenbao, logout shown, login hidden, and the avatar image
	 * loaded. Otherwise the user info is cleared, a user info request is sent with this fragment
	 * as its callback, and the login button is shown.
	 */
	final void refreshUserState() {
		if (this.isAdded()) {
			if (!TextUtils.isEmpty(LoginManager.getAvatar())) {
				RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) this.avatarLayout
						.getLayoutParams();
				int sizeResId = ResourceUtil
						.getDimenId("munion_mymunion_user_icon_margin_top_without_jifenbao");
				layout.setMargins(0,
						this.getResources().getDimensionPixelOffset(sizeResId),
						0, 0);
				this.avatarLayout.setLayoutParams(layout);
				this.avatarLayout.setVisibility(View.VISIBLE);
				layout = ((RelativeLayout.LayoutParams) this.userNameView
						.getLayoutParams());
				sizeResId = ResourceUtil
						.getDimenId("munion_mymunion_user_name_margin_botton_without_jifenbao");
				layout.setMargins(0, 0, 0, this.getResources()
						.getDimensionPixelOffset(sizeResId));
				this.userNameView.setLayoutParams(layout);
				this.loginButton.setVisibility(View.INVISIBLE);
				this.jifenbaoLoginIcon.setVisibility(View.GONE);
				this.logoutButton.setVisibility(View.VISIBLE);
				// Status 0 hides the points line; otherwise it is shown and, when points exist,
				// filled by setJifenbaoText, which replaces the margins set just above.
				if (this.jifenbaoStatus == 0)
					this.jifenbaoView.setVisibility(View.GONE);
				else{
					this.jifenbaoView.setVisibility(View.VISIBLE);
					showJifenbaoInfo();
				}
				this.getImageLoader().displayImage(LoginManager.getAvatar(), this.avatarView, null);
			} else {
				LoginManager.clearLoginData();
				new JifenbaoPointCallback(this, this)
						.execute3(new LoginServiceRequest(getActivity(), false));
				this.jifenbaoView.setVisibility(View.GONE);
				this.loginButton.setVisibility(View.VISIBLE);
				this.logoutButton.setVisibility(View.GONE);
				// The default user icon is shown unless the user is not logged in and status is 1,
				// in which case the jifenbao login icon takes the avatar's place.
				if (LoginManager.isLoggedIn() || this.jifenbaoStatus != 1) {
					this.jifenbaoLoginIcon.setVisibility(View.GONE);
					this.avatarLayout.setVisibility(View.VISIBLE);
					RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) this.avatarLayout
							.getLayoutParams();
					int sizeResId = ResourceUtil
							.getDimenId("munion_mymunion_user_icon_margin_top_without_jifenbao");
					layout.setMargins(0, this.getResources()
							.getDimensionPixelOffset(sizeResId), 0, 0);
					this.avatarLayout.setLayoutParams(layout);
					this.avatarView.setImageResource(ResourceUtil
							.getDrawableId("munion_user_icon"));
				} else {
					this.jifenbaoLoginIcon.setVisibility(View.VISIBLE);
					this.avatarLayout.setVisibility(View.INVISIBLE);
				}
			}
			// Runs in both branches, so every refresh of an added fragment sets the name from the
			// session.
			this.userNameView.setText(LoginManager.getNick());
		}
	}

	/**
	 * Skips when the session has no points, leaving the jifenbao view's earlier text.
	 */
	public void showJifenbaoInfo(){
		if(!TextUtils.isEmpty(LoginManager.getJifenbaoPoint())){
			Logger.logDebug("jifenbaopoint = " + LoginManager.getJifenbaoPoint());
			setJifenbaoText(LoginManager.getJifenbaoPoint(), LoginManager.getJifenbaoNew());
		}
	}

	/**
	 * A non-OK result always refreshes; an OK result refreshes only for request code 2, the code
	 * used to open the login fragment.
	 */
	@Override
	public void onFragmentResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK) {
			refreshUserState();
			return;
		}
		switch (requestCode) {
		default:
			break;
		case 2: {
			this.refreshUserState();
		}
		}
	}

	@Override
	public void onTabSelected(String tag) {
		if (tag.equals(BACK_TAG))
			FragmentNavigator.getInstance().goBack();
	}

	/**
	 * Runs the base click handling first, then picks the target by view id: guess-like and history
	 * open the web page with their URLs, favorites opens FavoriteFragment with the same arguments
	 * but no url, and login opens LoginFragment for a result.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		int btnId = v.getId();
		String tab = null;
		if (btnId == ResourceUtil.getId("munion_guess_like")) {
			tab = this.likeUrl;
			this.openWebPage(tab);
		} else if (btnId == ResourceUtil.getId("munion_his_record")) {
			tab = this.historyUrl;
			this.openWebPage(tab);
		} else if (btnId == ResourceUtil.getId("munion_fav_list")) {
			Bundle args = new Bundle();
			args.putString("like", this.likeUrl);
			args.putString("history", this.historyUrl);
			args.putInt("jifenbao_status", this.jifenbaoStatus);
			FragmentNavigator.getInstance().open(FavGroupFragment.class.getName(), 0, this,
					args);
		} else if (btnId == ResourceUtil.getId("login"))
			FragmentNavigator.getInstance().openForResult(LoginFragment.class.getName(), 2, this);
	}

	/**
	 * All views are looked up here, before onResume calls refreshUserState, which uses them.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		int layoutId = ResourceUtil.getLayoutId("munion_my_munion");
		this.fragmentView = (FragmentViewBase) inflater.inflate(layoutId,
				null);

		String title = "我的账号";
		BackActionItem config = new BackActionItem(this.getActivity());
		this.fragmentView.configureActionBar(title, config, null, null);
		this.avatarView = (ImageView) this.fragmentView.findViewById(ResourceUtil
				.getId("avatar"));
		this.userNameView = (TextView) this.fragmentView.findViewById(ResourceUtil
				.getId("user_name"));
		this.jifenbaoView = (TextView) this.fragmentView.findViewById(ResourceUtil
				.getId("munion_jifenbao"));
		this.loginButton = (Button) fragmentView.findViewById(ResourceUtil
				.getId("login"));
		loginButton.setOnClickListener(this);
		jifenbaoLoginIcon = (ImageView) fragmentView.findViewById(ResourceUtil
				.getId("jifenbao_login"));
		this.avatarLayout = this.fragmentView.findViewById(ResourceUtil
				.getId("avatar_layout"));
		this.historyView = this.fragmentView.findViewById(ResourceUtil
				.getId("munion_his_record"));
		this.guessLikeView = this.fragmentView.findViewById(ResourceUtil
				.getId("munion_guess_like"));
		this.favListView = this.fragmentView.findViewById(ResourceUtil
				.getId("munion_fav_list"));
		this.historyView.setOnClickListener(this);
		this.guessLikeView.setOnClickListener(this);
		this.favListView.setOnClickListener(this);
		this.logoutButton = (Button) fragmentView.findViewById(ResourceUtil
				.getId("logout"));
		this.bottomBar = (BottomTabView) fragmentView.findViewById(ResourceUtil
				.getId("bottomBar"));
		this.bottomBar.setTabClickListener(this);
		TabItem item = new TabItem(BACK_TAG, 0);
		Drawable icon = this.getResources().getDrawable(
				ResourceUtil.getDrawableId("munion_bottom_back_selector"));
		this.bottomBar.addTab(item.setLabelAndIcon(null, icon));
		logoutButton.setOnClickListener(new LoginClickListener(this));
		// Login starts hidden; refreshUserState later sets its real visibility.
		loginButton.setVisibility(View.GONE);
		jifenbaoView.setVisibility(View.VISIBLE);
		// Arguments are read last, so the fields are set before onResume refreshes the screen.
		readArguments();
		return this.fragmentView;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		this.refreshUserState();
	}
}
