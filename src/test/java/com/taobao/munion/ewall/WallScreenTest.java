package com.taobao.munion.ewall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.obtatec.framework.component.BaseApplication;
import com.taobao.munion.common.fragment.FragmentNavigator;
import com.taobao.munion.ewall.ui.MyAccountFragment;
import com.taobao.munion.ewall.ui.fragments.FavGroupFragment;
import com.taobao.munion.ewall.ui.WebFragment;
import com.taobao.munion.ewall2.MainWallFragment;
import com.taobao.munion.ewall2.LoginFragment;
import com.taobao.munion.ewall2.SearchFragment;
import com.taobao.munion.ewall2.UrlPageFragment;
import com.taobao.munion.server.MunionServer;
import com.taobao.munion.util.LoginManager;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.view.common.actionbar.ActionBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The e-commerce wall's screens: the wall page, its search, its tabs and the pages its links open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WallScreenTest {
    private static final String WALL = "http://m.shop.example/wall.htm?keyword=hat";
    private MunionServer munion;

    @Before
    public void startServer() throws Exception {
        munion = MunionServer.start();
    }

    @After
    public void stopServer() {
        munion.stop();
    }

    private EWallContainerActivity open(String url) {
        AdConfig request = new AdConfig("slot1");
        request.url = url;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EWallContainerActivity.class);
        intent.putExtra("bundle_main", request.toBundle());
        ActivityController<EWallContainerActivity> controller = Robolectric.buildActivity(EWallContainerActivity.class, intent);
        return controller.setup().get();
    }

    private static Fragment current() {
        return FragmentNavigator.getInstance().getCurrentFragment();
    }

    private static View find(Fragment f, String id) {
        return f.getView().findViewById(f.getResources().getIdentifier(id, "id", f.getActivity().getPackageName()));
    }

    private static WebView wallWeb(Fragment wall) {
        return (WebView) find(wall, "webview");
    }

    private static void idle() throws InterruptedException {
        // the answers come from the local server on background threads: wait up to 3 s for them
        for (int i = 0; i < 300; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aWallWithAPageShowsItAndItsKeywordAndSearchesAnotherKeyword() throws Exception {
        EWallContainerActivity activity = open(WALL);
        MainWallFragment wall = (MainWallFragment) current();
        assertEquals(WALL, shadowOf(wallWeb(wall)).getLastLoadedUrl());
        ActionBar bar = (ActionBar) find(wall, "munion_actionbar");
        assertEquals("hat", bar.getTitle().toString());

        // the bar's shop item opens the search page; an empty keyword only prompts
        ((ViewGroup) bar.getChildAt(0)).getChildAt(0).performClick();
        SearchFragment search = (SearchFragment) current();
        EditText input = (EditText) find(search, "munion_search_input");
        input.setText("   ");
        find(search, "munion_search_button").performClick();
        assertEquals("请正确输入搜索内容哦，亲～", ShadowToast.getTextOfLatestToast());
        assertTrue(current() == search);

        // a keyword goes back to the wall, which loads its page with that keyword
        input.setText(" shoes ");
        find(search, "munion_search_button").performClick();
        idle();
        assertTrue(current() == wall);
        assertEquals("http://m.shop.example/wall.htm?keyword=shoes&", shadowOf(wallWeb(wall)).getLastLoadedUrl());
        assertEquals("shoes", bar.getTitle().toString());
    }

    @Test
    public void aWallWithoutAPageAsksTheAdServiceWhichBringsNothing() throws Exception {
        open("");
        Fragment wall = current();
        idle();
        assertEquals(View.VISIBLE, find(wall, "munion_load_error").getVisibility());
        assertEquals(View.GONE, find(wall, "munion_loading").getVisibility());
    }

    @Test
    public void theTabsAndTheWallsLinksOpenTheirPagesAndBackReturns() throws Exception {
        EWallContainerActivity activity = open(WALL);
        MainWallFragment wall = (MainWallFragment) current();
        View tabs = find(wall, "bottomBar");

        // the wish list asks the favourite service, which refuses
        tabs.findViewWithTag("FAVOURITE").performClick();
        assertTrue(current() instanceof FavGroupFragment);
        idle();
        assertEquals(View.VISIBLE, find(current(), "munion_load_error").getVisibility());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(current() == wall);

        // the account screen, signed out: login shown, logout hidden
        tabs.findViewWithTag("USER").performClick();
        assertTrue(current() instanceof MyAccountFragment);
        assertEquals(View.VISIBLE, find(current(), "login").getVisibility());
        assertEquals(View.GONE, find(current(), "logout").getVisibility());
        FragmentNavigator.getInstance().goBack();

        // an "open" link with an id opens the goods page, without one a plain page
        WebViewClient client = shadowOf(wallWeb(wall)).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(wallWeb(wall), "http://open?url=http%3A%2F%2Fm.shop.example%2Fi.htm&id=77"));
        assertTrue(current() instanceof WebFragment);
        WebView goods = (WebView) find(current(), "munion_main_webview");
        assertEquals("http://m.shop.example/i.htm", shadowOf(goods).getLastLoadedUrl());
        // on the goods page a link to another app is handed to it, not loaded; a failed load shows the error page
        WebViewClient goodsClient = shadowOf(goods).getWebViewClient();
        assertTrue(goodsClient.shouldOverrideUrlLoading(goods, "tbopen://item?id=77"));
        assertEquals("tbopen://item?id=77", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("http://m.shop.example/i.htm", shadowOf(goods).getLastLoadedUrl());
        // an "open" link on the goods page opens the next goods page
        assertTrue(goodsClient.shouldOverrideUrlLoading(goods, "http://open?url=http%3A%2F%2Fm.shop.example%2Fj.htm&id=78"));
        assertEquals("http://m.shop.example/j.htm", shadowOf((WebView) find(current(), "munion_main_webview")).getLastLoadedUrl());
        FragmentNavigator.getInstance().goBack();
        goodsClient.onReceivedError(goods, WebViewClient.ERROR_HOST_LOOKUP, "", "http://m.shop.example/i.htm");
        assertEquals(View.VISIBLE, find(current(), "munion_load_error").getVisibility());
        FragmentNavigator.getInstance().goBack();
        assertTrue(client.shouldOverrideUrlLoading(wallWeb(wall), "http://open?url=http%3A%2F%2Fm.shop.example%2Fp.htm"));
        assertTrue(current() instanceof UrlPageFragment);

        // back through the pages, then the wall closes the screen
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(current() == wall);
        assertFalse(activity.isFinishing());
        tabs.findViewWithTag("BACK").performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signingInFromTheAccountScreenEndsSignedOutWhileTheLoginServiceRefuses() throws Exception {
        open(WALL);
        find(current(), "bottomBar").findViewWithTag("USER").performClick();
        Fragment account = current();
        find(account, "login").performClick();
        Fragment login = current();
        assertTrue(login instanceof LoginFragment);
        WebView page = (WebView) find(login, "munion_main_webview");
        assertEquals(LoginFragment.LOGIN_URL, shadowOf(page).getLastLoadedUrl());

        // the login page reaching its callback returns to the account screen, which asks for the user
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://callback.m.taobao.com/?ok=1");
        idle();
        assertTrue(current() == account);
        assertEquals(View.VISIBLE, find(account, "login").getVisibility());
        assertEquals("", LoginManager.getNick());
    }
}
