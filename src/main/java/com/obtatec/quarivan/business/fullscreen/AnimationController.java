/*
 * Base class for full-screen weather animations that run on a java.util.Timer for a length set by
 * the user. The constructor reads the duration setting. init must create the task and the timer
 * before startAnimation, which calls onStart, records mStartTime and schedules an
 * AnimationTimerTask every FRAME_PERIOD ms. That task reads mStartTime and mDuration on the timer
 * thread and calls either onTick or stopAnimation, which cancels the timer and then calls onStop.
 * The static createEffect picks a FullScreenEffect from the main city's forecast state code, and
 * hasEffect only checks whether one would be chosen.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.content.Context;

import com.quarivan.library.data.DailyForecast;
import com.quarivan.library.data.WeatherData;
import com.quarivan.library.info.DailyIndexInfo;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.framework.utils.TimeDefinition;
import com.obtatec.framework.component.AppComponents;

import java.util.Timer;

abstract class AnimationController implements AppComponents {

    private static final String TAG = "IAnimationControll";

    /**
     * Period in milliseconds between timer ticks; 30 ms gives roughly 33 onTick calls per second.
     */
    private static final int FRAME_PERIOD = 30;
    protected AnimationTimerTask mTask;
    protected FullScreenView mView;
    private Timer mTimer;
    /**
     * Wall-clock time set by startAnimation; AnimationTimerTask subtracts it from the current time
     * to decide when the animation has run for mDuration.
     */
    long mStartTime;
    /**
     * Milliseconds from the animation duration setting (stored in seconds). A non-numeric value
     * makes parseInt throw in the constructor.
     */
    final int mDuration;

    /**
     * Builds a whole effect through createEffect only to test the result against null; the effect
     * itself is discarded.
     */
    static final boolean hasEffect() {
        return createEffect() != null;
    }

    AnimationController(FullScreenView view) {
        mView = view;
        // A setting of "3" gives 3 * 1000 = 3000 ms.
        mDuration = Integer.parseInt(AppDataHolder.getInstance().getSettings().getSettings().getAnimationDuration()) * 1000;
    }

    /**
     * Looks up the main city's forecast, takes getDayWeather(1) and maps its current state code to
     * an effect class. Returns null when there is no forecast, no day entry, no index info, or a
     * code that matches none of the branches.
     */
    public static FullScreenEffect createEffect() {
        ForecastDataManager manager = ForecastDataManager.getInstance();
        WeatherData data = manager.findForecast(AppDataHolder.getInstance().getSettings().getMainCityProvinceAndCity());
        if (data == null) {
            return null;
        }
        DailyForecast dayWeather = data.getDayWeather(1);
        if (dayWeather != null) {
            DailyIndexInfo indexInfo = dayWeather.getDailyIndexInfo();
            if (indexInfo != null) {
                int weatherId = indexInfo.getCurrentStateCode();
                Context context = appContext;
                FullScreenEffect effect = null;

                // Code 14 is the only case that also depends on the time of day:
                // TimeDefinition.isDayOrEvening picks SunnyFullScreenEffect, otherwise
                // SunnightFullScreenEffect.
                if (weatherId == 14) {
                    if (TimeDefinition.getInstance().isDayOrEvening()) {
                        effect = new SunnyFullScreenEffect(context);
                    } else {
                        effect = new SunnightFullScreenEffect(context);
                    }
                } else if (weatherId == 7 || weatherId == -1 || weatherId == 23) {
                    effect = new SlideEffect(context);
                } else if (weatherId == 27 || weatherId == 5 || weatherId == 28 || weatherId == 3
                        || weatherId == 17 || weatherId == 20 || weatherId == 6) {
                    effect = new ScatteredBitmapFullScreen(context);
                } else if (weatherId == 25) {
                    // The rain and snow effects receive the matched code itself, and
                    // RainnyLineFullScreen receives 9, which is the same as the matched code.
                    effect = new RainFullScreenEffect(context, weatherId);
                } else if (weatherId == 11 || weatherId == 13 || weatherId == 18 || weatherId == 10) {
                    effect = new ShiftingBitmapFullScreen(context);
                } else if (weatherId == 19 || weatherId == 26 || weatherId == 4 || weatherId == 1
                        || weatherId == 24 || weatherId == 29) {
                    effect = new SnowFullScreenEffect(context, weatherId);
                } else if (weatherId == 9) {
                    effect = new RainnyLineFullScreen(context, 9);
                } else if (weatherId == 15 || weatherId == 12 || weatherId == 8
                		|| weatherId == 21 || weatherId == 22) {
                    effect = new SandstormScene(context);
                }

                if (effect != null) {
                    return effect;
                }
            }
        }
        return null;
    }

    /**
     * Must run before startAnimation and stopAnimation, because both use mTimer. A cancelled Timer
     * cannot schedule again and a TimerTask cannot be scheduled twice, so a second start needs a
     * fresh init.
     */
    final void init() {
        mTask = new AnimationTimerTask(this);
        mTimer = new Timer();
    }

    final void startAnimation() {
        // onStart runs before the start time is taken and before the first tick. With a delay of
        // 0, the first tick fires at once on the timer's own thread.
        onStart();
        mStartTime = System.currentTimeMillis();
        mTimer.schedule(mTask, 0, FRAME_PERIOD);
    }

    /**
     * Called from AnimationTimerTask on the timer thread when time runs out, so in that path
     * onStop also runs there. Cancelling a Timer from inside its own task is allowed.
     */
    final void stopAnimation() {
        mTimer.cancel();
        onStop();
    }

    protected abstract void onStart();

    /**
     * Called on the Timer's background thread once per FRAME_PERIOD until the animation stops.
     */
    protected abstract void onTick();

    protected abstract void onStop();

}
