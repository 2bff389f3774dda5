/*
 * Shows one city's weather as a header block: live temperature and description, wind and warning
 * badges, update time, a dated day label and three day tabs. It also feeds the optional 24-hour,
 * index and chart views attached through setters. onFinishInflate looks up every child and wires
 * click listeners, so it must run before showWeather, which stores the city and activity, fills
 * all views through bindWeather and reapplies the remembered tab. Tab switches re-read data from
 * ForecastDataManager by cityId rather than keeping the bound WeatherData. The selected tab,
 * selected day and content top offset are static, so every instance shares them until
 * resetSelection or resetAll.
 */
package com.obtatec.quarivan.business.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.format.Time;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quarivan.library.data.DailyForecast;
import com.quarivan.library.data.DayDataIterator;
import com.quarivan.library.data.WeatherTextFormatter;
import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.ShareDialog;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.activities.ObviTecWeatherActivity;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.framework.resources.WeatherIconMapper;
import com.obtatec.quarivan.framework.utils.TimeTextFormatter;
import com.obtatec.quarivan.framework.utils.TimeDefinition;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.quarivan.framework.utils.LanguageUtils;
import com.obtatec.quarivan.framework.utils.WeatherShareUtils;
import com.obtatec.amiweathertheme.ThemeActivity;
import com.obtatec.framework.executor.SingleThreadExecutor;
import com.obtatec.framework.graphics.BitmapUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class WeatherblockView extends RelativeLayout {
    private static final String TAG = "WeatherblockView";
    /**
     * The blink grows from this scale to 0.2 above it, that is from 1.0 to 1.2.
     */
    private static final float BASE_SCALE = 1f;
    /**
     * Message code sent to mHandler once inflation finishes; onDetachedFromWindow removes any that
     * are still queued.
     */
    private static final int BLINK = 3;

    private static final String CALENDAR_PACKAGE = "com.obtatec.amicalendar";
    private static final String CALENDAR_APK_URL = "http://assets.example/attachs/weather/holiday/calendar.apk";

    /**
     * Marks "no tab selected"; passing it to updateIndicators hides all three indicators.
     */
    private static final int NO_INDEX = -1;
    /**
     * Zero-based tab index from 0 to 2, or NO_INDEX. Forecast days are one-based, so readers add
     * one: tab 1 shows day 2. Because it is static, it outlives this instance.
     */
    static int selectedIndex = NO_INDEX;
    /**
     * Day number 1 to 3 last shown by updateDay, or -1 after updateToday or a reset.
     */
    private static int selectedDayIndex = NO_INDEX;
    /**
     * Top margin in pixels for contentLayout, measured in onWindowFocusChanged and shared by all
     * instances. A value of 0 means not yet measured and causes measuring.
     */
    static final AtomicInteger scrollOffset = new AtomicInteger(0);

    private TextView currentTempView = null;
    private TextView currentUnitView = null;
    private TextView descView = null;
    TextView dayLabelView = null;
    private TextView dateTimeView = null;
    private LinearLayout tipLayout = null;
    private TextView unitHintView;
    private LinearLayout themeLayout = null;
    ImageView blinkView = null;
    ImageView shareView = null;
    private TextView tipView = null;
    private TextView windView = null;
    RelativeLayout contentLayout = null;
    private ImageView scaleView = null;
    private Animation scaleInAnimation;
    private Animation blinkAnimation;
    private LinearLayout itemLayout1 = null;
    private LinearLayout itemLayout2 = null;
    private LinearLayout itemLayout3 = null;
    private ImageView indicator1 = null;
    private ImageView indicator2 = null;
    private ImageView indicator3 = null;
    private ImageView icon1 = null;
    private ImageView icon2 = null;
    private ImageView icon3 = null;
    private TextView tempView1 = null;
    private TextView descView1 = null;
    private TextView tempView2 = null;
    private TextView descView2 = null;
    private TextView tempView3 = null;
    private TextView descView3 = null;
    /**
     * The three companion views are optional. Every use is null-checked, and updateChart returns
     * early when no chart view is attached.
     */
    private Weather24HoursView weather24HoursView;
    private WeatherIndexBlockView indexBlockView;
    private WeatherChartView weatherChartView;
    Context mContext;

    /**
     * Pixel size of currentTempView captured on the first bind; 0 means not captured yet. It is
     * divided by scaledDensity to get sp for setTextSize: for example, 96px at density 2 gives
     * 48sp, which updateDay shrinks to 40sp.
     */
    private float baseTextSize;
    private float scaledDensity;

    /**
     * hourFormat renders the update time, dateTimeFormat parses the update-time string, and
     * dateFormat parses and prints forecast dates as yyyy-MM-dd.
     */
    private SimpleDateFormat hourFormat = new SimpleDateFormat(("HH:mm"));
    private SimpleDateFormat dateTimeFormat = com.quarivan.library.data.DataUtils.createGmt8Format(null);
    private SimpleDateFormat dateFormat = new SimpleDateFormat(("yyyy-MM-dd"));

    private String defaultDesc;
    /**
     * Stays true until the first onWindowFocusChanged call that gets past its early return.
     */
    private boolean firstFocus = true;
    private String cityId;
    /**
     * Built with this view; it receives the BLINK messages.
     */
    Handler mHandler = new BlinkHandler(this);
    /**
     * Set by showWeather. Animated tab changes and shareScreenshot dereference it.
     */
    ObviTecWeatherActivity activity;

    /**
     * Only resources and animations are set up here; child views are looked up later in
     * onFinishInflate.
     */
    public WeatherblockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(View.LAYER_TYPE_NONE, null);
        mContext = context;
        defaultDesc = context.getString(R.string.desc_na);
        scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        scaleInAnimation = AnimationUtils.loadAnimation(mContext, R.anim.scale_in);
        initBlinkAnimation();
    }

    /**
     * Grows blinkView by 20% about its centre over 500ms. A repeat count of 1 restarts it once, so
     * the growth plays twice per start.
     */
    private void initBlinkAnimation() {
        blinkAnimation = new ScaleAnimation(BASE_SCALE, BASE_SCALE + 0.2f, BASE_SCALE, BASE_SCALE + 0.2f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        blinkAnimation.setRepeatCount(1);
        blinkAnimation.setDuration(500);
        blinkAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        blinkAnimation.setAnimationListener(new AnimationEndListener(this));
    }

    public void hideTip() {
        tipLayout.setVisibility(View.GONE);
    }

    /**
     * Does nothing when ForecastDataManager has no forecast for cityId, leaving the tip as it was.
     * Otherwise it shows the star tip with a fixed string at the small dip size and a new click
     * listener.
     */
    public void showTip() {
        WeatherData data = ForecastDataManager.getInstance().findForecast(cityId);
        if (data == null) { return; }

        tipLayout.setVisibility(View.VISIBLE);
        TextView tipText = (TextView) tipLayout.findViewById(R.id.tip_desc);
        tipText.setText(getResources().getString(R.string.star_tip));
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mContext.getResources()
                .getInteger(R.integer.text_size_small));
        tipLayout.setOnClickListener(new HealthyLifeClickListener(this));
    }

    final void openThemeActivity() {
        Intent intent = new Intent(mContext, ThemeActivity.class);
        intent.putExtra("isDownloadDefultVideo", true);
        mContext.startActivity(intent);
    }

    /**
     * Reads the static day number, so any instance reports the day last chosen on any instance.
     */
    public static int getSelectedDayIndex() {
        return selectedDayIndex;
    }

    public static void resetSelection() {
        selectedIndex = NO_INDEX;
        selectedDayIndex = NO_INDEX;
    }

    /**
     * Zeroing scrollOffset makes the next showWeather post a measuring task and the next focus
     * change measure the margin again.
     */
    public static void resetAll() {
        resetSelection();
        scrollOffset.set(0);
    }

    // Four-character text is split over two lines and gets the smaller size.
    private float setWrappedText(String text, MarginLayoutParams params, StringBuilder sbText) {
        float textSize;
        // Appends to sbText and returns a dip size. "abcd" becomes "ab\ncd" at text_size_small;
        // "abc" stays on one line at text_size_middle; null or empty input appends null_content at
        // text_size_middle.
        if (text != null && !"".equals(text)) {
            if (text.length() == 4) {
                sbText.append(text, 0, 2);
                sbText.append("\n");
                sbText.append(text, 2, 4);
                textSize = getResources().getInteger(R.integer.text_size_small);
            } else {
                sbText.append(text);
                textSize = getResources().getInteger(R.integer.text_size_middle);
            }
        } else {
            sbText.append(getResources().getString(R.string.null_content));
            textSize = getResources().getInteger(R.integer.text_size_middle);
        }
        return textSize;
    }

    /**
     * Builds "MM/dd weekday" for the forecast date shifted by daysToAdd, adding a period text when
     * the language is Chinese. Any exception, such as an unparsable date, yields an empty label.
     */
    private String formatDayLabel(DailyForecast forecast, int daysToAdd) {
        String dayLabel = "";
        try {
            String shortDate = formatShortDate(forecast.getDate(), daysToAdd);
            Time time = new Time();
            Date date = dateFormat.parse(forecast.getDate());
            long millsOfDay = 24L * 60L * 60L * 1000L;
            // millsOfDay is a long, so the product is computed in long and cannot overflow int.
            // Days are added as whole 24-hour spans.
            Date newDate = new Date(date.getTime() + daysToAdd * millsOfDay);
            time.set(newDate.getTime());
            // Time counts weekdays from Sunday as 0. Adding 6 mod 7 turns Monday into 0 and Sunday
            // into 6 before the lookup.
            String weekDay = DisplayUtils.getTextByIndex(mContext, (time.weekDay + 6) % 7);
            if (LanguageUtils.isChinese()) {
                TimeTextFormatter timeUtils = new TimeTextFormatter(time, mContext);
                String period = timeUtils.format();
                dayLabel = shortDate + " " + weekDay + " " + period;
            } else {
                dayLabel = shortDate + " " + weekDay;
            }
        } catch (Exception e) {}
        return dayLabel;
    }

    /**
     * Fills every part of the block from day 1 of data, and returns with nothing changed when day
     * 1 is missing. It needs onFinishInflate to have run. The cityId argument goes to the badge
     * listeners, while the field is set by showWeather.
     */
    public void bindWeather(WeatherData data, String cityId) {
        DailyForecast forecast = data.getDayWeather(1);
        if (forecast == null) { return; }
        setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
        updateDescription(forecast);

        // Captured only once from the layout's size, so later binds restore full size after
        // updateDay has shrunk it by 1.2.
        if (baseTextSize == 0f) {
            baseTextSize = currentTempView.getTextSize();
        }
        currentTempView.setTextSize(baseTextSize / scaledDensity);
        currentTempView.setText(forecast.getHourlyIndexInfo().getLiveTemperatureValue() + "");
        currentUnitView.setVisibility(View.VISIBLE);
        currentUnitView.setText(WeatherTextFormatter.getTemperatureUnit());

        unitHintView.setVisibility(View.VISIBLE);
        unitHintView.setText(getResources().getString(R.string.wear_hint));

        // A remembered tab feeds its day to the index block: selectedIndex 2 passes day 3. If that
        // day is missing, the index block keeps its old data.
        if (selectedIndex != NO_INDEX) {
            DailyForecast selectedForecast = data.getDayWeather(selectedIndex + 1);
            if (selectedForecast != null && indexBlockView != null) {
                indexBlockView.setData(selectedForecast, data.getCity(), selectedIndex + 1);
            }
        } else if (indexBlockView != null) {
            indexBlockView.setData(forecast, data.getCity(), 1);
        }

        if (weather24HoursView != null) {
            weather24HoursView.bindWeather(forecast);
            weather24HoursView.invalidate();
        }

        updateChart(data);

        // update_time is a format string whose placeholder receives the HH:mm time. If parsing
        // fails, the view keeps its previous text and icon.
        String dateTimeText = mContext.getResources().getString(R.string.update_time);
        try {
            Date date = dateTimeFormat.parse(data.getUpdateTime());
            String dataString = hourFormat.format(date);
            String text = String.format(dateTimeText, dataString);
            dateTimeView.setText(text);
            // Hours that TimeDefinition reports as not daytime get a night icon at the right end.
            // setCompoundDrawables draws with the drawable's own bounds, so they are set first.
            if(!TimeDefinition.getInstance().isDaytimeAt(date.getHours(), true)){
                Drawable nightIcon = getResources().getDrawable(R.drawable.night_icon);
                nightIcon.setBounds(0, 0, nightIcon.getMinimumWidth(), nightIcon.getMinimumHeight());
                dateTimeView.setCompoundDrawables(null, null, nightIcon, null);
            } else {
                dateTimeView.setCompoundDrawables(null, null, null, null);
            }

        } catch (ParseException e) {
        }

        String windText = "";
        String windTextWord = "";
        if (forecast.getDayNightInfo() != null) {
            windText = forecast.getDayNightInfo().getWindText();
        }
        if (forecast.getDayNightInfo() != null) {
            windTextWord = forecast.getDayNightInfo().getWindLevel();
        }
        // Visibility depends on the wind text, but the badge shows the wind level. An empty level
        // still shows, as null_content.
        if (windText != null && !"".equals(windText)) {
            windView.setVisibility(View.VISIBLE);
            Drawable windBackground = mContext.getResources().getDrawable(R.drawable.mainpage_corner_bg_button);
            windView.setBackground(BitmapUtils.createStateListDrawable(mContext, windBackground));

            setWindText(windTextWord);

            windView.setOnClickListener(new ShoppingAqiClickListener(this, cityId));
        } else {
            windView.setVisibility(View.GONE);
        }

        String tipTitle = "";
        String tipText = "";
        String tipCode = "";
        // Each part stays empty when there is no pre-warning info. The badge shows the warning
        // message, while its visibility depends on the title and code.
        if (forecast.getPreWarningInfo() != null) {
            tipTitle = forecast.getPreWarningInfo().getWarningTitle();
        }
        if (forecast.getPreWarningInfo() != null) {
            tipText = forecast.getPreWarningInfo().getWarningMsg();
        }
        if (forecast.getPreWarningInfo() != null) {
            tipCode = forecast.getPreWarningInfo().getWarningSort();
        }
        // A tip without a title or without a code stays hidden.
        if (tipTitle == null || "".equals(tipTitle) || tipCode == null || tipCode.isEmpty()) {
            tipView.setVisibility(View.GONE);
        } else {
            tipView.setVisibility(View.VISIBLE);
            Drawable tipViewBackground = getResources().getDrawable(R.drawable.mainpage_corner_bg2);
            tipView.setBackground(BitmapUtils.createStateListDrawable(mContext, tipViewBackground));
            setTipText(tipText);
            tipView.setOnClickListener(new PrewarningClickListener(this, cityId));
        }

        // The three tabs show days 1, 2 and 3 of data, each with its icon, temperature text and
        // state.
        DailyForecast day1 = data.getDayWeather(1);
        icon1.setBackgroundResource(WeatherIconMapper.getInstance().getCurrentIcon(day1.getDailyIndexInfo().getCurrentStateCode()));
        tempView1.setText(day1.getHourlyIndexInfo().getTemperatureText());
        descView1.setText(day1.getDailyIndexInfo().getCurrentState());
        DailyForecast day2 = data.getDayWeather(2);
        icon2.setBackgroundResource(WeatherIconMapper.getInstance().getCurrentIcon(day2.getDailyIndexInfo().getCurrentStateCode()));
        tempView2.setText(day2.getHourlyIndexInfo().getTemperatureText());
        descView2.setText(day2.getDailyIndexInfo().getCurrentState());
        DailyForecast day3 = data.getDayWeather(3);
        icon3.setBackgroundResource(WeatherIconMapper.getInstance().getCurrentIcon(day3.getDailyIndexInfo().getCurrentStateCode()));
        tempView3.setText(day3.getHourlyIndexInfo().getTemperatureText());
        descView3.setText(day3.getDailyIndexInfo().getCurrentState());

        // The day label starts on today, with an offset of 0.
        dayLabelView.setText(formatDayLabel(forecast, 0));
    }

    /**
     * Order matters here. cityId and activity are stored before refreshSelection, because a
     * remembered tab calls updateDay, which looks data up by cityId. A known offset is applied at
     * once; otherwise a LayoutMeasureTask is posted 50ms later. refreshSelection gets false, so
     * restoring the tab never calls into the activity.
     */
    public void showWeather(WeatherData data, String cityId, boolean isStarEnabled, ObviTecWeatherActivity activity) {
        scaleView.clearAnimation();
        scaleView.startAnimation(scaleInAnimation);
        if (scrollOffset.get() != 0) {
            setContentTopMargin(scrollOffset.get());
        } else {
            mHandler.postDelayed(new LayoutMeasureTask(this), 50L);
        }
        this.cityId = cityId;
        this.activity = activity;
        bindWeather(data, cityId);
        refreshSelection(false);

        // With stars enabled the tip is hidden. Otherwise showTip runs, and it may leave the tip
        // unchanged when no forecast is cached.
        if (isStarEnabled) {
            hideTip();
        } else {
            showTip();

        }
    }

    public void setWeather24HoursView(Weather24HoursView weather24HoursBlock) {
        this.weather24HoursView = weather24HoursBlock;
    }

    public void setWeatherChartView(WeatherChartView weatherChartView) {
        this.weatherChartView = weatherChartView;
    }

    /**
     * From a widget, the selection is cleared (selectedIndex becomes NO_INDEX) and today's values
     * are shown. Otherwise the stored tab gets its indicator and, if one is set, its day is shown,
     * with tab 0 as day 1.
     */
    public void refreshSelection(boolean isFromWidget) {
        if (isFromWidget) {
            updateIndicators(NO_INDEX);
            updateToday(false);
        } else {
            updateIndicators(selectedIndex);
            if (selectedIndex != NO_INDEX) {
                selectDay(selectedIndex + 1, false);
            }
        }
    }

    public void setIndexBlockView(WeatherIndexBlockView blockView) {
        this.indexBlockView = blockView;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeMessages(BLINK);
    }

    /**
     * Every child field is looked up here, and bindWeather, showTip and the tab methods
     * dereference them, so this must finish before any of them runs. Buttons get state-list
     * backgrounds from BitmapUtils. The blink starts at once with no delay, and BLINK is queued.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        currentTempView = (TextView) findViewById(R.id.current);
        currentUnitView = (TextView) findViewById(R.id.current_unit);
        descView = (TextView) findViewById(R.id.desc_weather);
        unitHintView = (TextView) findViewById(R.id.tmp_unit_change);
        dayLabelView = (TextView) findViewById(R.id.forecast);
        dayLabelView.setAlpha(1f);
        dateTimeView = (TextView) findViewById(R.id.date_time);

        tipLayout = (LinearLayout) findViewById(R.id.tip_layout);
        Drawable starButtonBackground = mContext.getResources().getDrawable(R.drawable.star_tip_bg);
        tipLayout.setBackground(BitmapUtils.createStateListDrawable(mContext, starButtonBackground));

        themeLayout = (LinearLayout) findViewById(R.id.theme_button);
        Drawable themeButtonBackground = getResources().getDrawable(R.drawable.mainpage_corner_bg2);
        themeLayout.setBackground(BitmapUtils.createStateListDrawable(mContext, themeButtonBackground));
        blinkView = (ImageView) findViewById(R.id.blink_button);

        shareView = (ImageView) findViewById(R.id.action_share);
        Drawable shareBackground = getResources().getDrawable(R.drawable.mainpage_corner_bg2);
        shareView.setBackground(BitmapUtils.createStateListDrawable(mContext, shareBackground));

        tipView = (TextView) findViewById(R.id.weather_tip_bg);
        windView = (TextView) findViewById(R.id.wind_tip_bg);
        contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
        scaleView = (ImageView) findViewById(R.id.spot_bg);
        itemLayout1 = (LinearLayout) findViewById(R.id.item1);
        itemLayout2 = (LinearLayout) findViewById(R.id.item2);
        itemLayout3 = (LinearLayout) findViewById(R.id.item3);
        indicator1 = (ImageView) findViewById(R.id.indicator1);
        indicator2 = (ImageView) findViewById(R.id.indicator2);
        indicator3 = (ImageView) findViewById(R.id.indicator3);
        icon1 = (ImageView) findViewById(R.id.icon1);
        tempView1 = (TextView) findViewById(R.id.forecast_tempe1);
        descView1 = (TextView) findViewById(R.id.forecast_desc1);
        icon2 = (ImageView) findViewById(R.id.icon2);
        tempView2 = (TextView) findViewById(R.id.forecast_tempe2);
        descView2 = (TextView) findViewById(R.id.forecast_desc2);
        icon3 = (ImageView) findViewById(R.id.icon3);
        tempView3 = (TextView) findViewById(R.id.forecast_tempe3);
        descView3 = (TextView) findViewById(R.id.forecast_desc3);

        dayLabelView.setOnClickListener(new CalendarClickListener(this));
        itemLayout1.setOnClickListener(new FirstTabClickListener(this));
        itemLayout2.setOnClickListener(new SecondTabClickListener(this));
        itemLayout3.setOnClickListener(new ThirdTabClickListener(this));
        shareView.setOnClickListener(new StorageClickListener(this));
        themeLayout.setOnClickListener(new RefreshClickListener(this));

        startBlink(true);
        mHandler.sendEmptyMessage(BLINK);
    }

    /**
     * With runDirectly false, a 3000ms start offset is set on the shared animation. Nothing resets
     * it, so later direct runs also wait 3s.
     */
    final void startBlink(boolean runDirectly) {
        if (blinkAnimation != null) {
            if (!runDirectly) {
                blinkAnimation.setStartOffset(3000);
            }
            blinkView.clearAnimation();
            blinkView.setAnimation(blinkAnimation);
            blinkAnimation.start();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Runs on any focus change while no offset is stored, or on the first focus gain. When
        // another instance has already stored an offset, only that first gain reapplies it.
        if (scrollOffset.get() == 0 || hasWindowFocus && firstFocus) {
            if (scrollOffset.get() == 0) {
                // Until contentLayout is laid out, its height is 0 and the method returns early.
                // firstFocus then stays true, so a later call tries again.
                if (contentLayout.getHeight() == 0) { return; }
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                Display display = manager.getDefaultDisplay();
                display.getMetrics(dm);
                // Space left on screen below the status bar, the 49dp bar and the content block.
                int itemHeight = dm.heightPixels - BitmapUtils.dip2px(mContext, 49f) - DisplayUtils.getStatusBarHeight(mContext) - contentLayout.getHeight();
                // For example, heightPixels 1920 minus 147 for the 49dp bar, a 72px status bar and
                // a 900px content block leaves 801, so the block starts 801px down.
                scrollOffset.set(itemHeight);
            }
            setContentTopMargin(scrollOffset.get());
        }
        firstFocus = false;
    }

    /**
     * Replaces contentLayout's params with new MATCH_PARENT by WRAP_CONTENT ones. Only the top
     * margin is kept, and any alignment rules from the layout file are dropped.
     */
    final void setContentTopMargin(int topMargin) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, topMargin, 0, 0);
        contentLayout.setLayoutParams(params);
        requestLayout();
    }

    /**
     * Also stores index in the static selectedIndex. Only 0, 1 or 2 shows an indicator; NO_INDEX
     * or any other value hides all three.
     */
    final void updateIndicators(int index) {
        selectedIndex = index;
        indicator1.setVisibility((index == 0) ? View.VISIBLE : View.INVISIBLE);
        indicator2.setVisibility((index == 1) ? View.VISIBLE : View.INVISIBLE);
        indicator3.setVisibility((index == 2) ? View.VISIBLE : View.INVISIBLE);
    }

    final void openUrl(String url) {
        AppDataHolder.openUrl(mContext, url);
    }

    /**
     * Days 1 to 3 go to updateDay, and any other value changes nothing there. In every case the
     * wind, warning and hint badges are hidden, since they come from today's data; updateToday
     * shows them again.
     */
    final void selectDay(int day, boolean shouldAnim) {
        switch (day) {
            case 1:
                updateDay(1, shouldAnim);
                break;

            case 2:
                updateDay(2, shouldAnim);
                break;

            case 3:
                updateDay(3, shouldAnim);
                break;

            default:
                break;
        }

        windView.setVisibility(View.GONE);
        tipView.setVisibility(View.GONE);
        unitHintView.setVisibility(View.GONE);
    }

    /**
     * Restores today's view from the cached forecast: full-size live temperature, description,
     * label and hint. Wind and warning badges are made visible again only under the same tests
     * bindWeather uses, and they keep the text bindWeather set. With shouldAnim it calls the
     * activity, which showWeather must have set.
     */
    void updateToday(boolean shouldAnim) {
        selectedDayIndex = -1;
        WeatherData data = ForecastDataManager.getInstance().findForecast(cityId);
        if (data != null) {
            DailyForecast forecast = data.getDayWeather(1);
            if (forecast != null) {
                currentTempView.setTextSize(baseTextSize / scaledDensity);
                currentTempView.setText(forecast.getHourlyIndexInfo().getLiveTemperatureValue() + "");
                currentUnitView.setVisibility(View.VISIBLE);
                currentUnitView.setText(WeatherTextFormatter.getTemperatureUnit());
                unitHintView.setVisibility(View.VISIBLE);
                unitHintView.setText(getResources().getString(R.string.wear_hint));

                updateDescription(forecast);
                dayLabelView.setText(formatDayLabel(forecast, 0));

                if (forecast.getDayNightInfo() != null && forecast.getDayNightInfo().getWindText() != null
                        && !"".equals(forecast.getDayNightInfo().getWindText())) {
                    windView.setVisibility(View.VISIBLE);
                }
                if (forecast.getPreWarningInfo() != null) {
                    String title = forecast.getPreWarningInfo().getWarningTitle();
                    String code = forecast.getPreWarningInfo().getWarningSort();
                    if (title != null && !"".equals(title) && code != null && !code.isEmpty()) {
                        tipView.setVisibility(View.VISIBLE);
                    }
                }
                if (shouldAnim) {
                    activity.applyBackgroundEffect(forecast.getDailyIndexInfo().getCurrentStateCode());
                    activity.updateCityItem(1, cityId);
                }
            }
        }
    }

    /**
     * dayOfWeek is the forecast day number, 1 to 3. The temperature is drawn at base size divided
     * by 1.2, and the text "N/A" hides the unit. The label is today's date moved dayOfWeek - 1
     * days, so day 3 is today plus 2.
     */
    private void updateDay(int dayOfWeek, boolean shouldAnim) {
        selectedDayIndex = dayOfWeek;
        WeatherData data = ForecastDataManager.getInstance().findForecast(cityId);
        if (data != null) {
            DailyForecast forecast = data.getDayWeather(dayOfWeek);
            String newTemperature = forecast.getHourlyIndexInfo().getTemperatureText();
            currentTempView.setTextSize(baseTextSize / scaledDensity / 1.2f);
            currentTempView.setText(newTemperature);
            if (newTemperature.equals("N/A")) {
                currentUnitView.setVisibility(View.GONE);
            } else {
                currentUnitView.setVisibility(View.VISIBLE);
            }
            currentUnitView.setText(WeatherTextFormatter.getTemperatureUnit());

            descView.setText(forecast.getDailyIndexInfo().getCurrentState());
            if (shouldAnim) {
                activity.applyBackgroundEffect(forecast.getDailyIndexInfo().getCurrentStateCode());
                activity.updateCityItem(dayOfWeek, cityId);
            }

            DailyForecast today = data.getDayWeather(1);
            dayLabelView.setText(formatDayLabel(today, dayOfWeek - 1));
        }
    }

    /**
     * A null forecast shows the desc_na text.
     */
    private void updateDescription(DailyForecast forecast) {
        if (forecast == null) {
            descView.setText(defaultDesc);
        } else {
            descView.setText(forecast.getDailyIndexInfo().getCurrentStateDescription());
        }
    }

    /**
     * Shifts the yyyy-MM-dd date by daysToAdd days, reformats it and keeps only the month and day
     * as "MM/dd". Any failure returns an empty string.
     */
    private String formatShortDate(String weatherDate, int daysToAdd) {
        String shortDate = "";
        try {
            Date date = dateFormat.parse(weatherDate);
            long millsOfDay = 24L * 60L * 60L * 1000L;
            Date newDate = new Date(date.getTime() + daysToAdd * millsOfDay);

            String dateStr = dateFormat.format(newDate);
            String[] strArr = dateStr.split("-");
            shortDate = strArr[1] + "/" + strArr[2];
        } catch (Exception e) {
        }
        return shortDate;
    }

    /**
     * Builds two index-aligned lists with one entry per day from data's iterator. todayItems takes
     * the primary state and morning temperature; tomorrowItems takes the night-priority state and
     * night temperature. Both entries get the same weekday label, using the same Monday-first
     * shift as formatDayLabel.
     */
    private void updateChart(WeatherData data) {
        if (weatherChartView == null) { return; }
        ArrayList<TemperatureItem> todayItems = new ArrayList<TemperatureItem>();
        ArrayList<TemperatureItem> tomorrowItems = new ArrayList<TemperatureItem>();

        for (DayDataIterator iter = data.iterator(); iter.hasNext();) {
            DailyForecast forecast = iter.next();
            TemperatureItem todayItem = new TemperatureItem();
            TemperatureItem tomorrowItem = new TemperatureItem();
            todayItem.weatherCode = forecast.getDailyIndexInfo().getPrimaryStateCode();
            tomorrowItem.weatherCode = forecast.getDailyIndexInfo().getNightPriorityStateCode();
            todayItem.description = forecast.getDailyIndexInfo().getPrimaryState();
            tomorrowItem.description = forecast.getDailyIndexInfo().getNightPriorityState();
            todayItem.iconRes = WeatherIconMapper.getInstance().getCurrentIcon(forecast.getDailyIndexInfo().getPrimaryStateCode());
            tomorrowItem.iconRes = WeatherIconMapper.getInstance().getCurrentIcon(forecast.getDailyIndexInfo().getNightPriorityStateCode());
            todayItem.label = DisplayUtils.getTextByIndexRes(mContext.getResources(), (forecast.getWeek() + 6) % 7);
            tomorrowItem.label = DisplayUtils.getTextByIndexRes(mContext.getResources(), (forecast.getWeek() + 6) % 7);
            todayItem.temperature = forecast.getHourlyIndexInfo().getMorningTemperature();
            tomorrowItem.temperature = forecast.getHourlyIndexInfo().getNightTemperature();
            todayItem.temperatureText = forecast.getHourlyIndexInfo().getMorningTemperatureText();
            tomorrowItem.temperatureText = forecast.getHourlyIndexInfo().getNightTemperatureText();
            todayItems.add(todayItem);
            tomorrowItems.add(tomorrowItem);
        }

        weatherChartView.setData(todayItems, tomorrowItems);
    }

    /**
     * Both badge setters wrap text through setWrappedText, apply the returned size in dip and make
     * the badge visible.
     */
    private void setWindText(String text) {
        MarginLayoutParams layoutParams = (MarginLayoutParams) windView.getLayoutParams();
        StringBuilder sbText = new StringBuilder();
        float textSize = setWrappedText(text, layoutParams, sbText);
        windView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        windView.setVisibility(View.VISIBLE);
        windView.setText(sbText);
    }

    private void setTipText(String text) {
        MarginLayoutParams layoutParams = (MarginLayoutParams) tipView.getLayoutParams();
        StringBuilder sbText = new StringBuilder();
        float textSize = setWrappedText(text, layoutParams, sbText);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        tipView.setVisibility(View.VISIBLE);
        tipView.setText(sbText);
    }

    /**
     * An empty share description shows share_fail and stops. Otherwise the decor view's drawing
     * cache is taken while the share button has the plain background, and then the state-list
     * background is put back. The bitmap goes to a ScreenshotTask on SingleThreadExecutor, and the
     * ShareDialog receives its Future. The button is disabled here, with an EnableViewTask posted
     * 500ms later.
     */
    final void shareScreenshot() {
        String shareMessage = WeatherShareUtils.buildWeatherDescription(cityId);
        if (shareMessage.equals("")) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.share_fail), Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        View decorView = activity.getWindow().getDecorView();
        decorView.setDrawingCacheEnabled(true);
        decorView.setBackgroundColor(Color.TRANSPARENT);
        shareView.setBackgroundResource(R.drawable.mainpage_corner_bg2);
        Bitmap bitmap = decorView.getDrawingCache();
        Drawable shareButtonBackground = getResources().getDrawable(R.drawable.mainpage_corner_bg2);
        shareView.setBackground(BitmapUtils.createStateListDrawable(mContext, shareButtonBackground));

        Future future = SingleThreadExecutor.submit(new ScreenshotTask(this, bitmap, decorView));

        shareView.setEnabled(false);
        new ShareDialog(mContext, shareMessage, future, decorView).show();
        shareView.postDelayed(new EnableViewTask(this), 500L);
    }

    final void showNetworkError() {
        Toast.makeText(getContext(), getContext().getString(R.string.network_error_content), Toast.LENGTH_LONG).show();
    }

    /**
     * Starts each animation only when none is attached. The null checks let it run before
     * onFinishInflate has set the views.
     */
    public void startAnimation() {
        if (scaleView != null && scaleView.getAnimation() == null && scaleInAnimation != null) {
            scaleView.startAnimation(scaleInAnimation);
        }
        if (blinkView != null && blinkView.getAnimation() == null && blinkAnimation != null) {
            blinkView.startAnimation(blinkAnimation);
        }
    }

    /**
     * Clearing leaves getAnimation null, so the next startAnimation restarts both animations.
     */
    public void stopAnimation() {
        if (scaleView != null) {
            scaleView.clearAnimation();
        }
        if (blinkView != null) {
            blinkView.clearAnimation();
        }
    }
}
