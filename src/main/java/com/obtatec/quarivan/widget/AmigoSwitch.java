/*
 * A CompoundButton drawn as a sliding switch whose track sits at the right edge of the view.
 * onMeasure sizes the thumb, indicator and track from half their drawables' intrinsic sizes.
 * onLayout places the track using those sizes and the vertical gravity, and onDraw and the touch
 * hit test then draw and hit-test against those bounds, so measure must run before layout and
 * layout before either of them. thumbPosition is the one shared, moving value: touch dragging
 * writes it, and onDraw turns it into a track choice, a thumb offset, an arc for the indicator and
 * a cross-fade between the off and on indicator images. On release, the fling speed or the halfway
 * point picks the new checked state, and every setChecked call also posts an AnimationRunnable.
 */
package com.obtatec.quarivan.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.common.res.StyleableIds;

import java.util.Locale;

public class AmigoSwitch extends CompoundButton {

    private static final int TOUCH_MODE_IDLE = 0;
    private static final int TOUCH_MODE_DOWN = 1;
    private static final int TOUCH_MODE_DRAGGING = 2;

    private static final int TYPEFACE_SANS = 1;
    private static final int TYPEFACE_SERIF = 2;
    private static final int TYPEFACE_MONOSPACE = 3;

    /**
     * Set in onMeasure to half of thumbOn's intrinsic width. onDraw uses it as the indicator's
     * drawn width and to shrink the arc radius.
     */
    private int indicatorWidth;
    private int indicatorHeight;
    private int indicatorSize;
    /**
     * indicatorTop, leftBound, rightBound, pressedHeight and pressedWidth are recomputed in
     * onLayout from the track bounds, thumbWidth and trackOnOverlay's intrinsic size.
     */
    private int indicatorTop;
    private int leftBound;
    private int rightBound;
    private int pressedHeight;
    private int pressedWidth;

    private Drawable thumbDrawable;
    private Drawable trackDrawable;
    private int thumbTextPadding;
    private int switchMinWidth;
    private int switchPadding;
    private CharSequence textOn;
    private CharSequence textOff;

    /**
     * Lets onLayout put the thumb at the checked end only once, so later layouts do not snap back
     * a thumb that is being dragged.
     */
    private boolean firstLayoutPending = true;
    private TextPaint textPaint;
    private ColorStateList textColor;
    private Layout onLayout;
    private Layout offLayout;
    /**
     * One of the three TOUCH_MODE values. It moves from IDLE to DOWN on a thumb hit, to DRAGGING
     * past touchSlop, and back to IDLE on release.
     */
    private int touchMode;
    private int touchSlop;
    private float touchX;
    private float touchY;
    /**
     * Obtained once per view. onTouchEvent feeds it every event, including those on a disabled
     * view. settleOnRelease reads its velocity, and a non-drag release clears it.
     */
    private VelocityTracker velocityTracker = VelocityTracker.obtain();
    private int minFlingVelocity;

    /**
     * Thumb offset in pixels from the track's left side. It runs from 0 (off end) to
     * getThumbScrollRange() (on end), and dragging clamps it to that range.
     */
    float thumbPosition;

    /**
     * While true, maybeScheduleAnimation posts nothing, so setChecked does not stack more
     * animation runnables.
     */
    boolean animationRunning = false;

    public AmigoSwitch(Context context) {
        this(context, null);
    }

