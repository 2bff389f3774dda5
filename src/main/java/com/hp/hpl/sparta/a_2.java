/*
 * Builds a document tree from parse callbacks. a(i) attaches each new element to the current one,
 * or to the e document when none is current, and then makes it current; b(i) replaces the current
 * element with whatever MV returns. characters adds text to the current element, extending an
 * existing y when MQ yields one. The stored locator supplies the line number and system id. A call
 * to a(i) must come before any characters or b(i) call, since both dereference the current
 * element.
 */
package com.hp.hpl.sparta;

class a_2 implements h, p {

    public a_2() {
        this(null);
    }

    public a_2(q errorreporter) {
        bum = null;
        buo = null;
        // A null reporter is replaced with r.bvT, so bul is never null.
        bul = errorreporter == null ? r.bvT : errorreporter;
        bun = new e();
    }

    @Override
    public r MJ() {
        return buo;
    }

    @Override
    public e MK() {
        return bun;
    }

    @Override
    public void a(i element) {
        if (bum == null) {
            bun.c(element);
        } else {
            bum.b(element);
        }
        bum = element;
    }

    @Override
    public void a(r locator) {
        buo = locator;
        bun.setSystemId(locator.toString());
    }

    @Override
    public void b(i element) {
        bum = bum.MV();
    }

    @Override
    public void characters(char ac[], int start, int length) {
        i element = bum;
        if (element.MQ() instanceof y) {
            ((y) element.MQ()).a(ac, start, length);
        } else {
            y textnode = new y(new String(ac, start, length));
            element.a(textnode);
        }
    }

    @Override
    public void endDocument() {}

    @Override
    public int getLineNumber() {
        return buo == null ? -1 : buo.getLineNumber();
    }

    @Override
    public String getSystemId() {
        return buo == null ? null : buo.getSystemId();
    }

    @Override
    public void startDocument() {}

    @Override
    public String toString() {
        return buo == null ? null : new StringBuffer().append("BuildDoc: ").append(
                buo.toString()).toString();
    }

    private i bum;

    private final e bun;

    private r buo;

    private final q bul;
}
