/*
 * Runnable that calls requestSearchFocus on the search activity, so the focus request can be
 * posted to run later.
 */
package com.obtatec.quarivan.business.activities;

class SearchCityRunnable implements Runnable{

    final SearchCityAmigoActivity activity;
    
    SearchCityRunnable(SearchCityAmigoActivity mSearchCityAmigoActivity) {
        activity = mSearchCityAmigoActivity;
    }

    public void run() {
        activity.requestSearchFocus();
    }

}
