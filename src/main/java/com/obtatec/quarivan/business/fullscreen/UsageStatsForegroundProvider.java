/*
 * Finds the foreground app with UsageStatsManager: the package whose stats have the latest
 * last-used time is taken as foreground. "Whitelisted" means that package is one of
 * PackageUtils.getHomePackageNames. Every foreground query first looks at the last second and
 * checks hasUsageData, a query from time 0. If that recent query maps to no entries and no earlier
 * result is cached, it falls back to a query from 0. Results are cached in mForegroundPackage,
 * which getForegroundPackage and isCurrentAppWhitelisted refresh on each call.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.util.PackageUtils;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

class UsageStatsForegroundProvider implements ForegroundAppProvider {

    /**
     * The last computed foreground package. It survives a refresh whose recent query maps to no
     * entries, and becomes null when no usage data is available.
     */
    private String mForegroundPackage;

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean isCurrentAppWhitelisted() {
        updateForegroundPackage();
        return mForegroundPackage != null
                && PackageUtils.getHomePackageNames().contains(mForegroundPackage);
    }

    @Override
    public boolean hasUsageData() {
        // Queries from time 0. An empty or null result gives false; the platform returns an empty
        // list when usage access has not been granted.
        long endTime = System.currentTimeMillis();
        long beginTime = 0;

        List statsList = queryUsageStats2(beginTime, endTime);

        if (statsList == null || statsList.isEmpty()) {
            return false;
        }

        return true;
    }

    @Override
    public void openUsageAccessSettings() {
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        // Needed because the activity is started from the application context rather than from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            AppComponents.appContext.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // do nothing...
        }
    }

    @Override
    public String getForegroundPackage() {
        updateForegroundPackage();
        return mForegroundPackage;
    }

    private void updateForegroundPackage() {
        long endTime = System.currentTimeMillis();
        // A one-second window over daily buckets returns the stats whose buckets overlap it.
        long beginTime = endTime - 1000;

        List statsList = queryUsageStats2(beginTime, endTime);
        if (statsList == null || !hasUsageData()) {
            mForegroundPackage = null;
            return;
        }
        SortedMap sortedMap = toSortedByLastUsed(statsList);

        // lastKey is the largest last-used time, so the most recently used package wins.
        if (hasEntries(sortedMap)) {
            mForegroundPackage = ((UsageStats) sortedMap.get(sortedMap.lastKey())).getPackageName();
        }

        // No recent entry and nothing cached, so the same selection is repeated over all stats
        // from time 0.
        if (mForegroundPackage == null){
            long beginTime2 = 0;
            statsList = queryUsageStats2(beginTime2, endTime);
            sortedMap = toSortedByLastUsed(statsList);
            mForegroundPackage = ((UsageStats) sortedMap.get(sortedMap.lastKey())).getPackageName();
        }
    }

    private static List queryUsageStats2(long beginTime, long endTime) {
        UsageStatsManager usageStatsManager = (UsageStatsManager) AppComponents.appContext
                .getSystemService(Context.USAGE_STATS_SERVICE);
        return usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, beginTime,
                endTime);
    }

    /**
     * Keys are last-used times in milliseconds. Stats with equal times collapse, and the one later
     * in the list wins.
     */
    private static SortedMap toSortedByLastUsed(List statsList) {
        SortedMap treeMap = new TreeMap();
        for (UsageStats stat : (List<UsageStats>) statsList) {
            treeMap.put(stat.getLastTimeUsed(), stat);
        }
        return treeMap;
    }

    private static boolean hasEntries(SortedMap sortedMap) {
        return sortedMap != null && !sortedMap.isEmpty();
    }

}
