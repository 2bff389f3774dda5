/*
 * Moves an AmigoActionBarContainer's parts on every frame of a slide, using the animated int as a
 * vertical offset in pixels. The container's bottom, the tab container's top, the header's bottom,
 * and the context and action bar views all shift by that offset. The header height is re-reported,
 * and the slide listener receives the fraction revealed.
 */
package com.lorrotia.internal.widget;

import android.animation.ValueAnimator;

class ContainerHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AmigoActionBarContainer container;

    ContainerHeightUpdateListener(AmigoActionBarContainer amigoactionbarcontainer) {
        container = amigoactionbarcontainer;
    }

    public void onAnimationUpdate(ValueAnimator valueanimator) {

        int valueAnimator = ((Integer) valueanimator.getAnimatedValue()).intValue();
        // Each view keeps its height of actionBarHeight while its top moves with the offset.
        container.setBottom(container.actionBarHeight + valueAnimator);
        container.getTabContainer().setTop(container.tabContainerTop + valueAnimator);
        container.headerView.setBottom(valueAnimator);
        container.updateHeaderHeight(container.headerView.getHeight());

        if (container.contextView != null) {
            container.contextView.setTop(valueAnimator);
            container.contextView.setBottom(container.actionBarHeight + valueAnimator);
        }
        container.actionBarView.setTop(valueAnimator);
        container.actionBarView.setBottom(container.actionBarHeight + valueAnimator);
        if (container.slideListener != null) {
            // The float cast avoids integer division; for example, an offset of 150 with
            // headerHeight 300 reports 0.5.
            container.slideListener.onSlide(
                    (float) valueAnimator / container.headerHeight, valueAnimator);
        }

    }
}
