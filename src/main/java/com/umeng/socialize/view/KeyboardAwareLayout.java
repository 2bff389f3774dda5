/*
 * A frame layout that reacts to its own resizes in portrait mode by posting a hide or show task
 * for the second view onto the host's handler, so the change runs later rather than inside the
 * size callback.
 */
package com.umeng.socialize.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.umeng.socialize.utils.PlatformUtils;

class KeyboardAwareLayout extends FrameLayout {

      final SharePanelView host;
      private final View firstView;
      private final View secondView;
      private final int threshold;

      KeyboardAwareLayout(final SharePanelView host, final Context context, final View firstView, final View secondView, final int threshold) {
            super(context);
            this.host = host;
            this.firstView = firstView;
            this.secondView = secondView;
            this.threshold = threshold;
      }

      // Toggles the second view when the layout height crosses the threshold.
      private void updateVisibility(final View firstView, final View secondView, final int threshold, final int height) {
            // Checking the current visibility means a task is posted only on a crossing; e.g. with
            // threshold 500, height 480 and the second view visible, a hide is posted.
            if (secondView.getVisibility() == VISIBLE && height < threshold)
                  host.handler.post(new HideViewTask(this, secondView, firstView));
            else if (secondView.getVisibility() != VISIBLE && height >= threshold)
                  host.handler.post(new ShowViewTask(this, secondView, firstView));
      }

      @Override
      protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Landscape resizes are ignored, so the views keep their last state.
            if (!PlatformUtils.isLandscape(host.context))
                  updateVisibility(firstView, secondView, threshold, h);
      }

}
