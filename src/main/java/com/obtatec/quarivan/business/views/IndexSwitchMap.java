/*
 * Builds a table that maps WeatherIndexBlockView.Index ordinals to fixed case numbers 1 to 12. It
 * is filled once, when the class first loads, so a switch can branch on the number instead of on
 * the constant.
 */
package com.obtatec.quarivan.business.views;

// Maps each WeatherIndexBlockView.Index constant to its switch case number
class IndexSwitchMap
{
    /**
     * Sized to the current number of Index constants. A slot that is never set reads 0, which
     * matches no numbered case, for example any Index constant not listed below.
     */
    static final int[] $SwitchMap$com$gionee$quarivan$business$views$WeatherIndexBlockView$Index = new int[WeatherIndexBlockView.Index.values().length];

    /**
     * Each assignment sits in its own try, so a constant missing from Index at run time throws
     * NoSuchFieldError for that entry alone and the rest of the table still fills.
     */
    static
    {
        try
        {
            // BODYFEEL's slot holds 1, and the other constants follow in the order listed up to
            // ONLINE at 12, whatever their ordinals are.
            $SwitchMap$com$gionee$quarivan$business$views$WeatherIndexBlockView$Index[WeatherIndexBlockView.Index.BODYFEEL.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$gionee$quarivan$business$views$WeatherIndexBlockView$Index[WeatherIndexBlockView.Index.WINDPOWER.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$gionee$quarivan$business$views$WeatherIndexBlockView$Index[WeatherIndexBlockView.Index.ULTRAVIOLETRAY.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$gionee$quarivan$business$views$WeatherIndexBlockView$Index[WeatherIndexBlockView.Index.HUMIDITY.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$gionee$quarivan$business$views$WeatherIndexBlockView$Index[WeatherIndexBlockView.Index.UMBRELLA.ordinal()] = 5;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$gionee$quarivan$business$views$WeatherIndexBlockView$Index[WeatherIndexBlockView.Index.DRESSING.ordinal()] = 6;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$gionee$quarivan$business$views$WeatherIndexBlockView$Index[WeatherIndexBlockView.Index.WASHCAR.ordinal()] = 7;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$gionee$quarivan$business$views$WeatherIndexBlockView$Index[WeatherIndexBlockView.Index.TOUR.ordinal()] = 8;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$gionee$quarivan$business$views$WeatherIndexBlockView$Index[WeatherIndexBlockView.Index.SUNRISE.ordinal()] = 9;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$gionee$quarivan$business$views$WeatherIndexBlockView$Index[WeatherIndexBlockView.Index.COLD.ordinal()] = 10;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$gionee$quarivan$business$views$WeatherIndexBlockView$Index[WeatherIndexBlockView.Index.SPORTS.ordinal()] = 11;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            // ONLINE is the last case; IndexClickListener tests for ONLINE through its ordinal
            // rather than through this table.
            $SwitchMap$com$gionee$quarivan$business$views$WeatherIndexBlockView$Index[WeatherIndexBlockView.Index.ONLINE.ordinal()] = 12;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
