/*
 * Holds 124 static final int constants: 72 plain-lettered names (A to BT) and 52 with a _U suffix
 * (A_U to AZ_U). As compile-time constants they are copied into the classes that use them, so a
 * changed value reaches those classes only when they are recompiled.
 */
package lorrotia.app;

/**
 * Final and never needs instances; the implicit public constructor creates objects that hold no
 * state.
 */
public final class ViewIdResources {
	
	/**
	 * Letters do not track values: VIEW_ID_A is 2131230772, VIEW_ID_B 2131230797 and VIEW_ID_C
	 * 2131230762.
	 */
	public static final int VIEW_ID_A = 2131230772;
	public static final int VIEW_ID_B = 2131230797;
	public static final int VIEW_ID_C = 2131230762;
	public static final int VIEW_ID_D = 2131230842;
	public static final int VIEW_ID_E = 2131230764;
	public static final int VIEW_ID_F = 2131230763;
	public static final int VIEW_ID_G = 2131230821;
	public static final int VIEW_ID_H = 2131230820;
	/**
	 * VIEW_ID_I through VIEW_ID_T together occupy 2131230808 to 2131230819, one value each, but in
	 * shuffled order: VIEW_ID_S takes the lowest and VIEW_ID_T the highest.
	 */
	public static final int VIEW_ID_I = 2131230809;
	public static final int VIEW_ID_J = 2131230811;
	public static final int VIEW_ID_K = 2131230813;
	public static final int VIEW_ID_L = 2131230815;
	public static final int VIEW_ID_M = 2131230817;
	public static final int VIEW_ID_N = 2131230816;
	public static final int VIEW_ID_O = 2131230812;
	public static final int VIEW_ID_P = 2131230810;
	public static final int VIEW_ID_Q = 2131230818;
	public static final int VIEW_ID_R = 2131230814;
	public static final int VIEW_ID_S = 2131230808;
	public static final int VIEW_ID_T = 2131230819;
	/**
	 * VIEW_ID_U to VIEW_ID_Y fill 2131230803 to 2131230807, with VIEW_ID_V and VIEW_ID_X
	 * exchanging places against letter order.
	 */
	public static final int VIEW_ID_U = 2131230803;
	public static final int VIEW_ID_V = 2131230806;
	public static final int VIEW_ID_W = 2131230805;
	public static final int VIEW_ID_X = 2131230804;
	public static final int VIEW_ID_Y = 2131230807;
	public static final int VIEW_ID_Z = 2131230767;
	public static final int VIEW_ID_AA = 2131230732;
	public static final int VIEW_ID_AB = 2131230736;
	public static final int VIEW_ID_AC = 2131230759;
	public static final int VIEW_ID_AD = 2131230753;
	public static final int VIEW_ID_AE = 2131230754;
	public static final int VIEW_ID_AF = 2131230745;
	public static final int VIEW_ID_AG = 2131230748;
	public static final int VIEW_ID_AH = 2131230749;
	public static final int VIEW_ID_AI = 2131230746;
	public static final int VIEW_ID_AJ = 2131230747;
	public static final int VIEW_ID_AK = 2131230725;
	public static final int VIEW_ID_AL = 2131230752;
	/**
	 * The smallest value in the class, 2131230720, is here; the largest, 2131230843, is
	 * VIEW_ID_C_U, so the span holds 124 integers, matching the constant count.
	 */
	public static final int VIEW_ID_AM = 2131230720;
	public static final int VIEW_ID_AN = 2131230723;
	public static final int VIEW_ID_AO = 2131230724;
	public static final int VIEW_ID_AP = 2131230721;
	public static final int VIEW_ID_AQ = 2131230722;
	public static final int VIEW_ID_AR = 2131230765;
	public static final int VIEW_ID_AS = 2131230801;
	public static final int VIEW_ID_AT = 2131230793;
	public static final int VIEW_ID_AU = 2131230750;
	public static final int VIEW_ID_AV = 2131230751;
	public static final int VIEW_ID_AW = 2131230825;
	public static final int VIEW_ID_AX = 2131230827;
	public static final int VIEW_ID_AY = 2131230826;
	public static final int VIEW_ID_AZ = 2131230837;
	public static final int VIEW_ID_BA = 2131230766;
	public static final int VIEW_ID_BB = 2131230775;
	public static final int VIEW_ID_BC = 2131230777;
	public static final int VIEW_ID_BD = 2131230782;
	public static final int VIEW_ID_BE = 2131230779;
	public static final int VIEW_ID_BF = 2131230784;
	public static final int VIEW_ID_BG = 2131230778;
	public static final int VIEW_ID_BH = 2131230783;
	public static final int VIEW_ID_BI = 2131230781;
	public static final int VIEW_ID_BJ = 2131230785;
	public static final int VIEW_ID_BK = 2131230787;
	public static final int VIEW_ID_BL = 2131230788;
	public static final int VIEW_ID_BM = 2131230791;
	public static final int VIEW_ID_BN = 2131230792;
	public static final int VIEW_ID_BO = 2131230796;
	public static final int VIEW_ID_BP = 2131230774;
	public static final int VIEW_ID_BQ = 2131230776;
	public static final int VIEW_ID_BR = 2131230780;
	public static final int VIEW_ID_BS = 2131230795;
	public static final int VIEW_ID_BT = 2131230786;
	/**
	 * The _U run restarts at A; VIEW_ID_A_U is 2131230768, unrelated to VIEW_ID_A's 2131230772.
	 */
	public static final int VIEW_ID_A_U = 2131230768;
	public static final int VIEW_ID_B_U = 2131230761;
	public static final int VIEW_ID_C_U = 2131230843;
	public static final int VIEW_ID_D_U = 2131230802;
	public static final int VIEW_ID_E_U = 2131230824;
	public static final int VIEW_ID_F_U = 2131230823;
	public static final int VIEW_ID_G_U = 2131230822;
	public static final int VIEW_ID_H_U = 2131230729;
	public static final int VIEW_ID_I_U = 2131230733;
	public static final int VIEW_ID_J_U = 2131230760;
	public static final int VIEW_ID_K_U = 2131230737;
	public static final int VIEW_ID_L_U = 2131230741;
	public static final int VIEW_ID_M_U = 2131230738;
	public static final int VIEW_ID_N_U = 2131230742;
	public static final int VIEW_ID_O_U = 2131230739;
	public static final int VIEW_ID_P_U = 2131230743;
	public static final int VIEW_ID_Q_U = 2131230740;
	public static final int VIEW_ID_R_U = 2131230744;
	public static final int VIEW_ID_S_U = 2131230757;
	public static final int VIEW_ID_T_U = 2131230758;
	public static final int VIEW_ID_U_U = 2131230755;
	public static final int VIEW_ID_V_U = 2131230756;
	public static final int VIEW_ID_W_U = 2131230730;
	public static final int VIEW_ID_X_U = 2131230734;
	public static final int VIEW_ID_Y_U = 2131230731;
	public static final int VIEW_ID_Z_U = 2131230735;
	/**
	 * VIEW_ID_AA_U to VIEW_ID_AM_U sit within 2131230828 to 2131230841; the one value in that
	 * stretch they skip, 2131230837, is VIEW_ID_AZ from the plain run.
	 */
	public static final int VIEW_ID_AA_U = 2131230838;
	public static final int VIEW_ID_AB_U = 2131230841;
	public static final int VIEW_ID_AC_U = 2131230840;
	public static final int VIEW_ID_AD_U = 2131230829;
	public static final int VIEW_ID_AE_U = 2131230832;
	public static final int VIEW_ID_AF_U = 2131230828;
	public static final int VIEW_ID_AG_U = 2131230831;
	public static final int VIEW_ID_AH_U = 2131230830;
	public static final int VIEW_ID_AI_U = 2131230833;
	public static final int VIEW_ID_AJ_U = 2131230834;
	public static final int VIEW_ID_AK_U = 2131230835;
	public static final int VIEW_ID_AL_U = 2131230836;
	public static final int VIEW_ID_AM_U = 2131230839;
	public static final int VIEW_ID_AN_U = 2131230773;
	/**
	 * VIEW_ID_AO_U, VIEW_ID_AP_U and VIEW_ID_AQ_U are consecutive, 2131230726 to 2131230728.
	 */
	public static final int VIEW_ID_AO_U = 2131230726;
	public static final int VIEW_ID_AP_U = 2131230727;
	public static final int VIEW_ID_AQ_U = 2131230728;
	public static final int VIEW_ID_AR_U = 2131230798;
	public static final int VIEW_ID_AS_U = 2131230794;
	public static final int VIEW_ID_AT_U = 2131230769;
	public static final int VIEW_ID_AU_U = 2131230771;
	public static final int VIEW_ID_AV_U = 2131230770;
	public static final int VIEW_ID_AW_U = 2131230789;
	public static final int VIEW_ID_AX_U = 2131230790;
	public static final int VIEW_ID_AY_U = 2131230800;
	/**
	 * The _U run stops at AZ_U, while the plain run reaches BT.
	 */
	public static final int VIEW_ID_AZ_U = 2131230799;

}
