/*
 * Runs the weather notification and push settings screen. onCreate loads the XML and reads the
 * stored UserSettings. initPrefs then looks up the four switches and the icon entry through f,
 * seeds the switches from settings and registers this fragment on them. a saves each switch,
 * applies it through AccessNetManager or PushManagerHelper and logs the choice; f handles the icon
 * entry. Both onCreate and onResume hand the icon entry to rootScreen.j whenever
 * LauncherIconManager says the icon can't be shown.
 */
package com.obtatec.quarivan.business.fragments;

import lorrotia.preference.AmigoPreference;
import lorrotia.preference.AmigoPreferenceScreen;
import lorrotia.preference.AmigoSwitchPreference;
import lorrotia.preference.p;
import lorrotia.preference.q;
import lorrotia.preference.y;

import android.app.Activity;
import android.os.Bundle;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.push.PushManagerHelper;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.constants.ChannelStatKeys;
import com.obtatec.quarivan.constants.Logger;
import com.obtatec.quarivan.framework.settings.UserSettings;
import com.obtatec.quarivan.launcher.LauncherIconManager;
import com.obtatec.quarivan.notification.AccessNetManager;

public class WarningPrefsFragment extends y 
        implements p, q {
    
    private static final String TAG = "WarningPrefsFragment";
    
    private WeatherPrefStorage prefStorage;
    private UserSettings settings;
    private AmigoSwitchPreference  notificationSwitch;
    private AmigoSwitchPreference  umbrellaPushSwitch;
    private AmigoSwitchPreference  rainPushSwitch;
    private AmigoSwitchPreference  windPushSwitch;
    private AmigoPreferenceScreen rootScreen;
    private AmigoPreference installIconPref;

    /**
     * Requires settings to be loaded first. Each switch gets its checked state from its stored
     * flag before this fragment is registered on it.
     */
    private void initPrefs() {
        notificationSwitch = (AmigoSwitchPreference) f("notification_switch");
        umbrellaPushSwitch = (AmigoSwitchPreference) f("notification_push_umbrella");
        rainPushSwitch = (AmigoSwitchPreference) f("notification_push_rain");
        windPushSwitch = (AmigoSwitchPreference) f("notification_push_wind");
        installIconPref = f("install_dynamic_icon");
        notificationSwitch.setChecked(settings.isNotificationSwitch());
        notificationSwitch.a((p) this);
        umbrellaPushSwitch.setChecked(settings.isPushUmbrella());
        umbrellaPushSwitch.a((p) this);
        rainPushSwitch.setChecked(settings.isPushRain());
        rainPushSwitch.a((p) this);
        windPushSwitch.setChecked(settings.isPushWind());
        windPushSwitch.a((p) this);
        installIconPref.a((q)this);
    }

    /**
     * Each branch casts newValue to Boolean, saves it, applies it and logs on or off under its own
     * stat key. Handled keys return true and any other key returns false.
     */
    @Override
    public boolean a(AmigoPreference pref, Object newValue) {
        String key = pref.getKey();
        Activity activity = getActivity();
        if (key.equals("notification_switch")) {
            settings.setNotificationSwitch((Boolean) newValue);
            prefStorage.saveSettings(settings);
            // Turning the switch on calls showWeather with the main city's province and city;
            // turning it off calls cancelWeather.
            if (((Boolean) newValue)) {
                AccessNetManager.getInstance().showWeather(prefStorage.getMainCityProvinceAndCity());
            } else {
                AccessNetManager.getInstance().cancelWeather();
            }
            String showWeatherBar = ((Boolean) newValue) ? ChannelStatKeys.onKey : ChannelStatKeys.offKey;
            Logger.onEventWithLabel(activity, ChannelStatKeys.swnKey, showWeatherBar);
        } else if (key.equals("notification_push_umbrella")) {
            settings.setPushUmbrella((Boolean) newValue);
            prefStorage.saveSettings(settings);
            // Each push switch uses its own tag prefix: umbrella "index-u-", rain "rainAlarm-",
            // wind "index-w-". The new Boolean value is passed to updateTags with it.
            PushManagerHelper.getInstance().updateTags(
                    "index-u-", (Boolean)newValue);
            String umbrellaPush = ((Boolean) newValue) ? ChannelStatKeys.onKey : ChannelStatKeys.offKey;
            Logger.onEventWithLabel(activity, ChannelStatKeys.swpKey, umbrellaPush);
        } else if (key.equals("notification_push_rain")) {
            settings.setPushRain((Boolean) newValue);
            prefStorage.saveSettings(settings);
            PushManagerHelper.getInstance().updateTags(
                    "rainAlarm-", (Boolean)newValue);
            String windManPush = ((Boolean) newValue) ? ChannelStatKeys.onKey : ChannelStatKeys.offKey;
            Logger.onEventWithLabel(activity, ChannelStatKeys.swraKey, windManPush);
        } else if (key.equals("notification_push_wind")) {
            settings.setPushWind((Boolean) newValue);
            prefStorage.saveSettings(settings);
            PushManagerHelper.getInstance().updateTags(
                    "index-w-", (Boolean)newValue);
            String RainManPush = ((Boolean) newValue) ? ChannelStatKeys.onKey : ChannelStatKeys.offKey;
            Logger.onEventWithLabel(activity, ChannelStatKeys.swwKey, RainManPush);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Only install_dynamic_icon does anything: it calls showInstallDialogIfNeeded with true. The
     * return value is always false, whereas SettingPrefsFragment.f always returns true.
     */
    @Override
    public boolean f(AmigoPreference preference) {
        String key = preference.getKey();
        prefStorage.getSettings();
        if (key.equals("install_dynamic_icon")){
            LauncherIconManager.getInstance().showInstallDialogIfNeeded(getActivity(), true);
        }
        return false;
    }
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_warning);
        prefStorage = AppDataHolder.getInstance().getSettings();
        settings = prefStorage.getSettings();
        // rootScreen must be looked up before the canShowIcon check below uses it.
        rootScreen = (AmigoPreferenceScreen) f("key_setting_root");
        initPrefs();
        if(!LauncherIconManager.getInstance().canShowIcon(getActivity())){
            rootScreen.j(installIconPref);
        }
    }

    @Override
    public void onResume() {
        // Repeats the onCreate check on every resume, so the entry is also passed to rootScreen.j
        // if canShowIcon turns false later.
        if(!LauncherIconManager.getInstance().canShowIcon(getActivity())){
            rootScreen.j(installIconPref);
        }
        super.onResume();
    }

}
