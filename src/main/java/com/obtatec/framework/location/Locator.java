/*
 * Finds the device's place: after init and start, the listener hears onPreLocation and then
 * onPostLocation with the province, city and district, or with null when no place was found.
 * The suffixes are those of Chinese county-level names that the city lookups strip.
 */
package com.obtatec.framework.location;

public interface Locator {

    /** A county-level city, e.g. 昆山市. */
    String URBAN_DISTRICT_SUFFIX = "市";
    String PRIMARY_DISTRICT_SUFFIX = URBAN_DISTRICT_SUFFIX;

    /** A city district, e.g. 海淀区. */
    String DISTRICT_SUFFIX = "区";
    String SECONDARY_DISTRICT_SUFFIX = DISTRICT_SUFFIX;

    /** A county, e.g. 密云县. */
    String COUNTY_SUFFIX = "县";
    String REGION_SUFFIX = COUNTY_SUFFIX;

    void init();

    default void prepare() {
        init();
    }

    void setLocationListener(LocationListener listener);

    default void setListener(LocationListener listener) {
        setLocationListener(listener);
    }

    /**
     * @param network true to locate by the network, false by GPS
     */
    void start(boolean network);

    /**
     * Stops listening for a fix; a result already found is still delivered.
     */
    void cancel();

    void stop();

    /**
     * Cancels and forgets the listener.
     */
    void release();
}
