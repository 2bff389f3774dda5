/*
 * Keeps a registration record for each package in the local database and moves its numeric state
 * through a small state machine, sending registration, unregistration and tag packets over the
 * connection. The public calls (register, unregister, registerTags, unregisterTags, sync) only
 * change records under lock and then call post(0). post queues a SyncTask on the scheduler's
 * background thread while the connection is connected. The package-level changeRegisterState and
 * processRegister advance one record and perform its network step. Every database
 * read-modify-write holds lock, while packets are sent with the lock released. Permissions are
 * consulted only in the system engine; otherwise only the package equal to getBrand is
 * accepted.
 */
package com.obtatec.cloud.gpe.core.connection.subprocess;

import com.obtatec.cloud.gpe.core.Connection;
import com.obtatec.cloud.gpe.core.ConnectionException;
import com.obtatec.cloud.gpe.core.PacketErrorException;
import com.obtatec.cloud.gpe.core.TimeoutException;
import com.obtatec.cloud.gpe.core.common.AppContext;
import com.obtatec.cloud.gpe.core.common.DeviceInfo;
import com.obtatec.cloud.gpe.core.common.LocalDatabase;
import com.obtatec.cloud.gpe.core.common.PermissionManager;
import com.obtatec.cloud.gpe.core.common.AppNotifier;
import com.obtatec.cloud.gpe.core.common.TaskScheduler;
import com.obtatec.cloud.gpe.core.common.bean.AppRegisterPermission;
import com.obtatec.cloud.gpe.core.common.bean.PackageState;
import com.obtatec.cloud.gpe.core.common.bean.TaggedState;
import com.obtatec.cloud.gpe.core.common.util.TextChecks;
import com.obtatec.cloud.gpe.core.connection.packet.PackageRegistrationIq;
import com.obtatec.cloud.gpe.core.connection.packet.TagDeleteRequest;
import com.obtatec.cloud.gpe.core.connection.packet.TagSetRequest;
import com.obtatec.cloud.gpe.core.connection.packet.UnregisterIq;
import com.obtatec.cloud.gpe.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 注册管理器
 */
public class RegisterationManager {

	static final String TAG = RegisterationManager.class.getSimpleName();

	/**
	 * post queues nothing once delay reaches this value, so only delays 0, 1 and 2 ever reach the
	 * scheduler.
	 */
	private static final int MAX_RETRY_COUNT = 3;

	private Connection connection;
	LocalDatabase registerDataStore;

	SubprocessHook mode = SubprocessHook.DEFAULT;

	TaskScheduler threadHolder;
	Runnable syncTask = new HookRunner(this);
	PermissionManager permissionManager;

	private AppNotifier registerCallback;

	private DeviceInfo deviceInfo;

	/**
	 * Guards the database and the PackageState objects shared between public callers and the
	 * background task; network sends are made outside it, so a slow server never holds it.
	 */
	final Object lock = new Object();

	/**
	 * 构造
	 * 
	 * @param appContext
	 *            平台
	 * @param connection
	 *            连接
	 * @throws NullPointerException
	 *             若appContext, connection为空, 抛此异常
	 */
	public RegisterationManager(AppContext appContext, Connection connection) {
		// appContext is not checked here, but a null appContext still fails with
		// NullPointerException at the getScheduler call below.
		if (connection == null) {
			throw new NullPointerException("connection is null.");
		}
		this.connection = connection;

		this.threadHolder = appContext.getScheduler();
		this.registerDataStore = appContext.getDatabase();
		this.permissionManager = appContext.getPermissions();
		this.deviceInfo = appContext.getDeviceInfo();
		this.registerCallback = appContext.getAppNotifier();

		// In the system engine the database is reconciled with permissions at construction: records
		// of packages with NO_PERMISSION are deleted, and each registered permission without a
		// record gets a new one at state 6.
		if (deviceInfo.isSystemEngine()) {
			synchronized (lock) {

				// 建立注册数据库
				List<PackageState> all = registerDataStore.getRegistrations();
				for (PackageState data : all) {
					String pkgname = data.getPackageName();
					AppRegisterPermission permission = permissionManager
							.findPermission(pkgname);
					if (permission.getState() == AppRegisterPermission.State.NO_PERMISSION) {
						registerDataStore.deleteRegistration(data);
					}
				}

				List<AppRegisterPermission> allowed = permissionManager
						.getRegisteredPermissions();
				for (AppRegisterPermission permission : allowed) {
					String name = permission.getPackageName();
					if (registerDataStore.findRegistration(name) == null) {
						PackageState pending = new PackageState();
						pending.setPackageName(name);
						pending.setState(6);
						registerDataStore.insertRegistration(pending);
					}
				}
			}
		}
	}

