/*
 * BaseViewHolder for ManageCityActivity that keeps a typed reference to the activity it also
 * passes to the base class.
 */
package com.obtatec.quarivan.business.activities;

class ManageCityDefaultHolder extends BaseViewHolder {
	final ManageCityActivity activity;
	
	ManageCityDefaultHolder(ManageCityActivity activity){
		super(activity);
		this.activity = activity;
	}
}
