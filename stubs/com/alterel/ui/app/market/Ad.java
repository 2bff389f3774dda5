/*
 * Stand-in for the Picks market ad (an SDK no registry serves): none is ever loaded.
 */
package com.alterel.ui.app.market;

import java.util.List;

public interface Ad {
    int getAppShowType();

    List getExtPics();

    String getTitle();

    String getBackground();

    String getPicUrl();

    String getButtonTxt();

    String getDesc();

    double getRating();

    String getDownloadNum();

    int getMtType();

    int getPriority();

    int getResType();

    String getPkg();

    boolean isAvailAble();

    boolean isShowed();
}