	/**
	 * 设置注册模式, 默认运行{@link SubprocessHook}。
	 * 
	 * @param mode
	 *            注册模式
	 */
	public void setMode(SubprocessHook mode) {
		// A null argument resets to DEFAULT, so the mode field is never null.
		if (mode == null) {
			this.mode = SubprocessHook.DEFAULT;
		} else {
			this.mode = mode;
		}
	}

	/**
	 * 为标签添加监听器
	 * 
	 * @param packagename
	 *            所注册的应用包名
	 * @param tags
	 *            标签
	 */
	public void registerTags(String packagename, String[] tags) {
		Logger.traceArgs(packagename);
		// Tags are stored with state 1, which filterRegisterTags later selects; unregisterTags
		// uses 4, which filterUnregisterTags selects.
		addTags(packagename, tags, 1);
	}

	/**
	 * 根据标签反注册监听
	 */
	public void unregisterTags(String packagename, String[] tags) {
		Logger.traceArgs(packagename);
		addTags(packagename, tags, 4);
	}

	/**
	 * Code 404 completes an in-flight unregister (state 5 or 8) as if it had succeeded. Code 405
	 * ends the session, disables the permission (system engine) and parks the record at 6. Code 413
	 * reports the rejected tags. Any other code throws RetryException out of processRegister's
	 * catch block unwrapped.
	 */
	private void handleRespondError(int statusCode, Object obj, PackageState data) {

		switch (statusCode) {
		case 404:
			int state = data.getState();
			if (state == 5 || state == 8) {

				onUnregistered(data);

			}
			break;
		case 405:
			String pkgname = data.getPackageName();
			registerCallback.notifyRegisterRefused(pkgname);

			synchronized (lock) {
				if (deviceInfo.isSystemEngine()) {
					permissionManager.setPermissionEnabled(pkgname, false);
				}
				data.setState(6);
				registerDataStore.updateRegistration(data);
			}
			break;
		case 413:
			// The array comes from sendRegisterTags, which attaches the tag names when it rethrows
			// a packet error.
			String[] tags = (String[]) obj;
			registerCallback.notifyTagsRejected(data.getPackageName(), tags);
			break;
		default:
			throw new RetryException("Respond error code: " + statusCode);
		}
	}

	/**
	 * 根据应用的注册权限调整注册状态
	 */
	void updateStateByPermission(AppRegisterPermission permission, PackageState data) {
		// With ON, states 1 to 3 are kept and any other state becomes 1 (a record at 6 is
		// re-registered). With OFF, 1 to 3 become 4. FIRST_TIME forces 6. Other permission states
		// change nothing. The database is written only when the state actually changes.
		int newState = 1;
		AppRegisterPermission.State permissionState = permission.getState();
		int state = data.getState();
		switch (permissionState) {
		case ON:
			if (state == 1 || state == 2 || state == 3) {
				newState = state;
			}
			break;
		case OFF:
			if (state == 1 || state == 2 || state == 3) {
				newState = 4;
			} else {
				newState = state;
			}
			break;
		case FIRST_TIME:
			if (state != 6) {
				newState = 6;
			} else {
				newState = state;
			}
			break;
		default:
			newState = state;
		}

		if (state != newState) {
			data.setState(newState);
			registerDataStore.updateRegistration(data);
		}
	}

