/*
 * The event ids of one family, as the active key set gives them: ActionKeysDefault (short codes for
 * Baidu statistics) or ActionKeysNamed (readable names).
 */
package com.obtatec.quarivan.stats;

abstract class ActionKeys {
    public abstract String getBluetoothKey();
    public abstract String getAudioKey();
    public abstract String getMusicKey();
    public abstract String getMusicListKey();
    public abstract String getSwitchLeftKey();
    public abstract String getSwitchRightKey();
    public abstract String getSwitchNotifyKey();
    public abstract String getSwitchAlarmKey();
    public abstract String getOnKey();
    public abstract String getOffKey();
    public abstract String getSlideKey();
    public abstract String getPmKey();
    public abstract String getExponentKey();
    public abstract String getWeatherDetailKey();
    public abstract String getAdKey();
    public abstract String getScreenCaptureKey();
    public abstract String getUpdateLogKey();
    public abstract String getCommentBoxKey();
    public abstract String getSlideLeftKey();
    public abstract String getUlcKey();
    public abstract String getUllKey();
    public abstract String getSwitchPushKey();
    public abstract String getSwitchWinderKey();
    public abstract String getSwitchRainAlarmKey();
    public abstract String getRainAlertKey();
    public abstract String getDownloadThemeKey();
    public abstract String getApplyThemeKey();
}
