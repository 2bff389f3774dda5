/*
 * Previews the theme at previewPath as a ViewPager of sample city pages, drawn over a background
 * controller created for that path. Each city name maps to a numeric code string, and
 * applyBackgroundAt parses the code for a page and passes it to setDisplayMode. The controller
 * follows the activity lifecycle: onResume resumes it with currentPosition, onPause pauses it, and
 * back and onDestroy release it. onDestroy removes the storage listener and clears pending handler
 * messages. onResume finishes the screen when a path under the theme resource directory lacks
 * complete files.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.app.AmigoActionBar;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.framework.background.IBackgroundController;
import com.obtatec.quarivan.framework.background.MainBackgroundManager;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.amiweathertheme.ThemeConfig;
import com.obtatec.amiweathertheme.download.ThemeDownloadManager;
import com.obtatec.framework.component.BaseActivity;
import com.obtatec.framework.storage.StorageListener;
import com.obtatec.framework.storage.StorageManagerProxy;

import java.util.ArrayList;
import java.util.HashMap;

public class PreviewActivity extends BaseActivity {

    private static final String TAG = "PreviewActivity";
    public static final String PREVIEW_PATH_EXTRA = "preview_path";
    private static final int MSG_HIDE_CONTROLS = 1;

    private FrameLayout previewContainer;
    private RelativeLayout backgroundLayout;
    private RelativeLayout bottomLayout;
    /**
     * onCreate sets it to the parsed code of the first city, not to a page index; it is the value
     * handed to the controller's resume.
     */
    int currentPosition = -1;
    private ViewPager previewPager;
    private IBackgroundController backgroundController;
    /**
     * Eleven names when the theme files are complete, otherwise an empty list.
     */
    ArrayList cityNames;
    /**
     * Maps each name in cityNames to a code string; onDestroy clears it and sets it to null.
     */
    HashMap cityCodes;
    String previewPath;

    private StorageListener storageListener = new PreviewStorageListener(this);
    Handler mHandler = new PreviewHandler(this);

    /**
     * position must be a valid index into cityNames, and that name must have an entry in
     * cityCodes. For example, position = 0 looks up the first name, gets "14", and passes 14 to
     * setDisplayMode.
     */
    final void applyBackgroundAt(final int position) {
        String cityName = (String) cityNames.get(position);
        int convertTypeById = Integer.parseInt((String) cityCodes.get(cityName));
        backgroundController.setDisplayMode(convertTypeById);
    }

    /**
     * Adds to the pager's existing top margin, so each call grows it; needs the action bar's
     * measured height.
     */
    final void adjustLayoutMargins() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) previewPager
                .getLayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            layoutParams.topMargin += getAmigoActionBar().getHeight()
                    + DisplayUtils.getStatusBarHeightPx();
        } else {
            layoutParams.topMargin += getAmigoActionBar().getHeight();
        }
        previewPager.setLayoutParams(layoutParams);
    }

    /**
     * Pairs cityNames by index 0 to 10 with fixed codes, so cityNames must hold at least eleven
     * entries. If two names were equal, the later code would replace the earlier one.
     */
    private HashMap buildCityCodeMap() {
        HashMap hashMap = new HashMap();
        hashMap.put(cityNames.get(0), "14");
        hashMap.put(cityNames.get(1), "7");
        hashMap.put(cityNames.get(2), "20");
        hashMap.put(cityNames.get(3), "3");
        hashMap.put(cityNames.get(4), "-3");
        hashMap.put(cityNames.get(5), "-4");
        hashMap.put(cityNames.get(6), "23");
        hashMap.put(cityNames.get(7), "9");
        hashMap.put(cityNames.get(8), "19");
        hashMap.put(cityNames.get(9), "18");
        hashMap.put(cityNames.get(10), "15");
        return hashMap;
    }

    /**
     * The order here must match the index order used in buildCityCodeMap, because codes are paired
     * with names by position.
     */
    private ArrayList buildDefaultCityList() {
        ArrayList arrayList = createEmptyList();
        arrayList.add(getResources().getString(R.string.xiamen_strip));
        arrayList.add(getResources().getString(R.string.guangzhou_strip));
        arrayList.add(getResources().getString(R.string.beijing_strip));
        arrayList.add(getResources().getString(R.string.shanghai_strip));
        arrayList.add(getResources().getString(R.string.newyork_strip));
        arrayList.add(getResources().getString(R.string.portland_strip));
        arrayList.add(getResources().getString(R.string.rio_de_janeiro_strip));
        arrayList.add(getResources().getString(R.string.london_strip));
        arrayList.add(getResources().getString(R.string.turin_strip));
        arrayList.add(getResources().getString(R.string.sydney_strip));
        arrayList.add(getResources().getString(R.string.basetus_strip));
        return arrayList;
    }

    private ArrayList createEmptyList() {
        return new ArrayList();
    }

    /**
     * Each call builds a new list; onCreate calls it twice, so cityNames and the pager adapter
     * hold separate but equal lists.
     */
    private ArrayList loadPreviewList() {
        if (ThemeDownloadManager.getInstance().hasCompleteThemeFiles(previewPath)) {
            return buildDefaultCityList();
        } else {
            return createEmptyList();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backgroundController.pause();
        backgroundController.release();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.activity_theme_no_background);
        // Any exception from the action bar setup, such as a missing action bar, is ignored so the
        // rest of onCreate still runs.
        try {
            AmigoActionBar actionBar = this.getAmigoActionBar();
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.theme_title);
        } catch (Exception e) {
            // do nothing
        }
        setContentView(R.layout.activity_preview);
        // Read before the list and the controller are built, since both depend on the path.
        previewPath = getIntent().getStringExtra(PREVIEW_PATH_EXTRA);
        StorageManagerProxy.getInstance().addListener(storageListener);
        cityNames = loadPreviewList();
        previewContainer = (FrameLayout) findViewById(R.id.fl_preview);
        backgroundController = MainBackgroundManager.getInstance()
                .createPreviewController(previewContainer, previewPath);
        if (cityNames.isEmpty()) {
            cityCodes = new HashMap();
            finish();
            return;
        }
        cityCodes = buildCityCodeMap();
        previewPager = (ViewPager) findViewById(R.id.vp_preview_pager);
        previewPager.setAdapter(new WeatherPagerAdapter(loadPreviewList(), this));
        previewPager.setOnPageChangeListener(new PreviewPageChangeListener(this));
        // Shows the first page's background before any swipe; the page change listener is already
        // attached at this point.
        applyBackgroundAt(0);
        currentPosition = Integer
                .parseInt((String) cityCodes.get(cityNames.get(0)));
        backgroundLayout = (RelativeLayout) findViewById(R.id.preview_layout);
        bottomLayout = (RelativeLayout) findViewById(R.id.preview_bottom_bar);
        backgroundLayout.setBackgroundDrawable(AppDataHolder.getInstance()
                .getDrawableBackground());
        bottomLayout.setBackgroundResource(R.drawable.tab_bg);
        // Posted, so the task runs on the UI thread after onCreate returns.
        previewPager.post(new PreviewRefreshTask(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StorageManagerProxy.getInstance().removeListener(storageListener);
        backgroundController.release();
        // Drops any pending hide message so the handler does not act after the activity is gone.
        mHandler.removeMessages(MSG_HIDE_CONTROLS);
        cityCodes.clear();
        cityCodes = null;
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

        // Returns true for every item, so the superclass never sees the selection.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        backgroundController.pause();
        mHandler.removeMessages(MSG_HIDE_CONTROLS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null path skips this check. finish does not return early, so the controller is still
        // resumed afterwards.
        if (null != previewPath && previewPath.startsWith(ThemeConfig.getResourceDir())
                && !ThemeDownloadManager.getInstance().hasCompleteThemeFiles(previewPath)) {
            finish();
        }
        backgroundController.resume(currentPosition);
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Forwarded so the background controller can react to the window gaining or losing focus.
        backgroundController.onWindowFocusChanged(hasFocus);
    }
}