    /**
     * Attributes are read by index, so indices 0 to 6 must follow the order of entries in
     * StyleableIds.AmigoSwitch. The text paint is built before any layout, because makeTextLayout
     * measures with it.
     */
    public AmigoSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Load the styled attributes and set their properties
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.AmigoSwitch);

        TextPaint tp = textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        tp.density = getResources().getDisplayMetrics().density;
		// TextPaint.setTextSize takes raw pixels, so defaultTextSize is not scaled by the density
		// stored just above.
		tp.setTextSize(defaultTextSize);
	
        thumbDrawable = a.getDrawable(0);
        trackDrawable = a.getDrawable(1);
        textOn = a.getString(2);
        textOff = a.getString(3);
        thumbTextPadding = a.getDimensionPixelSize(4, 0);
        switchMinWidth = a.getDimensionPixelSize(5, 0);
        switchPadding = a.getDimensionPixelSize(6,
                0);


	    // These six drawables come from fixed resources whatever the attributes say. onMeasure,
	    // onLayout and onDraw dereference them without null checks.
	    trackOn = getResources().getDrawable(R.drawable.amiwidget_track_on);
	    trackOff = getResources().getDrawable(R.drawable.amiwidget_track_off);
	    trackOnOverlay = getResources().getDrawable(R.drawable.amiwidget_track_on_overlay);
	    trackOffOverlay = getResources().getDrawable(R.drawable.amiwidget_track_off_overlay);
	    thumbOn=getResources().getDrawable(R.drawable.amiwidget_thumb_on);
	    thumbOff=getResources().getDrawable(R.drawable.amiwidget_thumb_off);
	    // Every read from the TypedArray happens before this; it must not be touched after
	    // recycling.
	    a.recycle();

        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();

        // Refresh display with current params
        refreshDrawableState();
        // Re-applying the current state sends it through this class's setChecked override, which
        // schedules the animation.
        setChecked(isChecked());
    }

    public AmigoSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Indices 1 to 3 pick a family. Any other index leaves tf null, and setTypefaceWithStyle then
     * falls back to the default typeface for the style.
     */
    private void setTypefaceFamily(int tfIndex, int styleIndex) {
        Typeface tf = null;
        switch (tfIndex) {
            case TYPEFACE_SANS:
                tf = Typeface.SANS_SERIF;
                break;

            case TYPEFACE_SERIF:
                tf = Typeface.SERIF;
                break;

            case TYPEFACE_MONOSPACE:
                tf = Typeface.MONOSPACE;
                break;
        }

        setTypefaceWithStyle(tf, styleIndex);
    }

    private ThumbOffset thumbOffset = new ThumbOffset(this);  
    /**
     * Maps a position in [0, indicatorWidth] to an angle from PI down to 0, giving a point on an
     * upper half circle. The horizontal offset is radius·(1+cos), from 0 to 2·radius; the vertical
     * offset is radius·sin, 0 at both ends and radius at the middle. Example with radius 8 and
     * span 80: position 0 gives (0, 0), position 40 gives angle PI/2 and (8, 8), and position 80
     * gives (16, 0).
     */
    private void computeThumbPosition(int thumbPosition, int indicatorWidth, int radius,  
            ThumbOffset thumbOffset) {  
        // [0, indicatorWidth] -> [PI, 0];  
      //渐散动画的角度  
        double angle = (Math.PI - thumbPosition / (double) indicatorWidth  
                * Math.PI);  
        //量出绘制起点并将结果传递给thumbOffset  
        thumbOffset.setHorizontalOffset((int) (radius + radius * Math.cos(angle)));  
        thumbOffset.setVerticalOffset((int) (radius * Math.sin(angle)));  
    } 
    
    /**
     * Sends super a copy of the event with ACTION_CANCEL, so CompoundButton drops its pressed
     * state without treating the gesture as a click. The copy is recycled; the caller's event is
     * left as it was.
     */
    private void cancelTouch(MotionEvent event) {
        MotionEvent cancel = MotionEvent.obtain(event);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private void setCheckedState(boolean checked) {
                setChecked(checked);
    }

    /**
     * The hit box spans the thumb's current horizontal extent plus touchSlop on each side, and the
     * track's height plus touchSlop above and below. All edges are exclusive. Example: trackLeft
     * 100, thumbPosition 30.4 (rounded to 30) and touchSlop 8 give a left edge of 122. This
     * overwrites the shared paddingRect.
     */
    private boolean isThumbHit(float rawX, float rawY) {
    	
        // 绘制 thumb 的可以触及的范围

        thumbDrawable.getPadding(paddingRect);
        int thumbTop = trackTop - touchSlop;
        int thumbLeft = trackLeft + (int) (thumbPosition + 0.5f) - touchSlop;
        int thumbRight = thumbLeft +  thumbWidth + paddingRect.left + paddingRect.right + touchSlop;
        int thumbBottom = trackBottom + touchSlop;
        return rawX > thumbLeft && rawX < thumbRight && rawY > thumbTop && rawY < thumbBottom;
    }

    /**
     * Linear map of the position onto 0 to 255, clamped at both ends. Example: 40 of 80 gives
     * 40·255/80 = 127. Integer division means an indicatorWidth of 0 throws ArithmeticException.
     */
    private int computeAlpha(int thumbPosition, int indicatorWidth) {
        int alpha = thumbPosition * 255 / indicatorWidth;
        if (alpha <= 0) {
            alpha = 0;
        } else if (alpha >= 255) {
            alpha = 255;
        }
        return alpha;
    }
    

    /**
     * Cancels super's press first, so the up event is never seen as a click. Only an ACTION_UP on
     * an enabled view commits a choice. A horizontal speed above minFlingVelocity decides by
     * direction, with rightward meaning on; otherwise isThumbPastHalf decides. Example: xvel -900
     * px/s with a minimum of 50 gives off even if the thumb is past half. A cancel, or a disabled
     * view, re-applies the current state instead.
     */
    private void settleOnRelease(MotionEvent event) {
        touchMode = TOUCH_MODE_IDLE;
        final boolean commitChange = event.getAction() == MotionEvent.ACTION_UP && isEnabled();
        cancelTouch(event);

        if (commitChange) {
            // The units argument of 1000 makes getXVelocity report pixels per second, the same
            // unit as the scaled minimum fling velocity.
            velocityTracker.computeCurrentVelocity(1000);
            float xvel = velocityTracker.getXVelocity();

           boolean newState;
           if (Math.abs(xvel) > minFlingVelocity) {
        	    newState = xvel > 0;
            } else {
                newState = isThumbPastHalf();
            }

            setCheckedState(newState);
        } else {
            setCheckedState(isChecked());
        }
    }

    /**
     * Depends on trackWidth and thumbWidth from onMeasure, which is why onLayout is its only
     * caller in the first-layout path.
     */
    private void setThumbPositionFromChecked(boolean checked) {
    	thumbPosition = checked?getThumbScrollRange():0;
    
	}

    /**
     * The layout width is the text's own width rounded up, so it never wraps and its width is the
     * text width.
     */
    private Layout makeTextLayout(CharSequence text) {
        return new StaticLayout(text, textPaint,
                (int) Math.ceil(Layout.getDesiredWidth(text, textPaint)),
                Layout.Alignment.ALIGN_NORMAL, 1.f, 0, true);
    }

    private boolean isThumbPastHalf() {
        // Integer halving: with a range of 81 the boundary is 40, so a position of 40 already
        // counts as on.
        return thumbPosition >= getThumbScrollRange() / 2;
    }

    private boolean isDragEnabled() {
        return true;
    }

    /**
     * Only the language code "zh" counts, whatever the country or script. onMeasure uses this to
     * choose between measuring the real on/off text and a fixed width.
     */
    private boolean isChineseLocale() {
        Locale locale = Locale.getDefault();
        String l = locale.getLanguage();
        if (l == null) {
            return false;
        }
        if (l.equals("zh")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The thumb's travel is the track width minus the thumb width minus the track drawable's left
     * and right padding. Example: trackWidth 120, thumbWidth 50 and padding 5+5 give 60. Without a
     * track drawable the range is 0. This overwrites paddingRect, so callers must re-read padding
     * afterwards.
     */
    final int getThumbScrollRange() {
    	if (trackDrawable == null) {
            return 0;
        }
        trackDrawable.getPadding(paddingRect);
        return trackWidth - thumbWidth
                - paddingRect.left - paddingRect.right;
   
    }

    private boolean isAnimationEnabled() {
        return true;
    }

    private void maybeScheduleAnimation() {
        if (!animationRunning)
            scheduleAnimation();
    }

    /**
     * Each call posts a fresh AnimationRunnable to the view's message queue, to run after 15 ms.
     */
    final void scheduleAnimation() {
        Runnable runnable = new AnimationRunnable(this);
        postDelayed(runnable, 15);
    }

    /**
     * Returns the size (in pixels) of the padding between the thumb and
     * track.
     *
     * @return the size (in pixels) of the padding between the thumb and
     *         track
     */
    public int getSwitchPadding() {
        return switchPadding;
    }

    /**
     * Sets the size (in pixels) of the padding between the thumb and track.
     *
     * @param pixels the new padding, in pixels
     */
    public void setSwitchPadding(int pixels) {
        switchPadding = pixels;
        requestLayout();
    }

    /**
     * Compares by reference, so setting the same Typeface instance again causes no relayout or
     * redraw.
     */
    public void setTextTypeface(Typeface tf) {
        if (textPaint.getTypeface() != tf) {
            textPaint.setTypeface(tf);

            requestLayout();
            invalidate();
        }
    }

    /**
     * Style bits the resolved typeface cannot provide are faked on the paint. Example: asking for
     * BOLD_ITALIC (3) from a typeface whose style is only BOLD (1) gives need = 3 & ~1 = 2, so
     * italic is faked with a -0.25 skew and bold is left to the font. A style of 0 or less clears
     * both fakes and uses tf as given, which may be null.
     */
    public void setTypefaceWithStyle(Typeface tf, int style) {
        if (style > 0) {
            if (tf == null) {
                tf = Typeface.defaultFromStyle(style);
            } else {
                tf = Typeface.create(tf, style);
            }

            setTextTypeface(tf);

            int need = style & ~(tf != null ? tf.getStyle() : 0);
            textPaint.setFakeBoldText((need & Typeface.BOLD) != 0);
            textPaint.setTextSkewX((need & Typeface.ITALIC) != 0 ? -0.25f : 0);
        } else {
            textPaint.setFakeBoldText(false);
            textPaint.setTextSkewX(0);

            setTextTypeface(tf);
        }
    }

    /**
     * Sets the drawable used for the track that the thumb slides within.
     *
     * @see #getTrackDrawable()
     */
    public void setTrackDrawable(Drawable trackDrawable) {
        // A new track changes getThumbScrollRange and the track padding used in measuring, hence
        // the relayout.
        this.trackDrawable = trackDrawable;
        requestLayout();
    }

    /**
     * Set the text displayed on the switch when it is turned on.
     */
    public void setTextOn(CharSequence textOn) {
        this.textOn = textOn;
        requestLayout();
    }

    public int getSwitchMinWidth() {
        return switchMinWidth;
    }

    public void setSwitchMinWidth(int pixels) {
        switchMinWidth = pixels;
        requestLayout();
    }

    public void setThumbDrawable(Drawable thumbDrawable) {
        this.thumbDrawable = thumbDrawable;

        requestLayout();
    }

    public void setTextOff(CharSequence textOff) {
        this.textOff = textOff;
        requestLayout();
    }

    public int getThumbTextPadding() {
        return thumbTextPadding;
    }

    public void setThumbTextPadding(int pixels) {
        thumbTextPadding = pixels;
        requestLayout();
    }

    public Drawable getTrackDrawable() {
        return trackDrawable;
    }

    public void setTrackResource(int resId) {
        setTrackDrawable(getContext().getResources().getDrawable(resId));
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // The current state set, including state_checked from onCreateDrawableState, is pushed to
        // every drawable this view draws, so selector drawables pick the matching images.
        int[] myDrawableState = getDrawableState();

        // Set the state of the Drawable
        // Drawable may be null when checked state is set from XML, from super
        // constructor
        if (thumbDrawable != null) thumbDrawable.setState(myDrawableState);
        if (trackDrawable != null) trackDrawable.setState(myDrawableState);
        if(thumbDrawable!=null){
        	thumbDrawable.setState(myDrawableState);
        }
        
        if(trackOff!=null){
        	trackOff.setState(myDrawableState);
        }
        
        if(trackOn!=null){
        	trackOn.setState(myDrawableState);
        }
        
        if(trackOffOverlay!=null){
        	trackOffOverlay.setState(myDrawableState);
        }
        
        if(trackOnOverlay!=null){
        	trackOnOverlay.setState(myDrawableState);
        }
        
        if(thumbOff!=null){
        	thumbOff.setState(myDrawableState);
        }
        
        if(thumbOn!=null){
        	thumbOn.setState(myDrawableState);
        }
        
        
        // Redraws so the drawables' new state images show at once.
        invalidate();
    }
    /**
     * Returns the drawable used for the thumb, the sliding component of the
     * switch.
     *
     * @see #setThumbDrawable(Drawable)
     */
    public Drawable getThumbDrawable() {
        return thumbDrawable;
    }

    public void setThumbResource(int resId) {
        setThumbDrawable(getContext().getResources().getDrawable(resId));
    }


    public CharSequence getTextOn() {
        return textOn;
    }

    public CharSequence getTextOff() {
        return textOff;
    }

    @Override
    public int getCompoundPaddingLeft() {
        // The text area is inset by the track width on this side, plus switchPadding when there is
        // text. The same is done on the right in getCompoundPaddingRight.
        int padding = super.getCompoundPaddingLeft() + trackWidth;
        if (!TextUtils.isEmpty(getText())) {
            padding += switchPadding;
        }
        return padding;
    }

    @Override
    public int getCompoundPaddingRight() {
        int padding = super.getCompoundPaddingRight() + trackWidth;
        if (!TextUtils.isEmpty(getText())) {
            padding += switchPadding;
        }
        return padding;
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        // Both the thumb and the track drawable must be non-null here, unlike in
        // drawableStateChanged, which checks for null.
        thumbDrawable.jumpToCurrentState();
        trackDrawable.jumpToCurrentState();
    }

    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks super for one extra slot so state_checked can be merged in when checked, without
        // overflowing the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    private Drawable trackOff;

    private Drawable trackOn;

    private Drawable trackOnOverlay;

    private Drawable trackOffOverlay;

    private Drawable thumbOn;

    private Drawable thumbOff;
    private final int thumbInsetLeft=10;
    private final int thumbInsetRight=10;
    private final int thumbInsetTop=3;    
    private final int thumbInsetBottom=3;

	private final int defaultTextWidth = 23;

	private final int defaultTextSize=24;

    /**
     * Drawing order is track (on or off variant), then the thumb clipped to the padded track, then
     * the two indicator images cross-faded at the same spot. canvas.save is called before the
     * clip, so the closing restore removes it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int left = trackLeft;  
        final int top = trackTop;  
        final int right = trackRight;  
        final int bottom = trackBottom;  
      
        int width = right - left;  
        // Truncates thumbPosition to whole pixels; all the alpha and arc math below uses this
        // integer.
        int percent = (int) thumbPosition;  
      
        int alphaValue = 0;  
        // Alpha is 0 in the first quarter of the range, 255 in the last quarter and linear in
        // between. Example with range 80: position 15 gives 0, 70 gives 255 and 40 gives 127.
        if (percent < getThumbScrollRange() / 4)  
            alphaValue = 0;  
        else if (percent > getThumbScrollRange() - getThumbScrollRange() / 4){  
            alphaValue = 255;  
        }else{  
            alphaValue = (percent) * 255 / (getThumbScrollRange());  
        }  
          
            
      
        // The on track shows when checked with any alpha above 0, or when unchecked only once
        // alpha reaches 255. Example: an unchecked switch dragged to 70 of 80 already shows the on
        // track.
        if (isChecked() && alphaValue != 0 || !isChecked()  
                && alphaValue == 255) {  
            trackOn.setAlpha(alphaValue);  
             //整体打开后的背景  
            trackOn.setBounds(left, top, right, bottom);  
            trackOn.draw(canvas);  
            // The overlay's right edge is the x coordinate width / 2, not left plus half the
            // width.
            trackOnOverlay.setBounds(left, top, width / 2, bottom);  
          //打开后的整体高亮部分  
            trackOnOverlay.draw(canvas);  
        } else {  
          //整体关闭后的背景  
            trackOff.setBounds(left, top, right, bottom);  
            trackOff.draw(canvas);  
            trackOffOverlay.setBounds(thumbWidth, top, right, bottom);  
           //关闭时的阴影  
            trackOffOverlay.draw(canvas);  
        }  
      
        canvas.save();  
          
        trackDrawable.getPadding(paddingRect);  
        int switchLeft = left + paddingRect.left;  
        int switchTop = top + paddingRect.top;  
        int switchRight = right - paddingRect.right;  
        int switchBottom = bottom - paddingRect.bottom;  
        // The clip is horizontal only, inside the track's left and right padding, with full track
        // height, so the thumb cannot paint over the padding area.
        canvas.clipRect(switchLeft, top, switchRight, bottom);  
      
        thumbDrawable.getPadding(paddingRect);  
        // The thumb spans thumbWidth plus its own drawable padding, starting from the padded track
        // edge plus the rounded thumbPosition. Both edges are then clamped to the track bounds.
        int thumbLeft = switchLeft - paddingRect.left + (int) (thumbPosition+0.5f);  
        int thumbRight = switchLeft +(int) (thumbPosition+0.5f)+ thumbWidth + paddingRect.right;  
      
        if (thumbLeft < left) {  
            thumbLeft = left;  
        }  
        if (thumbRight > right) {  
            thumbRight = right;  
        }  
        thumbDrawable.setBounds(thumbLeft, top, thumbRight, bottom);  
        thumbDrawable.draw(canvas);  
          
        if (textColor != null){  
            textPaint.setColor(textColor.getColorForState(getDrawableState(), textColor.getDefaultColor()));  
        }  
          
        textPaint.drawableState = getDrawableState();  
      
        //量出绘制起点,拖动后灯泡变化位置  
        //下面的整体进行区域切换后的绘制  
        computeThumbPosition(percent, getThumbScrollRange(), (thumbWidth-indicatorWidth)/2-12, thumbOffset);  
        int left2 = thumbLeft  +12+ thumbOffset.getLeftOffset();  
        // Centers the indicator vertically on a point thumbWidth/2 below the track top, then lifts
        // it by the arc's vertical offset.
        int top2 = (thumbWidth/2) + top - thumbOffset.getTopOffset() - indicatorHeight/2+0;  
        int right2 = left2 + indicatorWidth;  
        int bottom2 = top2 + indicatorHeight;  
       //透明度比例  
        int computeAlpha = computeAlpha(percent, getThumbScrollRange());    
      
        // Cross-fade: at 40 of 80 the off image gets alpha 128 and the on image 127, so the two
        // together stay about fully opaque.
        thumbOff.setAlpha(255-computeAlpha);  
        thumbOff.setBounds(left2, top2, right2, bottom2);  
        thumbOff.draw(canvas);  
      
        thumbOn.setAlpha(computeAlpha);  
        thumbOn.setBounds(left2, top2, right2, bottom2);  
        thumbOn.draw(canvas);  
        canvas.restore();
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Reports this class's own name, not CompoundButton's, to accessibility services.
        event.setClassName(AmigoSwitch.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(AmigoSwitch.class.getName());

        // The on or off text is appended after any existing text with one space between, for
        // example "Sound on"; empty on/off text leaves the node text unchanged.
        CharSequence switchText = isChecked() ? textOn : textOff;
        if (!TextUtils.isEmpty(switchText)) {
            CharSequence oldText = info.getText();
            if (TextUtils.isEmpty(oldText)) {
                info.setText(switchText);
            } else {
                StringBuilder newText = new StringBuilder();
                newText.append(oldText).append(' ').append(switchText);
                info.setText(newText);
            }
        }
    }
    
  

    /**
     * Track left edge, set in onLayout and read by isThumbHit and onDraw; package-private, unlike
     * the other track bounds.
     */
    int trackLeft;

    /**
     * Scratch rectangle reused by onMeasure, onDraw, isThumbHit and getThumbScrollRange. Each
     * getPadding call overwrites it, so a value must be read before the next call.
     */
    private Rect paddingRect = new Rect();

	private final int thumbStartGap = 12;

	private final int thumbEndGap = 0;

	private final int thumbInset = 5;

	/**
	 * Factor applied in onMeasure to the intrinsic width of the thumb and the intrinsic size of
	 * the indicator.
	 */
	private final float thumbScale=0.5f;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Runs after onMeasure has set trackWidth and thumbWidth, so getThumbScrollRange gives the
        // real travel when the thumb is first placed.
        if (firstLayoutPending == true) {
            firstLayoutPending = false;
            setThumbPositionFromChecked(isChecked());
        }
    	// The track is right-aligned inside the right padding; its left edge is trackWidth to the
    	// left of that.
    	int switchRight = getWidth() - getPaddingRight();
        int switchLeft = switchRight - trackWidth;
        int switchTop = 0;
        int switchBottom = 0;
        int heightScale=1;
        switch (getGravity() & Gravity.VERTICAL_GRAVITY_MASK) {
            // Any vertical gravity other than center or bottom falls through to top placement.
            default:
            case Gravity.TOP:
            {
            	switchTop = getPaddingTop();
                switchBottom = switchTop + trackHeight/heightScale;
                break;
            }
            	
            case Gravity.CENTER_VERTICAL: {
                // Example: paddingTop 4, height 60, paddingBottom 4 and trackHeight 30 give a top
                // of (4+60-4)/2 - 15 = 15 and a bottom of 45.
                switchTop = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2
                        - trackHeight / 2;
                switchBottom = switchTop + trackHeight/heightScale;
            }
                break;

            case Gravity.BOTTOM: {
            	switchBottom = getHeight() - getPaddingBottom();
                switchTop = switchBottom - trackHeight/heightScale; 
            }
                break;
        }

        trackLeft = switchLeft;
        trackTop  = switchTop;
        trackBottom = switchBottom;
        trackRight  = switchRight;
        
        // Centers trackOnOverlay's intrinsic height within the track height; trackOnOverlay must
        // be non-null.
        indicatorTop = trackTop+(trackHeight- trackOnOverlay.getIntrinsicHeight())/2;
        leftBound = trackLeft+thumbWidth/5;
        rightBound = trackRight-thumbWidth/5;
        pressedHeight = trackOnOverlay.getIntrinsicHeight();
        pressedWidth =  trackOnOverlay.getIntrinsicWidth();
    }
    
    private int thumbWidth;
    private int trackWidth;
	private int trackHeight;

	private int trackTop;

	private int trackBottom;

	private int trackRight;



    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The text layouts are built only once, on the first measure, from whatever textOn and
        // textOff hold then.
        if (onLayout == null) {
            onLayout = makeTextLayout(textOn);
        }
        if (offLayout == null) {
            offLayout = makeTextLayout(textOff);
        }

        trackDrawable.getPadding(paddingRect);
        final int maxTextWidth = isChineseLocale() ? Math.max(onLayout.getWidth(), offLayout.getWidth()) : defaultTextWidth;
        // The text-based width is at least switchMinWidth and holds both labels plus four
        // thumbTextPadding gaps and the track padding. It is used only as trackWidth while
        // super.onMeasure asks for the compound paddings.
        int switchWidth = Math.max(switchMinWidth, maxTextWidth * 2 + thumbTextPadding * 4 + paddingRect.left + paddingRect.right);
        int switchHeight = trackDrawable.getIntrinsicHeight();
        
        thumbWidth = (int) (thumbDrawable.getIntrinsicWidth()*thumbScale);
    	indicatorWidth = (int) (thumbOn.getIntrinsicWidth()*thumbScale);
    	indicatorHeight = (int) (thumbOn.getIntrinsicHeight()*thumbScale);
    	
        trackWidth = switchWidth;
        trackHeight = switchHeight;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        getMeasuredHeight();

        // After super has measured, trackHeight and trackWidth are replaced with half the
        // intrinsic height of trackOff and half the intrinsic width of trackOn. These are the
        // values layout, hit testing and drawing use.
        trackHeight = (int) (trackOff.getIntrinsicHeight()*0.5f);
      	trackWidth = (int) (trackOn.getIntrinsicWidth()*0.5f);
      	
      	// Example: trackOn 200 px wide gives trackWidth 100; with track padding 4+4 and view
      	// padding 8+8 the reported width is 124. The reported size ignores both incoming measure
      	// specs.
      	int measuredHeight = trackHeight+paddingRect.top+paddingRect.bottom +getPaddingTop()+getPaddingBottom();
      	
      	int measuredWidth = trackWidth +paddingRect.left+paddingRect.right +getPaddingLeft()+getPaddingRight();
      	
      	setMeasuredDimension(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),  
                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)); 
    }

    @Override
    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(event);

        // Before the first measure both layouts are null, and then nothing is added.
        Layout switchText = isChecked() ? onLayout : offLayout;
        if (switchText != null && !TextUtils.isEmpty(switchText.getText())) {
            event.getText().add(switchText.getText());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the tracker before the enabled check, so velocity is based on the
        // whole gesture.
        velocityTracker.addMovement(event);

        final int action = event.getActionMasked();

        // A disabled or non-clickable switch consumes the event without handling it
        if ((isEnabled() == false) || (isClickable() == false)) {
            return true;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float y = event.getY();

                // A down that misses the thumb still returns true and keeps the gesture, but
                // touchMode stays as it was. A down never reaches super.onTouchEvent.
                if (isEnabled() && isThumbHit(x, y)) {
                    touchMode = TOUCH_MODE_DOWN;
                    touchX = x;
                    touchY = y;
                }

                return true;

            case MotionEvent.ACTION_MOVE:
                switch (touchMode) {
                    case TOUCH_MODE_IDLE:
                        break;

                    case TOUCH_MODE_DOWN:
                        final float xDiff = event.getX();
                        final float yDiff = event.getY();

                        // Movement within touchSlop on both axes still counts as a tap, so
                        // touchMode stays DOWN.
                        if (Math.abs(xDiff - touchX) <= touchSlop && Math.abs(yDiff - touchY) <= touchSlop)
                        {
                            break;
                        }

                        touchMode = TOUCH_MODE_DRAGGING;
                        // Stops a scrolling parent from taking over the gesture once a horizontal
                        // drag has begun.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        // Rebasing to the point where dragging starts keeps the slop distance from
                        // jumping the thumb.
                        touchX = xDiff;
                        touchY = yDiff;
                        return true;

                    case TOUCH_MODE_DRAGGING:
                        final float xPos = event.getX();
                        // Adds the x change since the last applied move and clamps it to [0,
                        // range]. Example: position 70, range 80 and a move of +15 give 80. touchX
                        // advances only when the position changes.
                        float newThumbPos = Math.max(0, Math.min(thumbPosition + (xPos - touchX), getThumbScrollRange()));

                        if (newThumbPos != thumbPosition) {
                            thumbPosition = newThumbPos;
                            touchX = xPos;
                            invalidate();
                        }
                        return true;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchMode == TOUCH_MODE_DRAGGING) {
                    settleOnRelease(event);
                    // Returning here keeps super from seeing the release; it already got a cancel
                    // from settleOnRelease.
                    return true;
                } else {
                    touchMode = TOUCH_MODE_IDLE;
                    velocityTracker.clear();
                    // A non-drag up toggles (a cancel does not), then super still handles the up
                    // event, which can toggle a second time.
                    if (action == MotionEvent.ACTION_UP) {
                        toggle();
                    }
                }
                break;
        }

        return super.onTouchEvent(event);
    }
    

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);

        // super.setChecked runs first, so isChecked already holds the new value when the animation
        // is scheduled.
        maybeScheduleAnimation();
    }

    @Override
    protected boolean verifyDrawable(Drawable which)
    {
        // Registers the thumb and track drawables as this view's own, so their invalidation and
        // scheduling callbacks are accepted.
        return super.verifyDrawable(which) || (which == thumbDrawable) || (which == trackDrawable);
    }
}
