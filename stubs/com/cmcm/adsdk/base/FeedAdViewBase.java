/*
 * Stand-in for the cmcm ad SDK's feed ad base (an SDK no registry serves): the feed fields on top of
 * the native ad base; a download click is handed on as a plain click.
 */
package com.cmcm.adsdk.base;

import android.content.Context;

import java.util.List;

public abstract class FeedAdViewBase extends AdViewBase implements AdInteractionListener {

    public interface ClickFinishedListener {
        void onClickFinished(boolean isDownloadApp);
    }

    protected ClickFinishedListener clickListener;
    private List extPics;
    private boolean priority;

    protected void setExtPics(List extPics) {
        this.extPics = extPics;
    }

    protected void setPriority(boolean priority) {
        this.priority = priority;
    }

    protected void handleDownloadClick(Context context) {
        handleClick();
    }

    protected int getRenderCode() {
        return -1;
    }

    protected String getRenderTag() {
        return null;
    }
}
