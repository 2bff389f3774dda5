/*
 * ManageCityViewHolder for ManageCityAmigoActivity that keeps the activity with its concrete type
 * for code in this package.
 */
package com.obtatec.quarivan.business.activities;

class ManageCityAmigoViewHolder extends ManageCityViewHolder {
	final ManageCityAmigoActivity activity;
	
	ManageCityAmigoViewHolder(ManageCityAmigoActivity activity){
		super(activity);
		this.activity = activity;
	}
}
