/*
 * Request for one tab's items that carries the category and template style given to its
 * constructor.
 */
package com.umeng.newxp.view.handler.umwall;

import android.text.TextUtils;

import com.umeng.newxp.ItemCategory;
import com.umeng.newxp.TemplateStyle;
import com.umeng.newxp.b.AdConfig;

class WallItemRequest extends AdConfig {

	final PromoterFragment owner;

	final ItemCategory category;

	final TemplateStyle channel;

	WallItemRequest(PromoterFragment owner, ItemCategory category, TemplateStyle channel) {
		this.owner = owner;
		this.category = category;
		this.channel = channel;
	}

	@Override
	protected void prepare() {
		itemCategory = category;
		templateStyle = channel;
		// A tag set on the request wins; an empty or null tag falls back to the owning fragment's
		// tag.
		tag = TextUtils.isEmpty(tag) ? owner.tag : tag;
	}
}
