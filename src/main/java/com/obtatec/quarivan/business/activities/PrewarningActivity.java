/*
 * Shows the weather warning for the city named in the intent's "city" extra: its title, a level
 * indicator, the warning text and a share button. handleIntent picks the path. A normal launch
 * reads the cached forecast and calls loadWeather at once. A launch flagged by "push_jump" or
 * "manual_push_jump" shows a loading state and either opens a ConfirmDialog or requests a forecast
 * through fetchWeather. loadWeather finishes the activity whenever the forecast, its day 1 entry
 * or that day's warning is missing, so preWarningInfo is always set before the content or the
 * share text use it.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.app.AmigoActionBar;
import lorrotia.widget.AmigoButton;
import lorrotia.widget.AmigoProgressBar;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.quarivan.library.data.DailyForecast;
import com.quarivan.library.data.WeatherData;
import com.quarivan.library.info.PreWarningInfo;
import com.obtatec.quarivan.ConfirmCallback;
import com.obtatec.quarivan.ConfirmDialog;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.ShareDialog;
import com.obtatec.quarivan.business.data.CachedForecastLoader;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.business.data.LoaderCallback;
import com.obtatec.quarivan.business.views.PrewarningDobberView;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.constants.ChannelStatKeys;
import com.obtatec.quarivan.constants.Logger;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.component.BaseActivity;
import com.obtatec.framework.executor.SingleThreadExecutor;
import com.obtatec.framework.util.StringUtils;

import java.util.concurrent.Future;

public class PrewarningActivity extends BaseActivity {
    private static final String TAG = "PrewarningActivity";
    /**
     * Intent extra key for the city name; a null or empty value makes handleIntent finish the
     * activity.
     */
    public static final String CITY_EXTRA = "city";

    private RelativeLayout headerLayout;
    private ScrollView scrollView;
    private LinearLayout contentLayout;
    private AmigoProgressBar progressBar;
    private AmigoActionBar actionBar;
    private PreWarningInfo preWarningInfo;
    /**
     * Handed to ConfirmDialog when handleIntent sees a push launch that needs confirmation.
     */
    private ConfirmCallback shareCallback = new PrewarningCallback(this);

    /**
     * Package-private so the helper objects built with this activity can reach them; loadWeather
     * reads cityData and finishes when it is null.
     */
    WeatherData cityData;
    String cityName;

    /**
     * Wraps fetchListener in a CachedForecastLoader so the forecast result reaches the listener
     * built with this activity.
     */
    final void fetchWeather(String city) {
        CachedForecastLoader callback = new CachedForecastLoader(fetchListener);
        ForecastDataManager.getInstance().requestForecast(city, "1", callback);
    }

    /**
     * Field initializers run at construction, so this is set before onCreate can reach
     * fetchWeather even though it is declared after it.
     */
    private LoaderCallback fetchListener = new PrewarningDataListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate but before setContentView, so the inflated layout picks up
        // this theme.
        setTheme(R.style.TransWindowTheme);

        actionBar = getAmigoActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.activity_prewarning);
        // initViews must run before handleIntent, because handleIntent changes the visibility of
        // scrollView, shareButton and progressBar.
        initViews();
        handleIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Replacing the stored intent lets handleIntent and loadWeather, which both call
        // getIntent, read the new extras.
        setIntent(intent);
        handleIntent();
    }

    private void initViews() {
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        contentLayout.setBackgroundDrawable(AppDataHolder.getInstance().getDrawableBackground());

        headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
        headerLayout.setBackgroundResource(R.drawable.base_bg_actionbar);

        progressBar = (AmigoProgressBar) findViewById(R.id.progress);
        scrollView = (ScrollView) findViewById(R.id.prewarning_scrollview);

        // The posted task runs on the UI thread after the current pass, once the views are
        // attached and can report their sizes.
        scrollView.post(new PrewarningRefreshTask(this));
        initShareButton();
    }

    /**
     * Adds to the existing top margin instead of setting it, so each call pushes the scroll view
     * further down; for example a 144 px action bar and a 72 px status bar add 216 px on KitKat
     * and later, and only 144 px on older versions.
     */
    final void adjustTopMargin() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView
                .getLayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            layoutParams.topMargin += actionBar.getHeight() + DisplayUtils.getStatusBarHeightPx();
        } else {
            layoutParams.topMargin += actionBar.getHeight();
        }
        scrollView.setLayoutParams(layoutParams);
    }

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            this.finish();
            return;
        }

        cityName = intent.getStringExtra(CITY_EXTRA);
        if (StringUtils.isNull(cityName)) {
            this.finish();
            return;
        }

        // Either flag marks a push launch.
        boolean pushLaunch = intent.getBooleanExtra("push_jump", false)
                || intent.getBooleanExtra("manual_push_jump", false);
        if (pushLaunch) {
            if (AppDataHolder.getInstance().isPushLaunch(intent)) {
                ConfirmDialog dialog = new ConfirmDialog(this, shareCallback);
                dialog.show();
            } else {
                fetchWeather(cityName);
            }
            // Loading state: content and share button stay hidden until showContent makes them
            // visible.
            actionBar.setTitle(R.string.loading);
            scrollView.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            // findForecast may return null, and loadWeather then finishes the activity.
            cityData = ForecastDataManager.getInstance().findForecast(cityName);
            loadWeather();
        }
    }

    final void loadWeather() {
        if (cityData == null) {
            this.finish();
            return;
        }
        // Only the day 1 entry of the forecast carries the warning shown here.
        DailyForecast date = cityData.getDayWeather(1);
        if (date == null) {
            this.finish();
            return;
        }
        PreWarningInfo info = date.getPreWarningInfo();
        if (info == null) {
            this.finish();
            return;
        }
        this.preWarningInfo = info;
        actionBar.setTitle(preWarningInfo.getWarningTitle());
        showContent();
        // Label for the statistics event; when both flags are set, "push_jump" wins because it is
        // checked first.
        String entrance = "normal_entrance";
        Intent intent = getIntent();
        if (intent.getBooleanExtra("push_jump", false)) {
            entrance = "push_entrance";
        } else if (intent.getBooleanExtra("manual_push_jump", false)) {
            entrance = "manual_push_entrance";
        }
        Logger.onEventWithLabel(this, ChannelStatKeys.wdKey, entrance);
    }

    private void showContent() {
        scrollView.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        contentLayout.setBackground(AppDataHolder.getInstance().getDrawableBackground());
        showWeather(this.preWarningInfo);
    }

    private void showWeather(PreWarningInfo info) {
        int level = info.getWarningLevel();
        PrewarningDobberView dobberView = (PrewarningDobberView) findViewById(R.id.indicator);
        dobberView.setLevel(level);
        TextView textview = (TextView) findViewById(R.id.description);
        textview.setText(info.getWarningMsg());
    }

    private void initShareButton() {
        shareButton = (AmigoButton) findViewById(R.id.share);
        android.view.View.OnClickListener listener = new PrewarningClickListener(this);
        shareButton.setOnClickListener(listener);
    }

    AmigoButton shareButton;

    final void shareWeather() {
        Resources resources = getResources();
        // The share text is the brief share prefix followed by the warning content.
        String shareContent = resources.getString(R.string.brief_share_desc) + preWarningInfo.getWarningMsg();

        if (!shareContent.equals("")) {
            View decorView = getWindow().getDecorView();
            // The drawing cache must be enabled before getDrawingCache below can return a bitmap
            // of the window.
            decorView.setDrawingCacheEnabled(true);
            decorView.setBackgroundColor(Color.TRANSPARENT);

            // Hidden while the screenshot is taken
            View indiactor = findViewById(R.id.share_container);
            indiactor.setVisibility(View.INVISIBLE);
            Bitmap drawingCache = decorView.getDrawingCache();
            // Restored right after the capture, so the container only leaves the bitmap, not the
            // screen.
            indiactor.setVisibility(View.VISIBLE);

            // The screenshot work runs on the single-thread executor; ShareDialog gets the Future
            // so it can use the result when it is ready.
            Future future = SingleThreadExecutor.submit(new PrewarningScreenshotTask(this,
                    drawingCache, decorView));

            // The button stays disabled at least until the runnable posted 500 ms later runs.
            shareButton.setEnabled(false);
            new ShareDialog(this, shareContent, future, decorView).show();
            shareButton.postDelayed(new PrewarningEnableRunnable(this), 500);

        } else {
            Toast.makeText(this, getResources().getString(R.string.nothing_to_share),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen; every other item is also reported as handled, since true is
        // always returned and super is never called.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }
}
