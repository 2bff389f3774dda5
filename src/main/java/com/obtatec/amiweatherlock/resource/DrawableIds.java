/*
 * Holds twenty-six int constants, drawableIdA through drawableIdZ, whose values rise by one from
 * each to the next. As static final primitives with constant initialisers, they are compile-time
 * constants that Java copies into every class that reads them, so a changed value reaches those
 * classes only after they are recompiled as well.
 */
package com.obtatec.amiweatherlock.resource;

public final class DrawableIds {
    /**
     * Each later constant is exactly one more than the one before it, so drawableIdZ equals this
     * value plus 25.
     */
    public static final int drawableIdA = 2130837538;
    public static final int drawableIdB = 2130837539;
    public static final int drawableIdC = 2130837540;
    public static final int drawableIdD = 2130837541;
    public static final int drawableIdE = 2130837542;
    public static final int drawableIdF = 2130837543;
    public static final int drawableIdG = 2130837544;
    public static final int drawableIdH = 2130837545;
    public static final int drawableIdI = 2130837546;
    public static final int drawableIdJ = 2130837547;
    public static final int drawableIdK = 2130837548;
    public static final int drawableIdL = 2130837549;
    public static final int drawableIdM = 2130837550;
    public static final int drawableIdN = 2130837551;
    public static final int drawableIdO = 2130837552;
    public static final int drawableIdP = 2130837553;
    public static final int drawableIdQ = 2130837554;
    public static final int drawableIdR = 2130837555;
    public static final int drawableIdS = 2130837556;
    public static final int drawableIdT = 2130837557;
    public static final int drawableIdU = 2130837558;
    public static final int drawableIdV = 2130837559;
    public static final int drawableIdW = 2130837560;
    public static final int drawableIdX = 2130837561;
    public static final int drawableIdY = 2130837562;
    public static final int drawableIdZ = 2130837563;
}
