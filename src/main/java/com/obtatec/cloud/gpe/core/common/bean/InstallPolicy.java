/*
 * Holds four on/off switches and a URL that together describe how a package install should
 * proceed; what each switch does is decided by the code that reads it. The booleans start false
 * and the URL null until set.
 */
package com.obtatec.cloud.gpe.core.common.bean;

public class InstallPolicy {

    private boolean notification;
    private boolean wifi;
    private boolean systemInstaller;
    private boolean ui;
    private String mUrl;

    public boolean getNotification() {
        return notification;
    }

    public boolean getWifi() {
        return wifi;
    }

    public boolean getSystemInstaller() {
        return systemInstaller;
    }

    public boolean getUi() {
        return ui;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }

    public void setWifi(boolean wifi) {
        this.wifi = wifi;
    }

    public void setSystemInstaller(boolean systemInstaller) {
        this.systemInstaller = systemInstaller;
    }

    public void setUi(boolean ui) {
        this.ui = ui;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName()).append(": [");
        // The URL comes first with no label, so an unset URL prints as null right after the
        // opening bracket.
        sb.append(mUrl);
        sb.append(", Notification = ").append(notification);
        sb.append(", Wifi = ").append(wifi);
        sb.append(", SystemInstaller = ").append(systemInstaller);
        sb.append(", Ui = ").append(ui);
        sb.append("]");
        return sb.toString();
    }

}
