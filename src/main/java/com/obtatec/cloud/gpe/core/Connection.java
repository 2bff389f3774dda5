/*
 * Defines what a server connection must offer: it reports its state and whether it may reconnect,
 * passes incoming messages to a MessageHandler and connection events to a ConnectionCallback, and
 * exchanges Smack packets either blocking through sendPacket or through a PacketListener callback.
 * Being an EventSink, it also accepts Event objects. MessageScheduler sets the callback and
 * handler right after creating the connection, then blocks on sendPacket for each result it
 * reports and expects a reply with the same action id. The STATUS error constants follow HTTP
 * status numbering; STATUS_OK is 0, the code of a reply without an error (as PushConnection reads
 * it). They are separate from the ErrorCodes values used in exceptions and packets.
 */
package com.obtatec.cloud.gpe.core;

import org.jivesoftware.smack.packet.Packet;

/**
 * This interface used to wrapper a connection.
 */
public interface Connection extends EventSink {

    /**
     * The success status code, value is 0: a reply that carries no error.
     */
    int STATUS_OK = 0;

    /**
     * The payment required status code, value is 402.
     */
	int STATUS_PAYMENT_REQUIRED = 402;

    /**
     * The forbidden status code, value is 403.
     */
	int STATUS_FORBIDDEN = 403;

    /**
     * The not found status code, value is 404.
     */
	int STATUS_NOT_FOUND = 404;

    /**
     * The method not allow status code, value is 405.
     */
	int STATUS_METHOD_NOT_ALLOWED = 405;

    /**
     * The payload too large status code, value is 413.
     */
	int STATUS_PAYLOAD_TOO_LARGE = 413;

    /**
     * The internal error status code, value is 500.
     */
	int STATUS_INTERNAL_ERROR = 500;

    /**
     * The bad gateway status code, value is 502.
     */
	int STATUS_BAD_GATEWAY = 502;

    /**
     * The gateway timeout status code, value is 504.
     */
	int STATUS_GATEWAY_TIMEOUT = 504;

    /**
     * Adds a async listener.
     *
     * @param listener the async listener
     */
	void addPacketListener(org.jivesoftware.smack.PacketListener listener);

    /**
     * Removes a async listener
     *
     * @param listener the async listener
     */
	void removePacketListener(org.jivesoftware.smack.PacketListener listener);

    /**
     * Returns the connection state.
     *
     * @return connection state
     */
    State getState();

    /**
     * Request if this connection should try to reconnect to server when any error occurred.
     *
     * @return true if should connect
     */
	boolean canConnect();

    /**
     * Callback used by this connector.
     *
     * @param callback the connection callback
     */
	void setConnectionCallback(ConnectionCallback callback);

    /**
     * Message handler used by this connection.
     *
     * @param handler the message handler
     */
	void setMessageHandler(MessageHandler handler);

    /**
     * Connect to server, you must implements method {@code canConnect}
     * and {@code setConnectionCallback}.
     *
     * @throws ConnectionException if connect error
     */
	void connect() throws ConnectionException;

    /**
     * Sets the time out for waiting for a reply from server.
     *
     * @param timeout the timeout
     */
	void setTimeout(int timeout);

    /**
     * Sets the retry count for send packet.
     *
     * @param retryLimit the retry limit
     */
	void setRetryLimit(int retryLimit);

	/**
	 * Sends a packet synchronized.
	 * 
	 * @param payload
	 *            the packet to send
	 * @return packet
	 * @throws ConnectionException
	 *             if connection error
	 * @throws PacketErrorException
	 *             if packet error
	 * @throws TimeoutException
	 *             if timeout
	 */
	Packet sendPacket(Packet payload)
			throws ConnectionException, PacketErrorException, TimeoutException;

	/**
	 * Sends a packet asynchronously.
	 * 
	 * @param payload
	 *            the packet to send
	 * @param action
	 *            the packet listener
	 */
	void sendPacketAsync(Packet payload, PacketListener action);

	/**
	 * Sends a String and an int with no reply; unlike sendPacket it returns nothing and declares
	 * no checked exceptions, so its signature gives the caller no way to learn of a failure.
	 */
	void sendRaw(String action, int payload);

    /**
     * Indicate current connection state. The three connection states; NoConnectionChecker acts
     * only on NO_CONNECTION.
     */
    enum State {
        NO_CONNECTION, CONNECTING, CONNECTED;
    }
}
