package com.edmodo.cropper.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.Pair;
import android.util.TypedValue;

import com.edmodo.cropper.cropwindow.CropOverlayView;
import com.edmodo.cropper.cropwindow.handle.Handle;

/**
 * A helper class for various CropHandle calculations
 */
public class CropHandleHelper {

  // Constants ///////////////////////////////////////////////////////////////

  private static final int handleSizeDp = 24;










  /**
   * Gets the offset from the touch point to the position of the given handle.
   * Handles that only move along one axis get a zero offset on the other axis.
   *
   * @return the (x, y) offset, or null if no handle is given.
   */
  public static Pair getHandleOffset(final Handle handle,
                                     final float touchX, final float touchY,
                                     final float left, final float top, final float right, final float bottom) {
    // A null result means no handle is being dragged, so callers must check it before unpacking
    // the pair.
    if (handle == null) {
      return null;
    }

    float x = 0;
    float y = 0;

    switch (handle) {
      case TOP_LEFT:
        x = left - touchX;
        y = top - touchY;
        break;
      case TOP_RIGHT:
        x = right - touchX;
        y = top - touchY;
        break;
      case BOTTOM_LEFT:
        x = left - touchX;
        y = bottom - touchY;
        break;
      case BOTTOM_RIGHT:
        x = right - touchX;
        y = bottom - touchY;
        break;
      case LEFT:
        x = left - touchX;
        y = 0;
        break;
      case TOP:
        x = 0;
        y = top - touchY;
        break;
      case RIGHT:
        x = right - touchX;
        y = 0;
        break;
      case BOTTOM:
        x = 0;
        y = bottom - touchY;
        break;
      case CENTER:
        // CENTER measures from the rectangle's midpoint: with left 0, right 100 and touchX 30, x
        // is 20.
        x = (right + left) / 2 - touchX;
        y = (top + bottom) / 2 - touchY;
        break;
    }

    return new Pair<Float, Float>(x, y);
  }

  // Static Methods //////////////////////////////////////////////////////////

  /**
   * Gets the Handle that is below the most recent touch down event.
   *
   * @param x               The x-coordinate of the touch point
   * @param y               The y-coordinate of the touch point
   * @param left            The x-coordinate of the left bound of the cropping rectangle
   * @param top             The y-coordinate of the top bound of the cropping rectangle
   * @param right           The x-coordinate of the right bound of the cropping rectangle
   * @param bottom          The y-coordinate of the bottom bound of the cropping rectangle
   * @param targetRadius    The target radius in pixels. The touch point must be this
   *                        close to a handle in order for the handle to be returned.
   * @return the first Handle found within the target radius of the touch point,
   * or null if no Handle is within the target radius.
   */
  public static Handle getTouchedHandle(final float x,
                                        final float y,
                                        final float left,
                                        final float top,
                                        final float right,
                                        final float bottom,
                                        final float targetRadius) {

    Handle touchedHandle = null;

    // Corners are tested first because each corner's hit box overlaps the two edges that meet
    // there, so a touch near a corner grabs the corner.
    if (isNearCorner(x, y, left, top, targetRadius)) {
      touchedHandle = Handle.TOP_LEFT;
    } else if (isNearCorner(x, y, right, top, targetRadius)) {
      touchedHandle = Handle.TOP_RIGHT;
    } else if (isNearCorner(x, y, left, bottom, targetRadius)) {
      touchedHandle = Handle.BOTTOM_LEFT;
    } else if (isNearCorner(x, y, right, bottom, targetRadius)) {
      touchedHandle = Handle.BOTTOM_RIGHT;
    } else if (isInsideRect(x, y, left, top, right, bottom) && isFreeAspectCenterAllowed()) {
      touchedHandle = Handle.CENTER;
    } else if (isOnHorizontalEdge(x, y, left, right, top, targetRadius)) {
      touchedHandle = Handle.TOP;
    } else if (isOnHorizontalEdge(x, y, left, right, bottom, targetRadius)) {
      touchedHandle = Handle.BOTTOM;
    } else if (isOnVerticalEdge(x, y, left, top, bottom, targetRadius)) {
      touchedHandle = Handle.LEFT;
    } else if (isOnVerticalEdge(x, y, right, top, bottom, targetRadius)) {
      touchedHandle = Handle.RIGHT;
    } else if (isInsideRect(x, y, left, top, right, bottom) && !isFreeAspectCenterAllowed()) {
      touchedHandle = Handle.CENTER;
    }

    return touchedHandle;
  }

  private static boolean isNearCorner(final float x, final float y,
                                      final float cornerX, final float cornerY,
                                      final float targetRadius) {
    // The hit area is a square, not a circle, and its bounds are inclusive on both axes.
    return Math.abs(x - cornerX) <= targetRadius && Math.abs(y - cornerY) <= targetRadius;
  }

  private static boolean isOnHorizontalEdge(final float x, final float y,
                                            final float left, final float right,
                                            final float horizontalY, final float targetRadius) {
    final float distanceFromHorizontal = Math.abs(y - horizontalY);
    // The x bounds are strict, but points at the exact corners were already taken by the corner
    // tests.
    return (x > left && x < right && distanceFromHorizontal <= targetRadius);
  }

  private static boolean isOnVerticalEdge(final float x, final float y,
                                          final float verticalX, final float top, final float bottom,
                                          final float targetRadius) {

    final float distanceFromVertical = Math.abs(x - verticalX);
    return (distanceFromVertical <= targetRadius && y > top && y < bottom);
  }

  private static boolean isInsideRect(final float x, final float y,
                                      final float left, final float top, final float right, final float bottom) {
    // Strict bounds: a point exactly on the border does not count as inside.
    return (x > left && x < right && y > top && y < bottom);
  }

  private static boolean isFreeAspectCenterAllowed() {
    // Free center dragging is allowed only while guidelines are not shown.
    return !CropOverlayView.showGuidelines();
  }

  /**
   * Gets the touch size of a handle in pixels.
   *
   * @return The touch size of a handle in pixels.
   */
  public static float getHandleSizeInPx(final Context context) {

    final Resources resources = context.getResources();
    // Converts 24 dp with the display density, so a density of 2.0 gives 48 px.
    final float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, handleSizeDp, resources.getDisplayMetrics());

    return px;
  }
}
