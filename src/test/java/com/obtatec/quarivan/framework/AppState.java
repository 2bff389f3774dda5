package com.obtatec.quarivan.framework;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.network.NetworkCenter;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test helper. The framework keeps the application context of the first test of the JVM
 * (AppComponents) and registers NetworkCenter's connectivity receiver on it once; this reaches
 * them in later tests too.
 */
public final class AppState {

    private AppState() {
    }

    /** The active network (a ConnectivityManager type, or null for none), as NetworkCenter sees it. */
    public static void setNetwork(Integer type) {
        Context context = NetworkCenter.getInstance().getContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        try {
            Method changed = NetworkCenter.class.getDeclaredMethod("onConnectivityChanged");
            changed.setAccessible(true);
            changed.invoke(NetworkCenter.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity started through the framework's application context, or null. */
    public static Intent nextStartedActivity() {
        Context base = ((Application) AppComponents.APP_CONTEXT).getBaseContext();
        Object thread = ReflectionHelpers.getField(base, "mMainThread");
        Instrumentation instrumentation = ReflectionHelpers.callInstanceMethod(thread, "getInstrumentation");
        return ReflectionHelpers.callInstanceMethod(Shadow.extract(instrumentation), "getNextStartedActivity");
    }

    /** Runs the main looper's tasks until done holds, for up to thirty seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** await, and then the test fails unless done holds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        await(done);
        assertTrue("timed out", done.getAsBoolean());
    }
}
