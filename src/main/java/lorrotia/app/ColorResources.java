/*
 * Holds 133 static final int constants: 78 plain-lettered names (A to BZ) and 55 with a _U suffix
 * (A_U to BC_U). Because they are compile-time constants, Java copies their values into every
 * class that reads them. A changed value therefore reaches those classes only after they are
 * recompiled.
 */
package lorrotia.app;

/**
 * Final with no declared constructor: the implicit public constructor still allows instances, but
 * they carry no state, so the constants are meant to be read statically.
 */
public final class ColorResources {

	/**
	 * Letter order says nothing about value order: COLOR_A is 2131099650 and COLOR_B 2131099651,
	 * but COLOR_C jumps to 2131099682 and COLOR_D falls back to 2131099677.
	 */
	public static final int COLOR_A = 2131099650;
	public static final int COLOR_B = 2131099651;
	public static final int COLOR_C = 2131099682;
	public static final int COLOR_D = 2131099677;
	public static final int COLOR_E = 2131099680;
	public static final int COLOR_F = 2131099678;
	public static final int COLOR_G = 2131099681;
	public static final int COLOR_H = 2131099759;
	public static final int COLOR_I = 2131099676;
	public static final int COLOR_J = 2131099675;
	public static final int COLOR_K = 2131099683;
	public static final int COLOR_L = 2131099671;
	public static final int COLOR_M = 2131099679;
	public static final int COLOR_N = 2131099754;
	public static final int COLOR_O = 2131099689;
	public static final int COLOR_P = 2131099706;
	public static final int COLOR_Q = 2131099707;
	public static final int COLOR_R = 2131099779;
	public static final int COLOR_S = 2131099745;
	public static final int COLOR_T = 2131099750;
	public static final int COLOR_U = 2131099699;
	public static final int COLOR_V = 2131099697;
	public static final int COLOR_W = 2131099698;
	public static final int COLOR_X = 2131099696;
	public static final int COLOR_Y = 2131099752;
	public static final int COLOR_Z = 2131099744;
	public static final int COLOR_AA = 2131099734;
	public static final int COLOR_AB = 2131099741;
	public static final int COLOR_AC = 2131099733;
	public static final int COLOR_AD = 2131099758;
	public static final int COLOR_AE = 2131099757;
	public static final int COLOR_AF = 2131099721;
	public static final int COLOR_AG = 2131099720;
	public static final int COLOR_AH = 2131099694;
	public static final int COLOR_AI = 2131099778;
	public static final int COLOR_AJ = 2131099710;
	public static final int COLOR_AK = 2131099747;
	public static final int COLOR_AL = 2131099735;
	public static final int COLOR_AM = 2131099756;
	public static final int COLOR_AN = 2131099684;
	public static final int COLOR_AO = 2131099709;
	public static final int COLOR_AP = 2131099743;
	public static final int COLOR_AQ = 2131099742;
	public static final int COLOR_AR = 2131099704;
	public static final int COLOR_AS = 2131099705;
	public static final int COLOR_AT = 2131099703;
	public static final int COLOR_AU = 2131099701;
	public static final int COLOR_AV = 2131099702;
	public static final int COLOR_AW = 2131099719;
	public static final int COLOR_AX = 2131099751;
	public static final int COLOR_AY = 2131099693;
	public static final int COLOR_AZ = 2131099767;
	/**
	 * The plain run continues past AZ with BA through BZ, giving 26 + 26 + 26 = 78 names before
	 * the _U run starts.
	 */
	public static final int COLOR_BA = 2131099728;
	public static final int COLOR_BB = 2131099687;
	public static final int COLOR_BC = 2131099774;
	public static final int COLOR_BD = 2131099775;
	public static final int COLOR_BE = 2131099685;
	public static final int COLOR_BF = 2131099672;
	public static final int COLOR_BG = 2131099712;
	public static final int COLOR_BH = 2131099669;
	public static final int COLOR_BI = 2131099665;
	public static final int COLOR_BJ = 2131099670;
	public static final int COLOR_BK = 2131099666;
	public static final int COLOR_BL = 2131099662;
	public static final int COLOR_BM = 2131099738;
	public static final int COLOR_BN = 2131099657;
	public static final int COLOR_BO = 2131099667;
	public static final int COLOR_BP = 2131099655;
	public static final int COLOR_BQ = 2131099659;
	public static final int COLOR_BR = 2131099656;
	public static final int COLOR_BS = 2131099649;
	public static final int COLOR_BT = 2131099654;
	/**
	 * Across both runs every value lies between 2131099648, held here by COLOR_BU, and 2131099780,
	 * held by COLOR_AR_U, a span of exactly 133 integers, the same as the number of constants.
	 */
	public static final int COLOR_BU = 2131099648;
	public static final int COLOR_BV = 2131099664;
	public static final int COLOR_BW = 2131099661;
	public static final int COLOR_BX = 2131099663;
	public static final int COLOR_BY = 2131099653;
	public static final int COLOR_BZ = 2131099658;
	/**
	 * The _U names start the letter sequence over from A, but each is a separate constant with its
	 * own value; COLOR_A_U is 2131099753, not COLOR_A's 2131099650.
	 */
	public static final int COLOR_A_U = 2131099753;
	public static final int COLOR_B_U = 2131099713;
	public static final int COLOR_C_U = 2131099690;
	public static final int COLOR_D_U = 2131099737;
	public static final int COLOR_E_U = 2131099716;
	public static final int COLOR_F_U = 2131099755;
	public static final int COLOR_G_U = 2131099692;
	public static final int COLOR_H_U = 2131099700;
	public static final int COLOR_I_U = 2131099695;
	public static final int COLOR_J_U = 2131099714;
	public static final int COLOR_K_U = 2131099711;
	public static final int COLOR_L_U = 2131099736;
	public static final int COLOR_M_U = 2131099708;
	public static final int COLOR_N_U = 2131099761;
	public static final int COLOR_O_U = 2131099739;
	public static final int COLOR_P_U = 2131099674;
	public static final int COLOR_Q_U = 2131099715;
	public static final int COLOR_R_U = 2131099740;
	public static final int COLOR_S_U = 2131099673;
	public static final int COLOR_T_U = 2131099777;
	public static final int COLOR_U_U = 2131099688;
	/**
	 * COLOR_V_U through COLOR_Z_U are one of the few stretches where letters and values rise
	 * together, one apart from 2131099723 to 2131099727.
	 */
	public static final int COLOR_V_U = 2131099723;
	public static final int COLOR_W_U = 2131099724;
	public static final int COLOR_X_U = 2131099725;
	public static final int COLOR_Y_U = 2131099726;
	public static final int COLOR_Z_U = 2131099727;
	public static final int COLOR_AA_U = 2131099763;
	public static final int COLOR_AB_U = 2131099762;
	public static final int COLOR_AC_U = 2131099764;
	public static final int COLOR_AD_U = 2131099770;
	public static final int COLOR_AE_U = 2131099765;
	public static final int COLOR_AF_U = 2131099772;
	public static final int COLOR_AG_U = 2131099766;
	public static final int COLOR_AH_U = 2131099768;
	public static final int COLOR_AI_U = 2131099769;
	public static final int COLOR_AJ_U = 2131099771;
	public static final int COLOR_AK_U = 2131099748;
	public static final int COLOR_AL_U = 2131099718;
	public static final int COLOR_AM_U = 2131099746;
	public static final int COLOR_AN_U = 2131099760;
	public static final int COLOR_AO_U = 2131099722;
	public static final int COLOR_AP_U = 2131099749;
	public static final int COLOR_AQ_U = 2131099773;
	public static final int COLOR_AR_U = 2131099780;
	public static final int COLOR_AS_U = 2131099776;
	public static final int COLOR_AT_U = 2131099717;
	/**
	 * COLOR_AU_U through COLOR_AX_U likewise climb one apart, 2131099729 to 2131099732, while
	 * 2131099728 just below them belongs to COLOR_BA in the plain run.
	 */
	public static final int COLOR_AU_U = 2131099729;
	public static final int COLOR_AV_U = 2131099730;
	public static final int COLOR_AW_U = 2131099731;
	public static final int COLOR_AX_U = 2131099732;
	public static final int COLOR_AY_U = 2131099691;
	public static final int COLOR_AZ_U = 2131099686;
	/**
	 * The _U run ends at BC_U, so unlike the plain run, which goes through BZ, it has no BD_U to
	 * BZ_U names.
	 */
	public static final int COLOR_BA_U = 2131099660;
	/**
	 * Neighbouring values can sit far apart in the listing: 2131099652 belongs to COLOR_BB_U while
	 * 2131099653 is COLOR_BY.
	 */
	public static final int COLOR_BB_U = 2131099652;
	public static final int COLOR_BC_U = 2131099668;

}
