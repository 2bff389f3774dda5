/*
 * Runs the main settings screen. onCreate loads the preference XML, reads the stored UserSettings,
 * looks up each entry by key through f and registers this fragment on it, then hands some entries
 * to j depending on locale, AppConfig and whether the ROM is MIUI. a persists the two switches and
 * logs their state. f dispatches on the key to activities, the upgrade check, feedback, the market
 * or the temperature dialog. Upgrade and media events reach the screen through the static handler
 * and the listener classes, which hold this fragment and toggle updatePref.
 */
package com.obtatec.quarivan.business.fragments;

import lorrotia.app.x;
import lorrotia.preference.AmigoPreference;
import lorrotia.preference.AmigoPreferenceCategory;
import lorrotia.preference.AmigoPreferenceScreen;
import lorrotia.preference.AmigoSwitchPreference;
import lorrotia.preference.p;
import lorrotia.preference.q;
import lorrotia.preference.y;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.activities.CommonProblemActivity;
import com.obtatec.quarivan.business.activities.ConfigurationActivity;
import com.obtatec.quarivan.business.activities.Go2MIUIDetailsActivity;
import com.obtatec.quarivan.business.activities.PreviewActivity;
import com.obtatec.quarivan.business.activities.SettingSecendLevelActivity;
import com.obtatec.quarivan.business.activities.TeamMembersActivity;
import com.obtatec.quarivan.business.views.ChoiceDialog;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.constants.ChannelStatKeys;
import com.obtatec.quarivan.constants.Logger;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.quarivan.framework.appupgrade.UpgradeManager;
import com.obtatec.quarivan.framework.appupgrade.UpgradeStateListener;
import com.obtatec.quarivan.framework.settings.UserSettings;
import com.obtatec.quarivan.framework.utils.LanguageUtils;
import com.obtatec.amiweathertheme.download.ThemeDownloadManager;
import com.obtatec.framework.MarketUtils;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.device.RomUtils;
import com.umeng.fb.FeedbackAgent;

import java.io.File;

public class SettingPrefsFragment extends y implements p, q {
    
    private static final String TAG = "SettingPrefsFragment";
    
    /**
     * PrefsHandler switches on the literal values 3 to 7, which match MSG_3 to MSG_7; the other
     * codes have no case there.
     */
    private static final int MSG_1 = 1;
    private static final int MSG_2 = 2;
    private static final int MSG_3 = 3;
    private static final int MSG_4 = 4;
    private static final int MSG_5 = 5;
    private static final int MSG_6 = 6;
    private static final int MSG_7 = 7;
    private static final int MSG_8 = 8;
    private static final int MSG_9 = 9;
    private static final int MSG_10 = 10;
    
    private WeatherPrefStorage prefStorage;
    private UserSettings settings;
    private AmigoPreference productInfoPref, feedbackPref, applyGradePref;
    /**
     * Package-private because UpgradeFailedRunnable, UpgradeSuccessRunnable and
     * UpgradeUnavailableRunnable enable and disable it directly.
     */
    AmigoPreference updatePref;
    private AmigoPreference commonProblemPref, autoUpdatePref, videoPreviewPref;
    private AmigoPreference temperatureUnitPref;
    private AmigoPreferenceCategory otherCategory;
    private AmigoPreferenceCategory usualUseCategory;
    private AmigoSwitchPreference openAudioSwitch;
    private AmigoSwitchPreference autoLocateSwitch;
    private AmigoPreference travelRemindPref;
    private AmigoPreference lockPref, widgetAnimationPref;
    private UpgradeManager upgradeManager;
    /**
     * True from onAttach until onDetach; checkUpgrade starts a check only while this is set.
     */
    private boolean attached;
    /**
     * Non-null only while the dialog from showProgressDialog is up. Both dismiss paths reset it,
     * so the next show creates a new dialog.
     */
    private lorrotia.app.q dialog;
    private MediaReceiver mediaReceiver;

    /**
     * Static, so every instance shares it. Only the most recently attached fragment receives
     * messages, and detaching any instance clears the field.
     */
    public static final PrefsHandler handler = new PrefsHandler();

