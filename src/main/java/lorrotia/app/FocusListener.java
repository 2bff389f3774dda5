/*
 * Declares one callback that receives a boolean focus flag.
 */
package lorrotia.app;

public interface  FocusListener {
	void onFocusChanged(boolean hasFocus);
}
