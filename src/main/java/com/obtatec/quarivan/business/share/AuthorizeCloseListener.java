/*
 * Close-button handler that ends Authorize with result -1 (RESULT_OK) and an intent carrying
 * suc=false and an empty access_token. TencentWeiboImpl.onActivityResult reads that suc flag as a
 * failure.
 */
package com.obtatec.quarivan.business.share;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class AuthorizeCloseListener implements View.OnClickListener {

    final Authorize authorize;

    AuthorizeCloseListener(Authorize authorize) {
        this.authorize = authorize;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("suc", false);
        intent.putExtra("access_token", "");
        authorize.setResult(Activity.RESULT_OK, intent);
        authorize.finish();
    }
}
