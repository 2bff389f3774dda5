/*
 * Handles the promoter-list reply for PromoterFragment. It takes the first array element that
 * parses as a RecommendItem and, unless the fragment has stopped, shows either the item view or
 * the empty view. hasRecommendItem is set to match.
 */
package com.taobao.munion.ewall.ui;

import android.support.v4.app.az;

import com.taobao.munion.model.RecommendItem;
import com.taobao.munion.net.BaseListCallback;
import com.taobao.munion.net.ErrorInfo;
import com.taobao.munion.net.Response;
import com.taobao.munion.util.Logger;

import org.json.JSONArray;

class PromoterListCallback extends BaseListCallback {
    final PromoterFragment owner;

    public PromoterListCallback(PromoterFragment promoterFragment, az azVar) {
        super(azVar);
        this.owner = promoterFragment;
    }

    @Override
    public void handleError(int i, ErrorInfo errorInfo) {
        Logger.debug(errorInfo.getMessage());
    }

    @Override
    public void handleResult(int i, Response response) {
        int i2 = 0;
        JSONArray jSONArray;
        try {
            // If "result" is missing or not a JSONArray, the exception is printed and the list is
            // treated as empty.
            jSONArray = (JSONArray) response.get("result");
        } catch (Exception e) {
            e.printStackTrace();
            jSONArray = null;
        }
        if (jSONArray != null && jSONArray.length() > 0) {
            // An element that fails to parse is skipped. For example, with three elements where
            // only the second is valid, the second one is used.
            while (i2 < jSONArray.length()) {
                try {
                    // recommendItem is never reset here, so if no element parses, any value left
                    // from an earlier reply decides which view is shown.
                    this.owner.recommendItem = RecommendItem.fromJson(jSONArray.getJSONObject(i2));
                    break;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    i2++;
                }
            }
        }
        // After stop, recommendItem may still be assigned, but no view or flag changes.
        if (!this.owner.stopped) {
            if (this.owner.recommendItem != null) {
                this.owner.hasRecommendItem = true;
                this.owner.contentView.setContent(this.owner.createItemView());
                // The return keeps the empty view from replacing the item view.
                return;
            }
            this.owner.hasRecommendItem = false;
            this.owner.contentView.setContent(this.owner.createEmptyView());
        }
    }
}
