package com.obtatec.quarivan.framework.location;

/**
 * 持有LocationManager2的唯一实例，首次访问时才创建<br>
 */
final class LocationManagerHolder {

    /**
     * Built when the holder class is first used, so getInstance() stays lazy.
     */
    static final LocationManager2 instance = new LocationManager2();

    private LocationManagerHolder() {
    }

}
