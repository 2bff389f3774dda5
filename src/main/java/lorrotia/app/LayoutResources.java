/*
 * Holds 51 static final int constants, LAYOUT_A to LAYOUT_Z and LAYOUT_A_U to LAYOUT_Y_U. Being
 * compile-time constants, they are copied into the classes that use them, so value changes need
 * those classes recompiled.
 */
package lorrotia.app;

public final class LayoutResources {

	/**
	 * Values span 2130968576 (LAYOUT_D_U) to 2130968626 (LAYOUT_X_U), 51 integers for 51 names,
	 * and do not follow letter order: LAYOUT_A is 2130968612 but LAYOUT_C is 2130968611.
	 */
	public static final int LAYOUT_A = 2130968612;
	public static final int LAYOUT_B = 2130968613;
	public static final int LAYOUT_C = 2130968611;
	public static final int LAYOUT_D = 2130968610;
	public static final int LAYOUT_E = 2130968605;
	public static final int LAYOUT_F = 2130968604;
	public static final int LAYOUT_G = 2130968609;
	public static final int LAYOUT_H = 2130968580;
	public static final int LAYOUT_I = 2130968599;
	public static final int LAYOUT_J = 2130968600;
	public static final int LAYOUT_K = 2130968602;
	public static final int LAYOUT_L = 2130968601;
	public static final int LAYOUT_M = 2130968581;
	public static final int LAYOUT_N = 2130968587;
	public static final int LAYOUT_O = 2130968583;
	public static final int LAYOUT_P = 2130968589;
	public static final int LAYOUT_Q = 2130968585;
	public static final int LAYOUT_R = 2130968591;
	public static final int LAYOUT_S = 2130968593;
	public static final int LAYOUT_T = 2130968578;
	public static final int LAYOUT_U = 2130968579;
	public static final int LAYOUT_V = 2130968582;
	public static final int LAYOUT_W = 2130968588;
	public static final int LAYOUT_X = 2130968584;
	public static final int LAYOUT_Y = 2130968590;
	public static final int LAYOUT_Z = 2130968586;
	public static final int LAYOUT_A_U = 2130968592;
	public static final int LAYOUT_B_U = 2130968594;
	public static final int LAYOUT_C_U = 2130968614;
	public static final int LAYOUT_D_U = 2130968576;
	public static final int LAYOUT_E_U = 2130968598;
	public static final int LAYOUT_F_U = 2130968597;
	public static final int LAYOUT_G_U = 2130968596;
	public static final int LAYOUT_H_U = 2130968595;
	public static final int LAYOUT_I_U = 2130968577;
	public static final int LAYOUT_J_U = 2130968608;
	/**
	 * LAYOUT_K_U through LAYOUT_P_U rise one apart from 2130968615 to 2130968620. LAYOUT_R_U to
	 * LAYOUT_U_U do the same from 2130968621 to 2130968624, and LAYOUT_W_U and LAYOUT_X_U continue
	 * with 2130968625 and 2130968626.
	 */
	public static final int LAYOUT_K_U = 2130968615;
	public static final int LAYOUT_L_U = 2130968616;
	public static final int LAYOUT_M_U = 2130968617;
	public static final int LAYOUT_N_U = 2130968618;
	public static final int LAYOUT_O_U = 2130968619;
	public static final int LAYOUT_P_U = 2130968620;
	/**
	 * LAYOUT_Q_U breaks that climb with 2130968603, as LAYOUT_V_U does with 2130968606.
	 */
	public static final int LAYOUT_Q_U = 2130968603;
	public static final int LAYOUT_R_U = 2130968621;
	public static final int LAYOUT_S_U = 2130968622;
	public static final int LAYOUT_T_U = 2130968623;
	public static final int LAYOUT_U_U = 2130968624;
	public static final int LAYOUT_V_U = 2130968606;
	public static final int LAYOUT_W_U = 2130968625;
	public static final int LAYOUT_X_U = 2130968626;
	public static final int LAYOUT_Y_U = 2130968607;

}
