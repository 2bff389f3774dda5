package com.taobao.munion.requests;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obtatec.framework.component.BaseApplication;
import com.taobao.munion.common.MunionBootstrap;
import com.taobao.munion.ewall2.EwallConfig;
import com.taobao.munion.model.SlotParams;
import com.taobao.munion.model.WaterfallParams;
import com.umeng.newxp.b.AdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The ad list, waterfall and wall page queries: their URLs from their inputs; the ad service brings no item. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AdRequestsTest {

    @Before
    public void setUp() {
        MunionBootstrap.init2(RuntimeEnvironment.getApplication());
    }

    @Test
    public void adListQueryCarriesTheSlotKeywordsAndWellFormedExtrasOnly() {
        AdConfig config = new AdConfig("slot7");
        config.layoutType = 3;
        config.keyword = "dress";
        config.extra = "a=1&b&c=1=2";
        config.sessionId = "s9";
        String url = new AdListRequest(config).getFullUrl();
        assertTrue(url, url.startsWith("http://ads-a.example?sdk_version=6.8.20140225&protocol_version=4.0&slot_id=slot7"));
        assertTrue(url, url.contains("&layout_type=3&keywords=dress&a=1&sid=s9&req_imgs=1&req_desc=1&resource_type=itemlist"));
        assertFalse(url, url.contains("&b=") || url.contains("&c="));
        assertTrue(url, url.contains("&os=android") && url.contains("&date=") && url.contains("&time="));
        assertFalse(url, url.contains("template="));
        assertFalse(new AdListRequest(config).execute().isSuccess());
    }

    @Test
    public void waterfallAndWallPageQueriesDifferFromTheAdList() {
        SlotParams slot = new SlotParams("slot8", 5);
        slot.psid = "p1";
        String url = new WaterfallRequest(slot, new WaterfallParams("", "x=1", null)).getFullUrl();
        assertTrue(url, url.contains("slot_id=slot8&layout_type=5&url_params=x%3D1&psid=p1"));
        assertTrue(url, url.contains("&template=waterfall") && url.contains("&carrier="));
        assertFalse(url, url.contains("keywords=") || url.contains("sid=&"));

        EwallConfig wall = new EwallConfig((String) null);
        wall.slotId = "slot9";
        wall.landingType = 2;
        String page = new Ewall2Request(wall).getFullUrl();
        assertTrue(page, page.contains("slot_id=slot9&layout_type=0&req_imgs=1"));
        assertTrue(page, page.contains("&landing_type=2"));
        assertFalse(page, page.contains("keywords=") || page.contains("template="));
    }
}
