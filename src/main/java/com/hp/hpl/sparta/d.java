/*
 * Callback sink that discards all document events and keeps only the last locator passed to a(r);
 * MJ returns it, or null until one arrives.
 */
package com.hp.hpl.sparta;

public class d implements p {

    public d() {
        buo = null;
    }

    @Override
    public r MJ() {
        return buo;
    }

    @Override
    public void a(i element) {}

    @Override
    public void a(r locator) {
        buo = locator;
    }

    @Override
    public void b(i element) {}

    @Override
    public void characters(char ac[], int start, int length) {}

    @Override
    public void endDocument() {}

    @Override
    public void startDocument() {}

    private r buo;
}
