/*
 * Callback for a view chosen from the overflow, returning whether handled.
 */
package lorrotia.widget;

import android.view.View;

public interface OnMoreItemListener
{

    public abstract boolean onMoreItemSelected(View view);
}
