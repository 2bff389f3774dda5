/*
 * Declares a single dispose method, with no arguments and no result, for implementers.
 */
package com.obtatec.quarivan.business.views;

public interface Disposable
{

    void dispose();
}
