/*
 * A ListPreference whose row is inflated from R.layout.pre_title. setBackgroundRes stores a
 * drawable resource id, and onBindView applies that drawable to the row's pre_layout view on every
 * bind.
 */
package com.obtatec.quarivan.widget;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.View;

import com.obtatec.quarivan.R;

public class AmigoListPreference extends ListPreference {

	/**
	 * Drawable resource id for the row background. The default of 0 means no background is
	 * applied.
	 */
	private int backgroundRes;

	public AmigoListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
        setLayoutResource(R.layout.pre_title);
	}
	
    /**
     * 
     * <b>函数描述：</b>
     * <li>设置背景</li>
     *
     */
    public void setBackgroundRes(int backgroundRes){
    	// Only the field changes here, so a row already on screen changes only when it is bound
    	// again.
    	this.backgroundRes = backgroundRes;
    }
    
	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
        if (backgroundRes != 0) {
            View layout = view.findViewById(R.id.pre_layout);
            layout.setBackgroundDrawable(getContext().getResources().getDrawable(backgroundRes));
        }
	}
}
