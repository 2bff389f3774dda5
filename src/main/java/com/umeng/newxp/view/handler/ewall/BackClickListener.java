package com.umeng.newxp.view.handler.ewall;

import android.view.View;

/**
 * 搜索栏右侧的删除按钮：清空输入框。
 */
class BackClickListener implements View.OnClickListener {
	final EWallActivity owner;

	BackClickListener(EWallActivity owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		owner.searchInput.setText("");
	}
}
