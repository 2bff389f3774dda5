package com.taobao.munion.model;

/**
 * 广告位：位置id、版式，以及随请求带上的额外参数（"k=v&k=v"）和psid。
 */
public class SlotParams {
	private final String slotId;
	private final int layoutType;
	public String extraParams;
	public String psid;

	public SlotParams(String slotId, int layoutType) {
		this.slotId = slotId;
		this.layoutType = layoutType;
	}

	public String getSlotId() {
		return slotId;
	}

	public int getLayoutType() {
		return layoutType;
	}
}
