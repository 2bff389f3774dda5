/*
 * Same as WallItemRequest, except that the id given to the constructor is passed on to the
 * AdConfig constructor.
 */
package com.umeng.newxp.view.handler.umwall;

import android.text.TextUtils;

import com.umeng.newxp.ItemCategory;
import com.umeng.newxp.TemplateStyle;
import com.umeng.newxp.b.AdConfig;

class NamedWallItemRequest extends AdConfig {

	final PromoterFragment owner;

	final ItemCategory category;

	final TemplateStyle channel;

	NamedWallItemRequest(PromoterFragment owner, String id, ItemCategory category,
			TemplateStyle channel) {
		super(id);
		this.owner = owner;
		this.category = category;
		this.channel = channel;
	}

	@Override
	protected void prepare() {
		itemCategory = category;
		templateStyle = channel;
		// An empty or null tag takes the owner's tag, while a tag already set on the request is
		// kept.
		tag = TextUtils.isEmpty(tag) ? owner.tag : tag;
	}
}
