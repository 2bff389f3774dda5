package lorrotia.app;

import android.app.FragmentTransaction;

/**
 * Interface implemented by objects that wish to respond to changes in tab
 * selection.
 */
public interface TabListener {
	/**
	 * Called when a tab that is already selected is chosen again by the user.
	 * 
	 * @param tab
	 *            The tab that was reselected.
	 * @param ft
	 *            A {@link FragmentTransaction} for queuing fragment operations.
	 */
	public void onTabReselected(Tab tab, FragmentTransaction ft);

	/**
	 * Called when a tab enters the selected state.
	 * 
	 * @param tab
	 *            The tab that was selected
	 * @param ft
	 *            A {@link FragmentTransaction} for queuing fragment operations.
	 */
	public void onTabSelected(Tab tab, FragmentTransaction ft);

	/**
	 * Called when a tab exits the selected state.
	 * 
	 * @param tab
	 *            The tab that was unselected
	 * @param ft
	 *            A {@link FragmentTransaction} for queuing fragment operations.
	 */
	public void onTabUnselected(Tab tab, FragmentTransaction ft);
}
