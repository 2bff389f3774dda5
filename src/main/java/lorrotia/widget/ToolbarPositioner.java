/*
 * Places a toolbar at a screen point, either above or below it, with or without animation.
 */
package lorrotia.widget;

interface ToolbarPositioner {
	void showAt(int x, int y, boolean above, boolean animated);
}
