/*
 * Draws a vertical column of index letters beside a list and jumps the list to the first item of
 * the touched letter. setListView reads every item from the list's SectionAdapter, and buildIndex
 * maps each index letter to its first position. Letters present in that map are painted with
 * activeColor and the others with inactiveColor. A touch turns its y coordinate into a letter slot
 * using itemHeight, which onSizeChanged derives from the view height. It then shows that letter in
 * the overlay TextView and selects the mapped row. Call setListView and setOverlayView before the
 * first touch.
 */
package com.umeng.newxp.view.widget.indexlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.newxp.c.AdConstants;

import java.util.HashMap;
import java.util.List;

public class SlideBar extends View {
    private char[]                  letters;
    private int                     itemHeight;
    private ListView                listView;
    private TextView                overlayView;
    private int                     activeColor   = Color.parseColor("#000000");
    private int                     inactiveColor = Color.parseColor("#000000");
    /**
     * Maps Character keys to Integer positions in the getAllItems order, keeping only the first
     * position of each letter.
     */
    private HashMap                 letterIndexMap;
    private int textSize ;

    public SlideBar(Context context) {
        super(context);
        init(context);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SlideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        letters = new char[] { '常', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
                'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T',
                'U', 'V', 'W', 'X', 'Y', 'Z', '符' };
        // The text size is a dimension resource that AlphabetConfig looks up by name.
        textSize = (int)context.getResources().getDimension(AlphabetConfig.getAlphabetSize(context));
    }

    private boolean hasLetter(Character ch) {
        return letterIndexMap == null ? false : letterIndexMap.containsKey(ch);
    }

    private int getLetterPosition(Character ch) {
        // Callers check hasLetter first, because a letter missing from the map would unbox null
        // here.
        return ((Integer) letterIndexMap.get(ch)).intValue();
    }

    public void setListView(ListView listView) {
        this.listView = listView;
        SectionAdapter sectionAdapter = (SectionAdapter) this.listView
                .getAdapter();
        // getAllItems puts pinned items first, the same order the adapter shows when no search is
        // active.
        buildIndex(sectionAdapter.getAllItems());
    }

    public void setOverlayView(TextView textView) {
        overlayView = textView;
    }

    protected void onDraw(android.graphics.Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(0xffa6a6aa);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        float x = getMeasuredWidth() / 2;
        if(letters!=null ){
            for (int i = 0; i < letters.length; i++) {
                if (hasLetter(Character.valueOf(letters[i]))) {
                    paint.setColor(activeColor);
                } else {
                    paint.setColor(inactiveColor);
                }
                
                // Slot i has its baseline at itemHeight*(i+1), the bottom of that slot; with
                // itemHeight 20, the letter at i=2 is drawn at y=60.
                canvas.drawText(String.valueOf(letters[i]), x, itemHeight
                        + itemHeight * i, paint);
            }
        }
        super.onDraw(canvas);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d(AdConstants.LOG_TAG,"onSizeChanged +" + h);
        try {
            // There are 28 letters, so a height of 560 gives itemHeight 20; integer division drops
            // any remainder.
            itemHeight = h / letters.length;
        } catch (Exception e) {
        }
        
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);
        // Example: with itemHeight 20, a touch at y=95 gives slot 4, which is 'D'.
        int index = (int) ev.getY() / itemHeight;

        // Clamping keeps drags above or below the bar on the first or last letter.
        if (index >= letters.length) {
            index = letters.length - 1;
        } else if (index < 0) {
            index = 0;
        }

        if (ev.getAction() == MotionEvent.ACTION_DOWN
                || ev.getAction() == MotionEvent.ACTION_MOVE) {
            setPressed(true);
            overlayView.setText(String.valueOf(letters[index]));
            if (overlayView.getVisibility() != View.VISIBLE) {
                overlayView.setVisibility(View.VISIBLE);
            }

            // A letter with no items still shows in the overlay but leaves the list where it is.
            if (!hasLetter(Character.valueOf(letters[index]))) {
                return true;
            }

            listView.setSelection(getLetterPosition(Character
                    .valueOf(letters[index])));

        }

        if (ev.getAction() == MotionEvent.ACTION_UP
                || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            setPressed(false);
            overlayView.setVisibility(View.GONE);
        }
        return true;
    }

    public void buildIndex(List items) {
        // A fresh map is built on each call, so a rebuild drops letters that are no longer
        // present.
        letterIndexMap = new HashMap();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            char c = ((IndexItem) items.get(i)).getIndexLetter();
            if (!letterIndexMap.containsKey(Character.valueOf(c))) {
                letterIndexMap.put(Character.valueOf(c), Integer.valueOf(i));
            }
        }

        // Redraws so the colours match the new index.
        invalidate();
    }
}
