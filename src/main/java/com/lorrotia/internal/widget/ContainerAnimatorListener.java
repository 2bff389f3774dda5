/*
 * Restores an AmigoActionBarContainer after a slide animation, whether it finishes or is
 * cancelled. The context view and action bar become clickable again, and the slide listener hears
 * an offset of 0 followed by the end of the slide.
 */
package com.lorrotia.internal.widget;

import android.animation.Animator;

class ContainerAnimatorListener implements Animator.AnimatorListener {
    final AmigoActionBarContainer container;

    ContainerAnimatorListener(AmigoActionBarContainer amigoactionbarcontainer) {
        container = amigoactionbarcontainer;
    }

    public void onAnimationCancel(Animator animator) {

        if (container.contextView != null) {
            container.contextView.setClickable(true);
        }
        container.actionBarView.setClickable(true);
        if (container.slideListener != null) {

            // Cancel runs the same steps as end, so an interrupted slide leaves the same state as
            // a finished one.
            container.slideListener.onSlide(0.0F, 0);
            container.slideListener.onSlideEnd();

        }
    }

    public void onAnimationEnd(Animator animator) {


        if (container.contextView != null) {
            container.contextView.setClickable(true);
        }
        container.actionBarView.setClickable(true);
        if (container.slideListener != null) {

            container.slideListener.onSlide(0.0F, 0);
            container.slideListener.onSlideEnd();

        }
    }

    public void onAnimationRepeat(Animator animator) {

    }

    public void onAnimationStart(Animator animator) {

    }
}
