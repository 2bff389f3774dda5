/*
 * Looks up the resource id of the "alphabet_size" dimension through ResourceHelper; SlideBar uses
 * it for its text size.
 */
package com.umeng.newxp.view.widget.indexlist;

import android.content.Context;

import com.umeng.common.ufp.ResourceHelper;

public class AlphabetConfig {

	public static int getAlphabetSize(Context context) {
		return ResourceHelper.getInstance(context).getDimen("alphabet_size");
	}

}