    /**
     * Each instance creates its own listener. onCreate installs it on the UpgradeManager and
     * onDetach clears it.
     */
    public UpgradeStateListener upgradeStateListener = new UpgradeStatusListener(this);

    /**
     * Runs initSettingPrefs first. Both methods need settings and otherCategory to be assigned
     * already, which onCreate does before calling this.
     */
    private void initInfoPrefs() {
        initSettingPrefs();
        productInfoPref = f("product_info");
        feedbackPref = f("feed_back");
        updatePref = f("update");
        applyGradePref = f("apply_grade");
        commonProblemPref = f("common_problem");
        productInfoPref.a((q)this);
        feedbackPref.a((q)this);
        updatePref.a((q)this);
        applyGradePref.a((q)this);
        commonProblemPref.a((q)this);
        // Outside Chinese locales, the feedback, product info and common problem entries are
        // passed to otherCategory.j after their listeners have been set.
        if (!LanguageUtils.isChinese()) {
            otherCategory.j(feedbackPref);
            otherCategory.j(productInfoPref);
            otherCategory.j(commonProblemPref);
        }
    }

    private void initSettingPrefs() {
        temperatureUnitPref = f("temperature_unit");
        openAudioSwitch = (AmigoSwitchPreference) f("open_audio");
        autoLocateSwitch = (AmigoSwitchPreference) f("auto_locate");
        travelRemindPref = f("travel_remind");
        lockPref = f("lock");
        widgetAnimationPref = f("open_widget_animation");
        autoUpdatePref = f("auto_update");
        videoPreviewPref = f("video_preview");
        
        // The switch states come from the settings read in onCreate.
        autoLocateSwitch.setChecked(settings.isAutoLocate());
        openAudioSwitch.setChecked(settings.isOpenAudio());
        openAudioSwitch.a((p) this);
        autoLocateSwitch.a((p) this);
        travelRemindPref.a((q) this);
        // With auto refresh disabled, lockPref gets no listener; onCreate also passes it to
        // usualUseCategory.j in that case.
        if (!AppConfig.isAutoRefreshDisabled()) {
            lockPref.a((q) this);
        }
        widgetAnimationPref.a((q) this);
        autoUpdatePref.a((q) this);
        videoPreviewPref.a((q) this);
        temperatureUnitPref.a((q) this);
        // Must come after temperatureUnitPref is assigned, because it writes that entry's summary.
        updateTemperatureSummary();
    }

    private void checkUpgrade() {
        if (attached) {
            // Each check gets a new SettingUpgradeListener, which posts its result to the static
            // handler; onDetach calls clearCheckCallback.
            UpgradeManager.getInstance().checkVersion(new SettingUpgradeListener(this));
        }
    }
    
    /**
     * Target of handler code 3; it does nothing.
     */
    final void onMessageNoop() {
    }
    
