/*
 * Local stand-in for the cloud push server, which can't be had. It speaks just the XMPP the push
 * client uses, over a socket on this machine: the stream header (no features, so Smack logs in
 * with jabber:iq:auth), the account query (an account per device key, made on first ask), the
 * login against those accounts, and the push protocol's IQs: resource bind, heartbeat,
 * registration (a rid per app, kept while the app re-registers), unregistration, tags and result
 * notifications, each answered from its request. push and pushOperation hand a message to the
 * client that registered the rid, as a <message> with Smack's properties. start() points the app
 * at it through the setting quarivan.server.push.
 */
package com.obtatec.cloud.server;

import org.xmlpull.mxp1.MXParser;
import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class LocalPushServer {

    public static final String SETTING = "quarivan.server.push";
    private static final String PROPERTIES = "http://www.jivesoftware.com/xmlns/xmpp/properties";

    private final AtomicInteger counter = new AtomicInteger();
    /** Device key to {username, password}. */
    private final Map<String, String[]> accounts = new ConcurrentHashMap<String, String[]>();
    private final Map<String, String> passwords = new ConcurrentHashMap<String, String>();
    /** Rid to package, and to the session of the client that registered it. */
    private final Map<String, String> registrations = new ConcurrentHashMap<String, String>();
    private final Map<String, Session> ridSessions = new ConcurrentHashMap<String, Session>();
    private final Map<String, Set<String>> tags = new ConcurrentHashMap<String, Set<String>>();
    private final List<Map<String, String>> notifications = new CopyOnWriteArrayList<Map<String, String>>();
    private final List<Session> sessions = new CopyOnWriteArrayList<Session>();
    private ServerSocket serverSocket;

    public void start() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread("push-server") {
            @Override
            public void run() {
                while (!serverSocket.isClosed()) {
                    try {
                        Session session = new Session(serverSocket.accept());
                        sessions.add(session);
                        session.start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        };
        acceptor.setDaemon(true);
        acceptor.start();
        System.setProperty(SETTING, "http://127.0.0.1:" + serverSocket.getLocalPort());
    }

    public void stop() throws IOException {
        System.clearProperty(SETTING);
        serverSocket.close();
        for (Session session : sessions) {
            session.socket.close();
        }
    }

    /** The rid the app holds, or null. */
    public String getRid(String packageName) {
        for (Map.Entry<String, String> entry : registrations.entrySet()) {
            if (entry.getValue().equals(packageName)) {
                return entry.getKey();
            }
        }
        return null;
    }

    public Set<String> getTags(String rid) {
        Set<String> set = tags.get(rid);
        return set == null ? Collections.<String>emptySet() : set;
    }

    /** The result notifications received, each its attributes. */
    public List<Map<String, String>> getNotifications() {
        return notifications;
    }

    /** A broadcast message for the app of the rid; returns its gmid. */
    public String push(String rid, String content) throws IOException {
        return send(rid, content, 0, null);
    }

    /** An operation for the app of the rid; returns its gmid. */
    public String pushOperation(String rid, String json) throws IOException {
        return send(rid, json, 1, registrations.get(rid));
    }

    private String send(String rid, String body, int type, String packageName) throws IOException {
        Session session = ridSessions.get(rid);
        if (session == null) {
            throw new IOException("Not registered: " + rid);
        }
        String gmid = "m" + counter.incrementAndGet();
        StringBuilder xml = new StringBuilder("<message id='").append(gmid).append("'><body>");
        xml.append(escape(body)).append("</body><properties xmlns='").append(PROPERTIES).append("'>");
        property(xml, "type", "integer", String.valueOf(type));
        property(xml, "rid", "string", rid);
        if (packageName != null) {
            property(xml, "package", "string", packageName);
        }
        session.write(xml.append("</properties></message>").toString());
        return gmid;
    }

    private static void property(StringBuilder xml, String name, String type, String value) {
        xml.append("<property><name>").append(name).append("</name><value type='").append(type).append("'>");
        xml.append(escape(value)).append("</value></property>");
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;").replace("\"", "&quot;");
    }

    private static String joinTags(Set<String> set) {
        StringBuilder sb = new StringBuilder();
        for (String s : set) {
            sb.append(sb.length() == 0 ? "" : ",").append(s);
        }
        return sb.toString();
    }

    /** One element of the client's stream. */
    static final class Node {
        final String name;
        final Map<String, String> attrs = new HashMap<String, String>();
        final List<Node> children = new ArrayList<Node>();
        final StringBuilder text = new StringBuilder();

        Node(XmlPullParser parser) {
            name = parser.getName();
            for (int i = 0; i < parser.getAttributeCount(); i++) {
                attrs.put(parser.getAttributeName(i), parser.getAttributeValue(i));
            }
        }

        Node child(String childName) {
            for (Node child : children) {
                if (child.name.equals(childName)) {
                    return child;
                }
            }
            return null;
        }

        static Node read(XmlPullParser parser) throws Exception {
            Node node = new Node(parser);
            while (true) {
                int event = parser.next();
                if (event == XmlPullParser.START_TAG) {
                    node.children.add(read(parser));
                } else if (event == XmlPullParser.TEXT) {
                    node.text.append(parser.getText());
                } else if (event == XmlPullParser.END_TAG || event == XmlPullParser.END_DOCUMENT) {
                    return node;
                }
            }
        }
    }

    /** One client connection. */
    final class Session extends Thread {
        final Socket socket;
        private Writer writer;
        private String user;

        Session(Socket socket) {
            super("push-session");
            setDaemon(true);
            this.socket = socket;
        }

        synchronized void write(String xml) throws IOException {
            writer.write(xml);
            writer.flush();
        }

        @Override
        public void run() {
            try {
                writer = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
                XmlPullParser parser = new MXParser();
                parser.setInput(new InputStreamReader(socket.getInputStream(), "UTF-8"));
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG) {
                        if (parser.getName().equals("stream:stream")) {
                            write("<?xml version='1.0'?><stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams'"
                                    + " id='s" + counter.incrementAndGet() + "' from='push' version='1.0'><stream:features></stream:features>");
                        } else if (parser.getName().equals("iq")) {
                            handle(Node.read(parser));
                        } else {
                            Node.read(parser);
                        }
                    } else if (event == XmlPullParser.END_TAG && parser.getName().equals("stream:stream")) {
                        write("</stream:stream>");
                        break;
                    }
                }
            } catch (Exception e) {
                // The client went away.
            } finally {
                sessions.remove(this);
                try {
                    socket.close();
                } catch (IOException e) {
                    // Closed already.
                }
            }
        }

        private void reply(Node iq, String child) throws IOException {
            write("<iq type='result' id='" + escape(iq.attrs.get("id")) + "'>" + (child == null ? "" : child) + "</iq>");
        }

        private void error(Node iq, int code) throws IOException {
            write("<iq type='error' id='" + escape(iq.attrs.get("id")) + "'><error code='" + code + "' type='cancel'/></iq>");
        }

        private void handle(Node iq) throws IOException {
            Node child = iq.children.isEmpty() ? null : iq.children.get(0);
            String ns = child == null ? "" : child.attrs.get("xmlns");
            if ("jabber:iq:auth".equals(ns)) {
                authenticate(iq, child);
            } else if ("urn:obtatec:push:account".equals(ns)) {
                String key = child.attrs.get("imei");
                String[] account = accounts.get(key);
                if (account == null) {
                    int n = counter.incrementAndGet();
                    account = new String[] {"device" + n, Long.toHexString(Double.doubleToLongBits(Math.random())), String.valueOf(n)};
                    accounts.put(key, account);
                    passwords.put(account[0], account[1]);
                }
                reply(iq, "<account xmlns='" + ns + "' username='" + account[0] + "' password='" + account[1]
                        + "' resource='" + account[2] + "'/>");
            } else if (user == null) {
                error(iq, 401);
            } else if ("urn:obtatec:push:register".equals(ns)) {
                register(iq, child, ns);
            } else if ("urn:obtatec:push:tags".equals(ns)) {
                String rid = child.attrs.get("rid");
                Set<String> set = tags.get(rid);
                if (set == null) {
                    error(iq, 404);
                    return;
                }
                List<String> requested = Arrays.asList(child.attrs.get("tags").split(","));
                if (child.name.equals("set")) {
                    set.addAll(requested);
                } else {
                    set.removeAll(requested);
                }
                reply(iq, "<" + child.name + " xmlns='" + ns + "' rid='" + escape(rid) + "' success='"
                        + escape(joinTags(new LinkedHashSet<String>(requested))) + "' failed=''/>");
            } else if ("urn:obtatec:push:notify".equals(ns)) {
                notifications.add(new HashMap<String, String>(child.attrs));
                reply(iq, "<notify xmlns='" + ns + "' aid='" + escape(child.attrs.get("aid")) + "'/>");
            } else if ("urn:obtatec:push:bind".equals(ns) || "urn:obtatec:push:heartbeat".equals(ns)) {
                reply(iq, null);
            } else {
                error(iq, 501);
            }
        }

        private void authenticate(Node iq, Node query) throws IOException {
            Node username = query.child("username");
            if ("get".equals(iq.attrs.get("type"))) {
                reply(iq, "<query xmlns='jabber:iq:auth'><username>" + escape(username.text.toString())
                        + "</username><password/><resource/></query>");
                return;
            }
            String name = username.text.toString();
            String password = query.child("password") == null ? null : query.child("password").text.toString();
            if (password == null || !password.equals(passwords.get(name))) {
                error(iq, 401);
                return;
            }
            user = name;
            write("<iq type='result' id='" + escape(iq.attrs.get("id")) + "' to='" + name + "@push/"
                    + escape(query.child("resource").text.toString()) + "'/>");
        }

        private void register(Node iq, Node child, String ns) throws IOException {
            String rid = child.attrs.get("rid");
            if (child.name.equals("unregister")) {
                if (rid == null || registrations.remove(rid) == null) {
                    error(iq, 404);
                    return;
                }
                ridSessions.remove(rid);
                tags.remove(rid);
                reply(iq, null);
                return;
            }
            String packageName = child.attrs.get("package");
            if (rid == null || !packageName.equals(registrations.get(rid))) {
                rid = "rid" + counter.incrementAndGet();
                registrations.put(rid, packageName);
                tags.put(rid, Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>()));
            }
            ridSessions.put(rid, this);
            reply(iq, "<register xmlns='" + ns + "' package='" + escape(packageName) + "' rid='" + rid + "'/>");
        }
    }
}
