/*
 * Creates one ad loader for the second placement ID and hands it out through a singleton held by a
 * holder class. The context comes through AppComponents.
 */
package com.obtatec.quarivan.business.liebao;

import com.cmcm.adsdk.c.l;
import com.obtatec.framework.component.AppComponents;

public final class NativeAdManager implements AppComponents{
	
	private l adLoader;
	
	public NativeAdManager(){
		adLoader = new l(context, AdConfig.AD_PLACEMENT_ID_2);
	}
	
	public static NativeAdManager getInstance(){
		return NativeAdManagerHolder.INSTANCE;
	}
	
	public l getAdLoader(){
		return adLoader;
	}
}
