/*
 * Shows air-quality details for the city key passed in EXTRA_CITY. onCreate looks up the city's
 * weather through ForecastDataManager, takes the AqiInfo of day index 1, and finishes at once if any step
 * returns null. It does this before any view is inflated. It then sets the theme and action bar,
 * inflates the layout and fills it in bindAqiInfo, then wires the share and extra buttons.
 * shareAqi grabs the window as a bitmap with the bottom bar hidden, hands bitmap work to a
 * background task, and shows a ShareDialog holding its Future. Several members are
 * package-visible, and helper objects (runnables and listeners) are built with this activity.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.app.AmigoActionBar;
import lorrotia.widget.AmigoButton;

import android.content.Intent;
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
import com.quarivan.library.info.AqiInfo;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.ShareDialog;
import com.obtatec.quarivan.business.views.AqiDobberView;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.business.query.WeatherUrlBuilder;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.component.BaseActivity;
import com.obtatec.framework.executor.SingleThreadExecutor;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.util.StringUtils;

import java.util.concurrent.Future;

public class AQIInfoActivity extends BaseActivity {

    public static final String EXTRA_CITY = "city";

    private LinearLayout rootLayout;
    private RelativeLayout shareLayout;
    private ScrollView scrollView;
    /**
     * Holds the raw EXTRA_CITY key, not the display name returned by the forecast's getCityName.
     */
    private String cityName;
    private AqiInfo aqiInfo;
    /**
     * The AQI page URL, with forecast query from WeatherUrlBuilder appended when it is
     * non-empty.
     */
    String mUrl;
    String publishTime;
    AmigoButton shareButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Each early exit returns before setContentView, so no view field is touched on these
        // paths.
        if (intent == null) {
        	finish();
        	return; 
        }
        String city = intent.getStringExtra(EXTRA_CITY);
        Logger.debug("cng_aqi", "city " + city);
        if (city == null || "".equals(city)) {
            finish();
            return;
        }
        // Returns null when no weather is held for this key, which ends the activity.
        WeatherData aqiUtils = ForecastDataManager.getInstance().findForecast(city);
        Logger.debug("cng_aqi", "source " + aqiUtils);
        if (aqiUtils == null) {
            finish();
            return;
        }
        // Index 1 is used. A null result, or a null AQI below, closes the screen with nothing
        // shown.
        DailyForecast data = aqiUtils.getDayWeather(1);
        Logger.debug("cng_aqi", "data " + data);
        if (data == null) {
            finish();
            return;
        }
        String cityName = data.getCityName();
        AqiInfo aqi = data.getAqiInfo();
        Logger.debug("cng_aqi", "aqi " + aqi);
        if (aqi == null) {
            finish();
            return;
        }
        aqiInfo = aqi;
        mUrl = aqiInfo.getUrl();
        publishTime = data.getUpdateTime();
        // The parameters are appended only to a non-empty URL.
        if(!"".equals(mUrl) && mUrl != null) {
        	mUrl = mUrl + WeatherUrlBuilder.buildQuery(data);
        }

        // The theme is set before setContentView, so the layout is inflated with it.
        setTheme(R.style.ActionBarTheme);
        AmigoActionBar actionBar = getAmigoActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.aqi_activity_header);

        setContentView(R.layout.info_aqi_activity);
        rootLayout = (LinearLayout) findViewById(R.id.root_layout);
        rootLayout.setBackgroundDrawable(AppDataHolder.getInstance().getDrawableBackground());

        shareLayout = (RelativeLayout) findViewById(R.id.aqi_share);
        shareLayout.setBackgroundResource(R.drawable.template_activity_content_bg);

        scrollView = (ScrollView) findViewById(R.id.scrollView_aqi);
        // Posting defers the runnable until the scroll view has been attached and laid out.
        scrollView.post(new AqiLoadRunnable(this));
        bindAqiInfo(aqi, city, cityName);
        bindButtons(aqi, city, cityName);
        // The field gets the key, so shareAqi later splits the key rather than the display name.
        this.cityName = city;
    }

    /**
     * Pushes the scroll view below the action bar. From API 19 it also adds the status bar height,
     * so a 96 px bar and a 48 px status bar add 144 px. It adds to the current margin, so each
     * extra call shifts the view down again.
     */
    final void adjustTopMargin() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        if (Build.VERSION.SDK_INT >= 19) {
            lp.topMargin += getAmigoActionBar().getHeight() + DisplayUtils.getStatusBarHeightPx();
        } else {
            lp.topMargin += getAmigoActionBar().getHeight();
        }
        scrollView.setLayoutParams(lp);
    }

    private void bindButtons(AqiInfo info, String cityCode, String cityName) {
        AmigoButton aqiShareButton = (AmigoButton) findViewById(R.id.aqi_share_button);
        shareButton = aqiShareButton;
        aqiShareButton.setOnClickListener(new AqiRefreshClickListener(this));
        AmigoButton btnMap = (AmigoButton) findViewById(R.id.aqi_extra);
        btnMap.setOnClickListener(new AqiShoppingClickListener(this));
    }

    final void shareAqi() {
        // The text is the prefix, the key's part before the first "-", a full-width comma, then
        // the update time. For the key "A-B" it reads as the prefix, then "A，" and the time.
        String shareContent = getResources().getString(R.string.share_aqi_prefix) + cityName.split("-")[0] + "，" + publishTime;
        if (!shareContent.equals("")) {
            // A transparent background and a hidden bottom bar while the cache is taken leave the
            // bar out of the captured bitmap. It is made visible again right after.
            View backgroundView = getWindow().getDecorView();
            backgroundView.setDrawingCacheEnabled(true);
            backgroundView.setBackgroundColor(Color.TRANSPARENT);
            View sharedView = findViewById(R.id.aqi_bottom_bar);
            sharedView.setVisibility(View.INVISIBLE);
            Bitmap shareBitmap = backgroundView.getDrawingCache();
            sharedView.setVisibility(View.VISIBLE);

            // Bitmap work runs off the UI thread, and the dialog receives the Future rather than a
            // finished image.
            Future bitmapFuture = SingleThreadExecutor.submit(new AqiScreenshotTask(this, shareBitmap, backgroundView));
            // Disabled so repeated taps cannot open more dialogs. A runnable receiving this
            // activity is posted 500 ms later.
            shareButton.setEnabled(false);

            ShareDialog dlg = new ShareDialog(this, shareContent, bitmapFuture, backgroundView);
            dlg.show();
            shareButton.postDelayed(new ShareDelayRunnable(this), 500);
        } else {
            Toast.makeText(this, this.getResources().getString(R.string.aqiIsNull), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the detail views. Each pollutant row is hidden when its value is null or empty per
     * StringUtils.isNull, and otherwise shows its label format with a trailing newline. cityCode
     * supplies the city label and cityName the area text.
     */
    private void bindAqiInfo(AqiInfo info, String cityCode, String cityName) {

        String level = info.getAqiVal();
        String desc = info.getDescription();

        // Only the part before the first "-" is shown, so "A-B" displays "A".
        String city = cityCode.split("-")[0];

        String pm25Value = info.getPm25Val();
        String so2Value = info.getSo2Value();
        // The set_wind format is filled with the display name from CityWeather.
        String areaText = String.format(this.getResources().getString(R.string.set_wind), cityName);

        String updateTime = publishTime;

        ((TextView) findViewById(R.id.aqi_aqi_desc)).setText(desc);
        TextView tvCity = (TextView) findViewById(R.id.city);
        tvCity.setText(city);

        if(StringUtils.isNull(pm25Value)){
            ((TextView) findViewById(R.id.aqi_info_gzz)).setVisibility(View.GONE);
        } else {
            String concentrationFormat = getResources().getString(R.string.label_concentration);
            ((TextView) findViewById(R.id.aqi_info_gzz)).setText(String.format(concentrationFormat, pm25Value) + "\n");
        }
       
        if(StringUtils.isNull(so2Value)){
            ((TextView) findViewById(R.id.aqi_info_so2)).setVisibility(View.GONE);
        } else {
            String so2Format = getResources().getString(R.string.label_so2);
            ((TextView) findViewById(R.id.aqi_info_so2)).setText(String.format(so2Format, so2Value) + "\n");
        }

        if (StringUtils.isNull(info.getNo2Value())) {
        	((TextView) findViewById(R.id.aqi_info_no2)).setVisibility(View.GONE);
        } else {
        	String no2Format = getResources().getString(R.string.label_no2);
            ((TextView) findViewById(R.id.aqi_info_no2)).setText(String.format(no2Format, info.getNo2Value()) + "\n");
        }

        if (StringUtils.isNull(info.getCoValue())) {
        	((TextView) findViewById(R.id.aqi_info_co)).setVisibility(View.GONE);
        } else {
        	String coFormat = getResources().getString(R.string.label_co);
        	((TextView) findViewById(R.id.aqi_info_co)).setText(String.format(coFormat, info.getCoValue()) + "\n");
        }
        
        ((TextView) findViewById(R.id.aqi_update_time)).setText("\n" + updateTime + "\n");
        ((TextView) findViewById(R.id.aqi_area)).setText("\n" + areaText);

        AqiDobberView aqiDobber = (AqiDobberView) findViewById(R.id.aqi_dobber);
        // level must be a decimal integer string; anything else hides the gauge.
        try {
            aqiDobber.setLevel(Integer.parseInt(level));
        } catch (NumberFormatException e) {
            aqiDobber.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Only the up/home item acts, but true is returned for every item, so all selections
            // count as handled.
            case android.R.id.home: {
                finish();
                break;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code selects a handler under the name "com.umeng.share". The full result is
        // forwarded only when one is returned.
        com.umeng.socialize.sso.SsoHandler ssoHandler = com.umeng.socialize.controller.UMServiceFactory.getUMSocialService("com.umeng.share").getConfig().getSsoHandler(requestCode);

        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

}
