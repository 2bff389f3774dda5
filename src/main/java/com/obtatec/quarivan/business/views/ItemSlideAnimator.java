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

	final DragSortListView dragSortListView;

	public ItemSlideAnimator(DragSortListView dragSortListView,
			float maxAnimationDuration, int previousFloatViewDistance) {
		super(dragSortListView, maxAnimationDuration, previousFloatViewDistance);
		this.dragSortListView = dragSortListView;
	}
	
	 /**
	  * The target top depends on direction. Same position uses the child's top. Moving down
	  * subtracts half an item plus divider (100 and 2 give 51). Moving up lines the float view's
	  * bottom up that far below the child's bottom. A child outside the visible range cancels the
	  * animation and yields -1.
	  */
	 private int computeTargetY() {
		  final int firstPos = dragSortListView.getFirstVisiblePosition();
	        final int dividerHeight = dragSortListView.getDividerHeight();
	        final int deltaY = (dragSortListView.itemHeight + dividerHeight) / 2;
	        final View first = dragSortListView.getChildAt(fromPosition - firstPos);

	        if (first != null) {
	            if (fromPosition == toPosition) {
	                return first.getTop();
	            } else if (fromPosition < toPosition) {
	                return first.getTop() - deltaY;
	            }else{
	            	return first.getBottom() + deltaY - dragSortListView.floatHeight;
	            }
	        } else {
	            // the target child is not visible; stop the animation
	            cancel();
	        }
	        return -1;
	    }

	@Override
	public void onStart() {

		fromPosition = this.dragSortListView.currentPosition;
		toPosition = this.dragSortListView.originalPosition;
		 dragSortListView.dragState = 2;
			
        int targetY = computeTargetY();
        startOffsetY  = dragSortListView.floatPoint.y - targetY;
        startOffsetX = dragSortListView.floatPoint.x - dragSortListView.getPaddingLeft(); 
        
	}
	
	@Override
	public void onUpdate(float timeFraction, float distance) {
		   int targetY =  computeTargetY();
		   int targetX = dragSortListView.getPaddingLeft();
		   float floatToTopMousePadingX = dragSortListView.floatPoint.x - targetX;
		   float floatToTopMousePadingY = dragSortListView.floatPoint.y - targetY;
		   // fraction is 1 minus the value passed in, so a value of 0.25 with a starting y offset
		   // of 200 places the float 150 pixels from the target.
		   float fraction = 1 - distance;
		   
		   // Moves only when the new fraction is below the remaining share of the offset on either
		   // axis, so the float point never jumps back away from the target.
		   if(fraction < Math.abs(floatToTopMousePadingY / startOffsetY) 
				   || fraction < Math.abs(floatToTopMousePadingX / startOffsetX)){
			   
			   dragSortListView.floatPoint.y = targetY + (int) ( startOffsetY * (fraction));
			   dragSortListView.floatPoint.x = dragSortListView.getPaddingLeft() + (int) (startOffsetX * (fraction));
			   dragSortListView.moveFloatView(true);
		   }
	}
	
	@Override
	public void onStop(){
		dragSortListView.finishDrop();
	}

}