	/**
	 * 注册指定包名的广播监听器
	 */
	public void register(String packagename) {

		Logger.traceArgs(packagename);

		// An empty name is ignored and nothing is posted.
		if (TextChecks.isEmpty(packagename)) {
			return;
		}

		synchronized (lock) {

			if (deviceInfo.isSystemEngine()) {

				// Packages in the allowed set skip the permission switch and go straight to
				// registration.
				if (!containsPermission(packagename)) {
					PackageState data;
					AppRegisterPermission permission = permissionManager
							.findPermission(packagename);
					Logger.info(TAG, permission + "");
					// ON has no case, so it falls through to the registration below.
					switch (permission.getState()) {
					case OFF:
						data = registerDataStore
								.findRegistration(packagename);
						Logger.d(TAG, "data: " + data);
						if (data != null) {
							int old = data.getState();
							// An OFF permission is re-enabled only for records at 7, 8 or 9, the
							// states unregister reaches when it disables a permission that was ON;
							// otherwise the session ends and nothing is registered.
							if (old == 7 || old == 8 || old == 9) {
								permissionManager.setPermissionEnabled(
										packagename, true);
							} else {
								registerCallback.notifyRegisterRefused(packagename);
								return;
							}
						} else {
							registerCallback.notifyRegisterRefused(packagename);
							return;
						}
						break;
					case NO_PERMISSION:
						registerCallback.notifyRegisterRefused(packagename);
						return;
					case FIRST_TIME:
						// FIRST_TIME only begins a session; the database is untouched and nothing
						// is posted.
						registerCallback.askPermission(packagename);
						return;
					}
				}

			} else {
				// Outside the system engine, only the package whose name equals getBrand may register.
				if (!packagename.equals(deviceInfo.getBrand())) {
					Logger.w(TAG, "Sdk no support other app!");
					return;
				}
			}

			// Whatever its earlier state, the record is reset to 1, so re-registering an already
			// registered package sends a fresh register packet once changeRegisterState moves it
			// to 2.
			PackageState data = registerDataStore
					.findRegistration(packagename);
			if (data == null) {
				data = new PackageState();
				data.setPackageName(packagename);
				data.setState(1);
				registerDataStore.insertRegistration(data);
			} else {
				data.setState(1);
				registerDataStore.updateRegistration(data);
			}

		}
		// Posted after the lock is released.
		post(0);
	}

	/**
	 * 同步注册信息
	 */
	public void sync() {
		Logger.trace();
		post(0);
	}

	/**
	 * 反注销
	 */
	public void unregister(String packagename) {
		Logger.traceArgs(packagename);
		if (TextChecks.isEmpty(packagename)) {
			return;
		}
		synchronized (lock) {
			PackageState data = registerDataStore
					.findRegistration(packagename);
			if (data == null) {
				// With no record there is nothing to unregister: the session is resumed and
				// nothing is posted.
				registerCallback.notifyUnregisterFailed(packagename);
				return;
			} else {
				if (deviceInfo.isSystemEngine()) {
					if (!containsPermission(packagename)) {
						AppRegisterPermission permission = permissionManager
								.findPermission(packagename);
						Logger.info(TAG, "register permission: " + packagename
								+ ", " + permission);
						// A package whose permission is ON goes to 7 and has its permission
						// disabled; all other cases go to 4. changeRegisterState later moves 7 to
						// 8 and 4 to 5, or either one to 6 when no rid is stored.
						if (permission.getState() == AppRegisterPermission.State.ON) {
							data.setState(7);
							permissionManager.setPermissionEnabled(packagename,
									false);
						} else {
							data.setState(4);
						}
					} else {
						data.setState(4);
					}
				} else {
					data.setState(4);
				}
			}
			data.setPackageName(packagename);
			registerDataStore.updateRegistration(data);
		}
		post(0);
	}

	private void addTags(String packagename, String[] tags, int state) {

		synchronized (lock) {
			PackageState data = registerDataStore
					.findRegistration(packagename);
			// Tag changes are accepted only for records at 1, 2 or 3. Otherwise the tags go to
			// notifyTagsRefused, and tags that fail validation go to notifyTagsInvalid.
			if (!isActiveState(data)) {
				registerCallback.notifyTagsRefused(packagename, tags);
				return;
			}

			try {
				validateTags(packagename, tags);
			} catch (Exception e) {
				registerCallback.notifyTagsInvalid(packagename, tags);
				return;
			}

			// Duplicates collapse through the HashSet, so {"a","a","b"} yields two entries, in no
			// fixed order.
			Set<String> set = new HashSet<String>(Arrays.asList(tags));
			List<TaggedState> cache = new ArrayList<TaggedState>(set.size());
			for (String tag : set) {
				TaggedState tagged = new TaggedState();

				tagged.setPackageName(packagename);
				tagged.setTag(tag);
				tagged.setState(state);
				cache.add(tagged);
			}

			registerDataStore.saveTags(cache);
		}
		post(0);
	}

