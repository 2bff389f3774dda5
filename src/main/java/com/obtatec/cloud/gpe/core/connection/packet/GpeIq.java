/*
 * Base of the push protocol's IQ packets: one child element in the packet's namespace whose
 * attributes carry the values, for example <register xmlns="urn:obtatec:push:register"
 * package="..." rid="..."/>. GpeIqProvider reads a reply back into the same class.
 */
package com.obtatec.cloud.gpe.core.connection.packet;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class GpeIq extends IQ {

    private final String elementName;
    private final String namespace;
    final Map<String, String> attributes = new LinkedHashMap<String, String>();

    GpeIq(String elementName, String namespace, Type type) {
        this.elementName = elementName;
        this.namespace = namespace;
        setType(type);
    }

    public String getElementName() {
        return elementName;
    }

    public String getNamespace() {
        return namespace;
    }

    final String get(String name) {
        return attributes.get(name);
    }

    /** A null value leaves the attribute out. */
    final void set(String name, Object value) {
        if (value == null) {
            attributes.remove(name);
        } else {
            attributes.put(name, String.valueOf(value));
        }
    }

    /** A comma-joined list; tags hold no commas. */
    final String[] getList(String name) {
        String value = get(name);
        return value == null || value.length() == 0 ? new String[0] : value.split(",");
    }

    @Override
    public String getChildElementXML() {
        StringBuilder xml = new StringBuilder("<").append(elementName);
        xml.append(" xmlns=\"").append(namespace).append('"');
        for (Iterator<Map.Entry<String, String>> it = attributes.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, String> entry = it.next();
            xml.append(' ').append(entry.getKey()).append("=\"");
            xml.append(StringUtils.escapeForXML(entry.getValue())).append('"');
        }
        return xml.append("/>").toString();
    }
}
