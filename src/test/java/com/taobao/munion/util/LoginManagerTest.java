package com.taobao.munion.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.webkit.CookieManager;

import com.obtatec.framework.component.BaseApplication;
import com.taobao.munion.common.MunionBootstrap;
import com.taobao.munion.net.ApiResponse;
import com.taobao.munion.requests.LoginServiceRequest;
import com.taobao.munion.server.MunionServer;
import com.umeng.newxp.common.persistence.PersistentCookieStore;

import org.apache.http.cookie.Cookie;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The wall's sign-in state kept on the device, the login cookies, the remote login that refuses,
 * and the memory check that clears the caches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LoginManagerTest {
    private Context context;
    private MunionServer munion;

    @Before
    public void setUp() throws Exception {
        munion = MunionServer.start();
        context = RuntimeEnvironment.getApplication();
        MunionBootstrap.init2(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        munion.stop();
    }

    @Test
    public void aLoginIsKeptAndClearingDropsTheUserButNotTheLoginFlag() {
        assertFalse(LoginManager.isLoggedIn());
        LoginManager.saveLoginInfo("%E5%B0%8F%E6%98%8E", "http://cdn.shop.example/a.png", "120", "");
        assertTrue(LoginManager.isLoggedIn());
        assertEquals("小明", LoginManager.getNick());
        assertEquals("120", LoginManager.getJifenbaoPoint());
        assertEquals("0", LoginManager.getJifenbaoNew());

        LoginManager.clearLoginData();
        assertEquals("", LoginManager.getNick());
        assertEquals("", LoginManager.getAvatar());
        assertTrue(LoginManager.isLoggedIn());
    }

    @Test
    public void loginCookiesAreStoredOnlyFromALoginPageAndClearedWithTheUser() {
        CookieManager.getInstance().setCookie("m.shop.example", "_w_tb_nick=bob");
        CookieManager.getInstance().setCookie("m.shop.example", "sid=42");
        LoginManager.cacheLoginCookies("http://www.other.example/page");
        assertTrue(new PersistentCookieStore(context).getCookies().isEmpty());

        LoginManager.cacheLoginCookies("http://login.m.shop.example/login.htm");
        java.util.List<Cookie> cookies = new PersistentCookieStore(context).getCookies();
        assertEquals(2, cookies.size());
        assertEquals(".shop.example", cookies.get(0).getDomain());
        java.util.Set<String> names = new java.util.TreeSet<String>();
        for (Cookie cookie : cookies) {
            names.add(cookie.getName());
        }
        assertEquals("[_w_tb_nick, sid]", names.toString());

        LoginManager.clearLoginData();
        assertTrue(new PersistentCookieStore(context).getCookies().isEmpty());
    }

    @Test
    public void theRemoteLoginServiceRefusesSoNoUserIsSaved() {
        LoginServiceRequest request = new LoginServiceRequest(context, false);
        assertEquals("http://re.m.taobao.com/data.htm?api=loginService", request.getFullUrl());
        ApiResponse response = request.execute();
        assertFalse(response.isSuccess());
        assertEquals("", LoginManager.getNick());
    }

    @Test
    public void theMemoryCheckClearsTheCachesOnlyAtTheTrimThreshold() {
        final int[] clears = {0};
        MemoryMonitor monitor = MemoryMonitor.getInstance();
        monitor.registerCache("images", new MemoryConsumer() {
            public int getSize() { return 0; }
            public void trim(int rate) {}
            public void clear() { clears[0]++; }
        });
        monitor.init(RuntimeEnvironment.getApplication(), "com.obtatec.quarivan", 95, 95);
        monitor.checkAndTrim();
        assertEquals(0, clears[0]);
        byte[] held = new byte[(int) (Runtime.getRuntime().maxMemory() / 50)];
        monitor.init(RuntimeEnvironment.getApplication(), "com.obtatec.quarivan", 1, 1);
        monitor.checkAndTrim();
        assertEquals(1, clears[0]);
        assertEquals(0, held[0]);
    }
}
