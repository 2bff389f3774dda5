/*
 * Shows one weather index of a city and day, such as body feel, wind or UV, as a coloured header
 * above a web page. The city, day and type come from the intent extras. The forecast is read from
 * ForecastDataManager, through ShoppingIndexRefreshRunnable on a background pool when the manager
 * has not loaded yet. bindCityData fills the header, the title and the parent's mUrl and moreUrl
 * before initPage calls super.init, so the parent's web setup already sees the URL. loadContent
 * then loads the page, first requesting a fresh forecast when the activity was opened from a push.
 */
package com.obtatec.quarivan.business.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarivan.library.data.DailyForecast;
import com.quarivan.library.data.WeatherData;
import com.quarivan.library.info.SunriseInfo;
import com.quarivan.library.info.IndexInfo;
import com.obtatec.quarivan.ConfirmDialog;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.data.CachedForecastLoader;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.business.data.LoaderCallback;
import com.obtatec.quarivan.business.cities.LocalizedNameManager;
import com.obtatec.quarivan.business.query.WeatherUrlBuilder;
import com.obtatec.quarivan.business.views.WeatherIndexBlockView;
import com.obtatec.quarivan.constants.Logger;
import com.obtatec.quarivan.constants.WeatherStatKeys;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.quarivan.framework.utils.LanguageUtils;
import com.obtatec.framework.executor.ThreadPools;
import com.obtatec.framework.util.StringUtils;

public class ShoppingIndexActivity extends ShoppingParentActivity {

    private static final String TAG = "Weather_ShoppingActivity";

    private RelativeLayout headerLayout;
    private ImageView weatherIcon;
    private TextView headerText;
    private String headerTitle;
    private String title;
    private int iconRes;
    private DailyForecast dayData;
    private String statName;

    private int mType;
    private int day;
    private String city;

    /**
     * Receives the forecast results requested in fetchCityData.
     */
    private LoaderCallback dataListener = new ShoppingIndexDataListener(this);

    /**
     * 应用页面数据
     * 
     * @param urlInfo
     */
    private void applyUrlInfo(IndexInfo urlInfo) {
        // A null info leaves mUrl, moreUrl and headerTitle holding whatever values they already
        // had.
        if (urlInfo != null) {
            super.mUrl = urlInfo.getUrl();
            super.moreUrl = urlInfo.getLevelText();
            headerTitle = urlInfo.getSummary();
        }
    }

    /**
     * loadData is true only from onCreate: it builds the views and action bar through super.init
     * and installs the refresh callback. From onNewIntent the views already exist, so it only
     * loads content and rebuilds the action bar.
     */
    private void initPage(boolean loadData) {
        if (loadData) {
            super.init();
            super.dataCallback = new ShoppingIndexRefreshListener(this);
            // A push launch waits on a ConfirmDialog, which gets dataCallback, instead of loading
            // at once.
            if (AppDataHolder.getInstance().isPushLaunch(getIntent())) {
                new ConfirmDialog(this, dataCallback).show();
            } else {
                loadContent();
            }
        } else {
            loadContent();
            setupActionBar();
        }
    }

    /**
     * Finishes the activity when the city has no forecast; otherwise it binds the data and then
     * sets up the page.
     */
    final void loadCityData(boolean loadData) {
        WeatherData data = ForecastDataManager.getInstance().findForecast(city);
        if (data != null) {
            bindCityData(data);
            initPage(loadData);
        } else {
            finish();
        }
    }

    private void loadFromIntent(boolean loadData) {

        Bundle extras = getIntent().getExtras();
        // Extras are read without a null check; missing keys give an empty city, day 1 and type 0.
        city = extras.getString(CITY, "");
        day = extras.getInt(DAY, 1);
        mType = extras.getInt(TYPE, 0);

        // When forecasts are already loaded the page is set up at once; otherwise
        // ShoppingIndexRefreshRunnable runs on the background pool with the same flag.
        if (ForecastDataManager.getInstance().isLoaded()) {
            loadCityData(loadData);
        } else {
            ThreadPools.executeOnBackgroundPool(
                    new ShoppingIndexRefreshRunnable(this, loadData));
        }
    }

    final void bindCityData(WeatherData data) {
        // A day with no forecast closes the activity.
        dayData = data.getDayWeather(day);
        if (dayData != null) {
            // applyIndexType must run first, because it sets title, iconRes, statName and
            // headerTitle, which the lines below use.
            applyIndexType(mType);
            int icon = dayData.getDailyIndexInfo().getCurrentStateCode();
            headerLayout.setBackgroundColor(getResources().getColor(
                    DisplayUtils.getWeatherIconRes(icon)));

            // The city string is cut at the first "-" and only the part before it is kept, joined
            // to the summary with a full-width comma, so "A-B" with summary "Mild" gives "A，Mild".
            // When translation is needed the saved name is translated first.
            if (LanguageUtils.needsTranslation()) {
                headerTitle = LocalizedNameManager.getInstance()
                        .translateSavedCityName(city).split("-")[0] + "，" + headerTitle;
            } else {
                headerTitle = city.split("-")[0] + "，" + headerTitle;
            }
            headerText.setText(headerTitle);
            weatherIcon.setImageResource(iconRes);

            // On first creation this runs before super.init has set actionBar, so the action bar
            // is fetched here.
            if (actionBar == null) {
                actionBar = getAmigoActionBar();
            }
            actionBar.setTitle(title);

            // The entrance label is chosen from the intent flags: push first, then manual push,
            // then pressure, defaulting to normal_entrance.
            String pushEventLabel = "normal_entrance";
            Intent intent = getIntent();
            if (intent.getBooleanExtra("push_jump", false)) {
                pushEventLabel = "push_entrance";
            } else if (intent.getBooleanExtra(
                    "manual_push_jump", false)) {
                pushEventLabel = "manual_push_entrance";
            } else if (intent.getBooleanExtra(
                    "pressure_flag", false)) {
                pushEventLabel = "pressure_entrance";
            }
            Logger.onEventWithLabel(this, statName, pushEventLabel);
        } else {
            finish();
        }
    }

