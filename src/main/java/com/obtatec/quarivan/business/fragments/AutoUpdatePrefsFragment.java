/*
 * Keeps the auto-update switch and the update frequency entry in step with UserSettings from
 * AppDataHolder. Flipping the switch saves the flag and enables or disables the frequency entry.
 * It also either schedules HeartbeatManager from the interval or resets its last update time, and
 * then logs an on or off event. Tapping the frequency entry opens a ChoiceDialog, and every resume
 * rebuilds the summary from the stored frequency.
 */
package com.obtatec.quarivan.business.fragments;

import lorrotia.preference.AmigoPreference;
import lorrotia.preference.AmigoSwitchPreference;
import lorrotia.preference.p;
import lorrotia.preference.q;
import lorrotia.preference.y;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Bundle;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.business.views.ChoiceDialog;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.constants.ChannelStatKeys;
import com.obtatec.quarivan.constants.Logger;
import com.obtatec.quarivan.framework.HeartbeatManager;
import com.obtatec.quarivan.framework.settings.UserSettings;
import com.obtatec.quarivan.application.AppDataHolder;

public class AutoUpdatePrefsFragment extends y implements p, q {

    private AmigoPreference frequencyPref;
    private WeatherPrefStorage settingsStore;
    private UserSettings settings;
    /**
     * Parallel with frequencyLabels: frequencyValues[i] is the stored value shown as
     * frequencyLabels[i].
     */
    private String[] frequencyValues;
    private String[] frequencyLabels;
    /**
     * Label last matched by refreshFrequencySummary; it carries over between calls.
     */
    private String currentLabel;
    private String selectedFrequency;
    private PendingIntent alarmIntent;
    private AmigoSwitchPreference autoUpdatePref;
    private static final String TAG = "AutoUpdatePrefsFragment";

    private void initPrefs() {
        autoUpdatePref = (AmigoSwitchPreference) f("auto_update");
        frequencyPref = f("update_frequency");
        autoUpdatePref.setChecked(settings.isAutoUpdate());
        frequencyPref.setEnabled(settings.isAutoUpdate());
        autoUpdatePref.a((p) this);
        frequencyPref.a((q) this);
    }

    /**
     * Returns true only for auto_update, and saves the flag before it updates the frequency entry
     * and the heartbeat.
     */
    @Override
    public boolean a(AmigoPreference preference, Object newValue) {
        String key = preference.getKey();
        Activity context = getActivity();
        if (key.equals("auto_update")) {
            boolean autoUpdate = (Boolean) newValue;
            settings.setAutoUpdate(autoUpdate);
            settingsStore.saveSettings(settings);
            String status = autoUpdate ? ChannelStatKeys.onKey : ChannelStatKeys.offKey;
            frequencyPref.setEnabled(autoUpdate);
            // Turning off cancels alarmIntent when one is held and resets the heartbeat's last
            // update time; turning on schedules from the stored interval.
            if (!autoUpdate) {
                if (null != alarmIntent) {
                    alarmIntent.cancel();
                }
                HeartbeatManager.getInstance().resetLastUpdateTime();
            } else {
                HeartbeatManager.getInstance().scheduleFromInterval();
            }
            // The event label is onKey or offKey, chosen from the new switch value.
            Logger.onEventWithLabel(context,ChannelStatKeys.swrKey, status);
            return true;
        }
        return false;
    }

    /**
     * Opens a ChoiceDialog for update_frequency and returns true for every key.
     */
    @Override
    public boolean f(AmigoPreference preference) {
        String key = preference.getKey();
        if (key.equals("update_frequency")) {
            new ChoiceDialog(getActivity(), this, "update_frequency");
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.auto_update_prefereces);
        settingsStore = AppDataHolder.getInstance().getSettings();
        settings = settingsStore.getSettings();
        // refreshFrequencySummary reads this value again and overwrites it.
        selectedFrequency = settings.getUpdateFrequency();
        frequencyValues = getResources().getStringArray(R.array.update_frequency_values);
        frequencyLabels = getResources().getStringArray(R.array.update_frequency_entries);
        initPrefs();
    }

    @Override
    public void onResume() {
        refreshFrequencySummary();
        super.onResume();
    }

    /**
     * Finds the stored frequency in frequencyValues and formats the matching label into
     * update_frequency_desc. The loop has no break, so a repeated value resolves to its last
     * match; with no match, currentLabel keeps its earlier value, which is null before any match.
     */
    public void refreshFrequencySummary() {
        selectedFrequency = settingsStore.getSettings().getUpdateFrequency();
        settings = settingsStore.getSettings();
        for (int i = 0; i < frequencyValues.length; i++) {
            if (selectedFrequency.equals(frequencyValues[i])) {
                currentLabel = frequencyLabels[i];
            }
        }
        frequencyPref.setSummary(String.format(getString(R.string.update_frequency_desc), currentLabel));
    }
}
