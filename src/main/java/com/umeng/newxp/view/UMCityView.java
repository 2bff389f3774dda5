/*
 * Frame layout showing a sectioned city list with an optional side index bar. Construction
 * inflates the layout and finds the slide bar. init runs on each attach to a window. It fills the
 * list from CitySelectionStore, adds a header and a click listener, and adds a floating letter
 * view to the activity's window as the slide bar's overlay. The context must be an Activity,
 * because it is cast directly.
 */
package com.umeng.newxp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.munion.common.fragment.BaseFragment;
import com.umeng.newxp.res.LayoutIds;
import com.umeng.newxp.res.ViewIds;
import com.umeng.newxp.view.common.actionbar.CitySelectionStore;
import com.umeng.newxp.view.widget.indexlist.SectionAdapter;
import com.umeng.newxp.view.widget.indexlist.SectionListView;
import com.umeng.newxp.view.widget.indexlist.SlideBar;

import java.util.List;

public class UMCityView extends FrameLayout{

	private static final String TAG =UMCityView.class.getName();
	private List cities;
	/**
	 * 是否显示indexBar
	 */
	public static boolean sShowIndexBar=true;
	TextView floatingLetter;
	public BaseFragment listener;
	Activity activity;
	SectionAdapter cityAdapter;
	public boolean ready=false;
	public boolean initialized;

	public UMCityView(Context ctx){
		super(ctx);
		initViews();
	}

	public UMCityView(Context ctx, AttributeSet attrs){
		super(ctx,attrs);
		initViews();
	}
	public UMCityView(Context c, AttributeSet a, int d){
		super(c, a, d);
		initViews();
	}

	private void initViews(){
		activity=(Activity) getContext();
		LayoutInflater layoutInflater= (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View vg=layoutInflater.inflate(LayoutIds.cityView(activity),this,false);
		vg.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
		this.addView(vg);
		// Looked up after the inflated tree is added, so findViewById can reach it.
		slideBar= (SlideBar) findViewById(ViewIds.slideBar(activity));
	}

	public void setListener(BaseFragment fragment){
		listener=fragment;
	}

	/**
	 * 将control view全部初始化。
	 */
	public void init(){
		// Hidden during setup and shown again only when sShowIndexBar is set.
		slideBar.setVisibility(View.INVISIBLE);
		cities= CitySelectionStore.getCities(activity);
		cityAdapter=new SectionAdapter(activity, cities,null);
		SectionListView sectionListView= (SectionListView) findViewById(ViewIds.sectionListView(activity));
		sectionListView.setVerticalScrollBarEnabled(false);
		sectionListView.setAdapter(cityAdapter);
		if (sShowIndexBar) {
			slideBar.setVisibility(View.VISIBLE);
		}
		View headerView=LayoutInflater.from(activity).inflate(LayoutIds.cityListHeader(activity),sectionListView,false);
		sectionListView.setHeaderView(headerView);
		sectionListView.setOnItemClickListener(new CityItemClickListener(this));

		floatingLetter= (TextView) View.inflate(activity, LayoutIds.cityIndexOverlay(activity),null);
		// The overlay neither takes focus nor receives touches, so input keeps going to the
		// activity beneath it.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT
		);
		// Adds the overlay to the activity's window only while it has no parent.
		if(floatingLetter.getParent()==null)
			activity.getWindowManager().addView(floatingLetter, lp);
		slideBar.setOverlayView(floatingLetter);


		slideBar.setListView(sectionListView);
		initialized=true;
	}


	private SlideBar slideBar;

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Because init runs on every attach, reattaching the view builds a new adapter and adds
		// a new overlay view in place of the one removed on detach.
		init();
	}

	@Override
	protected void onDetachedFromWindow() {
		if(floatingLetter!=null && floatingLetter.getParent()!=null)
			activity.getWindowManager().removeView(floatingLetter);
		super.onDetachedFromWindow();
	}
}