    private void fetchCityData(String city) {
        // CachedForecastLoader wraps dataListener, so the results arrive at
        // ShoppingIndexDataListener.
        ForecastDataManager.getInstance().requestForecast(city,
                "1",
                new CachedForecastLoader(dataListener));
    }

    private void applyIndexType(int type) {
        // type is used as an ordinal of WeatherIndexBlockView.Index, so a value at or beyond the
        // number of constants throws ArrayIndexOutOfBoundsException. Each case sets the title,
        // header icon, URLs, header summary and analytics key.
        switch (WeatherIndexBlockView.Index.values()[type]) {
        case BODYFEEL:
            title = getResources().getString(R.string.bodyfell_txt);
            iconRes = R.drawable.icon_data_feel;
            applyUrlInfo(dayData.getBodyFeelInfo());
            statName = WeatherStatKeys.bfKey;
            break;
        case WINDPOWER:
            title = getResources().getString(R.string.windpower_txt);
            iconRes = R.drawable.icon_data_wind;
            applyUrlInfo(dayData.getWindPowerIndexInfo());
            statName = WeatherStatKeys.wdDetailKey;
            break;
        case ULTRAVIOLETRAY:
            title = getResources().getString(R.string.ultraviolet_txt);
            iconRes = R.drawable.icon_data_rays;
            applyUrlInfo(dayData.getUltravioletRayInfo());
            statName = WeatherStatKeys.ulDetailKey;
            break;
        case HUMIDITY:
            title = getResources().getString(R.string.humidity_txt);
            iconRes = R.drawable.icon_data_humidity;
            applyUrlInfo(dayData.getHumidityIndexInfo());
            statName = WeatherStatKeys.hdKey;
            break;
        case UMBRELLA:
            title = getResources().getString(R.string.umbrella_txt);
            iconRes = R.drawable.icon_data_umbrella;
            applyUrlInfo(dayData.getUmbrellaInfo());
            statName = WeatherStatKeys.ubKey;
            break;
        case DRESSING:
            title = getResources().getString(R.string.dressing_txt);
            iconRes = R.drawable.icon_data_clothes;
            applyUrlInfo(dayData.getDressingInfo());
            statName = WeatherStatKeys.drKey;
            break;
        case WASHCAR:
            title = getResources().getString(R.string.wash_car_txt);
            iconRes = R.drawable.icon_data_car;
            applyUrlInfo(dayData.getWashCarIndexInfo());
            statName = WeatherStatKeys.waKey;
            break;
        case TOUR:
            title = getResources().getString(R.string.tour_txt);
            iconRes = R.drawable.icon_data_tour;
            applyUrlInfo(dayData.getTourIndexInfo());
            statName = WeatherStatKeys.trKey;
            break;
        case SUNRISE:
            title = getResources().getString(R.string.sunrise_txt);
            iconRes = R.drawable.icon_data_sun;
            // Sunrise has no UrlInfo, so its URLs are copied over directly, and the header shows
            // the sunrise and sunset times through the sunrise_data_txt format.
            SunriseInfo info = dayData.getSunriseInfo();
            super.mUrl = info.getUrl();
            super.moreUrl = info.getLevelText();
            headerTitle = String.format(
                    getResources().getString(R.string.sunrise_data_txt),
                    info.getSunrise(), info.getSunset());
            statName = WeatherStatKeys.sunriseKey;
            break;
        // Other index kinds only set a title and icon; the URLs, headerTitle and statName keep the
        // values they already had.
        default:
            title = getResources().getString(R.string.bodyfell_txt);
            iconRes = R.drawable.icon_data_feel;
            break;
        }

        // A non-empty URL gets the day's query from WeatherUrlBuilder appended; a null or empty
        // URL is left as it is.
        if (StringUtils.isNotEmpty(super.mUrl)) {
            super.mUrl += WeatherUrlBuilder.buildQuery(dayData);
        }
    }

    private void initViews() {
        headerLayout = (RelativeLayout) this.findViewById(R.id.header_layout);
        // contentLayout is a parent field and must be set before super.init, whose initViews posts
        // a runnable on it.
        contentLayout = (LinearLayout) this.findViewById(R.id.index_body);
        headerText = (TextView) this.findViewById(R.id.index_header_text);
        weatherIcon = (ImageView) this.findViewById(R.id.index_header_icon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_shopping);
        initViews();
        // Passing true makes this first load build the views and action bar through super.init.
        loadFromIntent(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent comes first so loadFromIntent reads the new extras.
        setIntent(intent);
        super.onNewIntent(intent);
        loadFromIntent(false);
    }

    @Override
    protected String getShareContent() {
        String shareContent = null;
        // A null or empty header title gives null, which shareScreenshot treats as nothing to
        // share.
        if (headerTitle != null && !headerTitle.equals("")) {
            shareContent = getResources().getString(R.string.share_content1)
                    + headerTitle;
        }
        return shareContent;
    }

    @Override
    protected void loadContent() {
        Intent intent = getIntent();
        boolean isPushJump = intent.getBooleanExtra(
                "push_jump", false);
        boolean isMenualJump = intent.getBooleanExtra(
                "manual_push_jump", false);
        // Push and manual push entries request a fresh forecast for the city; the page load is
        // started right after, without waiting here for that request.
        if (isPushJump || isMenualJump) {
            fetchCityData(city);
        }
        loadPageUrl();
    }

}
