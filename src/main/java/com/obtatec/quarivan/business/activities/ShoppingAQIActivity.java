/*
 * Shows air quality details for the city in the intent's "city" extra: the AQI value and level,
 * optional description, health tip, source and advice, and a page loaded through
 * ShoppingParentActivity. loadAqi checks the intent and, if ForecastDataManager has not loaded
 * yet, hands off to a runnable on the background pool instead of reading the cache at once.
 * loadAqiData pulls the day 1 forecast and its AqiInfo, sets headerColor, mUrl and moreUrl, and
 * then calls loadContent(boolean). On the first run that builds the views, then shows a
 * ConfirmDialog for a push launch or loads the page; a new intent only refreshes the action bar
 * and the text.
 */
package com.obtatec.quarivan.business.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarivan.library.data.DailyForecast;
import com.quarivan.library.data.WeatherData;
import com.quarivan.library.info.AqiInfo;
import com.obtatec.quarivan.ConfirmDialog;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.cities.LocalizedNameManager;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.business.query.WeatherUrlBuilder;
import com.obtatec.quarivan.business.views.AqiCircleDobberView;
import com.obtatec.quarivan.constants.ChannelStatKeys;
import com.obtatec.quarivan.constants.Logger;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.quarivan.framework.utils.LanguageUtils;
import com.obtatec.framework.executor.ThreadPools;
import com.obtatec.framework.util.StringUtils;

public class ShoppingAQIActivity extends ShoppingParentActivity {
    private static final String TAG = "ShoppingAQIActivity";

    private String cityName;
    private String subtitle;
    private RelativeLayout headerLayout;
    private AqiCircleDobberView aqiDobberView;
    private int headerColor;
    private AqiInfo aqiData;

    /**
     * Order matters on the first run: initViews uses the headerColor set earlier in loadAqiData,
     * and showAqiInfo writes to the aqiDobberView that initViews finds.
     */
    private void loadContent(boolean isFirstTime) {
        if (isFirstTime) {
            initViews();
            super.init();
            showAqiInfo();
            // Assigned before the dialog is built, because ConfirmDialog receives this callback.
            dataCallback = new ShoppingAqiRefreshListener(this);
            boolean pushLaunch = AppDataHolder.getInstance().isPushLaunch(getIntent());
            if (pushLaunch) {
                ConfirmDialog dialog = new ConfirmDialog(this, dataCallback);
                dialog.show();
            } else {
                loadContent();
            }
        } else {
            // Later intents reuse the existing views and only refresh the action bar and the
            // displayed values.
            setupActionBar();
            showAqiInfo();
        }
    }

    private void loadAqi(boolean isFirstTime) {
        ForecastDataManager forecastCenter;
        Intent intent = getIntent();

        if (intent == null) {
            finish();
        } else {
            cityName = intent.getStringExtra("city");

            // A null or empty city name ends the activity.
            if (cityName == null || "".equals(cityName)) {
                finish();
            } else {
                forecastCenter = ForecastDataManager.getInstance();

                // When the forecast cache is ready the data is read directly; otherwise the wait
                // runs off the UI thread.
                if (forecastCenter.isLoaded()) {
                    loadAqiData(isFirstTime);
                } else {
                    Runnable runnable = new ShoppingAqiWaitRunnable(this, isFirstTime);
                    ThreadPools.executeOnBackgroundPool(runnable);
                }
            }
        }
    }

