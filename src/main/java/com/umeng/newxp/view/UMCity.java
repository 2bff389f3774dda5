/*
 * Activity that shows the city layout under an action bar with a back item and a fixed title;
 * onCreate sets the content view before initActionBar looks up the bar.
 */
package com.umeng.newxp.view;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.newxp.res.LayoutIds;
import com.umeng.newxp.res.ViewIds;
import com.umeng.newxp.view.common.actionbar.ActionBar;
import com.umeng.newxp.view.common.actionbar.BackActionItem;

public class UMCity extends Activity{
	private void initActionBar(){
		ActionBar actionBar= (ActionBar)findViewById(ViewIds.actionBar(this));
		actionBar.addItem( new BackActionItem(this));
		actionBar.setTitle("选择城市");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.cityActivity(this));
		initActionBar();
	}
}
