/*
 * Action bar item that goes back. The constructors without a view inflate the layout named
 * umeng_xp_cm_action_back. performAction pops the shared FragmentStack when the item was created
 * with a fragment; otherwise it finishes the activity, first calling beforeFinish when the
 * activity is a UMWall.
 */
package com.umeng.newxp.view.common.actionbar;

import android.app.Activity;
import android.view.View;

import com.taobao.munion.common.fragment.BaseFragment;
import com.taobao.munion.common.fragment.FragmentNavigator;
import com.umeng.common.ufp.ResourceHelper;
import com.umeng.newxp.view.handler.umwall.UMWall;

public class BackActionItem extends BaseActionItem {

	private Activity activity;
	private BaseFragment fragment;
	private String tag;

	public BackActionItem(Activity activity, BaseFragment fragment) {
		super(View.inflate(activity, ResourceHelper.getInstance(activity).getLayout("umeng_xp_cm_action_back"), null));
		this.fragment  = fragment;
		this.activity = activity;
	}
	
	public BackActionItem(Activity activity, String tag) {
		super(View.inflate(activity, ResourceHelper.getInstance(activity).getLayout("umeng_xp_cm_action_back"), null));
		this.activity =activity;
		this.tag = tag;
	}

	public BackActionItem(Activity activity) {
		super(View.inflate(activity, ResourceHelper.getInstance(activity).getLayout("umeng_xp_cm_action_back"), null));
		this.activity = activity;
	}

	public BackActionItem(Activity activity, View view, boolean enabled) {
		super(view, enabled);
		this.activity = activity;
	}

	public BackActionItem(Activity activity, int index) {
		super(index);
		this.activity = activity;
	}

	@Override
	public void performAction(View view) {
		// With a fragment set, only the fragment stack is popped and the activity stays open.
		if(fragment!=null){
				FragmentNavigator.getInstance().goBack();
		}else{
			if(activity instanceof UMWall){
				((UMWall)activity).beforeFinish();
			}
			activity.finish();
		}
	
	}

	@Override
	public boolean isEnabled() {
		// Always true, so the enabled value passed to the view constructor never changes what
		// isEnabled reports.
		return true;
	}

}
