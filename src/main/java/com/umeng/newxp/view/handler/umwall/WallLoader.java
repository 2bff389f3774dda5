/*
 * Holds the context, request and tab item for one tab and starts its loads, which report to a
 * WallLoaderCallback.
 */
package com.umeng.newxp.view.handler.umwall;

import android.content.Context;

import com.umeng.newxp.model.TabItem;
import com.umeng.newxp.b.AdConfig;

import java.util.List;

public class WallLoader {
  private static final String CLASS_NAME = WallLoader.class.getName();
  Context context;
  AdConfig request;
  TabItem item;

  public WallLoader(Context context, AdConfig config, TabItem item) {
    this.request = config;
    this.context = context;
    this.item = item;
  }

  private void reload(boolean clearCache, boolean fromServer) {
    if (clearCache) {
      // Clearing the cache also empties the paging cursor; the same flag goes to the listener and
      // to load.
      request.cursor = "";
    }
    // fromServer resets the sync mode only when the request has one.
    if (fromServer && request.getListSyncMode() != null) {
      request.getListSyncMode().reset();
    }
    request.load(context, new WallLoaderCallback(this, clearCache), clearCache);
  }

  public AdConfig getRequest() {
    return request;
  }

  public void onLoaded(int type, List datas) {

  }

  public void load(boolean clearCache, boolean fromServer) {
    reload(clearCache, fromServer);
  }

  public TabItem getItem() {
    return item;
  }

  public void onFailed(int type, List datas) {

  }

  public Context getContext() {
    return context;
  }
}
