/*
 * Holds one package-visible build number; every other constant is private to this class.
 */
package com.weather.source;

final class BuildConstants {

    private BuildConstants() {
        super();
    }
    
    /**
     * Hex literals spaced three apart, like the step constants below.
     */
    private static final int offsetA = 0x21;
    
    private static final int offsetB = 0x24;
    
    private static final int offsetC = 0x27;

    static final long buildNumber = 2396745L;
    
    /**
     * flagB through flagI are 1, and flagJ through flagO are 0.
     */
    private static final long flagB = 1;
    
    private static final long flagC = 1;
    
    private static final long flagD = 1;
    
    private static final long flagE = 1;
    
    private static final long flagF = 1;
    
    private static final long flagG = 1;
    
    private static final long flagH = 1;
    
    private static final long flagI = 1;
    
    private static final long flagJ = 0;
    
    private static final long flagK = 0;
    
    private static final long flagL = 0;
    
    private static final long flagM = 0;
    
    private static final long flagN = 0;
    
    private static final long flagO = 0;

    /**
     * 00, 03 and 06 are octal literals equal to decimal 0, 3 and 6, so stepP through stepZ run
     * from 0 to 30 in steps of three.
     */
    private static final int stepP = 00;
    
    private static final int stepQ = 03;
    
    private static final int stepR = 06;
    
    private static final int stepS = 9;
    
    private static final int stepT = 12;
    
    private static final int stepU = 15;
    
    private static final int stepV = 18;
    
    private static final int stepW = 21;
    
    private static final int stepX = 24;
    
    private static final int stepY = 27;
    
    private static final int stepZ = 30;

}
