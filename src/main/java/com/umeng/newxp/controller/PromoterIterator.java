/*
 * Cursor over its own copy of a promoter list; every next-style method shares one index, so mixing
 * them shifts each other's position, while the looped variants wrap the index modulo the size.
 */
package com.umeng.newxp.controller;

import com.umeng.newxp.core.IndexedPromoter;

import com.umeng.newxp.Promoter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PromoterIterator implements Iterator{
	private int index = 0;
	private ArrayList promoters = new ArrayList();
	
	public PromoterIterator(List ps) {
		promoters.addAll(ps);
	}
	
	public Promoter nextPromoter() {
		return hasNext() ? (Promoter)promoters.get(index++) : null;
	}

	// wraps around to the start when the end is reached
	public Promoter nextLooped() {
		if (size() == 0)
			return null;
		// With 3 promoters and index 3, index becomes 0, item 0 is returned and index ends at 1.
		index %= size();
		return (Promoter) promoters.get(index++);
	}

	public IndexedPromoter nextWithIndex() {
		// Index 5 over 3 items becomes 2, yielding item 2 tagged 2, then index moves to 3.
		return size() == 0 ? 
				null :
					new IndexedPromoter(
						(Promoter) promoters.get(index %= size()), 
						(index++)
					);
	}

	public Promoter currentPromoter() {
		// Index sits one past the last item returned, hence index - 1; null before any read.
		return index > 0 && index <= size() ? 
				(Promoter)promoters.get(index - 1) : 
					null;
	}

	public int getIndex() {
		return index;
	}

	public List takeBatch(int size) {
		// Exactly size entries are returned, looping over the list when size exceeds its length.
		if(size() == 0 || size <= 0)
			return null;
		
		ArrayList batch = new ArrayList();
		for(int i = 0; i < size; i++)
			batch.add(nextWithIndex());
		
		return batch;
	}

	public void addPromoters(List ps) {
		if(promoters == null) 
			promoters = new ArrayList();
	
		promoters.addAll(ps);
	}
	
	public int size() {
		return promoters == null ? 0 : promoters.size();
	}
	
	public Promoter getPromoter(int index){
		return 
				promoters != null? (Promoter)promoters.get(index): 
					null;
	}

	@Override
	public boolean hasNext() {
		return promoters == null ? 
				false :
					index >= 0 && index < promoters.size();
	}

	@Override
	public Object next() {
		return nextPromoter();
	}

	@Override
	public void remove() {
		// Removes the last returned item and moves index back, so the following item is
		// returned next.
		if(index > 0 && index <= size())
			promoters.remove(--index);
	}
}
