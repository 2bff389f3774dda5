package com.obtatec.quarivan.data;

/**
 * Delete city listener.
 */
public interface DeleteCityListener {

    /**
     * City deleted.
     *
     * @param province the deleted city
     * @param isLocation whether the city is the located city
     */
    void onCityDeleted(String province, boolean isLocation);
}
