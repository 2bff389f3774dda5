/*
 * Drives loading for a wall through its RequestParams controller. load optionally restarts paging
 * and empties the loader, then hands a PromoterLoadCallback to the controller. That callback calls
 * back onResetLoaded or onAppendLoaded. Both hooks are empty in this class.
 */
package com.umeng.newxp.view.handler.umwall;

import android.content.Context;

import com.umeng.newxp.common.ImageParams;
import com.umeng.newxp.controller.RequestParams;

import java.util.List;

/**
 * 墙数据加载处理者，需要自行处理视图的显示更新
 *
 */
public class WallHandler {
	private static final String TAG= WallHandler.class.getName();
	
	RequestParams controller;
	
	ImageParams settings;
	
	Context context;

	public WallHandler(Context context,RequestParams controller,ImageParams settings) {
		this.controller=controller;
		this.context=context;
		this.settings=settings;
	}
	
	/**
	 * An empty pageToken makes a reset load start from the first page. The loader is cleared only
	 * when one exists and clearLocalData is set. The same reset flag also tells the callback which
	 * hook to call.
	 */
	private void doLoad(boolean reset,boolean clearLocalData){
		if(reset){
			controller.pageToken="";
		}
		if(clearLocalData && controller.getLoader()!=null){
			controller.getLoader().clear();
		}
		controller.load(context, new PromoterLoadCallback(this, reset), reset);
	}

	public RequestParams getController() {
		return controller;
	}
	
	public ImageParams getSettings() {
		return settings;
	}

	/**
	 * 全新加载后回调，仅改变视图函数
	 */
	public void onResetLoaded(int response,List data){
	}
	
	/**
	 * 在现有的视图后面扩展列表视图
	 */
	public void onAppendLoaded(int response,List data){
	}
	
	/**
	 * 开始加载
	 * @param reset 重新加载，覆盖现有的数据
	 * @param clearLocalData 同时清空加载器中的数据
	 */
	public void load(boolean reset,boolean clearLocalData){
		doLoad(reset, clearLocalData);
	}

	public Context getContext() {
		return context;
	}

}
