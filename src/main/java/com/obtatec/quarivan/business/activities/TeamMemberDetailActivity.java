/*
 * Shows the team member detail pages in a ViewPager below a configured action bar. The pager opens
 * on the page for the detail id passed in the intent; page 0 shows the license description. The
 * activity registers with ActivityStack in onCreate and unregisters in onDestroy. Outside a
 * Chinese locale it launches the splash screen and finishes.
 */
package com.obtatec.quarivan.business.activities;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvitec.weather.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.quarivan.framework.utils.LanguageUtils;
import com.obtatec.framework.component.ActivityStack;
import com.obtatec.framework.component.AppComponents;

public class TeamMemberDetailActivity extends FragmentActivity {

    private PagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private LinearLayout rootLayout;
    private RelativeLayout backgroundLayout;
    /**
     * One page per member icon plus the leading license page; e.g. six icons give seven pages.
     */
    static final int pageCount = TeamMembersActivity.memberIcons.length + 1;
    ActionBar mActionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish does not end onCreate, so the setup below still runs before the activity closes.
        if(!LanguageUtils.isChineseEnvironment()){
            redirectToSplash();
            finish();
        }
        setTheme(R.style.team_member_detail_activity_theme);
        if (AppDataHolder.hasSmartBar()) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        mActionBar = getActionBar();
        // The home button is enabled explicitly only below Lollipop.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            mActionBar.setHomeButtonEnabled(true);
        }
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setIcon(R.drawable.transparent_icon);

        setContentView(R.layout.team_member_detail_page);

        rootLayout = (LinearLayout) findViewById(R.id.sub_root);
        rootLayout.setBackgroundDrawable(AppDataHolder.getInstance().getDrawableBackground());
        backgroundLayout = (RelativeLayout) findViewById(R.id.top_banner);
        backgroundLayout.setBackgroundResource(R.drawable.top_banner);

        viewPager = (ViewPager) findViewById(R.id.cards_view_pager);
        pagerAdapter = new TeamMemberPagerAdapter(this,
                getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);
        initPager();
        viewPager.post(new TeamMemberDetailRefreshRunnable(this));
        ActivityStack.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Adds to the current margin, so each call moves the pager down again. On KitKat and later the
     * status bar height is added too; e.g. a 144 px action bar and a 72 px status bar add 216 px.
     * The action bar height is zero until it has been laid out.
     */
    final void adjustTopMargin() {
        RelativeLayout.LayoutParams viewParams =
                (RelativeLayout.LayoutParams) viewPager
                .getLayoutParams();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            viewParams.topMargin += getActionBar().getHeight();
            viewParams.topMargin += DisplayUtils.getStatusBarHeightPx();
        } else {
            viewParams.topMargin += getActionBar().getHeight();
        }
        viewPager.setLayoutParams(viewParams);
    }

    private void initPager() {
        // The id DETAIL_ID_NONE keeps page 0 and the license title. Any other id n opens page n +
        // 1 and uses the first string of detailTitleIds[n] as the title; e.g. id 2 opens page 3.
        int detailId = (Integer) getIntent().getExtra(TeamMembersActivity.EXTRA_DETAIL_ID);
        viewPager.setOnPageChangeListener(new TeamMemberDetailPageChangeListener(this));
        if (detailId == TeamMembersActivity.DETAIL_ID_NONE) {
            mActionBar.setTitle(R.string.license_desc);
        } else {
            viewPager.setCurrentItem(detailId + 1);
            String[] detailTitles = getResources().getStringArray(
                    TeamMembersActivity.detailTitleIds[detailId]);
            mActionBar.setTitle(detailTitles[0]);
        }
    }

    /**
     * The splash target depends on the auto refresh setting: a direct class when it is disabled,
     * otherwise an action string built from the package name.
     */
    private void redirectToSplash() {
        Intent intent;
        if (AppConfig.isAutoRefreshDisabled()) {
            intent = new Intent(AppComponents.context, com.obvitec.weather.SplashActivity.class);
        } else {
            intent = new Intent(AppComponents.PACKAGE_NAME+".SplashActivity_Shadow");
        }
        startActivity(intent);
    }
}
