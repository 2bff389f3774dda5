/*
 * Keeps one process-wide list of positions built from the reactor provider's contact phone
 * position rows, loaded off the calling thread. getInstance returns the single instance held by
 * ContactPositionCacheHolder. refresh starts a CacheLoaderThread unless the loading flag is
 * already set. The CachePopulateTask that thread runs clears and refills cachedPositions, then
 * resets the flag.
 */
package com.obtatec.quarivan.business.reactor;

import android.net.Uri;

import com.obtatec.framework.component.AppContextHolder;
import com.obtatec.framework.log.Logger;

import java.util.ArrayList;

public final class ContactPositionCache implements AppContextHolder {

    public static final String AUTHORITY      = "com.obtatec.reactor.provider.ReactorProvider";

    public static final Uri    CONTENT_URI    = Uri.parse("content://"
                                                      + AUTHORITY
                                                      + "/contactPhonePositions");

    private static final String POSITION_NAME_COLUMN  = "position_name";

    private static final String POSITION_ORDER_COLUMN = "position_order";

    private static final String CONTACT_NAME_COLUMN = "contact_name";

    private static final String CONTACT_PHONE_COLUMN = "contact_phone_number";

    public static final String POSITION_HEAD_INFO_COLUMN = "position_head_info";

    public static final String POSITION_BASE_INFO_COLUMN = "position_base_info";

    private static final String TAG = "Reactor";
    
    /**
     * Cleared at the start of every load and refilled row by row from the loader thread, so while
     * a load runs it holds only part of the result.
     */
    public static final ArrayList cachedPositions = new ArrayList();

    String[] projection = new String[] {  
            POSITION_NAME_COLUMN,
            POSITION_ORDER_COLUMN,
            CONTACT_NAME_COLUMN,
            CONTACT_PHONE_COLUMN,
            POSITION_HEAD_INFO_COLUMN,
            POSITION_BASE_INFO_COLUMN
    };

    /**
     * Set by refresh and reset by CachePopulateTask after its cursor is closed; it is volatile so
     * the reset made on the loader thread is seen by later refresh calls.
     */
    volatile boolean loading = false;

    ContactPositionCache() { }
    
    final PositionInfo newPositionInfo(String base, String head) {
        PositionInfo result = new PositionInfo();
        result.chineseName = base;
        result.chineseProvince = head;
        Logger.V(TAG ,"chineseName = " +result.chineseName +",chineseProvince = " +result.chineseProvince);
        return result;
    }

    public static ContactPositionCache getInstance() {
        return ContactPositionCacheHolder.INSTANCE;
    }
    
    public void refresh() {
        Logger.V(TAG ,"check =================" +loading);
        if (!loading) {
            loading = true;
            new CacheLoaderThread(this).start();
        }
    }
    
}
