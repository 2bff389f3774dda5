/*
 * Holds a flat set of public static final int constants, each named resId followed by the exact
 * decimal digits of its own value, so every name matches its value. Every initializer is an int
 * literal, which makes each field a compile-time constant. Javac copies the value into any class
 * that reads it, and the field can serve as a switch case label or an int annotation argument. The
 * class keeps no state and runs no code. Its values lie between 2131296256 and 2131296866, all
 * positive and well inside int range, and declaration order follows no sort, so nothing may depend
 * on position.
 */
package com.obtatec.quarivan.framework.drawable;

/**
 * Declared final, so it cannot be extended. No constructor is written, so Java supplies a public
 * no-argument one, but every member is static: callers read fields through the class name, and an
 * instance would carry nothing.
 */
public final class StringResourceIds {
    /**
     * The opening group mixes values between 2131296257 and 2131296284 in no order; for example
     * 2131296266 comes before 2131296265. Code that needs ascending values must sort them itself
     * rather than rely on declaration order.
     */
    public static final int resId2131296266 = 2131296266;
    public static final int resId2131296265 = 2131296265;
    public static final int resId2131296278 = 2131296278;
    public static final int resId2131296279 = 2131296279;
    public static final int resId2131296280 = 2131296280;
    public static final int resId2131296270 = 2131296270;
    public static final int resId2131296271 = 2131296271;
    public static final int resId2131296275 = 2131296275;
    public static final int resId2131296269 = 2131296269;
    public static final int resId2131296268 = 2131296268;
    public static final int resId2131296284 = 2131296284;
    public static final int resId2131296259 = 2131296259;
    public static final int resId2131296261 = 2131296261;
    public static final int resId2131296257 = 2131296257;
    public static final int resId2131296258 = 2131296258;
    public static final int resId2131296264 = 2131296264;
    public static final int resId2131296272 = 2131296272;
    public static final int resId2131296277 = 2131296277;
    public static final int resId2131296281 = 2131296281;
    public static final int resId2131296274 = 2131296274;
    public static final int resId2131296260 = 2131296260;
    public static final int resId2131296263 = 2131296263;
    public static final int resId2131296262 = 2131296262;
    public static final int resId2131296273 = 2131296273;
    public static final int resId2131296267 = 2131296267;
    public static final int resId2131296282 = 2131296282;
    /**
     * This constant and the eleven after it fill 2131296562 through 2131296573 with no gap, but
     * out of order: the run starts at 2131296565, and the smallest, 2131296562, appears only
     * fifth.
     */
    public static final int resId2131296565 = 2131296565;
    public static final int resId2131296569 = 2131296569;
    public static final int resId2131296573 = 2131296573;
    public static final int resId2131296563 = 2131296563;
    public static final int resId2131296562 = 2131296562;
    public static final int resId2131296568 = 2131296568;
    public static final int resId2131296567 = 2131296567;
    public static final int resId2131296564 = 2131296564;
    public static final int resId2131296566 = 2131296566;
    public static final int resId2131296572 = 2131296572;
    public static final int resId2131296571 = 2131296571;
    public static final int resId2131296570 = 2131296570;
    /**
     * From here the declarations jump between distant values, such as 2131296487 followed by
     * 2131296589. The distance between two constants is a plain int subtraction, here 102, and
     * cannot overflow because all values sit in one narrow band.
     */
    public static final int resId2131296487 = 2131296487;
    public static final int resId2131296589 = 2131296589;
    public static final int resId2131296404 = 2131296404;
    public static final int resId2131296417 = 2131296417;
    public static final int resId2131296640 = 2131296640;
    public static final int resId2131296641 = 2131296641;
    public static final int resId2131296615 = 2131296615;
    public static final int resId2131296616 = 2131296616;
    public static final int resId2131296618 = 2131296618;
    public static final int resId2131296614 = 2131296614;
    public static final int resId2131296617 = 2131296617;
    public static final int resId2131296384 = 2131296384;
    public static final int resId2131296639 = 2131296639;
    public static final int resId2131296490 = 2131296490;
    public static final int resId2131296593 = 2131296593;
    /**
     * 2131296256 is the smallest value declared anywhere in the class, so subtracting it from any
     * other constant gives a non-negative difference; for the largest, 2131296866, the difference
     * is 610.
     */
    public static final int resId2131296256 = 2131296256;
    public static final int resId2131296283 = 2131296283;
    public static final int resId2131296276 = 2131296276;
    public static final int resId2131296633 = 2131296633;
    public static final int resId2131296287 = 2131296287;
    public static final int resId2131296543 = 2131296543;
    /**
     * 2131296866 is the largest value in the class. Its distance to Integer.MAX_VALUE (2147483647)
     * is 16186781, so adding a small amount stays in range. Adding two of these constants does
     * not: 2131296256 + 2131296256 wraps to -32374784 in int arithmetic.
     */
    public static final int resId2131296866 = 2131296866;
    public static final int resId2131296840 = 2131296840;
    public static final int resId2131296834 = 2131296834;
    public static final int resId2131296853 = 2131296853;
    public static final int resId2131296857 = 2131296857;
    public static final int resId2131296838 = 2131296838;
    public static final int resId2131296850 = 2131296850;
    public static final int resId2131296848 = 2131296848;
    public static final int resId2131296847 = 2131296847;
    public static final int resId2131296849 = 2131296849;
    public static final int resId2131296841 = 2131296841;
    public static final int resId2131296862 = 2131296862;
    public static final int resId2131296851 = 2131296851;
    public static final int resId2131296846 = 2131296846;
    public static final int resId2131296845 = 2131296845;
    public static final int resId2131296844 = 2131296844;
    public static final int resId2131296842 = 2131296842;
    public static final int resId2131296843 = 2131296843;
    public static final int resId2131296833 = 2131296833;
    public static final int resId2131296852 = 2131296852;
    /**
     * 2131296588 sits among constants from the 2131296829 to 2131296866 band, so neighbours in the
     * declaration list need not be neighbours in value. A lookup by value can't binary-search the
     * fields in the order they are declared.
     */
    public static final int resId2131296588 = 2131296588;
    public static final int resId2131296854 = 2131296854;
    public static final int resId2131296839 = 2131296839;
    public static final int resId2131296856 = 2131296856;
    public static final int resId2131296859 = 2131296859;
    public static final int resId2131296863 = 2131296863;
    public static final int resId2131296861 = 2131296861;
    public static final int resId2131296835 = 2131296835;
    public static final int resId2131296855 = 2131296855;
    public static final int resId2131296830 = 2131296830;
    public static final int resId2131296858 = 2131296858;
    public static final int resId2131296831 = 2131296831;
    public static final int resId2131296837 = 2131296837;
    public static final int resId2131296860 = 2131296860;
    public static final int resId2131296829 = 2131296829;
    public static final int resId2131296832 = 2131296832;
    public static final int resId2131296836 = 2131296836;
    /**
     * Because these fields are compile-time constants, javac inlines each literal into every class
     * that reads it. If a value here changes and those readers are not recompiled, they keep the
     * old number, and nothing reports the mismatch at run time.
     */
    public static final int resId2131296681 = 2131296681;
    public static final int resId2131296680 = 2131296680;
    public static final int resId2131296440 = 2131296440;
    public static final int resId2131296441 = 2131296441;
    public static final int resId2131296438 = 2131296438;
    public static final int resId2131296442 = 2131296442;
    public static final int resId2131296443 = 2131296443;
    public static final int resId2131296439 = 2131296439;
    public static final int resId2131296595 = 2131296595;
    public static final int resId2131296529 = 2131296529;
    public static final int resId2131296594 = 2131296594;
    public static final int resId2131296444 = 2131296444;
    /**
     * Each field is a constant expression, so it can label a case in a switch over an int. The
     * compiler rejects a switch in which two case labels share a value.
     */
    public static final int resId2131296357 = 2131296357;
    public static final int resId2131296367 = 2131296367;
    public static final int resId2131296368 = 2131296368;
    public static final int resId2131296658 = 2131296658;
    public static final int resId2131296366 = 2131296366;
    public static final int resId2131296365 = 2131296365;
    public static final int resId2131296364 = 2131296364;
    public static final int resId2131296362 = 2131296362;
    public static final int resId2131296363 = 2131296363;
    public static final int resId2131296358 = 2131296358;
    public static final int resId2131296637 = 2131296637;
    public static final int resId2131296519 = 2131296519;
    public static final int resId2131296649 = 2131296649;
    public static final int resId2131296360 = 2131296360;
    public static final int resId2131296359 = 2131296359;
    public static final int resId2131296642 = 2131296642;
    public static final int resId2131296375 = 2131296375;
    public static final int resId2131296532 = 2131296532;
    public static final int resId2131296285 = 2131296285;
    public static final int resId2131296355 = 2131296355;
    public static final int resId2131296447 = 2131296447;
    public static final int resId2131296660 = 2131296660;
    public static final int resId2131296353 = 2131296353;
    public static final int resId2131296390 = 2131296390;
    public static final int resId2131296402 = 2131296402;
    public static final int resId2131296400 = 2131296400;
    public static final int resId2131296456 = 2131296456;
    public static final int resId2131296457 = 2131296457;
    public static final int resId2131296657 = 2131296657;
    public static final int resId2131296484 = 2131296484;
    public static final int resId2131296356 = 2131296356;
    public static final int resId2131296685 = 2131296685;
    public static final int resId2131296686 = 2131296686;
    public static final int resId2131296684 = 2131296684;
    public static final int resId2131296483 = 2131296483;
    public static final int resId2131296482 = 2131296482;
    public static final int resId2131296628 = 2131296628;
    public static final int resId2131296648 = 2131296648;
    public static final int resId2131296647 = 2131296647;
    public static final int resId2131296460 = 2131296460;
    public static final int resId2131296462 = 2131296462;
    public static final int resId2131296461 = 2131296461;
    public static final int resId2131296459 = 2131296459;
    public static final int resId2131296531 = 2131296531;
    public static final int resId2131296470 = 2131296470;
    public static final int resId2131296463 = 2131296463;
    public static final int resId2131296491 = 2131296491;
    public static final int resId2131296480 = 2131296480;
    public static final int resId2131296613 = 2131296613;
    public static final int resId2131296527 = 2131296527;
    public static final int resId2131296405 = 2131296405;
    /**
     * 2131296864 is declared far from the other values near it, which are grouped with the
     * 2131296829 to 2131296866 constants earlier in the list.
     */
    public static final int resId2131296864 = 2131296864;
    public static final int resId2131296522 = 2131296522;
    public static final int resId2131296652 = 2131296652;
    public static final int resId2131296546 = 2131296546;
    public static final int resId2131296545 = 2131296545;
    public static final int resId2131296544 = 2131296544;
    public static final int resId2131296547 = 2131296547;
    public static final int resId2131296591 = 2131296591;
    public static final int resId2131296661 = 2131296661;
    public static final int resId2131296408 = 2131296408;
    public static final int resId2131296409 = 2131296409;
    public static final int resId2131296620 = 2131296620;
    public static final int resId2131296608 = 2131296608;
    public static final int resId2131296539 = 2131296539;
    public static final int resId2131296403 = 2131296403;
    public static final int resId2131296389 = 2131296389;
    /**
     * The constants here range between 2131296688 and 2131296729, again unsorted, with 2131296729
     * placed between 2131296691 and 2131296688.
     */
    public static final int resId2131296692 = 2131296692;
    public static final int resId2131296695 = 2131296695;
    public static final int resId2131296699 = 2131296699;
    public static final int resId2131296691 = 2131296691;
    public static final int resId2131296729 = 2131296729;
    public static final int resId2131296688 = 2131296688;
    public static final int resId2131296698 = 2131296698;
    public static final int resId2131296465 = 2131296465;
    public static final int resId2131296464 = 2131296464;
    public static final int resId2131296479 = 2131296479;
    public static final int resId2131296468 = 2131296468;
    public static final int resId2131296469 = 2131296469;
    public static final int resId2131296467 = 2131296467;
    public static final int resId2131296466 = 2131296466;
    public static final int resId2131296472 = 2131296472;
    public static final int resId2131296473 = 2131296473;
    public static final int resId2131296478 = 2131296478;
    public static final int resId2131296492 = 2131296492;
    public static final int resId2131296524 = 2131296524;
    public static final int resId2131296654 = 2131296654;
    public static final int resId2131296644 = 2131296644;
    public static final int resId2131296411 = 2131296411;
    public static final int resId2131296486 = 2131296486;
    public static final int resId2131296399 = 2131296399;
    public static final int resId2131296516 = 2131296516;
    public static final int resId2131296396 = 2131296396;
    public static final int resId2131296433 = 2131296433;
    public static final int resId2131296560 = 2131296560;
    public static final int resId2131296663 = 2131296663;
    public static final int resId2131296425 = 2131296425;
    public static final int resId2131296638 = 2131296638;
    public static final int resId2131296288 = 2131296288;
    public static final int resId2131296495 = 2131296495;
    /**
     * 2131296725 through 2131296728 appear here with 2131296728 first. 2131296729 is declared
     * earlier, so one range of consecutive values can be split across separate places in the list.
     */
    public static final int resId2131296728 = 2131296728;
    public static final int resId2131296725 = 2131296725;
    public static final int resId2131296726 = 2131296726;
    public static final int resId2131296727 = 2131296727;
    public static final int resId2131296732 = 2131296732;
    public static final int resId2131296734 = 2131296734;
    public static final int resId2131296733 = 2131296733;
    public static final int resId2131296735 = 2131296735;
    public static final int resId2131296372 = 2131296372;
    public static final int resId2131296697 = 2131296697;
    public static final int resId2131296373 = 2131296373;
    public static final int resId2131296374 = 2131296374;
    public static final int resId2131296689 = 2131296689;
    public static final int resId2131296693 = 2131296693;
    public static final int resId2131296687 = 2131296687;
    public static final int resId2131296690 = 2131296690;
    public static final int resId2131296694 = 2131296694;
    /**
     * 2131296376 through 2131296383 are all declared in this stretch, but 2131296422, 2131296445
     * and 2131296446 are interleaved among them, so the run is not contiguous in the source.
     */
    public static final int resId2131296381 = 2131296381;
    public static final int resId2131296380 = 2131296380;
    public static final int resId2131296378 = 2131296378;
    public static final int resId2131296377 = 2131296377;
    public static final int resId2131296376 = 2131296376;
    public static final int resId2131296422 = 2131296422;
    public static final int resId2131296379 = 2131296379;
    public static final int resId2131296382 = 2131296382;
    public static final int resId2131296445 = 2131296445;
    public static final int resId2131296446 = 2131296446;
    public static final int resId2131296383 = 2131296383;
    public static final int resId2131296607 = 2131296607;
    public static final int resId2131296606 = 2131296606;
    public static final int resId2131296605 = 2131296605;
    public static final int resId2131296671 = 2131296671;
    public static final int resId2131296346 = 2131296346;
    public static final int resId2131296632 = 2131296632;
    public static final int resId2131296643 = 2131296643;
    public static final int resId2131296392 = 2131296392;
    public static final int resId2131296429 = 2131296429;
    public static final int resId2131296556 = 2131296556;
    public static final int resId2131296670 = 2131296670;
    public static final int resId2131296597 = 2131296597;
    public static final int resId2131296528 = 2131296528;
    /**
     * This constant and the thirty-eight after it cover every value from 2131296736 to 2131296774
     * exactly once. 2131296774 is declared second, and 2131296737 appears only partway through the
     * block.
     */
    public static final int resId2131296736 = 2131296736;
    public static final int resId2131296774 = 2131296774;
    public static final int resId2131296739 = 2131296739;
    public static final int resId2131296742 = 2131296742;
    public static final int resId2131296745 = 2131296745;
    public static final int resId2131296741 = 2131296741;
    public static final int resId2131296740 = 2131296740;
    public static final int resId2131296738 = 2131296738;
    public static final int resId2131296746 = 2131296746;
    public static final int resId2131296747 = 2131296747;
    public static final int resId2131296743 = 2131296743;
    public static final int resId2131296748 = 2131296748;
    public static final int resId2131296749 = 2131296749;
    public static final int resId2131296750 = 2131296750;
    public static final int resId2131296744 = 2131296744;
    public static final int resId2131296751 = 2131296751;
    public static final int resId2131296771 = 2131296771;
    public static final int resId2131296770 = 2131296770;
    public static final int resId2131296772 = 2131296772;
    public static final int resId2131296773 = 2131296773;
    public static final int resId2131296737 = 2131296737;
    public static final int resId2131296766 = 2131296766;
    public static final int resId2131296759 = 2131296759;
    public static final int resId2131296760 = 2131296760;
    public static final int resId2131296758 = 2131296758;
    public static final int resId2131296752 = 2131296752;
    public static final int resId2131296756 = 2131296756;
    public static final int resId2131296764 = 2131296764;
    public static final int resId2131296754 = 2131296754;
    public static final int resId2131296762 = 2131296762;
    public static final int resId2131296755 = 2131296755;
    public static final int resId2131296753 = 2131296753;
    public static final int resId2131296757 = 2131296757;
    public static final int resId2131296761 = 2131296761;
    public static final int resId2131296765 = 2131296765;
    public static final int resId2131296763 = 2131296763;
    public static final int resId2131296769 = 2131296769;
    public static final int resId2131296768 = 2131296768;
    public static final int resId2131296767 = 2131296767;
    public static final int resId2131296596 = 2131296596;
    public static final int resId2131296387 = 2131296387;
    public static final int resId2131296388 = 2131296388;
    public static final int resId2131296865 = 2131296865;
    public static final int resId2131296455 = 2131296455;
    public static final int resId2131296453 = 2131296453;
    public static final int resId2131296454 = 2131296454;
    public static final int resId2131296590 = 2131296590;
    public static final int resId2131296481 = 2131296481;
    public static final int resId2131296398 = 2131296398;
    public static final int resId2131296427 = 2131296427;
    public static final int resId2131296426 = 2131296426;
    public static final int resId2131296474 = 2131296474;
    public static final int resId2131296631 = 2131296631;
    public static final int resId2131296630 = 2131296630;
    public static final int resId2131296629 = 2131296629;
    public static final int resId2131296576 = 2131296576;
    public static final int resId2131296577 = 2131296577;
    public static final int resId2131296574 = 2131296574;
    public static final int resId2131296575 = 2131296575;
    public static final int resId2131296578 = 2131296578;
    public static final int resId2131296579 = 2131296579;
    public static final int resId2131296476 = 2131296476;
    public static final int resId2131296475 = 2131296475;
    public static final int resId2131296420 = 2131296420;
    public static final int resId2131296419 = 2131296419;
    public static final int resId2131296477 = 2131296477;
    public static final int resId2131296662 = 2131296662;
    /**
     * This constant and the twenty-eight after it cover 2131296289 to 2131296317 with no gap.
     * 2131296292 is declared ahead of 2131296290 and 2131296291, 2131296303 comes before
     * 2131296302, and 2131296317 comes before 2131296314.
     */
    public static final int resId2131296289 = 2131296289;
    public static final int resId2131296292 = 2131296292;
    public static final int resId2131296290 = 2131296290;
    public static final int resId2131296291 = 2131296291;
    public static final int resId2131296293 = 2131296293;
    public static final int resId2131296294 = 2131296294;
    public static final int resId2131296295 = 2131296295;
    public static final int resId2131296296 = 2131296296;
    public static final int resId2131296297 = 2131296297;
    public static final int resId2131296298 = 2131296298;
    public static final int resId2131296299 = 2131296299;
    public static final int resId2131296300 = 2131296300;
    public static final int resId2131296301 = 2131296301;
    public static final int resId2131296303 = 2131296303;
    public static final int resId2131296302 = 2131296302;
    public static final int resId2131296304 = 2131296304;
    public static final int resId2131296305 = 2131296305;
    public static final int resId2131296306 = 2131296306;
    public static final int resId2131296307 = 2131296307;
    public static final int resId2131296308 = 2131296308;
    public static final int resId2131296309 = 2131296309;
    public static final int resId2131296310 = 2131296310;
    public static final int resId2131296311 = 2131296311;
    public static final int resId2131296312 = 2131296312;
    public static final int resId2131296313 = 2131296313;
    public static final int resId2131296317 = 2131296317;
    public static final int resId2131296314 = 2131296314;
    public static final int resId2131296315 = 2131296315;
    public static final int resId2131296316 = 2131296316;
    /**
     * 2131296533 to 2131296538 are all present in these six, led by the largest, 2131296538.
     */
    public static final int resId2131296538 = 2131296538;
    public static final int resId2131296535 = 2131296535;
    public static final int resId2131296533 = 2131296533;
    public static final int resId2131296534 = 2131296534;
    public static final int resId2131296536 = 2131296536;
    public static final int resId2131296537 = 2131296537;
    /**
     * These thirteen constants span 2131296493 through 2131296506. The one value in that span they
     * lack, 2131296495, is declared elsewhere in the class.
     */
    public static final int resId2131296494 = 2131296494;
    public static final int resId2131296498 = 2131296498;
    public static final int resId2131296499 = 2131296499;
    public static final int resId2131296503 = 2131296503;
    public static final int resId2131296505 = 2131296505;
    public static final int resId2131296500 = 2131296500;
    public static final int resId2131296501 = 2131296501;
    public static final int resId2131296506 = 2131296506;
    public static final int resId2131296504 = 2131296504;
    public static final int resId2131296496 = 2131296496;
    public static final int resId2131296497 = 2131296497;
    public static final int resId2131296502 = 2131296502;
    public static final int resId2131296493 = 2131296493;
    public static final int resId2131296530 = 2131296530;
    public static final int resId2131296407 = 2131296407;
    public static final int resId2131296406 = 2131296406;
    public static final int resId2131296354 = 2131296354;
    public static final int resId2131296448 = 2131296448;
    /**
     * These six cover 2131296804 to 2131296809 completely, declared in the order 807, 809, 808,
     * 804, 806, 805 by their last three digits.
     */
    public static final int resId2131296807 = 2131296807;
    public static final int resId2131296809 = 2131296809;
    public static final int resId2131296808 = 2131296808;
    public static final int resId2131296804 = 2131296804;
    public static final int resId2131296806 = 2131296806;
    public static final int resId2131296805 = 2131296805;
    public static final int resId2131296451 = 2131296451;
    public static final int resId2131296452 = 2131296452;
    public static final int resId2131296450 = 2131296450;
    public static final int resId2131296669 = 2131296669;
    public static final int resId2131296488 = 2131296488;
    public static final int resId2131296667 = 2131296667;
    public static final int resId2131296668 = 2131296668;
    public static final int resId2131296414 = 2131296414;
    public static final int resId2131296397 = 2131296397;
    public static final int resId2131296434 = 2131296434;
    public static final int resId2131296561 = 2131296561;
    public static final int resId2131296673 = 2131296673;
    public static final int resId2131296508 = 2131296508;
    public static final int resId2131296507 = 2131296507;
    public static final int resId2131296598 = 2131296598;
    /**
     * This constant and the next twenty-four hold 2131296322 through 2131296345 plus 2131296347.
     * 2131296346 is declared apart from them, and 2131296331 follows 2131296332.
     */
    public static final int resId2131296322 = 2131296322;
    public static final int resId2131296323 = 2131296323;
    public static final int resId2131296324 = 2131296324;
    public static final int resId2131296325 = 2131296325;
    public static final int resId2131296326 = 2131296326;
    public static final int resId2131296327 = 2131296327;
    public static final int resId2131296328 = 2131296328;
    public static final int resId2131296329 = 2131296329;
    public static final int resId2131296330 = 2131296330;
    public static final int resId2131296332 = 2131296332;
    public static final int resId2131296331 = 2131296331;
    public static final int resId2131296333 = 2131296333;
    public static final int resId2131296334 = 2131296334;
    public static final int resId2131296335 = 2131296335;
    public static final int resId2131296336 = 2131296336;
    public static final int resId2131296337 = 2131296337;
    public static final int resId2131296338 = 2131296338;
    public static final int resId2131296339 = 2131296339;
    public static final int resId2131296340 = 2131296340;
    public static final int resId2131296341 = 2131296341;
    public static final int resId2131296342 = 2131296342;
    public static final int resId2131296347 = 2131296347;
    public static final int resId2131296343 = 2131296343;
    public static final int resId2131296344 = 2131296344;
    public static final int resId2131296345 = 2131296345;
    public static final int resId2131296624 = 2131296624;
    public static final int resId2131296602 = 2131296602;
    public static final int resId2131296619 = 2131296619;
    public static final int resId2131296599 = 2131296599;
    public static final int resId2131296600 = 2131296600;
    public static final int resId2131296601 = 2131296601;
    public static final int resId2131296514 = 2131296514;
    public static final int resId2131296510 = 2131296510;
    public static final int resId2131296515 = 2131296515;
    public static final int resId2131296509 = 2131296509;
    public static final int resId2131296513 = 2131296513;
    public static final int resId2131296511 = 2131296511;
    public static final int resId2131296512 = 2131296512;
    public static final int resId2131296485 = 2131296485;
    public static final int resId2131296665 = 2131296665;
    public static final int resId2131296369 = 2131296369;
    public static final int resId2131296370 = 2131296370;
    public static final int resId2131296371 = 2131296371;
    public static final int resId2131296549 = 2131296549;
    public static final int resId2131296550 = 2131296550;
    public static final int resId2131296548 = 2131296548;
    public static final int resId2131296551 = 2131296551;
    public static final int resId2131296552 = 2131296552;
    /**
     * These four supply 2131296318 to 2131296321, the values that join the two long consecutive
     * runs declared above; 2131296321 is placed second.
     */
    public static final int resId2131296318 = 2131296318;
    public static final int resId2131296321 = 2131296321;
    public static final int resId2131296319 = 2131296319;
    public static final int resId2131296320 = 2131296320;
    public static final int resId2131296672 = 2131296672;
    public static final int resId2131296623 = 2131296623;
    public static final int resId2131296731 = 2131296731;
    public static final int resId2131296622 = 2131296622;
    public static final int resId2131296626 = 2131296626;
    public static final int resId2131296611 = 2131296611;
    public static final int resId2131296609 = 2131296609;
    public static final int resId2131296421 = 2131296421;
    public static final int resId2131296424 = 2131296424;
    public static final int resId2131296423 = 2131296423;
    public static final int resId2131296603 = 2131296603;
    public static final int resId2131296604 = 2131296604;
    public static final int resId2131296526 = 2131296526;
    public static final int resId2131296656 = 2131296656;
    public static final int resId2131296634 = 2131296634;
    public static final int resId2131296646 = 2131296646;
    public static final int resId2131296393 = 2131296393;
    public static final int resId2131296430 = 2131296430;
    public static final int resId2131296557 = 2131296557;
    public static final int resId2131296286 = 2131296286;
    public static final int resId2131296521 = 2131296521;
    public static final int resId2131296651 = 2131296651;
    public static final int resId2131296523 = 2131296523;
    public static final int resId2131296653 = 2131296653;
    /**
     * 2131296779 and 2131296778, declared here in descending order, are the two values the
     * 2131296775 to 2131296786 group further down does not contain.
     */
    public static final int resId2131296779 = 2131296779;
    public static final int resId2131296778 = 2131296778;
    public static final int resId2131296730 = 2131296730;
    public static final int resId2131296621 = 2131296621;
    public static final int resId2131296625 = 2131296625;
    public static final int resId2131296612 = 2131296612;
    public static final int resId2131296610 = 2131296610;
    public static final int resId2131296391 = 2131296391;
    public static final int resId2131296428 = 2131296428;
    public static final int resId2131296555 = 2131296555;
    public static final int resId2131296645 = 2131296645;
    public static final int resId2131296348 = 2131296348;
    public static final int resId2131296458 = 2131296458;
    public static final int resId2131296666 = 2131296666;
    public static final int resId2131296386 = 2131296386;
    public static final int resId2131296385 = 2131296385;
    public static final int resId2131296676 = 2131296676;
    public static final int resId2131296678 = 2131296678;
    public static final int resId2131296677 = 2131296677;
    public static final int resId2131296675 = 2131296675;
    public static final int resId2131296679 = 2131296679;
    public static final int resId2131296674 = 2131296674;
    public static final int resId2131296627 = 2131296627;
    public static final int resId2131296395 = 2131296395;
    public static final int resId2131296432 = 2131296432;
    public static final int resId2131296559 = 2131296559;
    public static final int resId2131296553 = 2131296553;
    public static final int resId2131296554 = 2131296554;
    /**
     * This group of seventeen spans 2131296810 to 2131296828. The two values it lacks, 2131296812
     * and 2131296814, are declared together later in the class.
     */
    public static final int resId2131296813 = 2131296813;
    public static final int resId2131296811 = 2131296811;
    public static final int resId2131296818 = 2131296818;
    public static final int resId2131296816 = 2131296816;
    public static final int resId2131296822 = 2131296822;
    public static final int resId2131296821 = 2131296821;
    public static final int resId2131296820 = 2131296820;
    public static final int resId2131296823 = 2131296823;
    public static final int resId2131296825 = 2131296825;
    public static final int resId2131296817 = 2131296817;
    public static final int resId2131296827 = 2131296827;
    public static final int resId2131296815 = 2131296815;
    public static final int resId2131296826 = 2131296826;
    public static final int resId2131296828 = 2131296828;
    public static final int resId2131296810 = 2131296810;
    public static final int resId2131296824 = 2131296824;
    public static final int resId2131296819 = 2131296819;
    public static final int resId2131296401 = 2131296401;
    public static final int resId2131296449 = 2131296449;
    public static final int resId2131296592 = 2131296592;
    public static final int resId2131296682 = 2131296682;
    public static final int resId2131296659 = 2131296659;
    public static final int resId2131296683 = 2131296683;
    public static final int resId2131296582 = 2131296582;
    public static final int resId2131296586 = 2131296586;
    public static final int resId2131296587 = 2131296587;
    /**
     * These ten lie between 2131296775 and 2131296786 in scattered order; together with 2131296778
     * and 2131296779, declared earlier, they fill that span.
     */
    public static final int resId2131296775 = 2131296775;
    public static final int resId2131296777 = 2131296777;
    public static final int resId2131296784 = 2131296784;
    public static final int resId2131296785 = 2131296785;
    public static final int resId2131296780 = 2131296780;
    public static final int resId2131296776 = 2131296776;
    public static final int resId2131296783 = 2131296783;
    public static final int resId2131296786 = 2131296786;
    public static final int resId2131296781 = 2131296781;
    public static final int resId2131296782 = 2131296782;
    /**
     * This constant and the thirteen after it cover 2131296790 through 2131296803 with no gap.
     * 2131296787 to 2131296789 appear separately a little further on, in the order 787, 789, 788.
     */
    public static final int resId2131296792 = 2131296792;
    public static final int resId2131296795 = 2131296795;
    public static final int resId2131296790 = 2131296790;
    public static final int resId2131296794 = 2131296794;
    public static final int resId2131296791 = 2131296791;
    public static final int resId2131296803 = 2131296803;
    public static final int resId2131296802 = 2131296802;
    public static final int resId2131296801 = 2131296801;
    public static final int resId2131296800 = 2131296800;
    public static final int resId2131296798 = 2131296798;
    public static final int resId2131296796 = 2131296796;
    public static final int resId2131296799 = 2131296799;
    public static final int resId2131296797 = 2131296797;
    public static final int resId2131296793 = 2131296793;
    public static final int resId2131296812 = 2131296812;
    public static final int resId2131296814 = 2131296814;
    public static final int resId2131296431 = 2131296431;
    public static final int resId2131296558 = 2131296558;
    public static final int resId2131296664 = 2131296664;
    public static final int resId2131296489 = 2131296489;
    public static final int resId2131296412 = 2131296412;
    public static final int resId2131296518 = 2131296518;
    public static final int resId2131296410 = 2131296410;
    public static final int resId2131296352 = 2131296352;
    public static final int resId2131296520 = 2131296520;
    public static final int resId2131296650 = 2131296650;
    public static final int resId2131296787 = 2131296787;
    public static final int resId2131296789 = 2131296789;
    public static final int resId2131296788 = 2131296788;
    public static final int resId2131296581 = 2131296581;
    public static final int resId2131296584 = 2131296584;
    public static final int resId2131296583 = 2131296583;
    public static final int resId2131296580 = 2131296580;
    public static final int resId2131296585 = 2131296585;
    public static final int resId2131296413 = 2131296413;
    public static final int resId2131296418 = 2131296418;
    public static final int resId2131296471 = 2131296471;
    public static final int resId2131296415 = 2131296415;
    public static final int resId2131296416 = 2131296416;
    public static final int resId2131296525 = 2131296525;
    public static final int resId2131296655 = 2131296655;
    public static final int resId2131296540 = 2131296540;
    public static final int resId2131296541 = 2131296541;
    public static final int resId2131296542 = 2131296542;
    public static final int resId2131296436 = 2131296436;
    public static final int resId2131296437 = 2131296437;
    public static final int resId2131296435 = 2131296435;
    public static final int resId2131296517 = 2131296517;
    public static final int resId2131296635 = 2131296635;
    public static final int resId2131296361 = 2131296361;
    public static final int resId2131296350 = 2131296350;
    public static final int resId2131296349 = 2131296349;
    public static final int resId2131296351 = 2131296351;
    public static final int resId2131296636 = 2131296636;
    public static final int resId2131296394 = 2131296394;
    /**
     * This block of twelve covers 2131296713 through 2131296724 in ascending order, except that
     * 2131296714 comes before 2131296713.
     */
    public static final int resId2131296714 = 2131296714;
    public static final int resId2131296713 = 2131296713;
    public static final int resId2131296715 = 2131296715;
    public static final int resId2131296716 = 2131296716;
    public static final int resId2131296717 = 2131296717;
    public static final int resId2131296718 = 2131296718;
    public static final int resId2131296719 = 2131296719;
    public static final int resId2131296720 = 2131296720;
    public static final int resId2131296721 = 2131296721;
    public static final int resId2131296722 = 2131296722;
    public static final int resId2131296723 = 2131296723;
    public static final int resId2131296724 = 2131296724;
    /**
     * The final block holds 2131296696 and then every value from 2131296700 to 2131296712, with
     * 2131296703 placed ahead of 2131296701 and 2131296702. 2131296697 to 2131296699 are declared
     * earlier in the class.
     */
    public static final int resId2131296696 = 2131296696;
    public static final int resId2131296700 = 2131296700;
    public static final int resId2131296703 = 2131296703;
    public static final int resId2131296701 = 2131296701;
    public static final int resId2131296702 = 2131296702;
    public static final int resId2131296704 = 2131296704;
    public static final int resId2131296705 = 2131296705;
    public static final int resId2131296706 = 2131296706;
    public static final int resId2131296707 = 2131296707;
    public static final int resId2131296708 = 2131296708;
    public static final int resId2131296709 = 2131296709;
    public static final int resId2131296710 = 2131296710;
    public static final int resId2131296711 = 2131296711;
    /**
     * 2131296712 ends the list but is not the largest value. Since order carries no meaning here,
     * a new constant can go anywhere in the class body.
     */
    public static final int resId2131296712 = 2131296712;
}
