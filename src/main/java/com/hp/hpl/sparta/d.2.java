/*
 * Keeps only the r passed to a(r), so Kp can return it; every other callback returns without
 * effect. Kp returns null until a(r) is called, and a later call replaces the stored r.
 */
package com.hp.hpl.sparta;

/**
 * Implementation of p that does nothing with the data
 * it receives.
 */
class d_2 implements p {

    //
    // Constructors
    //

    public d_2() {
        // empty
    }

    //
    // Instance methods
    //

    @Override
    public r	Kp() {
        return bsx;
    }

    @Override
    public void	a(i newNode) {
        // empty
    }

    @Override
    public void	a(r locator) {
        this.bsx = locator;
    }

    @Override
    public void	b(i oldNode) {
        // empty
    }

    @Override
    public void	characters(char[] buffer, int start, int len) {
        // empty
    }

    @Override
    public void	endDocument() {
        // empty
    }

    @Override
    public void	startDocument() {
        // empty
    }

    //
    // Instance variables
    //

    private r bsx = null;

}
