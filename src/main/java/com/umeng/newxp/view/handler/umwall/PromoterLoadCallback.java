/*
 * Result callback for WallHandler loads that passes each result to the owner's reset or append
 * hook, chosen by the flag fixed at construction. When a non-empty list arrives, it also sends a
 * report describing the loaded promoters, built from the owner's controller, settings and context.
 * A null or empty result is always passed on as null.
 */
package com.umeng.newxp.view.handler.umwall;

import com.umeng.common.ufp.net.Request;
import com.umeng.common.ufp.net.ResponseListener;
import com.umeng.newxp.Promoter;
import com.umeng.newxp.common.PromoterUtils;
import com.umeng.newxp.controller.ListResultCallback;
import com.umeng.newxp.report.ReportSender;
import com.umeng.newxp.report.ReportBuilder;

import java.util.ArrayList;
import java.util.List;

class PromoterLoadCallback implements ListResultCallback {
	
	final boolean reset;

	final WallHandler owner;
	
	PromoterLoadCallback(WallHandler owner,boolean reset) {
		this.owner=owner;
		this.reset=reset;
	}

	@Override
	public void onResult(int response, List result) {
		// Only non-empty results are reported, and the list elements must be Promoter instances,
		// otherwise building the Promoter array fails.
		if(result!=null && result.size()>0){
			final ArrayList data = new ArrayList();
			data.addAll(result);
			if(reset){
				owner.onResetLoaded(response, result);
			}else{
				owner.onAppendLoaded(response, result);
			}
			/*-[上报本次加载的推广内容]-*/
			new ReportSender(owner.context).send((Request) new ReportBuilder(owner.context).setPage(0).setPosition(0).setRequestId(owner.controller.getRequestId())
					.setAction(5).setLayoutType(owner.controller.layoutType).setPromoters((Promoter[]) result.toArray(new Promoter[0]))
					.setEntryString(PromoterUtils.buildEntryString(owner.context, owner.controller)).setSlotId(owner.controller.slotId).setKey(owner.settings.key)
					.setPageInfo(owner.controller.pageToken,owner.controller.pageParams).build(), (ResponseListener) null);
		}else{
			// Null and empty results both reach the owner as null, so hooks need only a null
			// check.
			if(reset){
				owner.onResetLoaded(response, null);
			}else{
				owner.onAppendLoaded(response, null);
			}
		}
	}

}
