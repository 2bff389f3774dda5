/*
 * Presents the widget animation switch and its duration entry, and keeps them in step with the
 * UserSettings object taken from AppDataHolder's WeatherPrefStorage. onCreate loads the preference
 * XML and the duration arrays before initPrefs runs, and initPrefs forces the flag off while
 * FullscreenAnimationManager is not started. Turning the switch on while the manager is stopped
 * only calls resume() and sets awaitingEnable; onResume later writes the flag according to whether
 * the manager then reports started. Every other switch change is saved at once, and the duration
 * summary is rebuilt from the stored key on each resume.
 */
package com.obtatec.quarivan.business.fragments;

import lorrotia.preference.AmigoPreference;
import lorrotia.preference.AmigoSwitchPreference;
import lorrotia.preference.p;
import lorrotia.preference.q;
import lorrotia.preference.y;

import android.os.Bundle;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.fullscreen.FullscreenAnimationManager;
import com.obtatec.quarivan.business.views.ChoiceDialog;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.framework.settings.UserSettings;
import com.obtatec.framework.log.Logger;

/**
 * Animation switch and duration screen. The switch state is stored in the settings' widget-animation flag,
 * and the duration key in animationDuration.
 */
public class AnimationPrefsFragment extends y implements
        p, q {
    private AmigoSwitchPreference animationSwitch;
    private AmigoPreference durationPref;
    /**
     * settings is the object read from settingsStore; handlers change it and pass it back to
     * saveSettings.
     */
    private WeatherPrefStorage settingsStore;
    private UserSettings settings;
    /**
     * Parallel with durationLabels: durationKeys[i] is the stored value whose display text is
     * durationLabels[i].
     */
    private String[] durationKeys;
    private String[] durationLabels;
    private FullscreenAnimationManager animationManager;
    /**
     * Set when enabling had to wait for resume(); onResume reads it and clears it.
     */
    private boolean awaitingEnable = false;
    private static final String TAG = "AnimationPrefsFragment";

    /**
     * Reads settings and settingsStore, so onCreate calls it only after both are loaded.
     */
    private void initPrefs() {
        animationSwitch = (AmigoSwitchPreference) f("open_widget_animation");
        durationPref = f("animation_duration");

        // Turn the setting off while the fullscreen animation manager is not started
        if (!FullscreenAnimationManager.getInstance().isStarted() && settings.isWidgetAnimation()) {
            settings.setWidgetAnimation(false);
            settingsStore.saveSettings(settings);
        }

        // The duration entry is enabled only while the flag is on, here and in every later update
        // of the switch.
        animationSwitch.setChecked(settings.isWidgetAnimation());
        durationPref.setEnabled(settings.isWidgetAnimation());
        animationSwitch.a((p) this);
        durationPref.a((q) this);
    }

    /**
     * Handles a change of the open_widget_animation switch, where newValue is the requested
     * Boolean; returns true for that key and false for any other.
     */
    @Override
    public boolean a(AmigoPreference preference, Object newValue) {
        String key = preference.getKey();
        if (key.equals("open_widget_animation")) {
            boolean sound = (Boolean) newValue;

            // Enabling while the manager is stopped saves nothing and leaves the switch unchanged
            // here; onResume reads isStarted() and settles both.
            if (sound && !animationManager.isStarted()) {
                FullscreenAnimationManager.getInstance().resume();
                awaitingEnable = true;
            } else {
                settings.setWidgetAnimation(sound);
                settingsStore.saveSettings(settings);
                durationPref.setEnabled(sound);
                animationSwitch.setChecked(sound);
            }

            return true;
        }
        return false;
    }

    /**
     * Opens a ChoiceDialog for animation_duration, does nothing for other keys, and returns false
     * either way.
     */
    @Override
    public boolean f(AmigoPreference preference) {
        String key = preference.getKey();
        if (key.equals("animation_duration")) {
            new ChoiceDialog(getActivity(), this, "animation_duration");
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.animation_preferences);
        settingsStore = AppDataHolder.getInstance().getSettings();
        settings = settingsStore.getSettings();
        durationKeys = getResources().getStringArray(R.array.animation_duration_values);
        durationLabels = getResources().getStringArray(R.array.animation_duration_entries);
        initPrefs();
        // Assigned after initPrefs, which calls getInstance() directly instead of using this
        // field.
        animationManager = FullscreenAnimationManager.getInstance();
    }

    @Override
    public void onResume() {
        Logger.debug(TAG,"onResume = " + awaitingEnable + "," + animationManager.isStarted());
        // The pending enable is resolved once: the widget-animation flag follows the manager's started state,
        // then the flag is cleared.
        if (awaitingEnable) {
            if (animationManager.isStarted()) {
                settings.setWidgetAnimation(true);
                settingsStore.saveSettings(settings);
                durationPref.setEnabled(true);
                animationSwitch.setChecked(true);
            } else {
                settings.setWidgetAnimation(false);
                settingsStore.saveSettings(settings);
                durationPref.setEnabled(false);
                animationSwitch.setChecked(false);
            }
            awaitingEnable = false;
        }
        // Runs on every resume, pending or not, so the summary matches the stored duration key.
        refreshDurationSummary();
        super.onResume();
    }

    /**
     * Looks up the stored duration in durationKeys and shows the matching label up to its first
     * '#'; e.g. a label "Slow#x" shows "Slow". When no key matches, the summary keeps its current
     * text.
     */
    public void refreshDurationSummary() {
        // Re-reads settings from the store before the lookup.
        settings = settingsStore.getSettings();
        String value = settingsStore.getSettings().getAnimationDuration();
        for (int i = 0; i < durationKeys.length; i++) {
            if (value.equals(durationKeys[i])) {
                durationPref.setSummary(durationLabels[i].split("#")[0]);
                break;
            }
        }
    }
}
