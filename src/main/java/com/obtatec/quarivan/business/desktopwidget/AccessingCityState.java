/*
 * Tracks the one city whose refresh the widget started, in static state guarded by the class lock.
 * Starting or stopping access for a city that is a prefix of the main city also enables the data
 * service.
 */
package com.obtatec.quarivan.business.desktopwidget;

import com.obtatec.quarivan.application.AppDataHolder;

public final class AccessingCityState {
    public static final String ACCESSING_CITY_KEY = "accessing_city";
    public static final String ACCESSING_KEY = "accessing";

    private static boolean accessing = false;
    private static String accessingCity = null;

    /**
     * When access is true, city must not be null, since it is passed to startsWith.
     */
    public synchronized static void setAccessing(final boolean access,
            final String city) {
        accessing = access;
        accessingCity = city;
        if (access) {
            final AppDataHolder ds = AppDataHolder.getInstance();
            final String mainCity = ds.getSettings().getMainCityProvinceAndCity();
            if (mainCity.startsWith(accessingCity)) {
                ds.setDataServiceEnabled(true);
            }
        }
    }

    /**
     * True only while the flag is set and cityName equals the stored city. cityName must not be
     * null.
     */
    public synchronized static boolean isAccessingCity(final String cityName) {
        if (cityName.equals(accessingCity)) {
            return accessing;
        }
        return false;
    }

    public synchronized static String getAccessingCity() {
        return accessingCity;
    }

    /**
     * Must be called while a city is stored. The state is cleared in both branches; the data
     * service is enabled only for the main city.
     */
    public synchronized static void stopAccessing() {
        final AppDataHolder ds = AppDataHolder.getInstance();
        final String mainCity = ds.getSettings().getMainCityProvinceAndCity();
        if (mainCity.startsWith(accessingCity)) {
            setAccessing(false, null);
            ds.setDataServiceEnabled(true);
        } else {
            setAccessing(false, null);
        }
    }
}
