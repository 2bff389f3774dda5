/*
 * Deletes tags of a registration; the reply lists the tags deleted and those that failed.
 */
package com.obtatec.cloud.gpe.core.connection.packet;

public class TagDeleteRequest extends TagSetRequest {

    public TagDeleteRequest() {
        super("delete");
    }
}
