/*
 * Finishes a hide animation: resets both translations when contentView exists, sets the container
 * to View.GONE (8), and clears the animating flag and current animator. It then calls
 * onPanelHidden and refits system windows if a window layout exists.
 */
package lorrotia.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PanelHideAnimationListener
	extends AnimatorListenerAdapter
{
	final PanelController panel;
	
	PanelHideAnimationListener(PanelController panel)
	{
		this.panel = panel;
	}
	
	@Override
	public void onAnimationEnd(Animator animation)
	{ 
		if (panel.contentView != null)
		{
			panel.contentView.setTranslationY(0.0F);
			panel.containerView.setTranslationY(0.0F);
		}
		panel.containerView.setVisibility(8);
		panel.actionContainer.setAnimating(false);
		panel.currentAnimator = null;
		panel.onPanelHidden();
		if (panel.windowLayout != null) {
			panel.windowLayout.requestFitSystemWindows();
		}
			
	}
}
