/*
 * Refreshes the activity's city display. With cities present it updates the current city; with an
 * empty list it notifies the pager adapter and then adds a placeholder city.
 */
package com.obtatec.quarivan.business.activities;

class ObviTecRefreshRunnable implements Runnable {

    final ObviTecWeatherActivity owner;

    ObviTecRefreshRunnable(final ObviTecWeatherActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.cityList.size() != 0) {
            owner.updateCurrentCity();
        } else {
            owner.cityPagerAdapter.notifyDataSetChanged();
            owner.addPlaceholderCity();
        }
    }

}
