package com.taobao.munion.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obtatec.framework.component.BaseApplication;
import com.taobao.munion.common.MunionBootstrap;
import com.taobao.munion.net.ApiResponse;
import com.taobao.munion.net.AsyncRequest;
import com.taobao.munion.net.ErrorResult;
import com.taobao.munion.server.MunionServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The favourite and sign-in API requests: their URLs from their inputs, and the service stand-in that refuses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ApiRequestsTest {
    private static final String API = "http://api.shop.example/rest/api?api=com.taobao.alimama.favorite.";
    private MunionServer munion;

    @Before
    public void setUp() throws Exception {
        munion = MunionServer.start();
        MunionBootstrap.init2(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        munion.stop();
    }

    @Test
    public void favouriteRequestsPutTheirInputsIntoTheUrl() {
        assertEquals(API + "addFavorite&itemId=11%2C12&type=1", new AddFavoriteRequest("11,12").getFullUrl());
        assertEquals(API + "deleteFavorite&itemIds=11&type=1", new DeleteFavoriteRequest("11").getFullUrl());
        assertEquals(API + "login&password=p%26w&code=%E6%B7%98", new FavoriteLoginRequest("淘", "p&w").getFullUrl());
        // a missing order falls back to modified_time; the image size follows the screen width
        assertEquals(API + "findFavorite&toPage=2&isSync=0&type=1&imageSize=250x250&orderStr=modified_time",
                new FindFavoritePageRequest(2, 0, null).getFullUrl());
        assertEquals(API + "findFavorite&itemId=7&type=1&isSync=-1&imageSize=250x250", new FindFavoriteRequest("7").getFullUrl());
        assertEquals(API + "logout", new LogoutRequest().getFullUrl());
    }

    @Test
    public void theRemoteServiceRefusesAndTheCallbackHearsTheFailure() throws Exception {
        ApiResponse direct = new SynchronizeFavoritesRequest("1", "pw").execute();
        assertFalse(direct.isSuccess());
        assertEquals(503, direct.getCode());

        final ErrorResult[] failure = new ErrorResult[1];
        final boolean[] succeeded = new boolean[1];
        new AsyncRequest() {
            protected void onSuccess(int requestCode, ApiResponse result) {
                succeeded[0] = true;
            }

            protected void onFailure(int requestCode, ErrorResult errorResult) {
                failure[0] = errorResult;
            }
        }.execute3(new GetSecretRequest());
        for (int i = 0; i < 200 && failure[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(succeeded[0]);
        assertEquals("Service Unavailable", failure[0].getMessage());
    }
}
