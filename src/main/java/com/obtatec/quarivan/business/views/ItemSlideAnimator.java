/*
 * Moves a DragSortListView's floating item from where it was released to the slot it will drop
 * into. onStart records the two positions, sets the list's state and stores how far the float
 * point starts from the target. onUpdate shrinks that offset by the current fraction and moves the
 * float view. onStop completes the drop through finishDrop.
 */
package com.obtatec.quarivan.business.views;

import android.view.View;

/**
 *  Slides the floating item towards its drop position
 *
 */
class ItemSlideAnimator extends SlideAnimator {
	
	private float startOffsetY;
	private float startOffsetX;
	
	private int fromPosition;
	private int toPosition;

	final DragSortListView listView2;

	public ItemSlideAnimator(DragSortListView listView2,
			float maxAnimationDuration, int previousFloatViewDistance) {
		super(listView2, maxAnimationDuration, previousFloatViewDistance);
		this.listView2 = listView2;
	}
	
	 /**
	  * The target top depends on direction. Same position uses the child's top. Moving down
	  * subtracts half an item plus divider (100 and 2 give 51). Moving up lines the float view's
	  * bottom up that far below the child's bottom. A child outside the visible range cancels the
	  * animation and yields -1.
	  */
	 private int computeTargetY() {
		  final int firstPos = listView2.getFirstVisiblePosition();
	        final int dividerHeight = listView2.getDividerHeight();
	        final int deltaY = (listView2.itemHeight + dividerHeight) / 2;
	        final View first = listView2.getChildAt(fromPosition - firstPos);

	        if (first != null) {
	            if (fromPosition == toPosition) {
	                return first.getTop();
	            } else if (fromPosition < toPosition) {
	                return first.getTop() - deltaY;
	            }else{
	            	return first.getBottom() + deltaY - listView2.floatHeight;
	            }
	        } else {
	            // the target child is not visible; stop the animation
	            cancel();
	        }
	        return -1;
	    }

	@Override
	public void onStart() {

		fromPosition = this.listView2.currentPosition;
		toPosition = this.listView2.originalPosition;
		 listView2.dragState = 2;
			
        int targetY = computeTargetY();
        startOffsetY  = listView2.floatPoint.y - targetY;
        startOffsetX = listView2.floatPoint.x - listView2.getPaddingLeft(); 
        
	}
	
	@Override
	public void onUpdate(float timeFraction, float distance) {
		   int targetY =  computeTargetY();
		   int targetX = listView2.getPaddingLeft();
		   float floatToTopMousePadingX = listView2.floatPoint.x - targetX;
		   float floatToTopMousePadingY = listView2.floatPoint.y - targetY;
		   // fraction is 1 minus the value passed in, so a value of 0.25 with a starting y offset
		   // of 200 places the float 150 pixels from the target.
		   float fraction = 1 - distance;
		   
		   // Moves only when the new fraction is below the remaining share of the offset on either
		   // axis, so the float point never jumps back away from the target.
		   if(fraction < Math.abs(floatToTopMousePadingY / startOffsetY) 
				   || fraction < Math.abs(floatToTopMousePadingX / startOffsetX)){
			   
			   listView2.floatPoint.y = targetY + (int) ( startOffsetY * (fraction));
			   listView2.floatPoint.x = listView2.getPaddingLeft() + (int) (startOffsetX * (fraction));
			   listView2.moveFloatView(true);
		   }
	}
	
	@Override
	public void onStop(){
		listView2.finishDrop();
	}

}
