/*
 * Handles list responses: on success it logs the raw data, parses it into ItemModel entries and
 * logs each one, skipping the loop when parsing yields null; errors are ignored.
 */
package com.taobao.munion.ewall.ui;

import android.support.v4.app.az;

import com.taobao.munion.model.ItemModel;
import com.taobao.munion.net.BaseListCallback;
import com.taobao.munion.net.ErrorInfo;
import com.taobao.munion.net.Response;
import com.taobao.munion.util.Logger;

import java.util.ArrayList;

public class ListResponseCallback extends BaseListCallback {

	final EwallPageHost parent;

	/**
	 * The host goes to BaseListCallback; parent is only stored.
	 */
	public ListResponseCallback(EwallPageHost parent, az host) {
		super(host);
		this.parent = parent;
	}

	@Override
	public void onError(int requestId, ErrorInfo error) {
	}

	@Override
	public void onSuccess(int requestId, Response response) {
		Logger.log("response = " + response.getData().toString());
		ArrayList<ItemModel> list = ItemModel.parseList(response.getData());
		if (list != null) {
			for (ItemModel item : list)
				Logger.log(item.toString());
		}
	}
}
