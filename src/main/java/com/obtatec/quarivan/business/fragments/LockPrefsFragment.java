/*
 * Builds the lock screen settings: switches for lock support and lock audio, a background chooser,
 * and an entry that shows a remove-system message. Switch changes are written to UserSettings
 * through WeatherPrefStorage and followed by WidgetRefresher.notifyAccessNetChanged, and a
 * lock-support change also starts StarLockService. A background choice is either saved at once,
 * which deletes any stored cropped wallpaper, or it launches LockscreenCropActivity and is saved
 * only when that activity returns RESULT_OK. The background summary is rebuilt from settings on
 * each resume.
 */
package com.obtatec.quarivan.business.fragments;

import lorrotia.preference.AmigoPreference;
import lorrotia.preference.AmigoPreferenceCategory;
import lorrotia.preference.AmigoPreferenceScreen;
import lorrotia.preference.AmigoSwitchPreference;
import lorrotia.preference.p;
import lorrotia.preference.q;
import lorrotia.preference.y;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.desktopwidget.WidgetRefresher;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.constants.ChannelStatKeys;
import com.obtatec.quarivan.constants.Logger;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.quarivan.framework.settings.UserSettings;
import com.obtatec.amiweatherlock.LockscreenCropActivity;
import com.obtatec.amiweatherlock.StarLockService;
import com.obtatec.amiweatherlock.framework.MediaSourceHelper;
import com.obtatec.amiweatherlock.framework.WallpaperState;
import com.obtatec.amiweatherlock.view.LockBackgroundDialog;
import com.obtatec.amiweatherlock.view.AlertDialogHelper;
import com.obtatec.framework.util.PackageUtils;

import java.io.File;

/**
 * Lock screen settings: lock support, lock audio and the background key, stored in the user's
 * settings.
 */
