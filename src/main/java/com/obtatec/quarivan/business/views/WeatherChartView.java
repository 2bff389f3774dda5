/*
 * Draws a temperature chart as one column per item: a label, a top icon and description, the high
 * and low temperature texts with dots, and a bottom icon and description, with the dots joined by
 * smoothed high and low curves. setData stores the two lists and pre-scales one icon per item.
 * onMeasure records the width, and onDraw recomputes the horizontal step and pixels-per-degree
 * before drawChart lays out each column from top to bottom. drawChart collects the dot positions,
 * and drawCurves then joins them, drawing the first column and the first curve segment dimmed.
 * When either list is null or empty, the parent view is hidden and nothing is drawn.
 */
package com.obtatec.quarivan.business.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.framework.utils.LanguageUtils;
import com.obtatec.framework.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Implements Disposable so that an owner can drop its data and resource references through
 * dispose.
 */
public class WeatherChartView extends View implements Disposable {

    private static final String TAG = "WeatherChartView";

    /**
     * Lists of TemperatureItem held by reference from setData; index i of the high, low and icon
     * lists all describe the same column.
     */
    private ArrayList mHighTemps;
    private ArrayList mLowTemps;
    /**
     * Scaled bitmaps built in setData, one per item, in the same order as the temperature lists.
     */
    private ArrayList mHighIcons;
    private ArrayList mLowIcons;

    /**
     * Number of columns, taken from the high list in calculateSections.
     */
    private int mSize;
    private int mWidth;
    /**
     * Starts as styled attribute 2 and loses three text heights in the constructor;
     * calculateSections takes two more text heights off it to get the temperature band.
     */
    private int mHeight;
    private int mSectionWidth;
    /**
     * Pixels per degree of temperature, recomputed before every draw.
     */
    private int mSectionHeight;
    private int mMaxTemp;
    private int mMinTemp;
    /**
     * Field initializers run after the super constructor, so getContext() already returns the
     * view's context here; dispose sets both fields to null.
     */
    private Context mContext = getContext();
    private Resources mRes = mContext.getResources();

    /**
     * Control point factor for the smoothed curves.
     */
    private static final float CURVE_FACTOR = 0.17f;
    private Paint mFillPaint = new Paint();
    private Paint mTextPaint = new Paint();
    private Paint mLinePaint = new Paint();
    private Path mPath = new Path();
    private Path mSmoothPath = new Path();

    /**
     * Drawing cursor that drawChart moves down each column; copies of it go into the point lists
     * so the cursor can keep changing.
     */
    private Point mPoint = new Point();
    /**
     * Dot positions collected by drawChart and joined by drawCurves; both lists are cleared at the
     * start of every drawChart call, and 7 is only an initial capacity.
     */
    private ArrayList mHighPoints = new ArrayList(7);
    private ArrayList mLowPoints = new ArrayList(7);

    private final int mIconWidth;
    private final int mIconHeight;
    private final int mTextSize;
    private final int mCircleRadius;
    private final int mLineWidth;
    private final int mPadding;
    private Paint.FontMetrics mFontMetrics;
    private int mTextHeight;
    private int mCircleGap;

    private Paint mShadowPaint = new Paint();

