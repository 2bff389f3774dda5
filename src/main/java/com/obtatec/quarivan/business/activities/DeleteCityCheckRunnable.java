/*
 * Repeats the post-deletion check: rebuilds the pages when cities remain, otherwise refreshes the
 * adapter and shows the empty state. Being a Runnable, it can be posted to run later.
 */
package com.obtatec.quarivan.business.activities;

class DeleteCityCheckRunnable implements Runnable {

    final ObviTecWeatherAmigoActivity activity;

    DeleteCityCheckRunnable(ObviTecWeatherAmigoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.cityList.size() != 0) {
            activity.reloadPages();
        } else {
            this.activity.pageAdapter.refresh();
            this.activity.showEmptyState();
        }
    }

}