    final void showProgressDialog() {
        // The null check means repeated code-4 messages show only one dialog. The dialog is not
        // cancelable, so it stays up until code 5 or onDetach.
        if (dialog == null) {
            dialog = new x(getActivity());
            dialog.setMessage(getString(R.string.can_not_unmount));
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    final void dismissProgressDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
    
    final void registerMediaReceiver() {
        // Registered on the application context, so it outlives this activity until code 7
        // unregisters it. The file scheme is required because media mount broadcasts carry a file
        // URI, and a filter without a scheme would not match them.
        mediaReceiver = new MediaReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        intentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        intentFilter.addDataScheme("file");
        AppComponents.appContext.registerReceiver(mediaReceiver,
                intentFilter);
    }

    final void unregisterMediaReceiver() {
        // The guard keeps a repeated code-7 message, or one sent with nothing registered, from
        // reaching unregisterReceiver, which throws for an unknown receiver.
        if (mediaReceiver != null) {
            AppComponents.appContext.unregisterReceiver(mediaReceiver);
            mediaReceiver = null;
        }
    }
    
    private void showResourceToast() {
        Toast.makeText(
                getActivity().getApplicationContext(),
                getActivity().getApplicationContext().getResources()
                        .getString(R.string.resource_application_permissions),
                Toast.LENGTH_LONG).show();
    }

    /**
     * Handles only auto_locate and open_audio. It casts newValue to Boolean, writes it into
     * settings, saves the whole settings object, then logs an on or off label under that key's
     * stat key. Returns true for those two keys and false for any other.
     */
    @Override
    public boolean a(AmigoPreference pref, Object newValue) {
        String key = pref.getKey();
        Activity activity = getActivity();
        if (key.equals("auto_locate")) {
            settings.setAutoLocate((Boolean) newValue);
            prefStorage.saveSettings(settings);
            String autoLocate = ((Boolean) newValue) ? ChannelStatKeys.onKey : ChannelStatKeys.offKey;
            Logger.onEventWithLabel(activity, ChannelStatKeys.swlKey, autoLocate);
        } else if (key.equals("open_audio")) {
            settings.setOpenAudio((Boolean) newValue);
            prefStorage.saveSettings(settings);
            String planeSleep = ((Boolean) newValue) ? ChannelStatKeys.onKey : ChannelStatKeys.offKey;
            Logger.onEventWithLabel(activity, ChannelStatKeys.swaKey, planeSleep);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Dispatches on the key and always returns true, whether or not a branch matched. The result
     * of getSettings is discarded.
     */
    @Override
    public boolean f(AmigoPreference pref) {
        String key = pref.getKey();
        prefStorage.getSettings();
        if (key.equals("product_info")) {
            // Casts the host to ConfigurationActivity, so this branch throws ClassCastException in
            // any other activity.
            ConfigurationActivity activity = (ConfigurationActivity) getActivity();
            Intent intent = new Intent(activity, TeamMembersActivity.class);
            activity.startActivity(intent);
        } else if (key.equals("update")) {
            checkUpgrade();
        } else if (key.equals("feed_back")) {
            // Skipped while ActivityManager reports that a monkey test is driving the UI.
            if (!ActivityManager.isUserAMonkey()) {
                new FeedbackAgent(getActivity()).startFeedbackActivity();
            }
        } else if (key.equals("apply_grade")) {
            MarketUtils.openMarketOrToastRes(getActivity(), R.string.app_error);
        } else if (key.equals("key_restore_fullscreen_animation")) {
            Context activity = getActivity();
            Intent intent = new Intent(activity, Go2MIUIDetailsActivity.class);
            intent.putExtra("extra_click_fs_anim", true);
            activity.startActivity(intent);
        } else if (key.equals("key_restore_widget")) {
            Context activity = getActivity();
            Intent intent = new Intent(activity, Go2MIUIDetailsActivity.class);
            intent.putExtra("extra_click_fs_anim", false);
            activity.startActivity(intent);
        } else if (key.equals("lock")) {
            Context activity = getActivity();
            // The four second-level entries share SettingSecendLevelActivity and differ only in
            // the type extra: lock 1, travel_remind 2, open_widget_animation 3, auto_update 4.
            // CLEAR_TOP closes anything above an existing instance of that activity in the task.
            Intent intent = new Intent(activity, SettingSecendLevelActivity.class);
            intent.putExtra("type", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        } else if (key.equals("travel_remind")) {
            Context activity = getActivity();
            Intent intent = new Intent(activity, SettingSecendLevelActivity.class);
            intent.putExtra("type", 2);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        } else if (key.equals("open_widget_animation")) {
            Context activity = getActivity();
            Intent intent = new Intent(activity, SettingSecendLevelActivity.class);
            intent.putExtra("type", 3);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        } else if (key.equals("auto_update")) {
            Context activity = getActivity();
            Intent intent = new Intent(activity, SettingSecendLevelActivity.class);
            intent.putExtra("type", 4);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        } else if (key.equals("common_problem")) {
            Context activity = getActivity();
            Intent intent = new Intent(activity, CommonProblemActivity.class);
            activity.startActivity(intent);
        } else if (key.equals("video_preview")) {
            // With auto refresh disabled, the preview needs only config.xml in the theme
            // directory. The path is plain string concatenation, so getThemeDir() must end with a
            // separator. Otherwise the downloaded theme files must be complete. Each failing case
            // shows its own toast.
            if (AppConfig.isAutoRefreshDisabled()) {
                File configFile = new File(ThemeDownloadManager.getInstance().getThemeDir() + "config.xml");
                if (configFile.exists()) {
                    startActivity(new Intent(getActivity(), PreviewActivity.class));
                } else {
                    Toast.makeText(getActivity(), getString(R.string.theme_has_default_content), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (ThemeDownloadManager.getInstance().hasCompleteThemeFiles(null)) {
                    startActivity(new Intent(getActivity(), PreviewActivity.class));
                } else {
                    Toast.makeText(getActivity(), getString(R.string.dowload_theme), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (key.equals("temperature_unit")) {
            // ChoiceDialog receives this fragment and the key.
            new ChoiceDialog(getActivity(), this, key);
        }
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        // Both flags are set before super.onAttach, so handler messages and upgrade checks can
        // reach this instance from that point on.
        attached = true;
        handler.fragment = this;
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters here. The XML must be loaded before any lookup through f, and settings
        // and otherCategory must be assigned before initInfoPrefs reads them.
        addPreferencesFromResource(R.xml.pref_setting);
        prefStorage = AppDataHolder.getInstance().getSettings();
        settings = prefStorage.getSettings();
        otherCategory = (AmigoPreferenceCategory) f("other_category");
        usualUseCategory = (AmigoPreferenceCategory) f("title_usual_use");
        initInfoPrefs();
        // applyGradePref and lockPref are assigned by initInfoPrefs, so these calls must follow
        // it.
        if (AppConfig.isAutoRefreshDisabled()) {
            otherCategory.j(applyGradePref);
            usualUseCategory.j(lockPref);
        }
        if (AppConfig.isOfflineMode()) {
            usualUseCategory.j(videoPreviewPref);
        }
        upgradeManager = UpgradeManager.getInstance();
        upgradeManager.setStateListener(upgradeStateListener);
        // If an upgrade is already running, the update entry starts disabled;
        // UpgradeStatusListener enables it again on success or failure.
        if (upgradeManager.isBusy()) {
            updatePref.setEnabled(false);
        }
        if (RomUtils.isMiui()) {
            f("key_restore_fullscreen_animation").a((q)this);
            f("key_restore_widget").a((q)this);
        } else {
            AmigoPreferenceScreen root = (AmigoPreferenceScreen) f("key_setting_root");
            root.j(f("key_categroy_restore"));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears handler.fragment even if another instance has attached since. Also dismisses the
        // progress dialog so it is not left on a window that is going away.
        attached = false;
        handler.fragment = null;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        UpgradeManager.getInstance().clearCheckCallback();
        upgradeManager.clearStateListener();
    }

    @Override
    public void onResume() {
        // Rereads settings before resuming, so a later save in a starts from the stored copy
        // rather than the one read in onCreate.
        settings = prefStorage.getSettings();
        super.onResume();
    }
       
    /**
     * Finds the stored unit in weather_temperature and shows the title at the same index. For
     * example, if that array is {u0, u1} and the unit equals u1, the summary becomes
     * weather_temperature_title[1]. No match leaves the summary unchanged, and a null unit throws
     * at equals.
     */
    public void updateTemperatureSummary() {
        settings = prefStorage.getSettings();
        String temperatureUrl = settings.getTemperatureUnit();
        String[] weatherTemps = getResources().getStringArray(R.array.weather_temperature);
        String[] weatherTempsTitle = getResources().getStringArray(R.array.weather_temperature_title);
        for (int i = 0; i < weatherTemps.length; i++) {
            if (temperatureUrl.equals(weatherTemps[i])) {
                temperatureUnitPref.setSummary(weatherTempsTitle[i]);
                break;
            }
        }
    }
    
}
