/*
 * Contract for the detector held by TopAppDetectorManager. getTopApp feeds the manager's
 * snapshots, detectLockScreen reports a lock, and waitWhileTopApp blocks until the top changes or
 * another thread calls stopWatching.
 */
package com.obtatec.quarivan.business.services;

/**
 * 
 * 类说明：检测top应用及锁屏的接口，由TopAppDetectorManager使用。
 *
 *
 */
interface TopAppDetector {
    
    public boolean isSupported();
    
    public void prepare();
    
    public void release();
    
    /**
     * 
     * 获取top应用的包名。
     * 
     * @return
     *      返回top应用。
     */
    public String getTopApp();
    
    /**
     * 
     * 判断当前屏幕是否锁屏。
     * 
     * @return
     *      true - 是
     *      false - 不是
     */
    public boolean detectLockScreen();
    
    /**
     * 
     * 此方法是blocking的，直到top应用改变或调用{@link #stopWatching()}。
     * 
     */
    public void waitWhileTopApp();
    
    /**
     * 
     * 停止{@link #waitWhileTopApp()}方法的执行。
     */
    public void stopWatching();
    
    public boolean isEnabled();
}