    public WeatherChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_NONE, null);
        TypedArray a = context.obtainStyledAttributes(attrs,
                com.obtatec.quarivan.framework.R.styleable.weather_chart_view_attrs);
        // Attributes are read by position in the styleable array with pixel defaults, so these
        // positions must match the order declared for weather_chart_view_attrs.
        mIconWidth = a.getDimensionPixelSize(3, 45);
        mIconHeight = a.getDimensionPixelSize(4, 45);
        mTextSize = a.getDimensionPixelSize(0, 45);
        mCircleRadius = a.getDimensionPixelSize(6, 2);
        mLineWidth = a.getDimensionPixelSize(5, 2);
        mHeight = a.getDimensionPixelSize(2, 2);
        mPadding = a.getDimensionPixelSize(7, 2);
        Logger.debug(TAG, "iconWidth = " + mIconWidth + ",iconHeight = " + mIconHeight + ",textSize = "
                + mTextSize + ",mCircleRadius = " + mCircleRadius + ",mLineWidth = " + mLineWidth);
        mFillPaint.setAntiAlias(true);
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.WHITE);
        // Text size and stroke width use the attribute only when it is set, otherwise 10sp and
        // 3px, not the 45 and 2 fallbacks kept in the fields.
        mTextPaint.setTextSize(a.hasValue(0) ? mTextSize : spToPx(10));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(a.hasValue(5) ? mLineWidth : 3);
        a.recycle();
        mLinePaint.setDither(true);
        mFontMetrics = mTextPaint.getFontMetrics();
        mTextHeight = calculateTextHeight();
        // Three text heights come off the raw height here; drawChart adds six back when it places
        // the bottom icons.
        mHeight -= mTextHeight * 3;
        mCircleGap = (int) (mCircleRadius * 1.8f);
        mShadowPaint.setAntiAlias(true);
        mShadowPaint.setStyle(Paint.Style.FILL);
        mShadowPaint.setColor(Color.WHITE);
        mShadowPaint.setAlpha(140);
    }

    /**
     * Needs at least two columns and a measured width. For example, width 720, padding 60 and 7
     * items give a step of 600 / 6 = 100 px. With mHeight 300, text height 30 and a range of 32 to
     * 20, the band gives (300 - 60) / 12 = 20 px per degree. When the max and min are equal, the
     * whole band is used, so the division never sees zero.
     */
    private void calculateSections() {
        findTemperatureRange();
        mSize = mHighTemps.size();
        mSectionWidth = (mWidth - mPadding * 2) / (mSize - 1);
        if (mMaxTemp > mMinTemp)
            mSectionHeight = (mHeight - mTextHeight * 2) / (mMaxTemp - mMinTemp);
        else
            mSectionHeight = mHeight - mTextHeight * 2;
        Logger.debug(TAG, "mWidth = " + mWidth + ",mHeight = " + mHeight + ",mSectionWidth = "
                + mSectionWidth + ",mSectionHeight = " + mSectionHeight + ",mSize = " + mSize);
    }

    /**
     * Sorts copies so the caller's lists keep their order, then takes the first high item as
     * mMaxTemp and the last low item as mMinTemp; this reads the extremes correctly only if
     * TemperatureItem sorts from highest to lowest temperature.
     */
    private void findTemperatureRange() {
        ArrayList tempList = (ArrayList) mHighTemps.clone();
        Collections.sort(tempList);
        mMaxTemp = ((TemperatureItem) tempList.get(0)).temperature;
        tempList = (ArrayList) mLowTemps.clone();
        Collections.sort(tempList);
        mMinTemp = ((TemperatureItem) tempList.get(tempList.size() - 1)).temperature;
    }

    /**
     * Hides the parent rather than this view, so the container around the chart disappears with
     * it; the parent must be a View.
     */
    private boolean hideIfEmpty() {
        if (mHighTemps == null || mLowTemps == null || mHighTemps.size() == 0
                || mLowTemps.size() == 0) {
            ((View) getParent()).setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    private void showParent() {
        ((View) getParent()).setVisibility(View.VISIBLE);
    }

    /**
     * Because top is negative, descent - top is the full line height; two pixels are added to it.
     */
    private int calculateTextHeight() {
        return (int) Math.ceil(mFontMetrics.descent - mFontMetrics.top) + 2;
    }

    /**
     * Stamps the display density on the source, then scales with a matrix so the result is exactly
     * outWidth by outHeight; for example, a 90x90 decode to 45x45 uses scale 0.5 on both axes,
     * with filtering on.
     */
    private Bitmap scaleBitmap(Context context, Bitmap bitmap, int outWidth, int outHeight) {
        bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) outWidth) / width;
        float scaleHeight = ((float) outHeight) / height;
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Splits the curve in two: the segment from point 0 to point 1 goes into mSmoothPath and is
     * drawn dimmed, and the rest goes into mPath at full opacity. Each segment from prev to
     * current is a cubic whose control points are offset by CURVE_FACTOR times the chord
     * prevPrev-current and prev-next. A segment whose two ends share a y value is drawn straight.
     * Fewer than two points draws nothing.
     */
    private void drawCurves(Canvas canvas, ArrayList points) {
        int size = points.size();
        mPath.reset();
        mSmoothPath.reset();
        if (size >= 2) {
            Point point;
            final int last = size - 1;
            point = (Point) points.get(0);
            mSmoothPath.moveTo(point.x, point.y);
            for (int i = 1; i <= last; i++) {
                Point prev = null;
                Point prevPrev = null;
                Point current = null;
                Point next = null;
                // At i = 1, prevPrev clamps to point 0 and so equals prev; at the last point, next
                // clamps to current.
                prevPrev = (Point) points.get((i > 1 ? i - 2 : 0));
                prev = (Point) points.get(i == 0 ? 0 : i - 1);
                current = (Point) points.get(i);
                next = (Point) points.get((i == last ? i : i + 1));
                if (i == 1) {
                    mPath.moveTo(current.x, current.y);
                    if (prev.y == current.y) {
                        mSmoothPath.lineTo(current.x, current.y);
                    } else {
                        // For x at 0, 100, 200, 300 and i = 2, the first control x is 100 + (200 -
                        // 0) * 0.17 = 134 and the second is 200 - (300 - 100) * 0.17 = 166.
                        float firstDiffX = (current.x - prevPrev.x) * CURVE_FACTOR;
                        float firstDiffY = (current.y - prevPrev.y) * CURVE_FACTOR;
                        float secondDiffX = (next.x - prev.x) * CURVE_FACTOR;
                        float secondDiffY = (next.y - prev.y) * CURVE_FACTOR;
                        mSmoothPath.cubicTo(prev.x + firstDiffX, prev.y + firstDiffY, current.x
                                - secondDiffX, current.y - secondDiffY, current.x, current.y);
                    }
                } else {
                    if (prev.y == current.y) {
                        mPath.lineTo(current.x, current.y);
                    } else {
                        float firstDiffX = (current.x - prevPrev.x) * CURVE_FACTOR;
                        float firstDiffY = (current.y - prevPrev.y) * CURVE_FACTOR;
                        float secondDiffX = (next.x - prev.x) * CURVE_FACTOR;
                        float secondDiffY = (next.y - prev.y) * CURVE_FACTOR;
                        mPath.cubicTo(prev.x + firstDiffX, prev.y + firstDiffY, current.x
                                - secondDiffX, current.y - secondDiffY, current.x, current.y);
                    }
                }
            }
            // lastPoint holds point 0 and secondPoint point 1; the layer bounds cover both,
            // widened by the circle radius, so only the first dot and first segment land in it.
            Point lastPoint = (Point) points.get(0);
            Point secondPoint = (Point) points.get(1);
            int left = lastPoint.x - mCircleRadius;
            int right = secondPoint.x;
            int bottom = (lastPoint.y > secondPoint.y ? lastPoint.y : secondPoint.y)
                    + mCircleRadius;
            int top = (lastPoint.y > secondPoint.y ? secondPoint.y : lastPoint.y) - mCircleRadius;
            int saveFlags = Canvas.ALL_SAVE_FLAG;
            // The layer is composited at alpha 100 of 255 on restore, so everything drawn into it
            // appears faded, and drawing outside the rectangle is clipped.
            canvas.saveLayerAlpha(new RectF(left, top, right, bottom), 100,
                    saveFlags);
            canvas.drawCircle(lastPoint.x, lastPoint.y, mCircleRadius, mFillPaint);
            canvas.drawPath(mSmoothPath, mLinePaint);
            canvas.restore();
            // Drawn after restore and outside the layer, so the later segments keep full opacity.
            canvas.drawPath(mPath, mLinePaint);
        }
    }

    /**
     * Joins the points with straight segments; with fewer than two points the path stays empty.
     */
    private void drawPolyline(Canvas canvas, ArrayList points, Paint paint) {
        mPath.reset();
        for (int i = 0; i < points.size() - 1; i++) {
            Point p1 = (Point) points.get(i);
            Point p2 = (Point) points.get(i + 1);
            if (i == 0)
                mPath.moveTo(p1.x, p1.y);
            mPath.lineTo(p2.x, p2.y);
        }
        canvas.drawPath(mPath, paint);
    }

    private int spToPx(int sp) {
        float scale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale);
    }

    /**
     * Writes a dense rank into each item's extra field after sorting a copy. The first sorted item
     * gets size - 1, each new distinct temperature gets one less, and equal temperatures copy the
     * previous rank; for example, 30, 30, 28 give 2, 2, 1. Items are found in the original list
     * with indexOf, so this depends on TemperatureItem equality.
     */
    private void assignRanks(ArrayList list) {
        ArrayList sortedList = (ArrayList) list.clone();
        Collections.sort(sortedList);
        int rank = sortedList.size();
        TemperatureItem item = null;
        TemperatureItem prevItem = null;
        int size = sortedList.size();
        for (int i = 0; i < size; i++) {
            item = (TemperatureItem) sortedList.get(i);
            if (i > 0) {
                prevItem = (TemperatureItem) sortedList.get(i - 1);
                if (prevItem.temperature == item.temperature) {
                    ((TemperatureItem) list.get(list.indexOf(item))).extra = ((TemperatureItem) list
                            .get(list.indexOf(prevItem))).extra;
                } else {
                    ((TemperatureItem) list.get(list.indexOf(item))).extra = rank--;
                }
            } else {
                rank--;
                ((TemperatureItem) list.get(list.indexOf(item))).extra = rank--;
            }
        }
    }

    /**
     * Lays out each column from top to bottom with the shared mPoint cursor. The high temperature
     * text is pushed down by (mMaxTemp - high) * mSectionHeight, then come the two dots and the
     * low text. The bottom icon and description sit at a fixed y. drawCurves runs after the loop,
     * so the curves are drawn over the columns.
     */
    private void drawChart(Canvas canvas) {
        mPoint.x = mPadding - mIconWidth / 2;
        mFillPaint.setAlpha(100);
        // Faint guide line at y = 2 * mTextHeight, running from the first icon's left edge to the
        // last icon's right edge; alpha returns to full right after.
        canvas.drawLine(mPoint.x, mTextHeight * 2,
                mWidth - mPadding + mIconWidth / 2, mTextHeight * 2, mFillPaint);
        mFillPaint.setAlpha(255);
        mHighPoints.clear();
        mLowPoints.clear();
        for (int i = 0; i < mSize; i++) {
            // Column 0 uses alpha 100 for lines and text, and also for its icons, because bitmaps
            // are drawn with mTextPaint; every later column resets to 255.
            if (i == 0) {
                mLinePaint.setAlpha(100);
                mTextPaint.setAlpha(100);
            } else {
                mLinePaint.setAlpha(255);
                mTextPaint.setAlpha(255);
            }

            mPoint.x = mPadding + mSectionWidth * i;
            mPoint.y = mTextHeight;
            String dayName =  ((TemperatureItem) mHighTemps.get(i)).label;
            // In Chinese, the labels of the first two columns are replaced by resource strings.
            if (LanguageUtils.isChineseLanguage()) {
                if (i == 0) {
                    dayName = getResources().getString(R.string.yestoday_chinese);
                } else if (i == 1) {
                    dayName = getResources().getString(R.string.today_chinese);
                }
            }

            canvas.drawText(dayName, mPoint.x, mPoint.y, mTextPaint);
            Bitmap bitmap = (Bitmap) mHighIcons.get(i);
            mPoint.y += 2 * mTextHeight;
            canvas.drawBitmap(bitmap, mPoint.x - mIconWidth / 2, mPoint.y, mTextPaint);
            mPoint.y += mIconHeight + mTextHeight;
            canvas.drawText(((TemperatureItem) mHighTemps.get(i)).description, mPoint.x, mPoint.y,
                    mTextPaint);

            // ascent is negative, so subtracting it moves the baseline down by the text's ascent.
            // For example, max 32, high 30 and 20 px per degree add 40 px, so lower highs sit
            // lower.
            mPoint.y += mTextHeight + mSectionHeight * (mMaxTemp - ((TemperatureItem)mHighTemps.get(i)).temperature) - mFontMetrics.ascent;

            canvas.drawText(((TemperatureItem) mHighTemps.get(i)).temperatureText, mPoint.x,
                    mPoint.y, mTextPaint);
            // The dot centre sits one radius below the text's bottom plus 2 px; column 0 gets no
            // dot, but its point is still recorded for the curve.
            mPoint.y += (mCircleRadius + mFontMetrics.bottom + 2);
            if (i > 0)
                canvas.drawCircle(mPoint.x, mPoint.y, mCircleRadius, mFillPaint);
            Point point = new Point();
            point.x = mPoint.x;
            point.y = mPoint.y;
            mHighPoints.add(point);
            // The low dot sits (high - low) * mSectionHeight below the high dot; for example, 30
            // and 20 at 20 px per degree give 200 px.
            mPoint.y += ((TemperatureItem) mHighTemps.get(i)).temperature * mSectionHeight
                    - ((TemperatureItem) mLowTemps.get(i)).temperature * mSectionHeight;
            if (i > 0)
                canvas.drawCircle(mPoint.x, mPoint.y, mCircleRadius, mFillPaint);
            Point lowPoint = new Point();
            lowPoint.x = mPoint.x;
            lowPoint.y = mPoint.y;
            mLowPoints.add(lowPoint);
            mPoint.y += mTextHeight + 2;
            canvas.drawText(((TemperatureItem) mLowTemps.get(i)).temperatureText, mPoint.x,
                    mPoint.y, mTextPaint);

            // The bottom icon row ignores the temperatures: mHeight plus six text heights plus one
            // icon height, which after the constructor's subtraction is the raw height attribute
            // plus three text heights plus an icon.
            mPoint.y = mHeight + mTextHeight * 6 + mIconHeight;
            canvas.drawBitmap((Bitmap) mLowIcons.get(i), mPoint.x - mIconWidth / 2, mPoint.y,
                    mTextPaint);
            mPoint.y += mIconHeight + mTextHeight;
            canvas.drawText(((TemperatureItem) mLowTemps.get(i)).description, mPoint.x, mPoint.y,
                    mTextPaint);
        }
        drawCurves(canvas, mHighPoints);
        drawCurves(canvas, mLowPoints);
    }

    /**
     * Keeps the lists by reference and does not copy them. When both have items, it shows the
     * parent and decodes each item's iconRes, scaled to the icon size, into lists aligned with the
     * temperatures. Otherwise, the parent is hidden and the icon lists keep their earlier
     * contents.
     */
    public void setData(ArrayList highTemps, ArrayList lowTemps) {
        mHighTemps = highTemps;
        mLowTemps = lowTemps;
        if (!hideIfEmpty()) {
            showParent();
            TemperatureItem item;
            mHighIcons = new ArrayList();
            mLowIcons = new ArrayList();
            // The add sits in the for update clause, so it runs after the body has assigned item,
            // and each bitmap belongs to the item just read.
            for (Iterator iterator = mHighTemps.iterator(); iterator.hasNext(); mHighIcons
                    .add(scaleBitmap(mContext, BitmapFactory.decodeResource(mRes, item.iconRes),
                            mIconWidth, mIconHeight))) {
                item = (TemperatureItem) iterator.next();
            }

            TemperatureItem item1;
            for (Iterator iterator1 = mLowTemps.iterator(); iterator1.hasNext(); mLowIcons.add(scaleBitmap(mContext, BitmapFactory
                    .decodeResource(mRes, item1.iconRes), mIconWidth, mIconHeight)))
                item1 = (TemperatureItem) iterator1.next();
        }
    }
    @Override
    public void dispose() {
        // Clears the very list passed to setData, since only its reference is held; later draws
        // then see an empty list and hide the parent.
        if (mHighTemps != null)
            mHighTemps.clear();
        mRes = null;
        mContext = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sections are recomputed on every draw because setData can change the lists after the
        // last measure.
        if (!hideIfEmpty()) {
            showParent();
            calculateSections();
            drawChart(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the width comes from the spec, while the drawing height comes from the styled
        // attribute. Sections are computed only when both lists have items, because
        // findTemperatureRange reads index 0.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (mHighTemps != null && !mHighTemps.isEmpty() && mLowTemps != null
                && !mLowTemps.isEmpty())
            calculateSections();
    }
}
