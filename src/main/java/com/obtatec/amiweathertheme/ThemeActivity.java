/*
 * Screen that lists the weather themes and wires up the whole download and apply flow. onCreate
 * builds the theme list with the current theme first, then registers listeners with the
 * DownloadManager and ThemeDownloadManager singletons and with StorageManagerProxy. Those
 * listeners post their UI work through mHandler. The themes list is shared with ThemeListAdapter
 * and the item listeners, and index positions match between them. onDestroy removes each
 * registration made in onCreate.
 */
package com.obtatec.amiweathertheme;

import lorrotia.app.AmigoActionBar;
import lorrotia.app.q;
import lorrotia.app.r;
import lorrotia.widget.AmigoCheckBox;
import lorrotia.widget.AmigoListView;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.activities.PreviewActivity;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.quarivan.constants.ChannelStatKeys;
import com.obtatec.quarivan.constants.Logger;
import com.obtatec.quarivan.widget.MessageDialog;
import com.obtatec.amiweathertheme.download.DownloadListener;
import com.obtatec.amiweathertheme.download.ExtractListener;
import com.obtatec.amiweathertheme.download.ThemeCallback;
import com.obtatec.amiweathertheme.download.ThemeDownloadManager;
import com.obtatec.amiweathertheme.download.DownloadManager;
import com.obtatec.amiweathertheme.download.ThemeInfo;
import com.obtatec.framework.cache.BitmapCache;
import com.obtatec.framework.component.BaseActivity;
import com.obtatec.framework.storage.StorageListener;
import com.obtatec.framework.storage.StorageManagerProxy;
import com.obtatec.framework.util.StringUtils;

import java.util.ArrayList;

public class ThemeActivity extends BaseActivity {
    
    private static final String TAG = "ThemeActivity";
    
    public final static String DOWNLOAD_DEFAULT_VIDEO_KEY = "isDownloadDefultVideo";
    
    private MessageDialog progressDialog;

    private AmigoListView listView;
    
    ThemeListAdapter adapter;

    /**
     * Raw list of ThemeInfo. The adapter holds this same instance, so changes here show after
     * notifyDataSetChanged.
     */
    ArrayList themes = new ArrayList();

    private AmigoCheckBox checkBox;

    /**
     * Created while the activity object is constructed, so its posted runnables run on that
     * thread's looper. The download and apply callbacks post their adapter and toast work through
     * it.
     */
    Handler mHandler = new Handler();

    private DownloadManager downloader;

    /**
     * These listener fields are built in field initializers holding this activity; onCreate
     * registers them and onDestroy removes them.
     */
    private DownloadListener downloadListener = new ThemeDownloadListener(this);

    private ThemeDownloadManager downloadManager;
    
    private LinearLayout contentLayout;
    
    private LinearLayout footerLayout;
    
    private StorageListener storageListener;

    q checkDialog;

    private ExtractListener downloadCompleteListener = new DownloadCompleteListener(this);

    private ThemeCallback downloadStatusListener = new DownloadStatusListener(this);

    @SuppressLint("InflateParams")
    private void showCheckDialog() {
        // The inflated checkbox is kept in checkBox so saveCheckState can read it after a tap on
        // the positive button.
        View checkView = LayoutInflater.from(this).inflate(R.layout.check_auto_refresh_close, null);
        checkBox = (AmigoCheckBox)checkView.findViewById(R.id.alter_check);
        r builder = new r(this);
        // The result is kept in checkDialog, which SaveCheckedClickListener and
        // DismissAndFinishClickListener dismiss and set back to null.
        builder.a(R.string.dialog_positive, new SaveCheckedClickListener(this));
        builder.b(R.string.dialog_negative, new DismissAndFinishClickListener(this));
        builder.t(R.string.alter_title);
        builder.f(checkView);
        builder.g(false);
        checkDialog = builder.ep();
        checkDialog.setCanceledOnTouchOutside(false);
    }

    private void displayCheckDialog() {
        if (checkDialog != null) {
            checkDialog.show();
        }
    }

    final void saveCheckState() {
        // checkBox is assigned only in showCheckDialog, so this must run only after that dialog
        // has been built.
        AppDataHolder.getInstance().getSettings().setAlertThemeDialog(checkBox.isChecked());
    }

    final void refreshBackground() {
        // The background is cleared and the file cache emptied before the drawable is fetched
        // again. PostDownloadRunnable calls this after an apply so the new theme's background is
        // shown.
        contentLayout.setBackgroundDrawable(null);
        BitmapCache.getInstance().clearFileCache();
        contentLayout.setBackgroundDrawable(AppDataHolder.getInstance().getDrawableBackground());
    }


    q deleteDialog;

    @SuppressLint("InflateParams")
    final void showDeleteDialog(ThemeInfo theme) {
        r builder = new r(this);
        builder.a(R.string.delete_positive, new DeleteConfirmClickListener(this, theme));
        builder.b(R.string.delete_negative, new CancelClickListener(this));
        TextView messageTV = new TextView(this);
        messageTV.setTextColor(Color.WHITE);
        messageTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        // Left padding comes from a dimension resource; top 5, right 20 and bottom 5 are raw
        // pixels.
        messageTV.setPadding(getResources().getDimensionPixelOffset(R.dimen.dialog_padding), 5, 20, 5);
        messageTV.setText(R.string.delete_message);
        builder.f(messageTV);
        builder.t(R.string.delete_title);
        deleteDialog = builder.ep();
        deleteDialog.setCanceledOnTouchOutside(false);
    }
   