	/**
	 * Rejects an empty package name, a null or empty array, and any empty tag or tag containing a
	 * comma, by throwing IllegalArgumentException, which addTags catches.
	 */
	private void validateTags(String packagename, String[] tags) {

		if (TextChecks.isEmpty(packagename)) {
			throw new IllegalArgumentException("packagename is empty!");
		}

		if (tags == null || tags.length == 0) {
			throw new IllegalArgumentException("tags is empty!");
		}

		for (String tag : tags) {
			if (TextChecks.isEmpty(tag) || tag.contains(",")) {
				throw new IllegalArgumentException("tag contains regular: "
						+ tag);
			}
		}

	}

	/**
	 * True only for a non-empty name present in the permission manager's allowed set.
	 */
	private boolean containsPermission(String packagename) {

		if (TextChecks.isEmpty(packagename)) {
			return false;
		}

		if (permissionManager.getAllowedSet().contains(packagename)) {
			return true;
		}
		return false;
	}

	/**
	 * The state is re-read from the database rather than taken from data, so a register call that
	 * has meanwhile reset the record to 1 matches neither branch and is kept. 4 and 5 become 6,
	 * and 7 and 8 become 9. The rid is captured before the lock and passed to notifyUnregistered.
	 */
	private void onUnregistered(PackageState data) {
		Logger.traceArgs(data + "");
		String packagename = data.getPackageName();
		String rid = data.getRid();
		synchronized (lock) {
			int state = registerDataStore.findRegistration(packagename)
					.getState();

			if (state == 4 || state == 5) {
				data.setState(6);
				registerDataStore.updateRegistration(data);
			} else if (state == 7 || state == 8) {
				data.setState(9);
				registerDataStore.updateRegistration(data);
			}
		}
		Logger.info(TAG, "Unregister: " + packagename);
		registerCallback.notifyUnregistered(packagename, rid);
	}

	/**
	 * Returns early when the package has no tag rows. Unless the record is at 3, every tag name is
	 * reported through notifyTagsRefused as failed. At 3, the rows are split into register (1 or 2,
	 * relabelled 2) and unregister (4 or 5, relabelled 5) batches, passed to saveTags under lock,
	 * and then sent without the lock.
	 */
	private void processTags(PackageState data) throws ConnectionException,
			PacketErrorException, TimeoutException {
		Logger.traceArgs(data + "");
		String packagename = data.getPackageName();

		List<TaggedState> registerTags = null;
		List<TaggedState> unregisteredTags = null;
		synchronized (lock) {
			List<TaggedState> tags = registerDataStore.getTags(packagename);
			Logger.d(TAG, packagename + " tags: " + tags);
			if (tags == null || tags.isEmpty()) {
				return;
			}

			int state = data.getState();
			// Tag requests carry the record's rid, which sendRegister stores when it moves the
			// record to 3.
			if (state != 3) {
				registerDataStore.deleteTags(packagename);
				Set<String> failed = toTagSet(tags);
				registerCallback.notifyTagsRefused(packagename, toStringArray(failed));
				return;
			}

			registerTags = filterRegisterTags(tags);
			unregisteredTags = filterUnregisterTags(tags);

			List<TaggedState> succeed = new ArrayList<TaggedState>();
			if (registerTags != null) {
				succeed.addAll(registerTags);
			}
			if (unregisteredTags != null) {
				succeed.addAll(unregisteredTags);
			}

			if (!succeed.isEmpty()) {
				registerDataStore.saveTags(succeed);
			}
		}
		sendRegisterTags(data, registerTags);
		sendUnregisterTags(data, unregisteredTags);
	}

	private boolean isActiveState(PackageState data) {
		boolean active = false;
		if (data != null) {
			int state = data.getState();
			if (state == 1 || state == 2 || state == 3) {
				active = true;
			}
		}
		return active;
	}

