/*
 * Base adapter that supplies pages to the local ViewPager and tells it when the data changes.
 * Observers such as PagerDataObserver register through package-private methods on one shared
 * DataSetObservable. notifyDataSetChanged reaches every registered observer. Each ViewGroup
 * overload casts its container to View and calls the View overload, so a subclass may override
 * either form.
 */
package com.obtatec.amiweatherlock.view;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
	public static final int POSITION_NONE = -1;

	public static final int POSITION_UNCHANGED = -2;

	private DataSetObservable observable;

	public PagerAdapter() {
		observable = new DataSetObservable();
	}

	public void destroyItem(View paramView, int paramInt, Object paramObject) {
		// Throws unless a subclass overrides this method or its ViewGroup overload, since the
		// overload calls through to here.
		throw new UnsupportedOperationException("Required method destroyItem was not overridden");
	}

	public void finishUpdate(View paramView) {
	}

	public abstract int getCount();

	/**
	 * Returns POSITION_NONE for every object unless a subclass overrides it.
	 */
	public int getItemPosition(Object paramObject) {
		return -1;
	}

	public CharSequence getPageTitle(int paramInt) {
		return null;
	}

	public float getPageWidth(int paramInt) {
		return 1.0F;
	}

	public Object instantiateItem(View paramView, int paramInt) {
		throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
	}

	public abstract boolean isViewFromObject(View paramView, Object paramObject);

	public void notifyDataSetChanged() {
		// Calls onChanged on each registered observer.
		observable.notifyChanged();
	}

	void registerDataSetObserver(DataSetObserver paramDataSetObserver) {
		observable.registerObserver(paramDataSetObserver);
	}

	public void restoreState(Parcelable paramParcelable, ClassLoader paramClassLoader) {
	}

	public Parcelable saveState() {
		return null;
	}

	public void setPrimaryItem(View paramView, int paramInt, Object paramObject) {
	}

	public void startUpdate(View paramView) {
	}

	void unregisterDataSetObserver(DataSetObserver paramDataSetObserver) {
		observable.unregisterObserver(paramDataSetObserver);
	}
	
	public void destroyItem(ViewGroup container, int position, Object object) {
		destroyItem((View)container, position, object);
	}
	
	public void finishUpdate(ViewGroup container) {
		finishUpdate((View)container);
	}
	
	public Object instantiateItem(ViewGroup container, int position) {
		return instantiateItem((View)container, position);
	}

	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		setPrimaryItem((View)container, position, object);
	}
	
	public void startUpdate(ViewGroup container) {
		startUpdate((View)container);
	}

}
