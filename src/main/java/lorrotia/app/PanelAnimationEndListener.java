/*
 * When its animator finishes, clears the controller's currentAnimator field and requests a new
 * layout pass on the controller's container view.
 */
package lorrotia.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PanelAnimationEndListener
	extends AnimatorListenerAdapter
{
	final PanelController panel;
	
	PanelAnimationEndListener(PanelController panel)
	{
		this.panel = panel;
	}
	
	@Override
	public void onAnimationEnd(Animator animation)
	{
		panel.currentAnimator = null;
		panel.containerView.requestLayout();
	}
}
