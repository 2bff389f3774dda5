/*
 * A plain Preference with the same optional row background as the list variant. The two-argument
 * and three-argument constructors use R.layout.pre_title as the row layout, and onBindView paints
 * the chosen drawable onto pre_layout.
 */
package com.obtatec.quarivan.widget;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;

import com.obtatec.quarivan.R;

public class AmigoPreference extends Preference{
	private int backgroundRes;

	public AmigoPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        setLayoutResource(R.layout.pre_title);
	}
	
	/**
	 * This constructor sets no layout resource, so rows built through it keep Preference's default
	 * layout.
	 */
	public AmigoPreference(Context context) {
	    super(context);
	}

	
	public AmigoPreference(Context context, AttributeSet attrs) {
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
    	// The value is read only in onBindView, so a row already shown is unchanged until it is
    	// bound again.
    	this.backgroundRes = backgroundRes;
    }
    
	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
        // A value of 0 skips the lookup. Any other value needs the bound row to contain an
        // R.id.pre_layout view.
        if (backgroundRes != 0) {
            View layout = view.findViewById(R.id.pre_layout);
            layout.setBackgroundDrawable(getContext().getResources().getDrawable(backgroundRes));
        }
	}
}