	/**
	 * 1 becomes 2. For 4, 5, 7 and 8, a record without a rid has nothing registered on the server,
	 * so the session is resumed and it goes to 6. With a rid, 7 and 8 become 8, and 4 and 5 become
	 * 5. Example: state 4 with a rid goes to 5, and processRegister then sends UnregisterIq.
	 */
	final void changeRegisterState(PackageState data) {
		int state = data.getState();
		int newState;
		switch (state) {
		case 1:
			newState = 2;
			break;
		case 4:
		case 5:
		case 7:
		case 8:
			if (TextChecks.isEmpty(data.getRid())) {
				registerCallback.notifyUnregisterFailed(data.getPackageName());
				newState = 6;
			} else {
				if (state == 7 || state == 8) {
					newState = 8;
				} else {
					newState = 5;
				}
			}

			break;
		default:
			newState = state;
		}

		Logger.d(TAG, "changeRegisterState: oldState = " + state
				+ ", newState = " + newState);
		if (newState != state) {
			data.setState(newState);
			registerDataStore.updateRegistration(data);
		}
	}

	/**
	 * State 2 sends a register packet and state 5 or 8 sends an unregister. processTags runs in
	 * every case, so after a successful register (data now at 3) pending tags go out in the same
	 * pass. Server error codes go to handleRespondError. Every other failure, including a
	 * RetryException from sendRegister, is wrapped in InterruptOperationException.
	 */
	final void processRegister(PackageState data) {
		try {

			int state = data.getState();
			if (state == 2) {
				sendRegister(data);
			} else if (state == 5 || state == 8) {
				sendUnregister(data);
			}
			processTags(data);
		} catch (PacketErrorException e) {
			handleRespondError(e.getErrorCode(), e.getObject(), data);
		} catch (ConnectionException e) {
			throw new InterruptOperationException(e);
		} catch (TimeoutException e) {
			throw new InterruptOperationException(e);
		} catch (Exception e) {
			throw new InterruptOperationException(e);
		}
	}

	/**
	 * Sends any stored rid, which may be empty on a first register. The response must echo the
	 * same package name and carry a non-empty rid, or RetryException is thrown. State 3 is set
	 * only when the stored record is still at 1 or 2; the new rid is saved in either case.
	 */
	private void sendRegister(PackageState pending) throws ConnectionException,
			PacketErrorException, TimeoutException {
		Logger.traceArgs(pending + "");
		String packagename = pending.getPackageName();

		PackageRegistrationIq request = new PackageRegistrationIq();
		request.setPackageName(packagename);
		request.setRid(pending.getRid());

		PackageRegistrationIq response = (PackageRegistrationIq) connection
				.sendPacket(request);
		String rid = response.getRid();
		Logger.info(TAG, "Register: " + packagename + ", " + rid);

		String respondPackagename = response.getPackageName();
		if (TextChecks.isEmpty(respondPackagename) || TextChecks.isEmpty(rid)) {
			throw new RetryException("Respond data is error: respondPackagename = " + respondPackagename + ", rid = " + rid);
		}
		if (!packagename.equals(respondPackagename)) {
			throw new RetryException("Respond data is error: current packagename is " + packagename + ", respond packagename is " + respondPackagename);
		}

		synchronized (lock) {
			pending.setRid(rid);
			int old = registerDataStore.findRegistration(packagename)
					.getState();
			if (old == 2 || old == 1) {
				pending.setState(3);
			}
			registerDataStore.updateRegistration(pending);
		}

		registerCallback.notifyRegistered(packagename, rid);
	}

	/**
	 * On a packet error the status update still runs. The error is then rethrown with the tag
	 * names attached, which handleRespondError's 413 branch reads. After a reply, the success and
	 * failure lists go to notifyTagsSet.
	 */
	private void sendRegisterTags(PackageState data, List<TaggedState> old)
			throws ConnectionException, PacketErrorException, TimeoutException {
		if (old == null || old.isEmpty()) {
			return;
		}

		TagSetRequest request = new TagSetRequest();
		request.setRid(data.getRid());
		Set<String> tags = toTagSet(old);
		request.setTags(tags);
		String packagename = data.getPackageName();

		TagSetRequest response;
		try {
			response = (TagSetRequest) connection.sendPacket(request);
		} catch (PacketErrorException e) {
			synchronized (lock) {
				registerDataStore.deleteTagsInState(packagename, 2);
			}
			throw new PacketErrorException(e.getErrorCode(),
					toStringArray(tags), e);
		}

		synchronized (lock) {
			registerDataStore.deleteTagsInState(packagename, 2);
		}

		String[] successTags = response.getSuccessTags();
		String[] failedTags = response.getFailedTags();
		registerCallback.notifyTagsSet(packagename, successTags, failedTags);
	}

