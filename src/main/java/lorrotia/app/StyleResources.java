/*
 * Holds 29 static final int constants, STYLE_A to STYLE_Z plus STYLE_A_U to STYLE_C_U, which are
 * copied into using classes at compile time, so changed values need those classes rebuilt.
 */
package lorrotia.app;

public final class StyleResources {

	/**
	 * Values cover 2131296256 (STYLE_A_U) to 2131296284 (STYLE_K) without regard to letter order;
	 * STYLE_A is 2131296266 while STYLE_B is one lower.
	 */
	public static final int STYLE_A = 2131296266;
	public static final int STYLE_B = 2131296265;
	/**
	 * STYLE_C, STYLE_D and STYLE_E are consecutive, 2131296278 to 2131296280.
	 */
	public static final int STYLE_C = 2131296278;
	public static final int STYLE_D = 2131296279;
	public static final int STYLE_E = 2131296280;
	public static final int STYLE_F = 2131296270;
	public static final int STYLE_G = 2131296271;
	public static final int STYLE_H = 2131296275;
	public static final int STYLE_I = 2131296269;
	public static final int STYLE_J = 2131296268;
	public static final int STYLE_K = 2131296284;
	public static final int STYLE_L = 2131296259;
	public static final int STYLE_M = 2131296261;
	public static final int STYLE_N = 2131296257;
	public static final int STYLE_O = 2131296258;
	public static final int STYLE_P = 2131296264;
	public static final int STYLE_Q = 2131296272;
	public static final int STYLE_R = 2131296277;
	public static final int STYLE_S = 2131296281;
	public static final int STYLE_T = 2131296274;
	public static final int STYLE_U = 2131296260;
	public static final int STYLE_V = 2131296263;
	public static final int STYLE_W = 2131296262;
	public static final int STYLE_X = 2131296273;
	public static final int STYLE_Y = 2131296267;
	public static final int STYLE_Z = 2131296282;
	public static final int STYLE_A_U = 2131296256;
	public static final int STYLE_B_U = 2131296283;
	public static final int STYLE_C_U = 2131296276;

}