    final void loadAqiData(boolean isFirstTime) {
        WeatherData data = ForecastDataManager.getInstance().findForecast(cityName);
        if (data != null) {
            DailyForecast forecast = data.getDayWeather(1);
            if (forecast == null) {
                finish();
            } else {
                // The header color comes from the resource chosen for the daily index level and is
                // used for both the header and the AQI number.
                int dobberId = DisplayUtils.getWeatherIconRes(forecast.getDailyIndexInfo().getCurrentStateCode());
                headerColor = getResources().getColor(dobberId);
                subtitle = data.getUpdateTime();
                aqiData = forecast.getAqiInfo();
                if (aqiData == null) {
                    finish();
                } else {
                    mUrl = aqiData.getUrl();
                    moreUrl = aqiData.getLevelText();
                    // The forecast query is appended only to a non-empty URL, so a missing or
                    // empty URL is left as it is.
                    if (!"".equals(mUrl) && mUrl != null) {
                        mUrl += WeatherUrlBuilder.buildQuery(forecast);
                    }
                    loadContent(isFirstTime);
                }
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.PrewarningActivityTheme);

        setContentView(R.layout.activity_show_aqi);

        loadAqi(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The intent is stored before loadAqi runs, so getIntent returns the new extras.
        setIntent(intent);
        super.onNewIntent(intent);

        loadAqi(false);
    }

    private void initViews() {
        headerLayout = (RelativeLayout) findViewById(R.id.aqi_header_layout);
        headerLayout.setBackgroundColor(headerColor);

        contentLayout = (LinearLayout) findViewById(R.id.aqi_content_layout);
        aqiDobberView = (AqiCircleDobberView) findViewById(R.id.aqi_dobber_view);
    }

    private void showAqiInfo() {
        String aqi = aqiData.getAqiVal();
        String level = aqiData.getLocalizedAqiDescription();
        // Only the part before the first "-" is shown; for example "X-Y" becomes "X", taken from
        // the translated saved name when the language is foreign.
        String city = LanguageUtils.isForeignLanguage() ? LocalizedNameManager.getInstance()
                .translateSavedCityName(cityName).split("-")[0] : cityName.split("-")[0];
        String condition = aqiData.getDescription();
        String health = aqiData.getSuggestion();
        String levelDesc = aqiData.getAqiDescription();

        TextView tempTextView = (TextView) findViewById(R.id.tv_data);
        tempTextView.setText(aqi);
        tempTextView.setTextColor(headerColor);
        // The AQI value must be a decimal integer string; anything else hides the gauge.
        try {
            aqiDobberView.setValue(Integer.parseInt(aqi));
            aqiDobberView.setVisibility(View.VISIBLE);
        } catch (NumberFormatException e) {
            aqiDobberView.setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.tv_level_content)).setText(level);
        ((TextView) findViewById(R.id.tv_city)).setText(city);
        ((ImageView) findViewById(R.id.locate_image_view)).setVisibility(AppDataHolder.getInstance()
                .getSettings().isLocatingCity(cityName) ? View.VISIBLE : View.GONE);
        // Each optional field is hidden when null or empty; otherwise it is formatted into its
        // resource string, with a newline added after the description and the health tip.
        if (StringUtils.isNull(condition)) {
            ((TextView) findViewById(R.id.tv_desc)).setVisibility(View.GONE);
        } else {
            String description = getResources().getString(R.string.aqi_description);
            ((TextView) findViewById(R.id.tv_desc)).setText(String.format(description, condition)
                    + "\n");
        }
        if (StringUtils.isNull(health)) {
            ((TextView) findViewById(R.id.tv_health)).setVisibility(View.GONE);
        } else {
            String healthTip = getResources().getString(R.string.health_tip);
            ((TextView) findViewById(R.id.tv_health)).setText(String
                    .format(healthTip, health) + "\n");
        }
        if (StringUtils.isNull(aqiData.getPm10Val())) {
            ((TextView) findViewById(R.id.tv_source)).setVisibility(View.GONE);
        } else {
            String source = getResources().getString(R.string.source);
            ((TextView) findViewById(R.id.tv_source)).setText(String.format(source,
                    aqiData.getPm10Val()));
        }
        if (StringUtils.isNull(aqiData.getPm25Val())) {
            ((TextView) findViewById(R.id.tv_humidity)).setVisibility(View.GONE);
        } else {
            String advice = getResources().getString(R.string.advice);
            ((TextView) findViewById(R.id.tv_humidity)).setText(String.format(advice,
                    aqiData.getPm25Val()));
        }
        ((TextView) findViewById(R.id.tv_air_bottomgm)).setText(levelDesc);

        ((TextView) findViewById(R.id.tv_feels_like)).setText(subtitle);
        if (actionBar != null) {
            actionBar.setTitle(R.string.aqi);
        }

        // Statistics label: "push_jump" is checked before "manual_push_jump", so it wins when both
        // are set.
        String entrance = "normal_entrance";
        Intent intent = getIntent();
        if (intent.getBooleanExtra("push_jump", false)) {
            entrance = "push_entrance";
        } else if (intent.getBooleanExtra("manual_push_jump", false)) {
            entrance = "manual_push_entrance";
        }
        Logger.onEventWithLabel(this, ChannelStatKeys.pmKey, entrance);

    }

    @Override
    protected void loadContent() {
        loadPageUrl();
    }

    /**
     * Returns null while no AQI data is loaded; otherwise the share prefix, the part of the city
     * name before "-", a full-width comma and the AQI share text.
     */
    @Override
    protected String getShareContent() {
        if (aqiData == null) {
            return null;
        }

        Resources resources = getResources();
        return resources.getString(R.string.brief_share_desc) + cityName.split("-")[0] + "，"
                + aqiData.getLocalizedAqiDescription() + " " + aqiData.getAqiVal();
    }
}
