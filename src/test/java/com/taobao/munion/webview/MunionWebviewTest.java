package com.taobao.munion.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.obtatec.framework.component.BaseApplication;
import com.taobao.munion.common.MunionBootstrap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The wall's web view: links load in SDK page mode, an interceptor takes its own links. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MunionWebviewTest {
    private MunionWebview webView;
    private MunionWebViewClient client;

    @Before
    public void setUp() {
        MunionBootstrap.init2(RuntimeEnvironment.getApplication());
        webView = new MunionWebview(RuntimeEnvironment.getApplication());
        client = (MunionWebViewClient) shadowOf(webView).getWebViewClient();
    }

    @Test
    public void linksLoadInPageModeUnlessTheyAreAdClicksOrIntercepted() {
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://m.shop.example/item.htm?id=3"));
        assertEquals("http://m.shop.example/item.htm?id=3&pagemode=1&mmusdk=1", shadowOf(webView).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://m.shop.example/list"));
        assertEquals("http://m.shop.example/list?pagemode=1&mmusdk=1", shadowOf(webView).getLastLoadedUrl());

        // ad click links are left to the web view as they are
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://mclick.simba.taobao.com/cc?x=1"));

        final String[] seen = new String[1];
        webView.setUrlInterceptor(new UrlInterceptor() {
            public boolean shouldInterceptUrl(String url) {
                seen[0] = url;
                return url.startsWith("http://mine/");
            }
        });
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://mine/a"));
        assertEquals("http://mine/a", seen[0]);
        assertEquals("http://m.shop.example/list?pagemode=1&mmusdk=1", shadowOf(webView).getLastLoadedUrl());
    }
}
