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

	public void destroyItem(View container, int position, Object object) {
		// Throws unless a subclass overrides this method or its ViewGroup overload, since the
		// overload calls through to here.
		throw new UnsupportedOperationException("Required method destroyItem was not overridden");
	}

	public void finishUpdate(View container) {
	}

	public abstract int getCount();

	/**
	 * Returns POSITION_NONE for every object unless a subclass overrides it.
	 */
	public int getItemPosition(Object object) {
		return -1;
	}

	public CharSequence getPageTitle(int position) {
		return null;
	}

	public float getPageWidth(int position) {
		return 1.0F;
	}

	public Object instantiateItem(View container, int position) {
		throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
	}

	public abstract boolean isViewFromObject(View view, Object object);

	public void notifyDataSetChanged() {
		// Calls onChanged on each registered observer.
		observable.notifyChanged();
	}

	void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	public Parcelable saveState() {
		return null;
	}

	public void setPrimaryItem(View container, int position, Object object) {
	}

	public void startUpdate(View container) {
	}

	void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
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