	private String[] toStringArray(Set<String> tags) {
		return tags.toArray(new String[tags.size()]);
	}

	/**
	 * Unlike sendRegisterTags, a packet error here propagates without the tag names and skips the
	 * status update.
	 */
	private void sendUnregisterTags(PackageState data, List<TaggedState> old)
			throws ConnectionException, PacketErrorException, TimeoutException {

		if (old == null || old.isEmpty()) {
			return;
		}

		TagDeleteRequest request = new TagDeleteRequest();
		request.setRid(data.getRid());
		request.setTags(toTagSet(old));

		TagDeleteRequest response = (TagDeleteRequest) connection
				.sendPacket(request);

		String packagename = data.getPackageName();
		synchronized (lock) {
			registerDataStore.deleteTagsInState(packagename, 5);
		}

		String[] successTags = response.getSuccessTags();
		String[] failedTags = response.getFailedTags();
		registerCallback.notifyTagsDeleted(packagename, successTags, failedTags);
	}

	private void sendUnregister(PackageState data)
			throws ConnectionException, PacketErrorException, TimeoutException {
		Logger.traceArgs(data + "");
		UnregisterIq msg = new UnregisterIq();
		msg.setRid(data.getRid());
		connection.sendPacket(msg);

		// Runs only after sendPacket returns; if it throws, the record keeps its state for a later
		// pass, or 404 finishes it through handleRespondError.
		onUnregistered(data);
	}

	/**
	 * Mutates the entries in place, relabelling state 1 as 2 before they are sent.
	 */
	private List<TaggedState> filterRegisterTags(List<TaggedState> tags) {
		List<TaggedState> pending = new ArrayList<TaggedState>();
		for (TaggedState state : tags) {
			if (state.getState() == 1 || state.getState() == 2) {
				state.setState(2);
				pending.add(state);
			} else {
				continue;
			}
		}
		return pending;
	}

	private List<TaggedState> filterUnregisterTags(List<TaggedState> tags) {
		List<TaggedState> pending = new ArrayList<TaggedState>();
		for (TaggedState state : tags) {
			if (state.getState() == 4 || state.getState() == 5) {
				state.setState(5);
				pending.add(state);
			} else {
				continue;
			}
		}
		return pending;
	}

	/**
	 * Collapses the rows to distinct tag names; an empty list gives an empty set.
	 */
	private Set<String> toTagSet(List<TaggedState> tags) {
		Set<String> set = new HashSet<String>(tags.size());
		if (!tags.isEmpty()) {

			for (TaggedState data : tags) {
				set.add(data.getTag());
			}
		}
		return set;
	}

	/**
	 * A SyncTask is queued only while CONNECTED and with delay below MAX_RETRY_COUNT; otherwise
	 * the request is dropped silently. For example, post(3) does nothing, and while disconnected
	 * changes wait in the database until a later sync().
	 */
	final void post(int delay) {

		Connection.State state = connection.getState();
		Logger.d(TAG, "post: state = " + state);
		if (state == Connection.State.CONNECTED && delay < MAX_RETRY_COUNT) {
			Runnable task = newPostTask(delay);
			threadHolder.runOnConnectionThread(task);
		}
	}

	private Runnable newPostTask(int delay) {
		return new SyncTask(this, delay);
	}

	/**
	 * Carries connection, timeout and unexpected failures out of processRegister to its caller.
	 */
	static class InterruptOperationException extends RuntimeException {

		private static final long serialVersionUID = 1375265824761338811L;

		public InterruptOperationException(Throwable tr) {
			super(tr);
		}

	}

	/**
	 * Signals a malformed register response or a server error code with no specific handling.
	 */
	static class RetryException extends RuntimeException {

		private static final long serialVersionUID = 8471666573595912471L;

		public RetryException(String msg) {
			super(msg);
		}

	}
}
