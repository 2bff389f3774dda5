/*
 * Runs the launch screen. onCreate chooses between a cover image, a splash ad slot and the loading
 * animation, starts a SplashTimerRunnable on the CPU pool, and checks the required permissions
 * before startServices runs. The screen is left through enterNextActivity, which onResume and the
 * enter button can call, and which other classes in the package can reach. The navigated flag
 * together with synchronized keeps that to a single launch. The flags resumed, servicesStarted and
 * permissionsGranted are package-visible, and onResume moves on only once the startup task has
 * stopped and both the service and permission flags are set.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.app.AmigoActionBar;
import lorrotia.widget.AmigoButton;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.cmcm.adsdk.splashad.CMSplashAdView;
import com.obvitec.weather.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.cover.CalibrateManager;
import com.obtatec.quarivan.business.cover.CoverInfo;
import com.obtatec.quarivan.business.location.AutoAddCityManager;
import com.obtatec.quarivan.business.location.AutoLocationManager;
import com.obtatec.quarivan.business.netswitch.NetSwitchManager;
import com.obtatec.quarivan.business.permission.PermissionUtils;
import com.obtatec.quarivan.business.positions.PositionRegistry;
import com.obtatec.quarivan.business.services.DataService;
import com.obtatec.quarivan.business.views.CustomCheckBox;
import com.obtatec.quarivan.city.CityDataController;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.constants.ChannelStatKeys;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.quarivan.framework.appupgrade.UpgradeManager;
import com.obtatec.quarivan.framework.location.CityLocationManager;
import com.obtatec.quarivan.framework.net.WifiNetworks;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.quarivan.notification.AccessNetManager;
import com.obtatec.framework.component.ActivityStack;
import com.obtatec.framework.component.BaseActivity;
import com.obtatec.framework.executor.ThreadPools;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.network.NetworkCenter;
import com.obtatec.framework.storage.StorageManagerProxy;
import com.obtatec.framework.util.StringUtils;
import com.obtatec.framework.util.ToastHelper;

import java.io.File;

public class SplashParentActivity extends BaseActivity implements View.OnClickListener{
    private static final String TAG = "SplashActivity";
    /**
     * Computed once when the class loads, so a storage path that changes later is not picked up
     * here.
     */
    static final String cacheDirPath =
            StorageManagerProxy.getInstance().getStoragePath()
            + DisplayUtils.appDirPath + File.separator;

    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * onCreate checks all four together: only when every one is held does startup go straight to
     * startServices; otherwise a single request covers them under PERMISSION_REQUEST_CODE.
     */
    private static final String[] REQUIRED_PERMISSIONS =
            new String[] {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            };

    /**
     * Set in onResume and cleared in onPause; package-visible rather than private.
     */
    boolean resumed = false;
    boolean servicesStarted = false;
    boolean permissionsGranted = false;

    /**
     * Set by enterNextActivity; once true, the next onPause finishes this activity, so the splash
     * does not stay behind the screen it launched.
     */
    private boolean launched = false;

    private RelativeLayout contentLayout;
    RelativeLayout adContainer;
    private AmigoButton enterButton;
    private Animation mAnimation;
    CoverInfo coverData;
    /**
     * True when the trimmed cover text is non-empty. It picks the enter button label, makes the
     * enter button navigate at once, and enables opening the cover link on tap.
     */
    boolean hasCover = false;
    /**
     * Guard read and written only inside the synchronized enterNextActivity, so a second call is
     * ignored.
     */
    private boolean navigated = false;

    private CalibrateManager calibrateManager = CalibrateManager.getInstance();
    private SplashTimerRunnable startupTask;
    private CustomCheckBox agreeCheckBox;

    /**
     * Built by buildDialog only when auto refresh is disabled and the traffic alert setting is
     * false; onDestroy dismisses it and drops the reference.
     */
    lorrotia.app.q permissionDialog = null;

    /**
     * Reads the drawable from the coverData field. With a cover, the loading view is hidden;
     * otherwise the splash animation starts after a 200 ms offset, and SplashAnimationListener
     * receives its callbacks.
     */
    private void showCover(CoverInfo coverInfo) {
        final View cover = findViewById(R.id.cover);
        cover.setBackgroundDrawable(coverData.getDrawable());
        View splashView = findViewById(R.id.splash_pb);
        if(hasCover){
            splashView.setVisibility(View.GONE);
        }else{
            mAnimation.setStartOffset(200);
            mAnimation.setAnimationListener(new SplashAnimationListener(this));
            splashView.startAnimation(mAnimation);
        }
    }

    /**
     * Returns width and usable height as decimal strings, with the status bar taken off the
     * height; e.g. a 1080x1920 display with a 72 px bar gives {"1080", "1848"}. Used only for
     * startCalibrate.
     */
    private String[] getScreenSize(Context context) {
        String[] widthHeight = new String[2];
        int statusBarHeight = DisplayUtils.getStatusBarHeight(this);
        widthHeight[0] = String.valueOf(context.getResources().getDisplayMetrics().widthPixels);
        widthHeight[1] = String.valueOf(context.getResources().getDisplayMetrics().heightPixels- statusBarHeight);
        return widthHeight;
    }

    /**
     * Inflates the agreement layout and keeps its checkbox in agreeCheckBox for saveAgreement, so
     * buildDialog must run first. The buttons go to SplashPositiveClickListener and
     * SplashNegativeClickListener, and a touch outside does not close the dialog.
     */
    private void buildDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.agree_traffic_dialog, null);
        this.agreeCheckBox = ((CustomCheckBox) view.findViewById(R.id.agreecheck));

        lorrotia.app.r builder = new lorrotia.app.r(this);
        builder.a(R.string.agree, new SplashPositiveClickListener(this));
        builder.b(R.string.not_agree, new SplashNegativeClickListener(this));
        builder.t(R.string.net_agree_title).f(view).g(false);
        permissionDialog = builder.ep();
        permissionDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Stores the checkbox state as the traffic alert setting; once this is true, later
     * startServices calls skip the dialog. agreeCheckBox is null until buildDialog has run.
     */
    final void saveAgreement() {
        AppDataHolder.getInstance().getSettings().setTrafficAlertDialog(agreeCheckBox.isChecked());
    }

    private void showDialog() {
        permissionDialog.show();
    }

    /**
     * The navigated check inside a synchronized method means only the first caller starts a next
     * screen; any later call returns at once.
     */
    final synchronized void enterNextActivity() {
        if (navigated) {
            return;
        }
        navigated = true;
        launched = true;
        AppDataHolder.getInstance().markInitialized();

        stopLoadingAnimation();

        WeatherPrefStorage pref = new WeatherPrefStorage(this);
        // Routing: if the guide is finished and auto refresh is enabled, go to NewGuideActivity;
        // otherwise go to ObviTecWeatherActivity when any city is saved, or to ChooseCityActivity
        // after showDefaultIfEmpty when none is. Every branch uses the same custom enter and exit
        // animation.
        boolean noteDialogFinished = pref.isShowGuideFinished() && (!AppConfig.isAutoRefreshDisabled());
        ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.splash_end_animation_enter, R.anim.splash_end_animation_exit);
        if (noteDialogFinished) {
            if(CityDataController.getInstance().getCities(this).size() == 0){
                AccessNetManager.getInstance().showDefaultIfEmpty();
            }
            startActivity(new Intent(this, NewGuideActivity.class), options.toBundle());
        } else if (CityDataController.getInstance().getCities(this).size() != 0) {
            startActivity(new Intent(this, ObviTecWeatherActivity.class), options.toBundle());
        } else {
            AccessNetManager.getInstance().showDefaultIfEmpty();
            startActivity(new Intent(this, ChooseCityActivity.class), options.toBundle());
        }
        // The version check runs only on Wi-Fi.
        if (NetworkCenter.getInstance().isWifi()) {
            UpgradeManager.getInstance().checkVersionIfNeeded();
        }
    }

    private void loadAd() {
        // Expects onCreate to have added a CMSplashAdView as the first child of adContainer; when
        // there is none, no ad is requested. SplashAdListener receives the ad callbacks.
        CMSplashAdView splashView = (CMSplashAdView) adContainer.getChildAt(0);
        if (splashView != null) {
            com.cmcm.adsdk.splashad.d cmSplashAd = new com.cmcm.adsdk.splashad.d(
                    this, splashView, "SPLASH_AD_POSITION_ID",
                    new SplashAdListener(this));
            cmSplashAd.eb(1)
                    .ec(5)
                    .u(60 * 1000)
                    .av(true)
                    .ed(4).loadSplashAd();
        }
    }

    /**
     * With auto refresh disabled, positions are refreshed and, unless the traffic alert setting is
     * already true, the agreement dialog is shown and servicesStarted stays false. Otherwise it
     * starts automatic city adding and the Wi-Fi updater, requests the net switch unless
     * getLiebaoAdStatus returns 2, and sets servicesStarted.
     */
    private void startServices() {
        if (AppConfig.isAutoRefreshDisabled()) {
            PositionRegistry.getInstance().refresh();
            if (!AppDataHolder.getInstance().getSettings().isTrafficAlertDialog()) {
                buildDialog();
                showDialog();
            } else {
                servicesStarted = true;
            }
        } else {
            if(AppDataHolder.getInstance().getSettings().getLiebaoAdStatus() != 2) {
                NetSwitchManager.getInstance().requestSwitch();
            }
            AutoAddCityManager.getInstance().enable();
            WifiNetworks.AutoUpdator.getInstance().start();
            servicesStarted = true;
        }

        // startDataService runs here only when both flags are set; in the dialog case this method
        // does not start it.
        if (servicesStarted && permissionsGranted) {
            startDataService();
        }

        Logger.info(TAG, "baiduServiceStarted = "
                + CityLocationManager.getInstance().isLocating());
    }

    /**
     * Assumes the splash_pb background is an AnimationDrawable. A running animation is left alone
     * so its frames do not restart; a new start is made to loop.
     */
    final void startLoadingAnimation() {
        final View bar = findViewById(R.id.splash_pb);
        AnimationDrawable animationDrawable = (AnimationDrawable) bar.getBackground();
        if (animationDrawable.isRunning()) {
            return;
        }
        animationDrawable.start();
        animationDrawable.setOneShot(false);
    }

    private void stopLoadingAnimation() {
        final View bar = findViewById(R.id.splash_pb);
        AnimationDrawable animationDrawable = (AnimationDrawable) bar.getBackground();
        // Stopping an animation that is not running is skipped.
        if (!animationDrawable.isRunning()) {
            return;
        }
        animationDrawable.stop();
    }

    /**
     * The reference is kept so that onBackPressed and onDestroy can stop the task and onResume can
     * check isStopped.
     */
    private void initStartupTask() {
        startupTask = new SplashTimerRunnable(this);
        ThreadPools.executeOnCpuPool(startupTask);
    }

    final void markAgreed() {
        AppDataHolder.getInstance().getSettings().setAuthNetConnect(true);
    }

    /**
     * Checks for a cell change and schedules SplashPushInitRunnable 100 ms later on the app
     * handler. Only with auto refresh disabled does it touch DataService: it registers the
     * connectivity receiver on a held instance, or starts the service when none is held.
     */
    final void startDataService() {
        AutoLocationManager.getInstance().checkCellChange();
        AppDataHolder.getInstance().getHandler().postDelayed(new SplashPushInitRunnable(this), 100);
        if (AppConfig.isAutoRefreshDisabled()) {
            DataService service = AppDataHolder.getInstance().getDataService();
            if (service != null) {
                service.registerConnectivityReceiver();
            } else {
                Intent intent = new Intent(this, DataService.class);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startService(intent);
            }
        }
    }

    /**
     * Runs SplashSaveScreenshotRunnable on the background pool; onClick calls this only after
     * storage is mounted and not low.
     */
    private void runInBackground() {
        ThreadPools.executeOnBackgroundPool(new SplashSaveScreenshotRunnable(this));
    }

    /**
     * The cover text is used as the URL, so nothing opens unless hasCover is true and coverData is
     * set; the stat event is logged before the URL opens.
     */
    private void openCoverLink() {
        if (coverData != null && hasCover) {
            com.obtatec.quarivan.constants.Logger.onEventSimple(this, ChannelStatKeys.openAdsKey);
            AppDataHolder.getInstance();
            AppDataHolder.openUrl(this, coverData.getText());
        }
    }

    @Override
    public void onBackPressed() {
        // The startup task is stopped before the default back handling finishes the activity.
        if (startupTask != null) {
            startupTask.stop();
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // A tap on the cover opens its link. With a cover, the enter button navigates at once.
        // Without one, it shows a toast when storage is unmounted or low and otherwise saves in
        // the background, without navigating from here.
        switch (v.getId()) {
            case R.id.cover:
                openCoverLink();
                break;
            case R.id.enter:
                if (hasCover) {
                    enterNextActivity();
                    return;
                }
                if (!StorageManagerProxy.getInstance().isMounted()) {
                    ToastHelper.showToast(R.string.no_sdcard, this);
                    return;
                } else if (StorageManagerProxy.getInstance().isSpaceLow()) {
                    ToastHelper.showToast(R.string.sdcard_low, this);
                    return;
                } else {
                    runInBackground();
                    return;
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If a SplashParentActivity is already on top of ActivityStack, it is removed and finished
        // so only this new instance remains, and the next top activity is then checked.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if(topActivity != null && topActivity instanceof SplashParentActivity){
            ActivityStack.getInstance().removeActivity(topActivity);
            topActivity.finish();
            topActivity = ActivityStack.getInstance().getTopActivity();
        }
        super.onCreate(savedInstanceState);
        // When another activity is still stacked, its own intent is relaunched with
        // REORDER_TO_FRONT, this splash finishes, and the pending switch flag is set; the setup
        // below runs only when nothing is stacked.
        if(topActivity != null){
            Intent newIntent = topActivity.getIntent();
            newIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(newIntent);
            finish();
            AppDataHolder.getInstance().setPendingSwitch(true);
            return;
        }
        AppDataHolder.getInstance().setPendingSwitch(false);
        // requestFeature has to come before setContentView, as Android rejects window features
        // once content is added.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        setContentView(R.layout.splash);
        contentLayout = (RelativeLayout) findViewById(R.id.content);
        enterButton = (AmigoButton) findViewById(R.id.enter);
        enterButton.setOnClickListener(this);
        final View root = findViewById(R.id.cover);
        root.setOnClickListener(this);

        mAnimation = AnimationUtils.loadAnimation(this, R.anim.splash_animation);
        adContainer = (RelativeLayout) findViewById(R.id.ad_container);
        coverData = calibrateManager.getCoverInfo(this);
        hasCover = !"".equals(coverData.getText().trim());
        showCover(coverData);
        // && binds tighter than ||, so this branch runs when the cover path is null, or when auto
        // refresh is disabled and there is no cover text. An ad view is added and loaded only when
        // the animation widget is enabled and isLiebaoAdHidden is true.
        if (StringUtils.isNull(coverData.getPath()) || AppConfig.isAutoRefreshDisabled() && !hasCover) {
            contentLayout.setVisibility(View.INVISIBLE);
            if (AppConfig.isAnimationWidgetEnabled()) {
                if (AppDataHolder.getInstance().getSettings().isLiebaoAdHidden()) {
                    adContainer.addView(new CMSplashAdView(this, null));
                    loadAd();
                } else {
                    adContainer.setVisibility(View.GONE);
                }
            }
        } else {
            adContainer.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            if (hasCover) {
                enterButton.setText(R.string.start_page_enter_btn);
            } else {
                enterButton.setText(R.string.immed_experience);
            }
        }
        Logger.info(TAG, "NetworkCenter.getInstance().isNetworksAvailable() "
                + NetworkCenter.getInstance().isConnected());
        // Calibration runs only with a network and at least one saved city.
        if (NetworkCenter.getInstance().isConnected() && CityDataController.getInstance().getCities(this).size() != 0){
            calibrateManager.startCalibrate(getScreenSize(this), getApplicationContext());
        }
        initStartupTask();

        AmigoActionBar actionBar = getAmigoActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // When everything is granted, services start now; otherwise startup continues in
        // onRequestPermissionsResult.
        if (PermissionUtils.hasAllPermissions(this, REQUIRED_PERMISSIONS)) {
            permissionsGranted = true;
            startServices();
        } else {
            PermissionUtils.requestPermissions(this, REQUIRED_PERMISSIONS, PERMISSION_REQUEST_CODE);
        }

        Logger.info(TAG, "baiduServiceStarted = "
                + CityLocationManager.getInstance().isLocating());
    }

    @Override
    protected void onDestroy() {
        if (startupTask != null) {
            startupTask.stop();
        }
        // Dismissing before super.onDestroy keeps the dialog window from outliving its activity.
        if (permissionDialog != null) {
            if (permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            }
            permissionDialog = null;
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        if (launched) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any result for this request code sets permissionsGranted and continues through
        // startServices.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            permissionsGranted = true;
            startServices();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Navigation from here needs all three conditions, so returning to this screen after the
        // startup task has stopped moves on only if services and permissions are also ready.
        if (startupTask.isStopped() && servicesStarted && permissionsGranted) {
            enterNextActivity();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
