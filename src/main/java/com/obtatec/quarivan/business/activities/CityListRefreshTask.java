/*
 * Rebuilds the list on the presenter's activity, then notifies the adapter so the list redraws;
 * the null check lets it run before the adapter exists.
 */
package com.obtatec.quarivan.business.activities;

class CityListRefreshTask implements Runnable {

    final CityListPresenter presenter;

    CityListRefreshTask(CityListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.activity.refreshList();
        if (presenter.activity.adapter != null) {
            presenter.activity.adapter.notifyDataSetChanged();
        }
    }

}
