/*
 * Shows one life index of a day's forecast: an icon, a title, and a WebView that loads the index
 * URL with forecast query parameters added. newInstance packs the layout, city, day and index into
 * the arguments. onCreate resolves the forecast entry from them. onCreateView depends on that
 * entry; it builds the views and then either loads the page or, after a push launch, waits for
 * ConfirmDialog. The listener classes reach into webView and progressBar directly.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.widget.AmigoProgressBar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarivan.library.data.DailyForecast;
import com.quarivan.library.info.IndexInfo;
import com.obtatec.quarivan.ConfirmCallback;
import com.obtatec.quarivan.ConfirmDialog;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.business.query.WeatherUrlBuilder;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.graphics.BitmapUtils;
import com.obtatec.framework.util.StringUtils;

public class ShoppingIndexFragment extends Fragment {
    private static final String TAG = "ShoppingIndexFragment";

    /**
     * Argument keys shared by newInstance and onCreate. City and day use the literal keys "city"
     * and "day", which must match in both places.
     */
    private static final String ARG_ID = "id";
    private static final String ARG_STATISTICS = "statistics";
    private static final String ARG_INDEX_INFO = "indexInfo";
    private static final String ARG_INDEX = "index";

    /**
     * Held so the confirm dialog can load the page once the user agrees.
     */
    private ConfirmCallback refreshListener;

    private int layoutResId;
    /**
     * Picks both the forecast item and its icon, so it must lie between 0 and 10.
     */
    private int selectedIndex;
    private DailyForecast indexInfo;
    private IndexInfo indexItem;

    private LinearLayout containerLayout;

    public WebView webView;
    AmigoProgressBar progressBar;

    private ImageButton shareButton;

    /**
     * Entry i is the icon for forecast item i, because the same selectedIndex reads both; there
     * are 11 entries.
     */
    private int[] iconResIds = {
        R.drawable.shopping_guide_view_index_fish,
        R.drawable.shopping_guide_view_index_wash,
        R.drawable.shopping_guide_view_index_cloth,
        R.drawable.shopping_guide_view_index_comfort,
        R.drawable.shopping_guide_view_index_cold,
        R.drawable.shopping_guide_view_index_sport,
        R.drawable.shopping_guide_view_index_ultraviolet2,
        R.drawable.shopping_guide_view_index_umbrella,
        R.drawable.shopping_guide_view_index_breathe,
        R.drawable.shopping_guide_view_index_beauty,
        R.drawable.shopping_guide_view_index_air
    };

    /**
     * Enables app cache, DOM storage and databases, caps the app cache at 8 * 1024 * 1024 =
     * 8,388,608 bytes, and keeps cache and database files in app-private directories.
     */
    private static void configureWebView(WebView webView) {
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setAppCachePath(webView.getContext().getDir("web_appcache", Context.MODE_PRIVATE).getPath());
        webView.getSettings().setDatabasePath(webView.getContext().getDir("web_databases", Context.MODE_PRIVATE).getPath());
    }

    /**
     * onCreate reads these arguments without a null check, so the fragment must be created here.
     */
    public static ShoppingIndexFragment newInstance(int id, String city, int day, int selectedIndex) {
        Bundle args = new Bundle();
        args.putInt(ARG_ID, id);
        args.putString("city", city);
        args.putInt("day", day);
        args.putInt(ARG_INDEX, selectedIndex);

        ShoppingIndexFragment fragment = new ShoppingIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The share button captures indexItem's URL without the forecast query, so onCreate must have
     * set indexItem before this runs.
     */
    private void findViews(ViewGroup rootView) {
        containerLayout = (LinearLayout) rootView.findViewById(R.id.container_layout);
        webView = (WebView) rootView.findViewById(R.id.index_info_web_view);
        progressBar = (AmigoProgressBar) rootView.findViewById(R.id.url_page_progress_bar);
        shareButton = (ImageButton) rootView.findViewById(R.id.share_button);
        Drawable statusDrawable = getResources().getDrawable(R.drawable.circl_button_share);
        shareButton.setBackground(BitmapUtils.createStateListDrawable(AppComponents.appContext, statusDrawable));
        final String shareUrl = indexItem.getUrl();
        shareButton.setOnClickListener(new ShoppingIndexFragmentClickListener(this,shareUrl));
    }

    private void bindIndexView(ViewGroup rootView) {
        ImageView indexIcon = (ImageView) rootView.findViewById(R.id.index_icon);
        // An index outside 0 to 10 throws ArrayIndexOutOfBoundsException.
        indexIcon.setImageResource(iconResIds[selectedIndex]);

        String indexText = indexItem.getType();
        TextView indexTitle = (TextView) rootView.findViewById(R.id.index_title);
        indexTitle.setText(indexText);
        initWebViewClient();
    }

    private void initWebViewClient() {
        webView.setWebViewClient(new ShoppingIndexWebViewClient(this));
        webView.requestFocus();
    }

    /**
     * Sets scripting, zoom, viewport and back-key handling, then the cache settings; network
     * images start out blocked.
     */
    private void configureWebSettings() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.requestFocus();
        webView.setFocusableInTouchMode(true);
        webView.setSelected(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setDefaultZoom(getZoomDensity());
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBlockNetworkImage(true);
        webView.setOnKeyListener(new ShoppingIndexFragmentKeyListener(this));
        configureWebView(webView);
    }

    /**
     * 240 dpi and up gives FAR, 160 to 239 gives MEDIUM, and below 160 gives CLOSE. A 320 dpi
     * screen gets FAR; a 120 dpi screen gets CLOSE.
     */
    private WebSettings.ZoomDensity getZoomDensity() {
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        int phoneDpi = getResources().getDisplayMetrics().densityDpi;
        if (phoneDpi >= 240) {
            zoomDensity = WebSettings.ZoomDensity.FAR;
        } else if (phoneDpi < 240 && phoneDpi >= 160) {
            zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        } else {
            zoomDensity = WebSettings.ZoomDensity.CLOSE;
        }
        return zoomDensity;
    }

    /**
     * The forecast query is appended only to a non-empty URL; an empty one is loaded unchanged.
     */
    final void loadIndexUrl() {
        String url = indexItem.getUrl();
        if (StringUtils.isNotEmpty(url)) {
            url = url + WeatherUrlBuilder.buildQuery(indexInfo);
        }
        webView.loadUrl(url);
    }

    @Override
    public View getView() {
        return super.getView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing values default to index 0, an empty city and day 1.
        Bundle arguments = getArguments();
        layoutResId = arguments.getInt(ARG_ID);
        selectedIndex = arguments.getInt(ARG_INDEX, 0);
        String city = arguments.getString("city", "");
        int day = arguments.getInt("day", 1);
        // A null forecast for the city throws here, before any view exists.
        indexInfo = ForecastDataManager.getInstance().findForecast(city).getDayWeather(day);
        indexItem = indexInfo.getInfoByIndex(selectedIndex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: findViews assigns webView, which configureWebSettings and bindIndexView
        // then use.
        ViewGroup rootView = (ViewGroup) inflater.inflate(layoutResId, container, false);
        findViews(rootView);
        configureWebSettings();
        bindIndexView(rootView);
        refreshListener = new ShoppingIndexFragmentRefreshListener(this);
        // After a push launch the page loads only when the dialog is confirmed; otherwise it loads
        // at once.
        if (AppDataHolder.getInstance().isPushLaunch(getActivity().getIntent())) {
            new ConfirmDialog(getActivity(), refreshListener).show();
        } else {
            loadIndexUrl();
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        // After this call, webView is removed from its parent, which it must still have, and then
        // destroyed. The fragment must not use it afterwards.
        super.onDetach();
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.removeAllViews();
        webView.destroy();
    }

    public String getIndexText() {
        return indexItem.getType();
    }

    /**
     * The height is 0 until layout has run.
     */
    public int getContainerHeight() {
        return containerLayout.getHeight();
    }

    /**
     * Returns true only when the WebView went back one page; false means nothing changed.
     */
    public boolean goBackIfPossible() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
