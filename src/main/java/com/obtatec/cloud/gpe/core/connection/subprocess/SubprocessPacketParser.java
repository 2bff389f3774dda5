/*
 * Reads the server's answer to the account query during login, and keeps the device resource
 * number it carries on the ConnectionLogin for the resource bind that follows.
 */
package com.obtatec.cloud.gpe.core.connection.subprocess;

import com.obtatec.cloud.gpe.core.connection.packet.AccountQuery;
import com.obtatec.cloud.gpe.core.connection.packet.GpeIqProvider;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

class SubprocessPacketParser implements IQProvider {

    final ConnectionLogin login;

    SubprocessPacketParser(ConnectionLogin login) {
        this.login = login;
    }

    @Override
    public IQ parseIQ(XmlPullParser parser) throws Exception {
        AccountQuery account = (AccountQuery) new GpeIqProvider(AccountQuery.class).parseIQ(parser);
        String resource = account.getResource();
        if (resource != null && resource.length() > 0) {
            login.resource = Long.parseLong(resource);
        }
        return account;
    }
}
