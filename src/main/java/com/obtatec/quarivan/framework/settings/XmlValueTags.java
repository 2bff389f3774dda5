/*
 * Constants for the attribute and element type names found in the default-values XML.
 */
package com.obtatec.quarivan.framework.settings;

final class XmlValueTags {

    private static final String ATTR_NAME = "name";

    private static final String TYPE_BOOL = "bool";
    private static final String TYPE_STRING = "string";

    private XmlValueTags() {
    }

}
