/*
 * Runs the login sequence on a connection in a fixed order: connect the socket, fetch an account
 * from the server when the database is not ready, log in with the stored credentials, then send a
 * resource-bind packet. The fetched account is saved to the database before login reads it back,
 * so the steps cannot be reordered. Any step that throws stops the ones after it.
 */
package com.obtatec.cloud.gpe.core.connection.subprocess;

import com.obtatec.cloud.gpe.core.common.bean.Credentials;
import com.obtatec.cloud.gpe.core.connection.packet.AccountQuery;
import com.obtatec.cloud.gpe.core.connection.packet.ResourceBindPacket;
import com.obtatec.cloud.gpe.utils.Logger;

import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.SASLAuthentication;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.PacketIDFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.XMPPError;
import org.jivesoftware.smack.provider.ProviderManager;

/**
 * 登录
 * 
 */

public class ConnectionLogin {

	static final String TAG = ConnectionLogin.class.getSimpleName();

	com.obtatec.cloud.gpe.core.common.AppContext platform;

	/**
	 * 设备资源
	 */
	long resource;

	public ConnectionLogin(com.obtatec.cloud.gpe.core.common.AppContext platform) {
		if (platform == null) {
			throw new NullPointerException("AbstractPlatform is null!");
		}
		this.platform = platform;
	}

	private void connectSocket(XMPPConnection connection) throws XMPPException {
		Logger.trace();
		connection.connect();
	}

	private void fetchAccount(XMPPConnection connection) {
		Logger.trace();
		Packet response = requestAccount(connection);
		handleAccountResponse(response);
	}

	private Packet requestAccount(XMPPConnection connection) {
		Logger.trace();

		AccountQuery query = new AccountQuery();
		com.obtatec.cloud.gpe.core.common.DeviceInfo deviceInfo = platform
				.getDeviceInfo();

		String imei = deviceInfo.getImei(); // 获取当前IMEI
		String key = null;

		// The account key is the IMEI alone for the system engine, otherwise IMEI, '#' and brand;
		// IMEI "111" with brand "xy" gives "111#xy".
		if (deviceInfo.isSystemEngine()) {
			key = imei;
		} else {
			String brand = deviceInfo.getBrand(); // 获取当前品牌号
			key = imei + '#' + brand;
		}
		query.setImei(key);

		ProviderManager collector = ProviderManager.getInstance();

		SubprocessPacketParser parser = new SubprocessPacketParser(this);
		// A SubprocessPacketParser bound to this object is registered under the query's element
		// name and namespace. The same pair is passed again after the reply, so both calls must
		// use identical keys.
		collector.addIQProvider(query.getElementName(), query.getNamespace(), parser);

		PacketCollector _collector = connection.createPacketCollector(new PacketIDFilter(query.getPacketID()));
		connection.sendPacket(query);

		Packet pkt = _collector.nextResult(SmackConfiguration.getPacketReplyTimeout());

		// Runs whether or not a reply arrived, so a null pkt still gets both follow-up calls.
		_collector.cancel();
		collector.removeIQProvider(query.getElementName(), query.getNamespace());

		return pkt;
	}

	private void login(XMPPConnection connection) throws XMPPException {
		Logger.trace();
		SASLAuthentication.supportSASLMechanism("PLAIN"); // 统一密码验证
		PacketListener listener = createLoginListener(connection);

		// The listener is passed to the connection again in finally, so that call happens even
		// when authentication throws.
		try {
			connection.addPacketListener(listener, null);
			Credentials account = platform.getDatabase().getAccount();
			String username = account.getUsername();
			String password = account.getPassword();
			Logger.d(TAG, "login: username = " + username);
			connection.login(username, password);
		} finally {
			connection.removePacketListener(listener);
		}
	}

	private void bindResource(XMPPConnection connection) {
		Logger.trace();

		// resource is package-level and is read only here, so any value must be set before connect
		// runs.
		ResourceBindPacket packet = new ResourceBindPacket(platform,resource);
		connection.sendPacket(packet);
	}

	private PacketListener createLoginListener(XMPPConnection connection) {
		return new ResultListener(this, connection);
	}

	private void handleAccountResponse(Packet response) {
		Logger.trace();
		// No reply is an error. An AccountQuery reply has its credentials saved. The other
		// accepted type throws with its error code, or -1 when it carries none. Any other reply
		// type is ignored without saving anything.
		if (response == null) {
			throw new RuntimeException("No respond account!");
		}

		if (response instanceof AccountQuery) {
			AccountQuery account = (AccountQuery) response;
			String username = account.getUsername();
			String password = account.getPassword();
			Logger.traceArgs(username);

			Credentials credentials = new Credentials(username, password);
			platform.getDatabase().saveAccount(credentials);

		} else if (response instanceof IQ) {
			XMPPError error = response.getError();
			int code = -1;
			if (error != null) {
				code = error.getCode();
			}

			Logger.d(TAG, "error code: " + code);
			throw new RuntimeException("Respond error code: " + code);
		}
	}

	public void connect(XMPPConnection connection) throws XMPPException {
		Logger.trace();
		connectSocket(connection);
		// Checked only after the socket is up, because fetching an account needs the live
		// connection.
		if (!platform.getDatabase().isReady()) {
			fetchAccount(connection);
		}
		login(connection);
		bindResource(connection);
	}
}
