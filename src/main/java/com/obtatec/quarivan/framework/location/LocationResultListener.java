/*
 * Callback that receives the located city, or null when none was found, and whether it changed.
 */
package com.obtatec.quarivan.framework.location;

/**
 * 定位结果的接口<br>
 * 用于通知定位到的城市及其是否变化<br>
 */
public interface LocationResultListener {
    
    public void onCityChanged(String city,boolean cityChanged);
    
}
