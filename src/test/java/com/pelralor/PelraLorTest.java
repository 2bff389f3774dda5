package com.pelralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** The in-app browser opens the page it is given; its toolbar follows the page history. */
@RunWith(RobolectricTestRunner.class)
public class PelraLorTest {

    private static int color(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap().getPixel(24, 24);
    }

    @Test
    public void opensTheGivenPageAndItsToolbarWorks() {
        String url = "http://127.0.0.1/offer.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PelraLor.class).putExtra("URL", url);
        ActivityController<PelraLor> controller = Robolectric.buildActivity(PelraLor.class, intent).setup();
        PelraLor browser = controller.get();
        WebView webView = browser.getWebView();
        ShadowWebView shadow = shadowOf(webView);

        assertEquals(url, shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        // a first page: nothing to go back to, the back arrow shows disabled
        shadow.getWebViewClient().onPageFinished(webView, url);
        int disabled = color(browser.getBackButton().getDrawable());
        shadow.pushEntryToHistory(url);
        shadow.pushEntryToHistory("http://127.0.0.1/next.html");
        shadow.getWebViewClient().onPageFinished(webView, "http://127.0.0.1/next.html");
        assertNotEquals(disabled, color(browser.getBackButton().getDrawable()));

        browser.getBackButton().performClick();
        assertEquals(1, shadow.getGoBackInvocations());

        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(webView.getUrl(), browser.getTitle());

        // the close button ends the screen
        android.view.ViewGroup toolbar = (android.view.ViewGroup) browser.getBackButton().getParent();
        toolbar.getChildAt(3).performClick();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void forwardAndReloadReachThePageAndAScriptConfirmIsAnswered() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PelraLor.class)
                .putExtra("URL", "http://127.0.0.1/offer.html");
        PelraLor browser = Robolectric.buildActivity(PelraLor.class, intent).setup().get();
        WebView webView = browser.getWebView();
        ShadowWebView shadow = shadowOf(webView);
        shadow.pushEntryToHistory("http://127.0.0.1/offer.html");
        shadow.pushEntryToHistory("http://127.0.0.1/next.html");
        webView.goBack();
        android.view.ViewGroup toolbar = (android.view.ViewGroup) browser.getForwardButton().getParent();
        browser.getForwardButton().performClick();
        assertEquals(1, shadow.getGoForwardInvocations());
        toolbar.getChildAt(2).performClick();
        assertEquals(1, shadow.getReloadInvocations());

        final boolean[] answered = new boolean[1];
        android.webkit.JsResult result = new android.webkit.JsResult(r -> answered[0] = r.getResult());
        assertTrue(shadow.getWebChromeClient().onJsConfirm(webView, webView.getUrl(), "Leave?", result));
        assertTrue(answered[0]);
    }
}
