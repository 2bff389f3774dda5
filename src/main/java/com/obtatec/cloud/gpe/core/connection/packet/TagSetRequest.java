/*
 * Sets tags of a registration; the reply lists the tags set and those that failed.
 */
package com.obtatec.cloud.gpe.core.connection.packet;

import android.text.TextUtils;

import java.util.Set;

public class TagSetRequest extends GpeIq {

    public TagSetRequest() {
        this("set");
    }

    TagSetRequest(String element) {
        super(element, "urn:obtatec:push:tags", Type.SET);
    }

    public void setRid(String rid) {
        set("rid", rid);
    }

    public void setTags(Set<String> tags) {
        set("tags", TextUtils.join(",", tags));
    }

    public String[] getSuccessTags() {
        return getList("success");
    }

    public String[] getFailedTags() {
        return getList("failed");
    }
}