    /**
     * 打开video预览界面
     * @param themePath
     *            主题解压文件路径
     */
    final void openPreview(String themePath) {
        Intent intent = new Intent(this, PreviewActivity.class);
        // For a null or empty path no extra is added, which is how ItemClickListener previews the
        // theme already applied.
        if (StringUtils.isNotEmpty(themePath)) {
            intent.putExtra("preview_path", themePath);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    
    public void dismissProgressDialog() {
        // Safe to call before any progress dialog was created, or when it is already hidden; both
        // completion paths call it unconditionally.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    
    public void showProgressDialog(String message) {
        // One dialog is created lazily and reused; each call only replaces its message. It cannot
        // be cancelled, so it stays up until a callback dismisses it.
        if (progressDialog == null) {
            progressDialog = new MessageDialog(this);
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.ThemeTheme);
        AmigoActionBar actionbar = getAmigoActionBar();
        if (actionbar != null) {
            actionbar.setHomeButtonEnabled(true);
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(R.string.weather_theme);
        }
        
        setContentView(R.layout.theme_activity);
        
        contentLayout = (LinearLayout)findViewById(R.id.theme_activity_layout);
        contentLayout.setBackgroundDrawable(AppDataHolder.getInstance().getDrawableBackground());
        
        footerLayout = (LinearLayout)findViewById(R.id.hint_layout_content);
        footerLayout.setBackgroundResource(R.drawable.footer_bg);

        downloader = DownloadManager.getInstance();

        // The DownloadManager singleton holds only one listener, so this activity replaces any
        // earlier one and onDestroy sets it to null.
        downloader.setListener(downloadListener);
        downloadManager = ThemeDownloadManager.getInstance();
        downloadManager.addThemeCallback(downloadStatusListener);
        downloadManager.setExtractListener(downloadCompleteListener);
        // Themes are loaded before the adapter is created, so the first layout already has every
        // row.
        loadThemes();
        
        listView = (AmigoListView) findViewById(R.id.amigo_listview);
        adapter = new ThemeListAdapter(this, themes);
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(new ItemLongClickListener(this));
        listView.setOnItemClickListener(new ItemClickListener(this));
        
        // The check dialog is shown only when auto refresh is disabled and the user has not yet
        // saved the check setting.
        if (AppConfig.isAutoRefreshDisabled() && !AppDataHolder.getInstance().getSettings().isAlertThemeDialog()) {
            showCheckDialog();
            displayCheckDialog();
        }

        // Posted so the margin is changed after layout, when the action bar height is known.
        listView.post(new TopMarginRunnable(this));

        if (getIntent().getBooleanExtra(DOWNLOAD_DEFAULT_VIDEO_KEY, false)) {
            // Index 0 is the current theme when loadThemes found it; otherwise it is the first
            // configured theme. The list must not be empty here.
            ThemeInfo theme = (ThemeInfo)themes.get(0);
            downloader.ensureDownload(theme);
        }
        storageListener = new StorageChangeListener(this);
        StorageManagerProxy.getInstance().addListener(storageListener);
        
        String channelId = getIntent().getBooleanExtra("manual_push_jump", false) ?
        		"manual_push_entrance" : "normal_entrance";
    	Logger.onEventWithLabel(this, ChannelStatKeys.bthKey, channelId);
    }

    @Override
    protected void onDestroy() {
        // Each registration from onCreate is undone here, so the singleton managers stop calling
        // into this destroyed activity.
        StorageManagerProxy.getInstance().removeListener(storageListener);
        downloadManager.removeThemeCallback(downloadStatusListener);
        downloadManager.removeExtractListener(downloadCompleteListener);
        downloader.setListener(null);
        super.onDestroy();
    }
    
    final void adjustListTopMargin() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) listView.getLayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The margin is added to its existing value, not set. For example, a 144 px action bar
            // and a 72 px status bar raise it by 216 px on KitKat and later.
            layoutParams.topMargin += getAmigoActionBar().getHeight() + DisplayUtils.getStatusBarHeightPx();
        } else {
            layoutParams.topMargin += getAmigoActionBar().getHeight();
        }
        listView.setLayoutParams(layoutParams);
    }

    private void loadThemes() {
        // Names and icon ids are read by the same index as the URLs, so those arrays must be at
        // least as long as the URL array.
        String urlArray[] = ThemeConfig.getDownloadUrls();
        ThemeInfo defaultTheme = null;
        for (int i = 0; i < urlArray.length; i++) {
            ThemeInfo theme = new ThemeInfo();
            theme.setUrl(urlArray[i]);
            theme.setName(ThemeConfig.getThemeNames()[i]);
            theme.setIcon(ThemeConfig.getThemeIconIds()[i]);
            // Every theme except the configured current one is added in config order. For names
            // [A, B, C] with B current, the list ends as [B, A, C]; with no match it stays [A, B,
            // C].
            if (!ThemeConfig.getCurrentTheme().equals(theme.getName())) {
                themes.add(theme);
            } else {
               defaultTheme = theme; 
            }
        }
        // the default theme is always listed first
        if (defaultTheme != null) {
            themes.add(0, defaultTheme);
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // getView reads each row's status from DownloadManager again, so returning to this screen
        // shows any change made elsewhere.
        adapter.notifyDataSetChanged();
    }
}
