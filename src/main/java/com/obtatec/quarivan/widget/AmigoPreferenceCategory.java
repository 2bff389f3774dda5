/*
 * A PreferenceCategory that uses R.layout.pre_category as its header layout and hides the summary
 * view on every bind.
 */
package com.obtatec.quarivan.widget;

import android.content.Context;
import android.preference.PreferenceCategory;
import android.util.AttributeSet;
import android.view.View;

import com.obtatec.quarivan.R;

public class AmigoPreferenceCategory extends PreferenceCategory{

	public AmigoPreferenceCategory(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

    public AmigoPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor swaps in the custom header layout; the three-argument one keeps
        // the default.
        setLayoutResource(R.layout.pre_category);
    }
    
	@Override
	protected void onBindView(View view) {
        super.onBindView(view);
        // The null check lets layouts without a summary view bind normally. Otherwise the summary
        // is hidden whatever text it holds.
        View  mSummary = view.findViewById(android.R.id.summary);
        if(mSummary!=null){
        	mSummary.setVisibility(View.GONE);
        }
	}

}
