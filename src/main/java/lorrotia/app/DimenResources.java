/*
 * Four int constants, 2131165184 to 2131165187, copied into using classes at compile time.
 */
package lorrotia.app;

public final class DimenResources {

	public static final int DIMEN_A = 2131165185;
	public static final int DIMEN_B = 2131165187;
	public static final int DIMEN_C = 2131165186;
	public static final int DIMEN_D = 2131165184;
	
}
