/*
 * Reads the child element of a push protocol reply into a new packet of the given GpeIq class,
 * taking its attributes; Smack fills in the id, type and error.
 */
package com.obtatec.cloud.gpe.core.connection.packet;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

public class GpeIqProvider implements IQProvider {

    private final Class<? extends GpeIq> type;

    public GpeIqProvider(Class<? extends GpeIq> type) {
        this.type = type;
    }

    @Override
    public IQ parseIQ(XmlPullParser parser) throws Exception {
        GpeIq packet = type.newInstance();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            String name = parser.getAttributeName(i);
            if (!"xmlns".equals(name)) {
                packet.attributes.put(name, parser.getAttributeValue(i));
            }
        }
        // Smack expects the parser left on the element's end tag.
        int depth = parser.getDepth();
        while (!(parser.next() == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
        }
        return packet;
    }
}
