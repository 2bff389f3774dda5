/*
 * Stand-in for the Renren share target (the Renren SDK is served by no registry): sign-in refuses
 * (the login listener hears a cancel) and a share is reported not sent (the upload listener hears
 * a failure).
 */
package com.obtatec.quarivan.business.share;

import android.content.Context;

public class RenRenSharedImpl extends ISharedWeather {

    public RenRenSharedImpl(Context context) {
        super(context);
    }

    @Override
    public void initShared() {
    }

    @Override
    public void auth() {
        new RenRenLoginListener(this).b();
    }

    @Override
    public void sharedWeather(ShareMsg msg) {
        new RenRenUploadListener(this).a("unavailable", "share not sent");
    }
}
