package com.obtatec.quarivan.business.share;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sharing to an SDK target (Sina Weibo, Renren) from the share screen: the target's sign-in is
 * refused, so the screen closes without offering to send and nothing is shared. A Tencent Weibo
 * sign-in through its client offers the share and sends with the new token.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherShareTest {

    private WeatherSharedDialogActivity shareTo(String target) {
        ShareMsg msg = new ShareMsg();
        msg.title = "Beijing, sunny 12~25";
        Intent intent = new Intent().putExtra("name", target).putExtra("msg", msg);
        ActivityController<WeatherSharedDialogActivity> controller =
                Robolectric.buildActivity(WeatherSharedDialogActivity.class, intent);
        return controller.setup().get();
    }

    @Test
    public void refusedSignInClosesTheShareScreenUnsent() {
        for (String target : new String[] {"com.sina.weibo", "com.renren.mobile.android"}) {
            WeatherSharedDialogActivity activity = shareTo(target);
            assertTrue(target, activity.isFinishing());
        }
    }

    @Test
    public void aSignInThroughTheTencentWeiboClientOffersTheShareAndSendsIt() {
        WeatherSharedDialogActivity activity = shareTo("com.tencent.WBlog");
        com.tencent.weibo.sdk.android.component.sso.c token = new com.tencent.weibo.sdk.android.component.sso.c();
        token.a = "token1";
        new TencentWeiboAuthListener((TencentWeiboImpl) activity.mShared, activity).a("", token);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.mShared.sharedWeather(activity.mShareMsg);
        // The stand-in API answers the post, which closes the screen.
        assertTrue(activity.isFinishing());
    }
}
