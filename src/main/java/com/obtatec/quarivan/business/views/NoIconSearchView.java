/*
 * SearchView that looks up the platform's search_mag_icon and search_plate view ids by name. On
 * each measure, layout and draw pass it hides the magnifier icon and gives the plate the
 * gn_quarivan_at_search_bg_bg background. In onLayout it also sizes the plate to wrap its content
 * before the superclass lays out the children.
 */
package com.obtatec.quarivan.business.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;

import com.obtatec.quarivan.R;

public class NoIconSearchView extends SearchView {

    public NoIconSearchView(Context context) {
        super(context);
        initResourceIds(context);
    }

    public NoIconSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResourceIds(context);
    }

    private int iconId;
    private int plateId;

    /**
     * The ids come from the system Resources under the android package; getIdentifier returns 0
     * when a name is not found.
     */
    void initResourceIds(Context context) {
        Resources resources = Resources.getSystem();
        iconId = resources.getIdentifier("search_mag_icon", "id", "android");
        plateId = resources.getIdentifier("search_plate", "id", "android");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        View iconView = this.findViewById(iconId);
        iconView.setVisibility(GONE);
        View plate = this.findViewById(plateId);
        plate.setBackgroundResource(R.drawable.gn_quarivan_at_search_bg_bg);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    	View iconView = this.findViewById(iconId);
        iconView.setVisibility(GONE);
        View plate = this.findViewById(plateId);
        // The cast requires the plate's layout params to be LinearLayout.LayoutParams.
        LinearLayout.LayoutParams layoutParams = (LayoutParams) plate.getLayoutParams();
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        plate.setLayoutParams(layoutParams);
        plate.setBackgroundResource(R.drawable.gn_quarivan_at_search_bg_bg);
        super.onLayout(changed, left, top, right, bottom);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View iconView = this.findViewById(iconId);
        iconView.setVisibility(GONE);
        View plate = this.findViewById(plateId);
        plate.setBackgroundResource(R.drawable.gn_quarivan_at_search_bg_bg);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
