/*
 * Runnable that recomputes the top margin of the activity's view pager and then its title image.
 */
package com.obtatec.quarivan.business.activities;

class ObviTecRebindRunnable implements Runnable {

    final ObviTecWeatherActivity owner;

    ObviTecRebindRunnable(final ObviTecWeatherActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adjustTopMargin(owner.viewPager);
        owner.adjustTopMargin(owner.titleImageView);
    }

}
