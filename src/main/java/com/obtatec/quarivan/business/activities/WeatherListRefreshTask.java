/*
 * Rebuilds the city list on the presenter's activity, then notifies its adapter when one exists so
 * the list shows the new data.
 */
package com.obtatec.quarivan.business.activities;

class WeatherListRefreshTask implements Runnable {

    final WeatherListPresenter presenter;

    WeatherListRefreshTask(WeatherListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.activity.reloadCities();
        if (presenter.activity.cityAdapter != null) {
            presenter.activity.cityAdapter.notifyDataSetChanged();
        }

    }

}
