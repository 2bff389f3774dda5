package com.umeng.socialize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.GridView;

import com.obtatec.framework.component.BaseApplication;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.business.share.umeng.ShareDialog;
import com.obtatec.quarivan.framework.utils.WeatherShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.controller.SocialService;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.listener.ShareListener;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QQSsoHandler;
import com.umeng.socialize.sso.SmsHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.share.WeiXinShareController;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** Sharing through the social service: content from text and image, the send stand-in, SMS and WeChat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ShareTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> results = new ArrayList<String>();

    private ShareListener record() {
        return new ShareListener() {
            public void onStart() {
                results.add("start");
            }

            public void onComplete(SHARE_MEDIA media, int status, ShareEntity entity) {
                results.add(media + " " + status);
            }
        };
    }

    private File image(int bytes) throws Exception {
        File file = folder.newFile("shot.png");
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[bytes]);
        out.close();
        return file;
    }

    @Test
    public void aQqShareCarriesTextAndImageAndIsReportedNotSent() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SocialService service = UMServiceFactory.getUMSocialService("com.umeng.share");
        assertSame(service, UMServiceFactory.getUMSocialService("com.umeng.share"));
        File file = image(100);
        QQShareContent content = new QQShareContent();
        content.setShareContent("Sunny, 25°");
        content.setShareImage(new UMImage(activity, file.getPath()));
        assertTrue(service.setShareMedia(content));
        assertEquals(100, content.getThumbBytes().length);

        new QQSsoHandler(activity, "id", "key").addToSocialSDK();
        service.shareToPlatform(activity, SHARE_MEDIA.QQ, record());
        assertEquals("[start, qq -102]", results.toString());
        assertNotNull(service.getConfig().getSsoHandler(SHARE_MEDIA.QQ.getPlatformKey()));
        assertNull(service.getConfig().getSsoHandler(SHARE_MEDIA.SINA.getPlatformKey()));
    }

    @Test
    public void contentSurvivesAParcel() throws Exception {
        CircleShareContent content = new CircleShareContent();
        content.setShareContent("rain later");
        content.setShareImage(new UMImage(null, image(10).getPath()));
        Parcel parcel = Parcel.obtain();
        content.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        CircleShareContent copy = (CircleShareContent) CircleShareContent.CREATOR.createFromParcel(parcel);
        assertEquals("rain later", copy.getShareContent());
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, copy.getShareMedia());
        assertEquals(10, copy.getShareImage().getThumbBytes().length);
    }

    @Test
    public void smsOpensTheComposerWithTheText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SocialService service = UMServiceFactory.getUMSocialService("sms-test");
        new SmsHandler().addToSocialSDK();
        service.setShareMedia(new SmsShareContent("Cloudy tomorrow"));
        service.shareToPlatform(activity, SHARE_MEDIA.SMS, record());
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("Cloudy tomorrow", sms.getStringExtra("sms_body"));
        assertEquals("[start, sms 200]", results.toString());
    }

    @Test
    public void weChatRefusesAndWarnsOfALargeThumb() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SocialService service = UMServiceFactory.getUMSocialService("wx-test");
        WeiXinShareController weixin = new WeiXinShareController(activity, "wx", "secret");
        weixin.setToCircle(true);
        weixin.addToSocialSDK();
        CircleShareContent content = new CircleShareContent();
        content.setShareImage(new UMImage(activity, image(40 * 1024).getPath()));
        service.setShareMedia(content);
        service.shareToPlatform(activity, SHARE_MEDIA.WEIXIN_CIRCLE, record());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[start, weixin_circle -102]", results.toString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("图片大小超过32KB"));
    }

    @Test
    public void theShareGridsTapSendsTheWeatherTextAndToastsAShareNotSent() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FutureTask<String> noImage = new FutureTask<String>(new Callable<String>() {
            public String call() {
                return null;
            }
        });
        noImage.run();
        new ShareDialog(activity, "Sunny, 25°", noImage, new View(activity)).show();
        GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gionee_share_dialog_grid);
        assertEquals(9, grid.getCount());

        grid.performItemClick(new View(activity), 7, 7);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.qq) + activity.getString(R.string.share_failure),
                ShadowToast.getTextOfLatestToast());

        grid.performItemClick(new View(activity), 6, 6);
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("Sunny, 25°" + WeatherShareUtils.getWrappedPlaceholder(), sms.getStringExtra("sms_body"));
    }
}
