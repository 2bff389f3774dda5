/*
 * Horizontal strip view that turns a StripAdapter's items into child views placed side by side.
 * Setting an adapter rebuilds every child, gives each a focus listener and pushes adapter
 * drawables into FitImageView children before requesting layout. onLayout positions children left
 * to right with spacing, records each child's left and right edge in childBounds and updates
 * contentWidth; getChildStart reads those edges back. onMeasure passes the current height to the
 * adapter and rebuilds the views when the child count no longer matches the adapter.
 */
package com.umeng.newxp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal strip that displays the adapter's item views.
 */
public class HorizontalStrip extends AbsHorizontalStrip {

	private StripAdapter adapter;

	protected final float density;

	/**
	 * Reused output holder: both compute helpers overwrite it through adapter.layoutItem and read
	 * one field back.
	 */
	private final StripItemInfo measureResult=new StripItemInfo();

	private int solidColor;


	public HorizontalStrip(Context ctx, AttributeSet set) {
		this(ctx, set, 0);
	}

	public HorizontalStrip(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		density = context.getResources().getDisplayMetrics().density;
		solidColor=Color.BLACK;
	}

	/**
	 * Lays out the item at index and returns its length.
	 */
	private int computeWidth(int index){
		adapter.layoutItem(index,measureResult,density);
		return measureResult.getLength();
	}

	/**
	 * Lays out the item at index and returns its offset.
	 */
	private int computeChildCount(int index){
		adapter.layoutItem(index, measureResult,density);
		return measureResult.getOffset();
	}

	private int getChildWidth(int index){
		return getChildAt(index).getWidth();
	}

	/**
	 * Clears children and recorded bounds first, so entries from an earlier adapter do not
	 * survive; with a null adapter the strip stays empty.
	 */
	protected void rebuildViews() {
		removeAllViews();
		childBounds.clear();
		final StripAdapter adapter=this.adapter;
		if(null==adapter)return;

		final int itemCount=this.adapter.getItemCount();
		for(int index=0;index<itemCount;++index){
			final View view=adapter.createItemView(context, this,index);
			view.setOnFocusChangeListener(new StripFocusListener(this, this,index));
			addView(view);
		}

		refreshChildDrawables();
	}

	private void refreshChildDrawables(){
		// Child index i matches adapter index i because rebuildViews added one view per item in
		// order.
		for(int i=0; i < adapter.getItemCount(); i++){
			final View child=this.getChildAt(i);
			Drawable d=adapter.getDrawable(i);
			if(child instanceof FitImageView && d != null){
				((FitImageView)child).setDrawableFitXY(d);
			}
		}
		requestLayout();
	}

	public void setAdapter(StripAdapter a) {
		this.adapter = a;
		rebuildViews();
	}


	@Override
	protected float getScrollRange(float density) {
		float range = 0;
		for(int i=0;i<getChildCount();++i){
			range += getChildWidth(i);
		}
		return range;
	}

	@Override
	protected float getScrollExtent(float density) {
		float range = 0;
		for(int i=0;i<getChildCount();++i){
			range += getChildWidth(i);
		}
		return range;
	}

	@Override
	protected float getLeftFadingEdgeStrength() {
		return 0;
	}

	@Override
	protected float getRightFadingEdgeStrength() {
		return 0;
	}

	@Override
	public int getSolidColor() {
		return solidColor;
	}

	@Override
	protected float getChildStart(int index) {
		// Bounds exist only after onLayout has run; until then every child starts at 0.
		if (childBounds.containsKey(index)) {
			return childBounds.get(index)[0];
		}
		return 0;
	}

	/**
	 * Passing null through setAdapter removes all children and recorded bounds.
	 */
	public void onDestroyView(){
		this.setAdapter(null);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (adapter != null) {
			int parentHeight = this.getHeight();
			int left = 0;
			contentWidth = 0;
			left += getPaddingLeft();
			// Scrollable adapters get one spacing gap before the first child and after the last.
			// With padding 4, spacing 10 and two children 50 wide, the edges are 14-64 and 74-124,
			// and contentWidth is 134.
			if (adapter.isScrollable()) {
				left += spacing;
			}

			for (int i = 0; i < this.getChildCount(); ++i) {
				View child = this.getChildAt(i);
				int right = left;
				// A positive layout width is used as is; otherwise the child is measured against
				// the strip's full size and its measured width is taken.
				if (child.getLayoutParams() != null && child.getLayoutParams().width > 0) {
					right += child.getLayoutParams().width;
				} else {
					child.setMinimumWidth(r-l);
					child.setMinimumHeight(b-t);
					child.measure(r-l, b-t);
					right += child.getMeasuredWidth();
				}
				measureChild(child, child.getLayoutParams().width,
						child.getLayoutParams().height);

				child.layout(left, 0, right, parentHeight);
				this.childBounds.put(i, new Float[] { (float) left,
						(float) right });
				left = right + this.spacing;
				contentWidth = right;
			}

			if (adapter.isScrollable()) {
				contentWidth += spacing;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int mHeight = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),mHeight);
		if (adapter != null) {
			adapter.setSelection(this.getHeight());
			if (getChildCount() != adapter.getItemCount()) {
				rebuildViews();
			}
		}
	}
}
