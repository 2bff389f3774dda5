/*
 * Holds the single OverseaCityList, built when this class is first initialised.
 */
package com.obtatec.quarivan.framework.citydb;

/**
 * 持有OverseaCityList的唯一实例，首次访问时才创建
 */
final class OverseaCityListHolder {

    static final OverseaCityList instance = new OverseaCityList();

    private OverseaCityListHolder() {
    }

}
