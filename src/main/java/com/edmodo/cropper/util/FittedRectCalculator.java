package com.edmodo.cropper.util;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

/**
 * A utility class for calculating the Rect of a Bitmap that is scaled 
 * to fit within a View, maintaining the Bitmap's aspect ratio.
 * 
 * This class is useful even when the Bitmap and View rectangles are 
 * identical. In this case, the View and Bitmap will contain identical
 * Rects. This is useful as a clarification of intent when determining
 * the fitting Rect of the Bitmap.
 */
public class FittedRectCalculator {
	
	// Static Methods //////////////////////////////////////////////////////////
	
	/**
	 * Gets the Rect of the displayed Bitmap image, based on the Bitmap and View dimensions.
	 * 
	 * @param bitmap the Bitmap that will be scaled to fit within the given bounds
	 * @param canvasView the View that will contain the scaled Bitmap
	 */
	public static Rect getFittedBitmapRect(final Bitmap bitmap, final View canvasView) {
		
		final int imageWidth= bitmap.getWidth();
		final int imageHeight = bitmap.getHeight();
		final int viewWidth = canvasView.getWidth();
		final int viewHeight = canvasView.getHeight();
		
		return computeFittedRect(imageWidth, imageHeight, viewWidth, viewHeight);
	}
	
	/**
	 * Gets the Rect of the displayed Bitmap image, based on the Bitmap and View dimensions.
	 * 
	 * @param imageWidth the original image width 
	 * @param imageHeight the original image height
	 * @param viewWidth the width of the drawing view
	 * @param viewHeight the height of the drawing view
	 */
	public static Rect getFittedRect(final int imageWidth, final int imageHeight, final int viewWidth, final int viewHeight) {
		return computeFittedRect(imageWidth, imageHeight, viewWidth, viewHeight);
	}
	
	/** 
	 * Computes a Rectangle that fits inside a view, centered in it.
	 * Images that already fit keep their own size.
	 */
	private static Rect computeFittedRect(final int imageWidth,
										 final int imageHeight,
										 final int viewWidth,
										 final int viewHeight) {
		
		// A ratio is computed only when the view is smaller than the image on that axis; infinity
		// marks an axis that already fits, so the smaller ratio names the limiting axis and images
		// are never scaled up.
		final double viewToBitmapWidthRatio = (viewWidth < imageWidth) ? (double) viewWidth / imageWidth : Double.POSITIVE_INFINITY;
		final double viewToBitmapHeightRatio = (viewHeight < imageHeight) ? (double) viewHeight / imageHeight : Double.POSITIVE_INFINITY;
		
		// Size of the displayed bitmap image after scaling it down to fit inside our view.
		double scaledBitmapWidth;
		double scaledBitmapHeight;
		
		// The image fits on both axes, so it keeps its own size and is only centered.
		if (viewToBitmapWidthRatio == Double.POSITIVE_INFINITY && viewToBitmapHeightRatio == Double.POSITIVE_INFINITY) {
			scaledBitmapWidth = imageWidth;
			scaledBitmapHeight = imageHeight;
		} else if (viewToBitmapWidthRatio <= viewToBitmapHeightRatio) {
			// The width is the limiting dimension, so it fills the view exactly.
			scaledBitmapWidth = viewWidth;
			// For example, a 2000x1000 image in a 1000x1000 view has width ratio 0.5 against
			// infinity, giving 1000x500 with top 250.
			scaledBitmapHeight = imageHeight * scaledBitmapWidth / imageWidth;
		} else {
			// The height is the limiting dimension, so it fills the view exactly.
			scaledBitmapHeight = viewHeight;
			scaledBitmapWidth = imageWidth * scaledBitmapHeight / imageHeight;
		}
		
		int left = 0;
		int top = 0;
		
		// Only the axis that does not fill the view gets an offset; an image that kept its own
		// size is centered on both axes.
		if(scaledBitmapWidth == viewWidth) {
			top = (int)Math.round((viewHeight - scaledBitmapHeight) / 2);
		} else if(scaledBitmapHeight == viewHeight) {
			left = (int)Math.round(((viewWidth - scaledBitmapWidth)/ 2));
		} else {
			left = (int)Math.round((viewWidth - scaledBitmapWidth) / 2);
			top = (int)Math.round((viewHeight - scaledBitmapHeight) / 2);
		}
		
		// ceil rounds a fractional scaled size up, so the rect does not lose a partial pixel.
		int right = (int) Math.ceil(scaledBitmapWidth) + left;
		int bottom = (int) Math.ceil(scaledBitmapHeight) + top;
		
		return new Rect(left, top, right, bottom);
	}
}
