/*
 * Stand-in for the launcher's pressure-touch menu item (the host launcher's API, not on this
 * machine): the fields the app sets and reads.
 */
package com.obtatec.launcher.pressure;

public class PressureMenuItem {
    private String intent;
    private String intentType;
    private String iconName;
    private String iconNameType;
    private String titleName;
    private String titleNameType;
    private String uniqueKey;
    private String position;

    public String getIntent() {
        return intent;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public void setIntentType(String intentType) {
        this.intentType = intentType;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setIconNameType(String iconNameType) {
        this.iconNameType = iconNameType;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setTitleNameType(String titleNameType) {
        this.titleNameType = titleNameType;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
