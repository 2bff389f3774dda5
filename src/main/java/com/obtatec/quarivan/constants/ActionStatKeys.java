/*
 * Exposes nine action statistic keys as public constants, each copied once from
 * Logger.implementation when this class initialises. Reading any of them first runs Logger's
 * static setup, so the strings follow its one-time choice of implementation.
 */
package com.obtatec.quarivan.constants;

public final class ActionStatKeys {

    public static final String sKey = Logger.implementation.getSTag();
    public static final String msKey = Logger.implementation.getMsTag();
    public static final String qzKey = Logger.implementation.getQzTag();
    public static final String swKey = Logger.implementation.getSwTag();
    public static final String twKey = Logger.implementation.getTwTag();
    public static final String wcKey = Logger.implementation.getWcTag();
    public static final String wpKey = Logger.implementation.getWpTag();
    public static final String rrKey = Logger.implementation.getRrTag();
    public static final String qqKey = Logger.implementation.getQqTag();
}
