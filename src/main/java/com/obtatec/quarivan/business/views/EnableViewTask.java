/*
 * Holds only its WeatherblockView and touches that view's share button, so it has to run on the UI
 * thread.
 */
package com.obtatec.quarivan.business.views;

/**
 * Re-enables owner.shareView when run.
 */
class EnableViewTask implements Runnable
{
    final WeatherblockView owner;

    EnableViewTask(WeatherblockView view)
    {
        owner = view;
    }

    @Override
    public void run()
    {
        owner.shareView.setEnabled(true);
    }
}