public class LockPrefsFragment extends y implements
        p, q {
    private AmigoPreference lockBackgroundPref;
    private AmigoPreference removeSystemPref;
    private WeatherPrefStorage settingsStore;
    /**
     * Parallel with backgroundLabels: backgroundKeys[i] is the stored key shown as
     * backgroundLabels[i].
     */
    private String[] backgroundKeys;
    private String[] backgroundLabels;
    private AmigoPreferenceCategory lockCategory;
    private UserSettings settings;
    /**
     * Background key chosen last; clearLockWallpaper or a successful crop result writes it to
     * settings.
     */
    private String selectedBackground;
    private AmigoSwitchPreference lockSupportPref;
    private AmigoSwitchPreference lockAudioPref;
    /**
     * Ties onActivityResult back to the activity started by launchCrop.
     */
    private final int cropRequestCode = 1;
    private static final String TAG = "LockPrefsFragment";
    private static final String LOCK_PACKAGE = "com.obtatec.amiweatherlock";

    /**
     * Binds the four preferences and loads the background arrays; onCreate calls it after settings
     * is loaded.
     */
    private void initPrefs() {
        lockSupportPref = (AmigoSwitchPreference) f("key_lock_support");
        lockAudioPref = (AmigoSwitchPreference) f("key_lock_audio");
        lockBackgroundPref = f("key_lock_background");
        removeSystemPref = f("key_lock_remove_system");

        lockAudioPref.setChecked(settings.isLockAudio());
        lockAudioPref.a((p) this);

        lockSupportPref.setChecked(settings.isLockSupport());
        lockSupportPref.a((p) this);

        // Lock audio is enabled only while lock support is on; the support handler keeps this in
        // step.
        lockAudioPref.setEnabled(settings.isLockSupport());
        lockBackgroundPref.a((q) this);
        removeSystemPref.a((q) this);

        // refreshBackgroundSummary and onBackgroundChosen both index these arrays.
        backgroundKeys = getResources().getStringArray(R.array.lock_background_values);
        backgroundLabels = getResources().getStringArray(R.array.lock_background_entries);

        if (PackageUtils.isInstalled(LOCK_PACKAGE)) {
            lockCategory = (AmigoPreferenceCategory) f("key_categroy_lock");
            ((AmigoPreferenceScreen) f("key_setting_root")).j(lockCategory);
        }

        // lockCategory is looked up again so this branch does not depend on the branch above
        // having run, and the null check covers a category that is not found.
        if (AppConfig.isAutoRefreshDisabled()) {
            lockCategory = (AmigoPreferenceCategory) f("key_categroy_lock");
            if (null != lockCategory) {
                lockCategory.j(removeSystemPref);
            }
        }
    }

    /**
     * Shows the label for the saved background up to its first '#'; when no key matches, the
     * summary keeps its current text.
     */
    private void refreshBackgroundSummary() {
        String value = settings.getLockBackground();
        for (int i = 0; i < backgroundKeys.length; i++) {
            if (value.equals(backgroundKeys[i])) {
                lockBackgroundPref.setSummary(backgroundLabels[i].split("#")[0]);
                break;
            }
        }
    }

    /**
     * Saves selectedBackground as the lock background and deletes lock/lockwallpaper.png under the
     * app's files directory if it exists; onBackgroundChosen uses it for choices that need no
     * crop.
     */
    private void clearLockWallpaper() {
        settings.setLockBackground(selectedBackground);
        WeatherPrefStorage settingsStore = AppDataHolder.getInstance().getSettings();
        settingsStore.saveSettings(settings);
        File file = new File(getActivity().getFilesDir().getAbsolutePath() + "/lock/lockwallpaper.png");
        if (file.exists()) {
            file.delete();
        }
    }

    private void launchCrop() {
        Intent intent = new Intent(getActivity(), LockscreenCropActivity.class);
        startActivityForResult(intent, cropRequestCode);
    }

    /**
     * Picks the message: the isMiuiRom text first, then the non-stock build text, otherwise a null
     * message.
     */
    private void showRemoveSystemDialog() {
        if (MediaSourceHelper.isMiuiRom(getActivity())) {
            new AlertDialogHelper(getActivity(), null, getString(R.string.lock_remove_system_text_miui));
        } else {
            if (WallpaperState.getInstance().isNonStockBuild()) {
                new AlertDialogHelper(getActivity(), null, getString(R.string.lock_remove_system_text_no_amigo));
            } else {
                new AlertDialogHelper(getActivity(), null, null);
            }

        }
    }

    /**
     * Handles the two lock switches, where newValue must be a Boolean; any other key returns
     * false.
     */
    @Override
    public boolean a(AmigoPreference preference, Object newValue) {
        String key = preference.getKey();
        Context context = getActivity();
        if (key.equals("key_lock_audio")) {
            settings.setLockAudio((Boolean) newValue);
            settingsStore.saveSettings(settings);
            WidgetRefresher.notifyAccessNetChanged();
        } else if (key.equals("key_lock_support")) {
            WidgetRefresher.notifyAccessNetChanged();
            Logger.onEventSimple(context, ChannelStatKeys.sllKey);
            settings.setLockSupport((Boolean) newValue);
            settingsStore.saveSettings(settings);
            // getActivity() returns null while the fragment is detached, so the service start is
            // skipped in that case.
            if (null != context) {
                context.startService(new Intent(context, StarLockService.class));
            }
            lockAudioPref.setEnabled((Boolean) newValue);
        } else {
            return false;
        }

        return true;
    }

    /**
     * Handles both the background entry and the remove-system entry, and returns true for every
     * key.
     */
    @Override
    public boolean f(AmigoPreference preference) {
        String key = preference.getKey();
        settingsStore.getSettings();
        if (key.equals("key_lock_background")) {
            Logger.onEventSimple(getActivity(), ChannelStatKeys.cbKey);
            new LockBackgroundDialog(getActivity(), this);
        } else if (key.equals("key_lock_remove_system")) {
            showRemoveSystemDialog();
        }
        return true;
    }

    /**
     * Receives the chosen background key, and the summary changes at once. With launchCrop the
     * setting waits for the crop result, so a cancelled crop leaves the stored key as it was and
     * the next onResume shows the old label again; otherwise the key is saved and the old cropped
     * image is removed.
     */
    public void onBackgroundChosen(String key, boolean launchCrop) {
        selectedBackground = key;
        for (int i = 0; i < backgroundKeys.length; i++) {
            if (selectedBackground.equals(backgroundKeys[i])) {
                lockBackgroundPref.setSummary(backgroundLabels[i].split("#")[0]);
                break;
            }
        }
        if (launchCrop) {
            launchCrop();
        } else {
            WidgetRefresher.notifyAccessNetChanged();
            clearLockWallpaper();
        }
    }

    /**
     * Only a RESULT_OK for cropRequestCode stores the chosen key; unlike clearLockWallpaper, no
     * file is deleted here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (cropRequestCode == requestCode && resultCode == Activity.RESULT_OK) {
            settings.setLockBackground(selectedBackground);
            WidgetRefresher.notifyAccessNetChanged();
            AppDataHolder.getInstance().getSettings().saveSettings(settings);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.lock_prefereces);
        settingsStore = AppDataHolder.getInstance().getSettings();
        settings = settingsStore.getSettings();
        // Seeds selectedBackground with the saved key before any choice is made.
        selectedBackground = settings.getLockBackground();
        initPrefs();
    }

    @Override
    public void onResume() {
        refreshBackgroundSummary();
        super.onResume();
    }
}
