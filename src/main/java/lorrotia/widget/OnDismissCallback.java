/*
 * Callback with no arguments run on dismissal.
 */
package lorrotia.widget;

public interface OnDismissCallback
{

    public abstract void onDismissed();
}
