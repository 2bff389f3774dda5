package com.taobao.munion.pingback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;

import com.obtatec.framework.component.BaseApplication;
import com.taobao.munion.events.bus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URLDecoder;

/** The page tracking hub and the pingback parameters encoded from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PingbackTest {

    private static void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        EventBus.getInstance().onTouchEvent(RuntimeEnvironment.getApplication(),
                MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static void openPageWithClicks() {
        EventBus bus = EventBus.getInstance();
        Bundle screen = new Bundle();
        screen.putInt("view_width", 480);
        screen.putInt("view_height", 800);
        bus.setScreenInfo(screen);
        bus.setPageType(3);
        Bundle session = new Bundle();
        session.putString("nick", "tester");
        session.putString("utdid", "dev-1");
        bus.postBundle(session);
        bus.getConfig().pageId = "page7";
        bus.post(new TrackingEvent(1, 1));
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_MOVE, 20, 30);
        touch(MotionEvent.ACTION_UP, 20, 40);
        bus.post(new TrackerRegistry("p1"));
        bus.post(new TrackerRegistry("p1"));
    }

    @Test
    public void clicksAreCountedAndEachPromoterKeptOnce() {
        openPageWithClicks();
        TouchCounter counter = (TouchCounter) EventBus.getInstance().getModel(EventBus.MODEL_TOUCH_COUNTER);
        assertEquals(2, counter.getEventCount());
        StringListMap clicked = (StringListMap) EventBus.getInstance().getModel(EventBus.MODEL_CLICKED_ITEMS);
        assertEquals(1, ((UniqueStringList) clicked.getBuckets().get(TrackerRegistry.KEY_PROMOTER)).size());

        EventBus.getInstance().post(new TrackingEvent(1, 1));
        assertEquals(0, counter.getEventCount());
        assertTrue(clicked.getBuckets().isEmpty());
    }

    @Test
    public void theClickPingbackCarriesPageUserAndScreen() throws Exception {
        openPageWithClicks();
        String url = URLDecoder.decode(PingbackUrlBuilder.create(null)
                .buildUrl(RuntimeEnvironment.getApplication(), 2), "UTF-8");
        assertTrue(url, url.startsWith("v=1.1&pt="));
        assertTrue(url, url.contains("&i=tester|page7&h=1&a=c&s="));
        assertTrue(url, url.contains("&d=3,1.0,480,800,1&m="));
        assertTrue(url, !url.endsWith("&"));
        String show = URLDecoder.decode(PingbackUrlBuilder.create(null)
                .buildUrl(RuntimeEnvironment.getApplication(), 1), "UTF-8");
        assertTrue(show, show.contains("&a=e") && !show.contains("&d="));
    }

    @Test
    public void theEncodedPingbackIsBase64OfTheFields() throws Exception {
        openPageWithClicks();
        EventBus.getInstance().getConfig().pageCode = "code9";
        String encoded = PingbackEncoder.create(null).buildEncodedUrl(RuntimeEnvironment.getApplication());
        String fields = new String(Base64.decode(URLDecoder.decode(encoded, "UTF-8"), Base64.DEFAULT), "UTF-8");
        assertTrue(fields, fields.startsWith("v=1.0&s="));
        assertTrue(fields, fields.contains("&n=dev-1&i="));
        assertTrue(fields, fields.contains("&u=code9&et="));
        assertTrue(fields, fields.contains("&m=-1,480,800,"));
    }
}
