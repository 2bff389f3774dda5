package com.obtatec.quarivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obtatec.cloud.server.LocalPushServer;
import com.obtatec.quarivan.business.activities.ChooseCityActivity;
import com.obtatec.quarivan.business.activities.NewGuideActivity;
import com.obtatec.quarivan.business.activities.ObviTecWeatherActivity;
import com.obtatec.quarivan.business.cover.server.TimeSyncServer;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.framework.appupgrade.server.UpgradeServer;
import com.taobao.munion.server.MunionServer;
import com.weather.server.WeatherServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start command (README, "Start"): starts the app from its launcher as a user does (the
 * manifest's Application, its MAIN/LAUNCHER activity, then each screen and service it hands on
 * to), prints each screen's visible texts by view and saves its picture under target/start/.
 * A clean start reaches the city chooser; a city found through its search is added, and the next
 * start shows that city's weather from the local weather server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN")
public class Start {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();
    private final Map<String, ServiceController<?>> services = new HashMap<String, ServiceController<?>>();
    private int shots;

    @Test
    public void aCleanStartReachesTheChooserAndTheNextShowsTheAddedCitysWeather() throws Exception {
        // The local servers the start asks: weather, cloud push, upgrade check, cover time sync, and munion's ad service.
        WeatherServer weather = new WeatherServer(WeatherServer.DEFAULT_DATA);
        LocalPushServer push = new LocalPushServer();
        UpgradeServer upgrade = new UpgradeServer(new File("stubs/com/obtatec/quarivan/framework/appupgrade/server/releases.json"));
        TimeSyncServer timeSync = new TimeSyncServer(TimeSyncServer.DEFAULT_DATA);
        weather.start();
        push.start();
        upgrade.start();
        timeSync.start();
        MunionServer munion = MunionServer.start();
        // The device: its id, and its network as the system announces it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1d2c3b4a697887");
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        try {
            Activity screen = start();
            if (screen instanceof NewGuideActivity) { // the first start's guide: the user taps its button
                View decor = screen.getWindow().getDecorView();
                tap(screen, decor.getWidth() / 2, decor.getHeight() * 1529 / 1920);
                screen = follow(screen);
            }
            assertTrue(screen instanceof ChooseCityActivity);

            // The user types a city into the chooser's search box and picks the first result.
            ((TextView) screen.findViewById(R.id.amigo_search_src_text)).setText("北京");
            idle();
            ListView results = (ListView) screen.findViewById(R.id.searchResultList);
            assertEquals("北京", ((Map) results.getAdapter().getItem(0)).get("city"));
            results.performItemClick(results.getChildAt(0), 0, results.getItemIdAtPosition(0));
            assertTrue(follow(screen) instanceof ObviTecWeatherActivity);
            assertTrue(weather.lastQuery().startsWith("ci=101010100&"));

            // The user leaves; the next start keeps the saved city and shows its weather.
            quit();
            Activity main = start();
            assertTrue(main instanceof ObviTecWeatherActivity);
            assertEquals("北京", ((TextView) main.findViewById(R.id.location_value)).getText().toString());
            int live = ForecastDataManager.getInstance().findForecast("北京-101010100").getDayWeather(1)
                    .getHourlyIndexInfo().getLiveTemperatureValue();
            assertEquals(String.valueOf(live), ((TextView) main.findViewById(R.id.current)).getText().toString());
        } finally {
            for (ServiceController<?> service : services.values()) {
                service.destroy();
            }
            weather.stop();
            push.stop();
            upgrade.stop();
            System.clearProperty(UpgradeServer.PROPERTY);
            timeSync.stop();
            munion.stop();
        }
    }

    /** Starts the launcher activity and follows the screens it starts; returns the last one. */
    private Activity start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        intent.setClassName(app, app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name);
        return follow(open(intent));
    }

    /** Follows the screens that activity starts, one after another (the one left is paused and stopped, destroyed once finished); returns the last. */
    private Activity follow(Activity activity) throws Exception {
        for (Intent next = next(activity); next != null; next = next(activity)) {
            ActivityController<?> left = screens.get(screens.size() - 1);
            left.pause().stop();
            if (activity.isFinishing()) {
                screens.remove(left.destroy());
            }
            activity = open(next);
        }
        return activity;
    }

    /** The user leaves the app: every screen still open is closed. */
    private void quit() throws Exception {
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.remove(i).pause().stop().destroy();
        }
        idle();
    }

    /** Creates the activity that intent names (or resolves to), and answers its permission request as a user who allows. */
    private Activity open(Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            ActivityInfo info = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
            intent.setClassName(app, info.targetActivity != null ? info.targetActivity : info.name);
        }
        ActivityController<?> screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        screens.add(screen);
        Activity activity = screen.get();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked != null) {
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        }
        return activity;
    }

    /** Lets the screen's work run, for up to eight seconds, until it starts another screen; shows the screen then. */
    private Intent next(Activity activity) throws Exception {
        Intent intent = null;
        for (long end = System.currentTimeMillis() + 8000; intent == null && System.currentTimeMillis() < end; ) {
            idle();
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(app).getNextStartedActivity();
            }
            if (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                intent = null; // answered in open
            }
        }
        show(activity);
        return intent;
    }

    private void tap(Activity activity, float x, float y) throws Exception {
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Runs the handlers and loopers, creates the services the app starts (as the system does), lets the app's threads run, moves the clock on. */
    private void idle() throws Exception {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
            if (intent.getComponent() == null) {
                intent.setClassName(app, app.getPackageManager().resolveService(intent, 0).serviceInfo.name);
            }
            String name = intent.getComponent().getClassName();
            if (!services.containsKey(name)) {
                System.out.println("== service " + name);
                services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create());
            }
            services.get(name).withIntent(intent).startCommand(0, services.size());
        }
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Prints the screen's visible texts by view and saves its picture under target/start/. */
    private void show(Activity activity) throws Exception {
        System.out.println("== " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        for (TextView text : texts(decor, new ArrayList<TextView>())) {
            String id = text.getId() == View.NO_ID ? "" : activity.getResources().getResourceEntryName(text.getId());
            System.out.println("  " + text.getClass().getSimpleName() + " " + id + ": " + text.getText());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start", ++shots + "-" + activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + png);
    }

    private static List<TextView> texts(View view, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
