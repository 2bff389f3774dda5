/*
 * Holds the chosen cover's drawable, link text and file path, filled by
 * CoverHelper.buildCoverInfo.
 */
package com.obtatec.quarivan.business.cover;

import android.graphics.drawable.Drawable;

public final class CoverInfo {

	/**
	 * Stays null when the default image is used.
	 */
	private String path;
	private Drawable drawable;
	private String text;
	
	public void setPath(String path){
		this.path = path;;
	}
	
	public void setText(String text) {
		this.text = text;;
	}

	public void setDrawable(Drawable drawable) {
		this.drawable = drawable;;
	}
	
	public String getPath(){
		return path;
	}
	
	public Drawable getDrawable(){
		return drawable;
	}
	
	public String getText(){
		return text;
	}
}
