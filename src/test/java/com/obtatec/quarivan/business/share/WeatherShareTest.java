package com.obtatec.quarivan.business.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sharing to an SDK target (Sina Weibo, Renren, Tencent Weibo) from the share screen: the target's
 * sign-in is refused, so the screen closes without offering to send and nothing is shared. A
 * Tencent Weibo sign-in through its client completes the sign-in and a share then posts with the
 * new token.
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
        for (String target : new String[] {"com.sina.weibo", "com.renren.mobile.android", "com.tencent.WBlog"}) {
            WeatherSharedDialogActivity activity = shareTo(target);
            assertTrue(target, activity.isFinishing());
        }
    }

    @Test
    public void aSignInThroughTheTencentWeiboClientLetsTheShareBeSent() {
        final List<String> heard = new ArrayList<String>();
        TencentWeiboImpl weibo = new TencentWeiboImpl(RuntimeEnvironment.getApplication());
        weibo.registAuthListener(new ISharedWeather.AuthListener() {
            public void onCancel() {}
            public void onComplete(Bundle values) { heard.add("signed in"); }
            public void authException() {}
        });
        weibo.registActivityResultListener(() -> heard.add("answered"));
        weibo.initShared();
        com.tencent.weibo.sdk.android.component.sso.c token = new com.tencent.weibo.sdk.android.component.sso.c();
        token.a = "token1";
        new TencentWeiboAuthListener(weibo, RuntimeEnvironment.getApplication()).a("", token);
        ShareMsg msg = new ShareMsg();
        msg.title = "Beijing, sunny 12~25";
        // The stand-in API answers a post it is given.
        weibo.sharedWeather(msg);
        assertEquals(Arrays.asList("signed in", "answered"), heard);
    }
}
