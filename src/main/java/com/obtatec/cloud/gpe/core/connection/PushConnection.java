/*
 * The engine's connection to the push server, over XMPP (Smack). connect resolves the server
 * from the platform info, opens the stream and logs in (ConnectionLogin), then starts the
 * heartbeat and syncs the registrations. Requests go out as IQs and wait for the reply with their
 * id: no reply within the timeout is sent again up to the retry limit, then a TimeoutException;
 * an error reply is a PacketErrorException with its code. A pushed message arrives as a <message>
 * whose body is the content and whose properties carry type, rid, package, action type and times;
 * it is handed to the MessageHandler on the work thread. Events reach the heartbeat and the
 * registrations.
 */
package com.obtatec.cloud.gpe.core.connection;

import com.obtatec.cloud.gpe.core.Connection;
import com.obtatec.cloud.gpe.core.ConnectionCallback;
import com.obtatec.cloud.gpe.core.ConnectionException;
import com.obtatec.cloud.gpe.core.Event;
import com.obtatec.cloud.gpe.core.MessageException;
import com.obtatec.cloud.gpe.core.MessageHandler;
import com.obtatec.cloud.gpe.core.PacketErrorException;
import com.obtatec.cloud.gpe.core.PacketListener;
import com.obtatec.cloud.gpe.core.PlatformInfoProvider;
import com.obtatec.cloud.gpe.core.TimeoutException;
import com.obtatec.cloud.gpe.core.common.AppContext;
import com.obtatec.cloud.gpe.core.common.bean.ConnectionConfig;
import com.obtatec.cloud.gpe.core.common.bean.Message;
import com.obtatec.cloud.gpe.core.common.bean.ServerAddress;
import com.obtatec.cloud.gpe.core.connection.packet.GpeIq;
import com.obtatec.cloud.gpe.core.connection.packet.GpeIqProvider;
import com.obtatec.cloud.gpe.core.connection.packet.NotifyIq;
import com.obtatec.cloud.gpe.core.connection.packet.PackageRegistrationIq;
import com.obtatec.cloud.gpe.core.connection.packet.TagDeleteRequest;
import com.obtatec.cloud.gpe.core.connection.packet.TagSetRequest;
import com.obtatec.cloud.gpe.core.connection.subprocess.ConnectionLogin;
import com.obtatec.cloud.gpe.core.connection.subprocess.HeartBeatManager;
import com.obtatec.cloud.gpe.core.connection.subprocess.RegisterationManager;
import com.obtatec.cloud.gpe.utils.Logger;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.PacketIDFilter;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.XMPPError;
import org.jivesoftware.smack.provider.ProviderManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushConnection implements Connection {

    private static final String TAG = PushConnection.class.getSimpleName();

    final AppContext platform;
    private final PlatformInfoProvider platformInfo;
    private final ConnectionLogin login;
    final HeartBeatManager heartBeat;
    private final RegisterationManager registration;
    private final List<org.jivesoftware.smack.PacketListener> listeners = new CopyOnWriteArrayList<org.jivesoftware.smack.PacketListener>();
    private final org.jivesoftware.smack.PacketListener messageListener = new MessageListener();

    volatile State state = State.NO_CONNECTION;
    private volatile XMPPConnection xmpp;
    ConnectionCallback callback = ConnectionCallback.DEFAULT;
    MessageHandler handler = MessageHandler.DEFAULT;
    private int timeout = 10000;
    private int retryLimit = 0;

    public PushConnection(AppContext platform, PlatformInfoProvider platformInfo) {
        this.platform = platform;
        this.platformInfo = platformInfo;
        login = new ConnectionLogin(platform);
        heartBeat = new HeartBeatManager(platform, this);
        registration = new RegisterationManager(platform, this);
        addProvider(new NotifyIq());
        addProvider(new PackageRegistrationIq());
        addProvider(new TagSetRequest());
        addProvider(new TagDeleteRequest());
    }

    private static void addProvider(GpeIq packet) {
        ProviderManager.getInstance().addIQProvider(packet.getElementName(), packet.getNamespace(),
                new GpeIqProvider(packet.getClass()));
    }

    @Override
    public void addPacketListener(org.jivesoftware.smack.PacketListener listener) {
        listeners.add(listener);
        XMPPConnection connection = xmpp;
        if (connection != null) {
            connection.addPacketListener(listener, null);
        }
    }

    @Override
    public void removePacketListener(org.jivesoftware.smack.PacketListener listener) {
        listeners.remove(listener);
        XMPPConnection connection = xmpp;
        if (connection != null) {
            connection.removePacketListener(listener);
        }
    }

    @Override
    public State getState() {
        return state;
    }

    /** Only with a network. */
    @Override
    public boolean canConnect() {
        return platform.getNetworkInfo().isConnected();
    }

    @Override
    public void setConnectionCallback(ConnectionCallback callback) {
        this.callback = callback == null ? ConnectionCallback.DEFAULT : callback;
    }

    @Override
    public void setMessageHandler(MessageHandler handler) {
        this.handler = handler == null ? MessageHandler.DEFAULT : handler;
    }

    @Override
    public synchronized void connect() throws ConnectionException {
        if (state != State.NO_CONNECTION) {
            return;
        }
        if (!canConnect()) {
            throw new ConnectionException("No network!");
        }
        ConnectionConfig config = platformInfo.getPlatformInfo();
        setTimeout(config.getTimeout());
        setRetryLimit(config.getRetryCount());
        ServerAddress address = config.getAddress();
        Logger.d(TAG, "connect: " + address);
        ConnectionConfiguration configuration = new ConnectionConfiguration(address.getHost(), address.getPort());
        configuration.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
        configuration.setReconnectionAllowed(false);
        configuration.setRosterLoadedAtLogin(false);
        configuration.setSendPresence(false);
        XMPPConnection connection = new XMPPConnection(configuration);
        state = State.CONNECTING;
        try {
            login.connect(connection);
        } catch (Exception e) {
            state = State.NO_CONNECTION;
            if (connection.isConnected()) {
                connection.disconnect();
            }
            callback.onError(e);
            throw new ConnectionException(e);
        }
        xmpp = connection;
        for (org.jivesoftware.smack.PacketListener listener : listeners) {
            connection.addPacketListener(listener, null);
        }
        connection.addPacketListener(messageListener, new PacketTypeFilter(org.jivesoftware.smack.packet.Message.class));
        connection.addConnectionListener(new ClosedListener(connection));
        state = State.CONNECTED;
        heartBeat.start();
        registration.sync();
        callback.onConnected();
    }

    /** Closes the connection; the closed listener tells the rest. */
    private void disconnect() {
        XMPPConnection connection = xmpp;
        if (connection != null && connection.isConnected()) {
            connection.disconnect();
        }
    }

    @Override
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Override
    public void setRetryLimit(int retryLimit) {
        this.retryLimit = retryLimit;
    }

    @Override
    public Packet sendPacket(Packet payload) throws ConnectionException, PacketErrorException, TimeoutException {
        for (int attempt = 0;; attempt++) {
            XMPPConnection connection = xmpp;
            if (state != State.CONNECTED || connection == null) {
                throw new ConnectionException("Not connected!");
            }
            PacketCollector collector = connection.createPacketCollector(new PacketIDFilter(payload.getPacketID()));
            Packet reply;
            try {
                connection.sendPacket(payload);
                reply = collector.nextResult(timeout);
            } finally {
                collector.cancel();
            }
            if (reply == null) {
                if (attempt < retryLimit) {
                    continue;
                }
                throw new TimeoutException("No reply: " + payload.getPacketID());
            }
            XMPPError error = reply.getError();
            if (error != null) {
                throw new PacketErrorException(error.getCode(), reply, error.toString());
            }
            return reply;
        }
    }

    @Override
    public void sendPacketAsync(final Packet payload, final PacketListener action) {
        XMPPConnection connection = xmpp;
        if (state != State.CONNECTED || connection == null) {
            Logger.w(TAG, "Not connected, dropped: " + payload.getPacketID());
            return;
        }
        if (action != null) {
            connection.addPacketListener(new ReplyListener(connection, action), new PacketIDFilter(payload.getPacketID()));
        }
        connection.sendPacket(payload);
    }

    /** A plain message to the server: the action as its subject, the value as its body. */
    @Override
    public void sendRaw(String action, int payload) {
        org.jivesoftware.smack.packet.Message message = new org.jivesoftware.smack.packet.Message();
        message.setSubject(action);
        message.setBody(String.valueOf(payload));
        sendPacketAsync(message, null);
    }

    @Override
    public void receive(Event event) {
        String packageName = (String) event.get("packagename");
        switch (event.getType()) {
            case HEART_BEAT:
                heartBeat.tryHeartBeat();
                break;
            case CONNECTIVITY_CHANGE:
                if (!canConnect()) {
                    disconnect();
                }
                break;
            case REGISTERATION:
                registration.register(packageName);
                break;
            case UNREGISTERATION:
                registration.unregister(packageName);
                break;
            case SET_TAGS:
                registration.registerTags(packageName, (String[]) event.get("tags"));
                break;
            case DEL_TAGS:
                registration.unregisterTags(packageName, (String[]) event.get("tags"));
                break;
            case RECORD_CHANGE:
                registration.sync();
                break;
            default:
                break;
        }
    }

    /** The bean of a pushed message; the properties it lacks stay at their defaults. */
    static Message toMessage(org.jivesoftware.smack.packet.Message packet) {
        Message message = new Message();
        message.setGmid(packet.getPacketID());
        message.setBody(packet.getBody());
        message.setTitle(packet.getSubject());
        message.setType(Message.Type.fromCode(intProperty(packet, "type")));
        message.setActionType(Message.ActionType.fromCode(intProperty(packet, "action")));
        message.setRid((String) packet.getProperty("rid"));
        message.setPackageName((String) packet.getProperty("package"));
        message.setDbid((String) packet.getProperty("dbid"));
        message.setTimestamp(longProperty(packet, "timestamp"));
        message.setTimeout(longProperty(packet, "timeout"));
        message.setShowCondition(longProperty(packet, "condition"));
        return message;
    }

    private static int intProperty(Packet packet, String name) {
        Object value = packet.getProperty(name);
        return value == null ? 0 : ((Number) value).intValue();
    }

    private static long longProperty(Packet packet, String name) {
        Object value = packet.getProperty(name);
        return value == null ? 0 : ((Number) value).longValue();
    }

    /** Pushed messages, handed on on the work thread. */
    class MessageListener implements org.jivesoftware.smack.PacketListener, Runnable {
        private final List<Message> received = new CopyOnWriteArrayList<Message>();

        @Override
        public void processPacket(Packet packet) {
            received.add(toMessage((org.jivesoftware.smack.packet.Message) packet));
            platform.getScheduler().runOnWorkThread(this);
        }

        @Override
        public void run() {
            for (Message message : received) {
                received.remove(message);
                try {
                    handler.handleMessage(message);
                } catch (MessageException e) {
                    Logger.f(TAG, "Handle message error! " + message, e);
                }
            }
        }
    }

    /** The reply to an asynchronous request, for the action waiting for it. */
    static class ReplyListener implements org.jivesoftware.smack.PacketListener {
        private final XMPPConnection connection;
        private final PacketListener action;

        ReplyListener(XMPPConnection connection, PacketListener action) {
            this.connection = connection;
            this.action = action;
        }

        @Override
        public void processPacket(Packet packet) {
            connection.removePacketListener(this);
            int code = packet.getError() == null ? 0 : packet.getError().getCode();
            if (action.matches(packet.getPacketID(), code)) {
                action.onPacket(packet);
            }
        }
    }

    /** The connection closed: the heartbeat stops, and a close on error is a connection error. */
    class ClosedListener implements ConnectionListener {
        private final XMPPConnection connection;

        ClosedListener(XMPPConnection connection) {
            this.connection = connection;
        }

        private void closed() {
            if (xmpp == connection) {
                xmpp = null;
                state = State.NO_CONNECTION;
                heartBeat.stop();
            }
        }

        @Override
        public void connectionClosed() {
            closed();
        }

        @Override
        public void connectionClosedOnError(Exception e) {
            closed();
            callback.onError(e);
        }

        @Override
        public void reconnectingIn(int seconds) {
        }

        @Override
        public void reconnectionSuccessful() {
        }

        @Override
        public void reconnectionFailed(Exception e) {
        }
    }
}
