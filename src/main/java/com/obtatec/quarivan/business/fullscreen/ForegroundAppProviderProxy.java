/*
 * Singleton ForegroundAppProvider that chooses a concrete provider once, in its constructor, and
 * forwards every call to it. Callers such as AnimationTimerTask reach it through getInstance,
 * which returns the holder's instance. Because the choice is made only once, changes to the
 * settings it reads have no effect until the process restarts.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.os.Build;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.framework.AppConfig;

final class ForegroundAppProviderProxy implements ForegroundAppProvider {
    private ForegroundAppProvider mDelegate;

    ForegroundAppProviderProxy() {
        // Uses UsageStatsForegroundProvider on API 21 and above when auto refresh is not disabled,
        // except on exactly API 21 when isGrapAvailable is true. For example, API 21 with that
        // setting true gives FrameworkStateProvider, while API 22 gives
        // UsageStatsForegroundProvider whatever the setting. Everything else gets
        // FrameworkStateProvider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && !AppConfig.isAutoRefreshDisabled()
                && !(Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP
                && AppDataHolder.getInstance().getSettings().isGrapAvailable())) {
            mDelegate = new UsageStatsForegroundProvider();
        } else {
            mDelegate = new FrameworkStateProvider();
        }
    }

    public static ForegroundAppProviderProxy getInstance() {
        return ForegroundAppProviderHolder.INSTANCE;
    }

    @Override
    public boolean isSupported() {
        return mDelegate.isSupported();
    }

    @Override
    public boolean isCurrentAppWhitelisted() {
        return mDelegate.isCurrentAppWhitelisted();
    }

    @Override
    public boolean hasUsageData() {
        return mDelegate.hasUsageData();
    }

    @Override
    public void openUsageAccessSettings() {
        mDelegate.openUsageAccessSettings();
    }

    @Override
    public String getForegroundPackage() {
        return mDelegate.getForegroundPackage();
    }
}
