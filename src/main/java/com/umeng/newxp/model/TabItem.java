package com.umeng.newxp.model;

import com.umeng.newxp.ItemCategory;
import com.umeng.newxp.TemplateStyle;

import java.io.Serializable;
import java.util.EnumSet;

/**
 * 墙上的一个栏目（一页）：栏目标识、标题、落地地址、内容来源与展示模板，以及标记（如按城市）。
 */
public class TabItem implements Serializable {
	public String id;
	public String title;
	public String url;
	public ItemCategory category;
	public TemplateStyle style;
	private final EnumSet<TabFlag> flags = EnumSet.noneOf(TabFlag.class);

	public TabItem(String id, String title, String url, ItemCategory category, TemplateStyle style) {
		this.id = id;
		this.title = title;
		this.url = url;
		this.category = category;
		this.style = style;
	}

	public TabItem addFlag(TabFlag flag) {
		flags.add(flag);
		return this;
	}

	public boolean hasFlag(TabFlag flag) {
		return flags.contains(flag);
	}
}
