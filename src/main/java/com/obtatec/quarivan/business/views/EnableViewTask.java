package com.obtatec.quarivan.business.views;

/**
 * Re-enables owner.actionView when run.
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
        owner.actionView.setEnabled(true);
    }
}
