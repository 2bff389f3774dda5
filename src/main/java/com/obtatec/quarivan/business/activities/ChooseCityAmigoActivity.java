/*
 * Builds the city picker screen on the SearchCityAmigoActivity base. Province and overseas buttons
 * get their own listeners, one grid shows the database's hot cities, and another shows up to six
 * cached positions. onCreate calls scheduleSearch, then initViews3, then initViews; the first two
 * set emptyView3 and scrollView, which setListHidden needs. showTipDialog shows a dialog only
 * while automatic location is under way and stores it in the static currentDialog. adjustTopMargin
 * reads its offset from getAmigoActionBar rather than getActionBar.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.widget.AmigoButton;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.business.autolocate.AutoAddCityManager;
import com.obtatec.quarivan.business.reactor.PositionInfo;
import com.obtatec.quarivan.business.reactor.ReactorPositionManager;
import com.obtatec.quarivan.business.views.ChooseCityGridView;
import com.obtatec.quarivan.framework.citydb.CityDatabase;
import com.obtatec.quarivan.framework.util.ViewUtils;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseCityAmigoActivity extends SearchCityAmigoActivity {

    /**
     * One static reference shared across instances of this activity; each dialog built by
     * showTipDialog overwrites it.
     */
    static Dialog currentDialog = null;

    private ScrollView scrollView;
    private RelativeLayout pageBackground;
    private FrameLayout rootLayout;
    private ChooseCityGridView interestGrid;
    private ChooseCityGridView hotCityGrid;
    private TextView interestLabel;
    private RelativeLayout headerLayout;
    private CityDatabase cityManager;
    private RelativeLayout emptyView3;

    /**
     * Empty until loadCities replaces it with the hot-city list; each entry is a map whose "hanzi"
     * value is shown in the grid.
     */
    List cityList = new ArrayList();

    /**
     * Fetches emptyView3 for setListHidden and wires the province and overseas buttons to their
     * listeners.
     */
    private void scheduleSearch() {
        emptyView3 = (RelativeLayout) findViewById(R.id.provinceListEmpty);

        AmigoButton provinceButton = (AmigoButton) this
                .findViewById(R.id.provinceBtn);
        AmigoButton otherButton = (AmigoButton) this
                .findViewById(R.id.overseasAreaBtn);

        provinceButton.setOnClickListener(new AmigoProvinceButtonClickListener(this));

        otherButton.setOnClickListener(new AmigoOverseasButtonClickListener(this));
    }

    private void initViews() {
        interestGrid = (ChooseCityGridView) findViewById(R.id.mostInterestCityGrid);
        interestLabel = (TextView) findViewById(R.id.mostInterestLabel);
        // An empty position cache hides the grid and its label and leaves the grid without an
        // adapter or listener.
        if (ReactorPositionManager.cachedPositions.size() == 0) {
            interestGrid.setVisibility(View.GONE);
            interestLabel.setVisibility(View.GONE);
            return;
        }
        Logger.v("Reactor", "POSITIONS.size() = " + ReactorPositionManager.cachedPositions.size());

        List data = new ArrayList();

        // show at most six of the cached cities
        for (int i = 0; i < ReactorPositionManager.cachedPositions.size(); i++) {
            Map map = new HashMap();
            // A null entry adds nothing and is not counted, so with entries 0 to 7 and entry 4
            // null, the grid gets entries 0, 1, 2, 3, 5 and 6.
            if (ReactorPositionManager.cachedPositions.get(i) != null) {
                map.put("interesting_cities",
                        ((PositionInfo) ReactorPositionManager.cachedPositions.get(i)).name);
                data.add(map);
                if (data.size() == 6)
                    break;
            }
        }

        // The adapter binds each map's "interesting_cities" name to the R.id.item view of a cell.
        SimpleAdapter interestAdapter = new SimpleAdapter(this, data,
                2130903107, new String[] { "interesting_cities" },
                new int[] { R.id.item });
        interestGrid.setAdapter(interestAdapter);

        interestGrid.setOnItemClickListener(new AmigoInterestCityItemClickListener(this));
    }

    private void showTipDialog() {
        // Nothing is built unless AutoAddCityManager reports that locating is in progress.
        if (!AutoAddCityManager.getInstance().isLocating()) {
            return;
        }
        currentDialog = new Dialog(this, 2131230872);
        View view = LayoutInflater.from(this).inflate(
                2130903116, null);
        TextView titleTextView = (TextView) view.findViewById(R.id.dialog_msg);
        titleTextView.setText(2131296367);
        TextView contentTextView = (TextView) view
                .findViewById(R.id.dialog_logo_text);
        contentTextView.setText(2131296381);
        ImageButton button_close = (ImageButton) view
                .findViewById(R.id.btnClose);
        button_close.setBackgroundDrawable(ViewUtils.createButtonStateDrawable(
                this,
                getResources().getDrawable(2130837972)));
        button_close.setOnClickListener(new AmigoTipDialogCloseClickListener(this));
        AmigoButton button1 = (AmigoButton) view.findViewById(R.id.dialog_btn1);
        button1.setBackgroundDrawable(ViewUtils.createButtonStateDrawable(this,
                getResources().getDrawable(2130838238)));
        button1.setOnClickListener(new AmigoTipDialogFirstButtonClickListener(this));
        AmigoButton button2 = (AmigoButton) view.findViewById(R.id.dialog_btn2);
        button2.setBackgroundDrawable(ViewUtils.createButtonStateDrawable(this,
                getResources().getDrawable(2130838238)));
        button2.setOnClickListener(new AmigoTipDialogSecondButtonClickListener(this));
        currentDialog.setContentView(view);
        // Outside touches do not cancel the dialog; the close button and the two buttons carry the
        // listeners.
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.show();
        // After show(), the dialog's width becomes the display width less 20 dp in pixels; for
        // example, 720 pixels minus 40 pixels at a density of 2 gives 680.
        Display d = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        WindowManager.LayoutParams p = currentDialog.getWindow()
                .getAttributes();
        p.width = d.getWidth() - ViewUtils.dipToPx(this, 20.0F);
        currentDialog.getWindow().setAttributes(p);
    }

    private void initViews3() {
        pageBackground = (RelativeLayout) findViewById(R.id.pageBackground);
        rootLayout = (FrameLayout) findViewById(R.id.rootLayout);

        pageBackground
                .setBackgroundResource(2130837546);
        rootLayout.setBackgroundDrawable(AppRuntime.getInstance()
                .getIconDrawable());

        scrollView = (ScrollView) findViewById(R.id.listScrollView);
        // The scroll view takes focus and the keyboard is hidden using its window token, skipped
        // when no input service comes back.
        scrollView.requestFocus();

        InputMethodManager imm = (InputMethodManager) scrollView.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(scrollView.getWindowToken(), 0);
        }
        hotCityGrid = (ChooseCityGridView) findViewById(R.id.hotCityGrid);
        // Fills cityList before the loop reads it; an empty list still leaves the grid with an
        // adapter, just showing no rows.
        loadCities();

        List hcities = new ArrayList();
        if (cityList.size() > 0) {
            int len = cityList.size();
            for (int i = 0; i < len; i++) {
                Map map = new HashMap();
                // Moves the "hanzi" value to the "hot_cities" key that the adapter binds to
                // R.id.item.
                map.put("hot_cities", ((Map) cityList.get(i)).get("hanzi"));
                hcities.add(map);
            }
        }

        HotCityAmigoAdapter hotAdapter = new HotCityAmigoAdapter(this, this, hcities,
                2130903107, new String[] { "hot_cities" }, new int[] { R.id.item });
        hotCityGrid.setAdapter(hotAdapter);

        hotCityGrid.setOnItemClickListener(new AmigoHotCityItemClickListener(this));

        headerLayout = (RelativeLayout) findViewById(R.id.headerLayout);
        // Queued on the header's message queue, so the runnable runs on the UI thread once
        // onCreate has returned.
        headerLayout.post(new AmigoHeaderLayoutRunnable(this));
    }

    // moves the header below the action bar, and below the status bar too when drawn under it
    final void adjustTopMargin() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerLayout
                .getLayoutParams();
        // The margin is increased with +=, so every call adds the offset again; it is not reset
        // first.
        if (Build.VERSION.SDK_INT >= 21
                && AppRuntime.FRAMEWORK_FLAG) {
            layoutParams.topMargin += getAmigoActionBar()
                    .e() + DisplayUtils.getStatusBarHeightPx();
        } else {
            layoutParams.topMargin += getAmigoActionBar().e();
        }

        headerLayout.setLayoutParams(layoutParams);
    }

    private void loadCities() {
        cityManager = CityDatabase.getInstance();
        // cityManager is assigned before getCityList runs, since that method reads it.
        cityList = getCityList();
    }

    private ArrayList getCityList() {
        return cityManager.getHotCityList();
    }

    @Override
    public void setListHidden(boolean visible) {
        // true hides both the scroll view and emptyView3; false shows both.
        scrollView.setVisibility(visible ? View.GONE : View.VISIBLE);
        emptyView3.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This theme differs from the one in ChooseCityActivity and is set before setContentView
        // so inflation uses it.
        this.setTheme(2131230862);
        setContentView(2130903104);

        // scheduleSearch and initViews3 must run before anything calls setListHidden, because they
        // set emptyView3 and scrollView.
        scheduleSearch();
        initViews3();
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
