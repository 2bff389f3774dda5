/*
 * Stretches one view taller than its measured height and later restores it. The target height
 * grows by up to 30% of the start height, and less the further originY is along totalY. stepHeight
 * moves currentHeight toward the target, and applyCurrentHeight writes it to the layout params.
 * StretchUpdateListener and StretchAnimatorListener drive the same fields from an animator.
 */
package lorrotia.widget;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class StretchAnimation {
  final StretchAnimationManager owner;
  int currentHeight;
  final int stepSize;
  int originalHeight = 0;
  View view;
  int startHeight;
  int targetHeight;
  int heightDelta;
  
  public StretchAnimation(StretchAnimationManager stretchAnimationManager, 
      View itemview, int originY, int totalY, int orilaHeight) {
    owner = stretchAnimationManager;
    this.stepSize = 10;
    view = itemview;
    originalHeight = orilaHeight;
    Log.d("AmigoStretchAnimationa->", "mOriginLPheight->" + originalHeight);
    int measuredHeight = view.getMeasuredHeight();
    currentHeight = measuredHeight;
    startHeight = measuredHeight;
    // Integer maths: with start 100, stretch = 30 - 30 * originY / totalY. So originY 0 gives 130,
    // originY 50 of 100 gives 115, and originY equal to totalY gives 100. A totalY of 0 throws
    // ArithmeticException.
    targetHeight = (startHeight + startHeight * 3 / 10 - startHeight * 3
        / 10 * originY / totalY);
    heightDelta = (targetHeight - startHeight);
  }

  public void applyCurrentHeight() {
    // Skips setting layout params when the view already measures at the tracked height, which
    // avoids a needless layout pass.
    if (view.getMeasuredHeight() == currentHeight)
      return;
    ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
    layoutParams.height = currentHeight;
    view.setLayoutParams(layoutParams);
  }

  /**
   * Grows the height only while it is at or below the target. A fast drag, with speed above 100,
   * adds a quarter of the delta, for example 7 for a delta of 30. A slow drag adds 4. The result
   * is capped at the target.
   */
  public void stepHeight(int velocityY) {
    if (currentHeight <= targetHeight) {
      if (Math.abs(velocityY) > 100)
        currentHeight += heightDelta / 4;
      else
        currentHeight += 4;
      if (currentHeight > targetHeight)
        currentHeight = targetHeight;
    }
  }
  
  public void restoreOriginalHeight() {
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      layoutParams.height = originalHeight;
      view.setLayoutParams(layoutParams);
  }
}
