/*
 * Shows one day's weather index pages for a city in a swipeable pager, with the action bar title
 * and a share button tied to the current page. onCreate reads the city, day and index type from
 * the intent extras and looks the forecast up in ForecastDataManager. It then builds the action
 * bar, the pager and its adapter, and finally selects the page for the requested type. The steps
 * must run in that order because each one uses fields the previous one sets. onNewIntent repeats
 * only the read and select steps on the existing pager, and sharing captures the window as a
 * bitmap for a background task and a ShareDialog.
 */
package com.obtatec.quarivan.business.activities;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarivan.library.data.DailyForecast;
import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.ShareDialog;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.constants.Logger;
import com.obtatec.quarivan.constants.WeatherStatKeys;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.component.ActivityStack;
import com.obtatec.framework.executor.SingleThreadExecutor;
import com.obtatec.framework.graphics.BitmapUtils;
import com.obtatec.framework.util.StringUtils;
import com.obtatec.framework.util.ToastHelper;

import java.util.concurrent.Future;

public class ShoppingFragmentActivity extends FragmentActivity {

    private static final String TAG = "ShoppingFragmentActivity";

    public static final String CITY = "city";

    public static final String DAY = "day";

    public static final String TYPE = "type";

    /**
     * Analytics event keys in the same order as titleResIds, so one index picks both the event
     * name and the title of the same index kind; both arrays hold eleven entries.
     */
    private static final String[] statNames = new String[] {
            WeatherStatKeys.bfKey,
            WeatherStatKeys.wdDetailKey,
            WeatherStatKeys.drKey,
            WeatherStatKeys.ulDetailKey,
            WeatherStatKeys.hdKey,
            WeatherStatKeys.ubKey,
            WeatherStatKeys.waKey,
            WeatherStatKeys.trKey,
            WeatherStatKeys.sunriseKey,
            WeatherStatKeys.coldKey,
            WeatherStatKeys.sportsKey
    };

    /**
     * Title strings indexed directly by the index type from the intent; for example, type 1 gives
     * windpower_txt.
     */
    static final int[] titleResIds = new int[] {
            R.string.bodyfell_txt,
            R.string.windpower_txt,
            R.string.dressing_txt,
            R.string.ultraviolet_txt,
            R.string.humidity_txt,
            R.string.umbrella_txt,
            R.string.wash_car_txt,
            R.string.tour_txt,
            R.string.sunrise_txt,
            R.string.comfort_txt,
            R.string.sport_txt
    };
    protected ImageView shareButton = null;
    private LinearLayout rootLayout;
    ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    /**
     * Background colour for the root layout; it stays 0, fully transparent, when the requested day
     * has no forecast.
     */
    private int mColor = 0;

    ActionBar mActionBar;

    int day;
    String city;
    int type;

    /**
     * Forecast for the requested day; its getIndexIndexes() list maps an index type to its pager
     * position.
     */
    DailyForecast dayData;

