/*
 * Plain mutable holder for the weather app's user preferences. Each field is written by its setter
 * and read back by its getter, with no validation, defaults or persistence, so booleans start
 * false and strings start null until set. Fields are neither synchronized nor volatile.
 */
package com.obtatec.quarivan.framework.settings;

public class UserSettings {
    /**
     * Independent of autoUpdateWifi; nothing here keeps the two consistent.
     */
    private boolean wifiOnly;
    private boolean fullscreenAnimation;
    private boolean audioEnabled;
    private boolean lockscreenEnabled;
    /**
     * Stored verbatim; no URL parsing or checking happens here.
     */
    private String updateUrl;
    private boolean notifyEnabled;
    private boolean autoLocate;
    private boolean pushEnabled;
    private boolean autoUpdate;
    /**
     * Stored as given, null allowed.
     */
    private String ringtone;
    private boolean autoUpdateWifi;
    private boolean widgetAnimation;
    /**
     * Null until setCityName is called; empty strings are kept as they are.
     */
    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setAutoUpdateWifi(boolean autoUpdateWifi) {
        this.autoUpdateWifi = autoUpdateWifi;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
    }

    public boolean getAutoUpdateWifi() {
        return this.autoUpdateWifi;
    }

    public void setRingtone(String ringtone) {
        this.ringtone = ringtone;
    }

    /**
     * Changes only autoUpdate; autoUpdateWifi and wifiOnly have their own setters.
     */
    public void setAutoUpdate(boolean isAutoUpdate) {
        this.autoUpdate = isAutoUpdate;
    }

    public boolean getWifiOnly() {
        return this.wifiOnly;
    }

    public void setFullscreenAnimation(boolean getFullscreenAnimation) {
        this.fullscreenAnimation = getFullscreenAnimation;
    }

    public boolean getAutoUpdate() {
        return this.autoUpdate;
    }

    /**
     * Separate from fullscreenAnimation; each has its own field and setter.
     */
    public void setWidgetAnimation(boolean isOpenWidgetAnimation) {
        this.widgetAnimation = isOpenWidgetAnimation;
    }

    public boolean getFullscreenAnimation() {
        return this.fullscreenAnimation;
    }

    /**
     * Records the flag only; it does not show or remove any notification.
     */
    public void setNotifyEnabled(boolean isOpenNotification) {
        this.notifyEnabled = isOpenNotification;
    }

    public boolean getWidgetAnimation() {
        return this.widgetAnimation;
    }

    public void setPushEnabled(boolean isOpenPush) {
        this.pushEnabled = isOpenPush;
    }

    public boolean getNotifyEnabled() {
        return this.notifyEnabled;
    }

    /**
     * Only records the flag; no location search starts from here.
     */
    public void setAutoLocate(boolean isOpenAutoLocate) {
        this.autoLocate = isOpenAutoLocate;
    }

    public boolean getPushEnabled() {
        return this.pushEnabled;
    }

    public String getUpdateUrl() {
        return this.updateUrl;
    }

    public void setLockscreenEnabled(boolean openLockScreen) {
        this.lockscreenEnabled = openLockScreen;
    }

    public void setAudioEnabled(boolean isOpenVoice) {
        this.audioEnabled = isOpenVoice;
    }

    public boolean getAutoLocate() {
        return this.autoLocate;
    }

    public boolean getLockscreenEnabled() {
        return this.lockscreenEnabled;
    }

    public boolean getAudioEnabled() {
        return this.audioEnabled;
    }

    public String getRingtone() {
        return this.ringtone;
    }

    // The settings screen's values as city.WeatherPrefStorage reads and saves them.
    private String updateFrequency;
    private boolean pushUmbrella;
    private boolean pushRain;
    private boolean pushWind;
    private boolean lockAudio;
    private String lockBackground;
    private String animationDuration;
    private String temperatureUnit;

    public boolean isAutoUpdate() {
        return autoUpdate;
    }

    public boolean isAutoLocate() {
        return autoLocate;
    }

    public boolean isWidgetAnimation() {
        return widgetAnimation;
    }

    public boolean isOpenAudio() {
        return audioEnabled;
    }

    public void setOpenAudio(boolean openAudio) {
        audioEnabled = openAudio;
    }

    public boolean isNotificationSwitch() {
        return notifyEnabled;
    }

    public void setNotificationSwitch(boolean notificationSwitch) {
        notifyEnabled = notificationSwitch;
    }

    public boolean isLockSupport() {
        return lockscreenEnabled;
    }

    public void setLockSupport(boolean lockSupport) {
        lockscreenEnabled = lockSupport;
    }

    /** Hours between automatic updates, as text ("0.5", "1", "2"...). */
    public String getUpdateFrequency() {
        return updateFrequency;
    }

    public void setUpdateFrequency(String updateFrequency) {
        this.updateFrequency = updateFrequency;
    }

    public boolean isPushUmbrella() {
        return pushUmbrella;
    }

    public void setPushUmbrella(boolean pushUmbrella) {
        this.pushUmbrella = pushUmbrella;
    }

    public boolean isPushRain() {
        return pushRain;
    }

    public void setPushRain(boolean pushRain) {
        this.pushRain = pushRain;
    }

    public boolean isPushWind() {
        return pushWind;
    }

    public void setPushWind(boolean pushWind) {
        this.pushWind = pushWind;
    }

    public boolean isLockAudio() {
        return lockAudio;
    }

    public void setLockAudio(boolean lockAudio) {
        this.lockAudio = lockAudio;
    }

    public String getLockBackground() {
        return lockBackground;
    }

    public void setLockBackground(String lockBackground) {
        this.lockBackground = lockBackground;
    }

    public String getAnimationDuration() {
        return animationDuration;
    }

    public void setAnimationDuration(String animationDuration) {
        this.animationDuration = animationDuration;
    }

    /** "c" or "f". */
    public String getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(String temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }
}
