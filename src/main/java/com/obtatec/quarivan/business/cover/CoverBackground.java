/*
 * Pairs the cover image with the ad link that belongs to it. CoverBackgroundBuilder.buildCover
 * fills both fields, and sets the link to "" when it falls back to the default image.
 */
package com.obtatec.quarivan.business.cover;

import android.graphics.drawable.Drawable;

public final class CoverBackground {

    private Drawable drawable;
    private String adUrl;

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