    /**
     * 调整margin
     */
    final void adjustViewPagerMargin() {
        // Pushes the pager below the action bar, and on KitKat and later also below the status
        // bar. getHeight() is 0 until the action bar has been laid out, so the offset only counts
        // once layout has run. Each call adds to the current margin, so a second call adds the
        // offset again.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        lp.topMargin += getActionBar().getHeight();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            lp.topMargin += DisplayUtils.getStatusBarHeightPx();
        }
        viewPager.setLayoutParams(lp);
    }

    /**
     * 读取数据
     */
    private void readArguments() {
        // Extras are read without a null check, so the intent must carry extras; missing keys fall
        // back to type 0, an empty city and day 1.
        Bundle extras = getIntent().getExtras();
        type = extras.getInt(TYPE, 0);
        city = extras.getString(CITY, "");
        day = extras.getInt(DAY, 1);

        // A city with no cached forecast, or a day without data, closes the activity.
        WeatherData data = ForecastDataManager.getInstance().findForecast(city);
        if (data == null) {
            this.finish();
        } else {
            dayData = data.getDayWeather(day);
            if (dayData == null) {
                this.finish();
            } else {
                // The day's weather code is mapped to a resource id that is read here as a colour.
                mColor = getResources().getColor(
                        DisplayUtils.getWeatherIconRes(dayData.getDailyIndexInfo().getCurrentStateCode()));
            }
        }
    }

    /**
     * actionbar 初始化
     */
    private void initActionBar() {
        mActionBar = getActionBar();
        if (mActionBar != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                mActionBar.setHomeButtonEnabled(true);
            }
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setDisplayShowHomeEnabled(false);
            mActionBar.setDisplayShowCustomEnabled(true);
            // The share button is a custom view in the action bar, 50 dp square, and its clicks go
            // to ShoppingBuyClickListener.
            shareButton = new ImageView(this);
            shareButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Drawable image = getResources().getDrawable(
                    R.drawable.shopping_share_btn);
            shareButton.setImageDrawable(BitmapUtils.createStateListDrawable(this, image));
            shareButton.setClickable(true);
            shareButton.setOnClickListener(new ShoppingBuyClickListener(this));

            int size = DisplayUtils.dip2px(this, 50.0F);
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(size, size);
            // With a smart bar the button is pinned to the top right; otherwise it is centred
            // vertically at the right.
            if (AppDataHolder.hasSmartBar()) {
                layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
            } else {
                layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            }
            mActionBar.setCustomView(shareButton, layoutParams);
        }
    }

    /**
     * 当前Fragment
     */
    private ShoppingIndexFragment currentFragment() {
        // The current page's fragment, under the tag the pager (FragmentPagerAdapter) gives it; the
        // result is null when no fragment with that tag is attached.
        return (ShoppingIndexFragment) getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + viewPager.getCurrentItem());
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        rootLayout = (LinearLayout) this.findViewById(R.id.root);
        viewPager = (ViewPager) this.findViewById(R.id.index_viewpager);
        rootLayout.setBackgroundColor(mColor);
        pagerAdapter = new ShoppingFragmentPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Posting runs ShoppingFragmentRefreshRunnable on the UI thread later, after onCreate has
        // returned.
        viewPager.post(new ShoppingFragmentRefreshRunnable(this));
    }

    /**
     * 绑定数据
     */
    private void bindPager() {
        viewPager.setOnPageChangeListener(new ShoppingPageChangeListener(this));
        // The title comes straight from the type, so type must be below titleResIds.length, which
        // is 11.
        mActionBar.setTitle(titleResIds[type]);
        // The pager position is where the type sits in the day's index list. For example, list [3,
        // 0, 5] with type 0 gives position 1, and a type not in the list gives -1, which ViewPager
        // clamps to the first page.
        int position = dayData.getIndexIndexes().indexOf(Integer.valueOf(type));
        viewPager.setCurrentItem(position);
    }

    protected void reportPageEvent(int position) {
        Intent intent = getIntent();
        // The label records how the page was opened. Flags are checked in the order push, manual
        // push, pressure and the first match wins; with no flag set the label is normal_entrance.
        String pushEventLabel = "normal_entrance";
        if (intent.getBooleanExtra("push_jump", false)) {
            pushEventLabel = "push_entrance";
        } else if (intent.getBooleanExtra("manual_push_jump", false)) {
            pushEventLabel = "manual_push_entrance";
        } else if (intent.getBooleanExtra("pressure_flag", false)) {
            pushEventLabel = "pressure_entrance";
        }
        // position indexes statNames, so it must be between 0 and 10.
        Logger.onEventWithLabel(this, statNames[position], pushEventLabel);
    }

    protected void shareScreenshot(String shareContent, int type) {
        // Null or empty content shows a share_error toast instead of sharing.
        if (shareContent != null && !shareContent.equals("")) {
            View shareShot = getWindow().getDecorView();
            // The decor view's drawing cache yields a bitmap of the whole window as it is
            // currently drawn.
            shareShot.setDrawingCacheEnabled(true);
            shareShot.setBackgroundColor(Color.TRANSPARENT);
            Bitmap shareBmp = shareShot.getDrawingCache();
            // The bitmap is processed on the single shared executor, and the Future and the decor
            // view are passed to ShareDialog.
            Future task = SingleThreadExecutor.submit(new ShoppingScreenshotTask(this,
                    shareBmp, type, shareShot));
            // The share button is disabled while the dialog opens, and a ShoppingEnableRunnable is
            // posted on it 500 ms later.
            shareButton.setEnabled(false);
            new ShareDialog(this, shareContent, task, shareShot).show();
            shareButton.postDelayed(new ShoppingEnableRunnable(this), 500);
        } else {
            ToastHelper.showToast(this, R.string.share_error);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout is inflated with the white action
        // bar theme.
        setTheme(R.style.AppTheme_WhiteActionBar);
        setContentView(R.layout.activity_shopping_fragment);
        readArguments();
        if (dayData == null) {
            return;
        }
        initActionBar();
        initViews();
        bindPager();
        // The activity is registered in ActivityStack here and removed again in onDestroy.
        ActivityStack.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent comes first so readArguments sees the new extras; the views and adapter built
        // in onCreate are reused.
        setIntent(intent);
        readArguments();
        if (dayData != null) {
            bindPager();
        }
        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                ShoppingIndexFragment indexFragment = currentFragment();
                // Up first lets the current fragment step back. The activity closes only when
                // there is no fragment or the fragment reports that it could not go back.
                if (indexFragment == null || !indexFragment.goBackIfPossible()) {
                    finish();
                }
                break;
            default:
                break;
        }
        // Every menu item is reported as handled, including ones not matched above.
        return true;
    }

    /**
     * Returns share_content1 followed by the current fragment's index text. It returns null when
     * there is no fragment or its text is empty, and shareScreenshot turns null into an error
     * toast.
     */
    protected String getShareContent() {
        ShoppingIndexFragment indexFragment = currentFragment();
        String shareContent = null;
        if (indexFragment != null) {
            String indexText = indexFragment.getIndexText();
            if (StringUtils.isNotEmpty(indexText)) {
                shareContent = getResources().getString(
                        R.string.share_content1) + indexText;
            }
        }
        return shareContent;
    }

    protected int getCurrentType() {
        ShoppingIndexFragment indexFragment = currentFragment();
        // Returns -1 when no fragment for the current type is attached.
        return indexFragment != null ? indexFragment.getContainerHeight() : -1;
    }
}
