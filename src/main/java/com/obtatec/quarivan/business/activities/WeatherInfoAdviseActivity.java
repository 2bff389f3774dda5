/*
 * Shows the full advice for one life index (such as umbrella, ultraviolet or dressing) of one city
 * on one forecast day, all three chosen by intent extras. onCreate sets the theme and layout, then
 * initViews finds the widgets and wires both buttons, then initData reads the extras, looks up the
 * forecast and calls loadIndexInfo to fill the shared title, icon, link and advice fields.
 * initViews must run before initData, because initData writes into the views it found. The share
 * button captures the window for a share dialog, and the other button opens ShoppingActivity with
 * the index's links.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.app.AmigoActionBar;
import lorrotia.widget.AmigoButton;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.business.share.ShareDialog;
import com.obtatec.quarivan.business.forecast.ForecastDataManager;
import com.obtatec.quarivan.business.views.WeatherIndexBlockView;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.quarivan.stats.LifeIndexConstants;
import com.obtatec.quarivan.stats.StatTracker;
import com.obtatec.framework.device.ToastUtils;
import com.obtatec.framework.network.NetworkCenter;
import com.obtatec.framework.storage.MemoryMonitor;
import com.obtatec.framework.thread.SingleThreadPool;
import com.weather.model.BodyFeelInfo;
import com.weather.model.DressingInfo;
import com.weather.model.HumidityIndexInfo;
import com.weather.model.TourIndexInfo;
import com.weather.model.UltravioletRayInfo;
import com.weather.model.UmbrellaInfo;
import com.weather.model.WashCarIndexInfo;
import com.weather.model.WindPowerIndexInfo;
import com.weather.source.ForecastData;
import com.weather.source.ForecastDataGroup;

import java.util.concurrent.Future;

public class WeatherInfoAdviseActivity extends ChineseEvnvironmentActivity implements View.OnClickListener {
  /**
   * Intent extra keys read by initData. A missing city defaults to "", a missing day to 1 and a
   * missing type to 0, which is the first LifeIndexType constant.
   */
  public static final String EXTRA_CITY = "city";
  public static final String EXTRA_DAY = "day";
  public static final String EXTRA_TYPE = "type";

  private LinearLayout rootLayout;
  private LinearLayout contentLayout;
  private LinearLayout bottomLayout;
  private AmigoButton shareButton;
  private AmigoButton shoppingButton;
  private ImageView iconView;
  private TextView titleView;
  /**
   * Started in initData when the icon's background is set, and stopped in onDestroy if it is still
   * running.
   */
  private AnimationDrawable animation;
  /**
   * Forecast for the requested day. It stays null when the city or day has no data, and then
   * loadIndexInfo is skipped.
   */
  private ForecastData forecastData;

  private String city;
  private int day;
  private int type;
  /**
   * loadIndexInfo fills the fields from here down, and initData, shareAdvise and onClick read them
   * later.
   */
  private int iconRes;
  private String subtitle;
  private String title;
  private String statLabel;
  /**
   * Taken from the index info's summary. The shopping button opens ShoppingActivity only when this
   * value is non-null and non-empty.
   */
  private String shoppingUrl;
  private String shoppingMoreUrl;
  /**
   * Holds the index's long advice at first. initData then prefixes it with the city name, and
   * shareAdvise reuses the prefixed text.
   */
  private String adviseText;

  private ScrollView scrollView;

  private void initViews() {
    rootLayout = (LinearLayout) findViewById(R.id.indexs_root);
    rootLayout.setBackgroundDrawable(AppRuntime.getInstance().getIconDrawable());

    contentLayout = (LinearLayout) findViewById(R.id.advise_layout);
    contentLayout.setBackgroundResource(R.drawable.life_weather_advice);
    
    bottomLayout = (LinearLayout) findViewById(R.id.layout_bottom);
    shareButton = (AmigoButton) findViewById(R.id.advise_share);
    shoppingButton = (AmigoButton) findViewById(R.id.advise_shopping);

    titleView = (TextView) findViewById(R.id.advise_content);
    iconView = (ImageView) findViewById(R.id.icon_life_index);

    shareButton.setOnClickListener(this);
    shoppingButton.setOnClickListener(this);

    scrollView = (ScrollView) findViewById(R.id.scroll_view);
    // Runs adjustTopMargin through AdviseRefreshTask once the view's queue is reached. It is
    // posted only once, so the margin is added only once.
    scrollView.post(new AdviseRefreshTask(this));
  }

  /**
   * Maps type, used as an ordinal of WeatherIndexBlockView.Index, onto subtitle, title, icon, stat label and the
   * index info's summary, detail and long advice. A negative or too-large type throws from
   * values()[type]. forecastData is non-null here, because initData calls this only after checking
   * it.
   */
  private void loadIndexInfo(int type) {
    switch (WeatherIndexBlockView.Index.values()[type]) {
    case BODYFEEL:
      this.subtitle = getResources().getString(R.string.life_index_bodyfeel);
      this.title = getResources().getString(R.string.life_index_title_bodyfeel);
      iconRes = R.drawable.weather_info_index_bodyfeel_icon;
      BodyFeelInfo info = forecastData.getBodyFeelInfo();
      statLabel = LifeIndexConstants.BODY_FEEL_KEY;
      shoppingUrl = info.getSummary();
      shoppingMoreUrl = info.getDetail();
      adviseText = info.getLongAdvise();
      break;
    case WINDPOWER:
      this.subtitle = getResources().getString(R.string.life_index_wind);
      this.title = getResources().getString(R.string.life_index_title_wind);
      iconRes = R.drawable.weather_info_index_windly_icon;
      WindPowerIndexInfo windInfo = forecastData.getWindPowerIndexInfo();
      statLabel = LifeIndexConstants.WIND_KEY;
      shoppingUrl = windInfo.getSummary();
      shoppingMoreUrl = windInfo.getDetail();
      adviseText = windInfo.getLongAdvise();
      break;
    case ULTRAVIOLETRAY:
      this.subtitle = getResources().getString(R.string.life_index_Ultraviolet);
      this.title = getResources().getString(R.string.life_index_title_Ultraviolet);
      iconRes = R.drawable.weather_info_index_zwx_icon;
      UltravioletRayInfo rayInfo = forecastData.getUltravioletRayInfo();
      statLabel = LifeIndexConstants.ULTRAVIOLET_KEY;
      shoppingUrl = rayInfo.getSummary();
      shoppingMoreUrl = rayInfo.getDetail();
      adviseText = rayInfo.getLongAdvise();
      break;
    case HUMIDITY:
      this.subtitle = getResources().getString(R.string.life_index_humidity);
      this.title = getResources().getString(R.string.life_index_title_humidity);
      iconRes = R.drawable.weather_info_index_humidity_icon;
      HumidityIndexInfo humidityInfo = forecastData.getHumidityIndexInfo();
      statLabel = LifeIndexConstants.HUMIDITY_KEY;
      shoppingUrl = humidityInfo.getSummary();
      shoppingMoreUrl = humidityInfo.getDetail();
      adviseText = humidityInfo.getLongAdvise();
      break;
    case UMBRELLA:
      this.subtitle = getResources().getString(R.string.life_index_umbrella);
      this.title = getResources().getString(R.string.life_index_title_umbrella);
      iconRes = R.drawable.weather_info_index_umbrella_icon;
      UmbrellaInfo umbrellaInfo = forecastData.getUmbrellaInfo();
      statLabel = LifeIndexConstants.UMBRELLA_KEY;
      shoppingUrl = umbrellaInfo.getSummary();
      shoppingMoreUrl = umbrellaInfo.getDetail();
      adviseText = umbrellaInfo.getLongAdvise();
      break;
    case DRESSING:
      this.subtitle = getResources().getString(R.string.life_index_dressing);
      this.title = getResources().getString(R.string.life_index_title_dressing);
      iconRes = R.drawable.weather_info_index_dressing_icon;
      DressingInfo dressingInfo = forecastData.getDressingInfo();
      statLabel = LifeIndexConstants.DRESS_KEY;
      shoppingUrl = dressingInfo.getSummary();
      shoppingMoreUrl = dressingInfo.getDetail();
      adviseText = dressingInfo.getLongAdvise();
      break;
    case WASHCAR:
      this.subtitle = getResources().getString(R.string.life_index_wash);
      this.title = getResources().getString(R.string.life_index_title_wash);
      iconRes = R.drawable.weather_info_index_wash_icon;
      WashCarIndexInfo washCarInfo = forecastData.getWashCarIndexInfo();
      statLabel = LifeIndexConstants.WASH_KEY;
      shoppingUrl = washCarInfo.getSummary();
      shoppingMoreUrl = washCarInfo.getDetail();
      adviseText = washCarInfo.getLongAdvise();
      break;
    case TOUR:
      this.subtitle = getResources().getString(R.string.life_index_Tour);
      this.title = getResources().getString(R.string.life_index_title_Tour);
      iconRes = R.drawable.weather_info_index_travel_icon;
      TourIndexInfo tourInfo = forecastData.getTourIndexInfo();
      statLabel = LifeIndexConstants.TRAVEL_KEY;
      shoppingUrl = tourInfo.getSummary();
      shoppingMoreUrl = tourInfo.getDetail();
      adviseText = tourInfo.getLongAdvise();
      break;
    // Any constant not listed above falls back to the body-feel titles and icon. It leaves
    // statLabel, both links and the advice unset.
    default:
      this.subtitle = getResources().getString(R.string.life_index_bodyfeel);
      this.title = getResources().getString(R.string.life_index_title_bodyfeel);
      iconRes = R.drawable.weather_info_index_bodyfeel_icon;
      break;
    }
  }
  
  /**
   * Moves the scroll view down by adding the action bar's e() value to its current top margin. On
   * Lollipop and later with AppRuntime.FRAMEWORK_FLAG set, the status bar height is added as well.
   * For example, margin 10, e() 144 and status bar 72 give 226. The sum builds on the current
   * margin, so a second call would double the offset.
   */
  final void adjustTopMargin() {
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && AppRuntime.FRAMEWORK_FLAG) {
      params.topMargin = params.topMargin + getAmigoActionBar().getHeight() + DisplayUtils.getStatusBarHeightPx();
    } else {
      params.topMargin += getAmigoActionBar().getHeight();
    }
    // Setting the changed params again makes the view lay out with the new margin.
    scrollView.setLayoutParams(params);
  }

  private void initData() {
    // The launching intent must carry an extras bundle, because getExtras() is dereferenced
    // without a check.
    city = getIntent().getExtras().getString(EXTRA_CITY, "");
    day = getIntent().getExtras().getInt(EXTRA_DAY, 1);
    type = getIntent().getExtras().getInt(EXTRA_TYPE, 0);
    ForecastDataGroup forecastDataGroup = ForecastDataManager.getInstance().getCityData(city);
    if (forecastDataGroup != null) {
      this.forecastData = forecastDataGroup.getWeatherForDay(day);
      if (forecastData != null) {
        loadIndexInfo(type);
      }
    }

    // The cast below needs every index icon to be an animation drawable. The null check covers
    // iconRes 0, which is left when no forecast was found and sets no background.
    iconView.setBackgroundResource(iconRes);
    animation = (AnimationDrawable) iconView.getBackground();
    if (animation != null) {
      animation.start();
    }
    // Keeps only the part of city before the first "-" and joins it to the advice with a
    // full-width comma. For example, "Beijing-Haidian" with "Take an umbrella" gives "Beijing，Take
    // an umbrella".
    adviseText = adviseText == null ? "" : city.split("-")[0] + "，" + adviseText; 
    titleView.setText(adviseText);
    // The shopping button is labelled with the index's title string, not a fixed label.
    shoppingButton.setText(title);
    AmigoActionBar actionBar = getAmigoActionBar();
    // The action bar is set up only if one exists, and its subtitle shows the index name.
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeButtonEnabled(true);
      actionBar.setSubtitle(subtitle);
    }
  }

  /**
   * Captures the decor view's drawing cache with the bottom bar hidden and submits the bitmap to
   * AdviseScreenshotTask on SingleThreadPool. The task's Future and the message go to ShareDialog
   * together.
   */
  private void shareAdvise() {
    String shareMessage = getResources().getString(R.string.share_information) + adviseText;
    if (!shareMessage.equals("")) {
      View mainView = getWindow().getDecorView();
      mainView.setDrawingCacheEnabled(true);
      // Color 0 is fully transparent, and it is applied to the decor view before the capture.
      mainView.setBackgroundColor(0);

      // Hide the bottom bar while the screenshot is captured
      bottomLayout.setVisibility(View.INVISIBLE);
      Bitmap loadedBitmap = mainView.getDrawingCache();
      bottomLayout.setVisibility(View.VISIBLE);

      // The task runs on the pool's worker thread, so the UI thread goes straight on to show the
      // dialog.
      Future task = SingleThreadPool.submitTask(new AdviseScreenshotTask(this, loadedBitmap, mainView));
      ShareDialog dialog = new ShareDialog(this, shareMessage, task, ShareDialog.ShareType.PREWARNING, mainView);
      dialog.show();
    } else {
      Toast.makeText(this, getResources().getString(R.string.share_weather_notice), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Share is refused while MemoryMonitor reports low memory, because the capture holds a bitmap of
   * the whole window. The shopping path records a stat event, then needs a network connection and
   * a non-empty link.
   */
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
    case R.id.advise_share:
      if (MemoryMonitor.getInstance().isLowMemory()) {
        ToastUtils.showShort(R.string.share_from_low_memory, this);
        return;
      }
      shareAdvise();
      break;
    case R.id.advise_shopping:
      // The event is tracked before the network check, so taps made while offline are counted too.
      StatTracker.trackEventWithLabel(this, LifeIndexConstants.WEATHER_INDEX_KEY, statLabel);
      if (!NetworkCenter.getInstance().isConnected()) {
        Toast.makeText(this, R.string.no_net, Toast.LENGTH_SHORT).show();
        return;
      }
      if (!"".equals(shoppingUrl) && shoppingUrl != null) {
        Intent shoppingIntent = new Intent(this, ShoppingActivity.class);
        Bundle shoppingBundle = new Bundle();
        // ShoppingActivity reads these three keys: the summary link, the detail link and the
        // title.
        shoppingBundle.putString("shopping_url", shoppingUrl);
        shoppingBundle.putString("shopping_more_url", shoppingMoreUrl);
        shoppingBundle.putString("shopping_title", title);
        shoppingIntent.putExtras(shoppingBundle);
        startActivity(shoppingIntent);
      }
    default:
      return;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The theme is set after super.onCreate but before setContentView, so the inflated layout uses
    // it.
    setTheme(R.style.OneSlowRotateTheme);
    setContentView(R.layout.activity_weather_index_detail_advise);
    initViews();
    initData();
  }

  @Override
  protected void onDestroy() {
    if (animation != null && animation.isRunning()) {
      animation.stop();
    }
    super.onDestroy();
  }

  /**
   * Home finishes the activity. Every item returns true, so the menu event is always consumed.
   */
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
}
