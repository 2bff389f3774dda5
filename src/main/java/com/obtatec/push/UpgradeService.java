/*
 * Checks a server for a newer build of a fixed target package, downloads and verifies it, and
 * installs it with the pm shell command; it also pushes pending tag changes. onCreate takes a
 * non-reference-counted partial wake lock and starts upgradeTask on a new thread. upgrade() runs
 * its steps in order: storage check, request URL with device details, JSON parse, version check,
 * APK download, size and MD5 checks, a second version check, save to the cache directory, archive
 * package and version check, a 5-second pause, install, and deletion of the saved file. Each check
 * reports failure by throwing, so nothing is installed unless all of them pass.
 */
package com.obtatec.push;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.obtatec.cloud.gpe.utils.Logger;

public class UpgradeService extends Service{

	static final String TAG = UpgradeService.class.getSimpleName();

	/**
	 * Built during field initialization with this service; onCreate runs it on its own thread so
	 * network and install work stays off the main thread.
	 */
	private Runnable upgradeTask = new UpgradeTask(this); 

	/**
	 * Acquired in onCreate; it is not reference-counted, so a single release frees it no matter
	 * how often it was acquired.
	 */
	WakeLock wakeLock;

	/**
	 * Version code of the installed target package; if the package is missing this throws, so
	 * every version check fails.
	 */
	private int getInstalledVersionCode() {
		final int versionCode;
		String packageName = "com.obtatec.cloud.gpe";
		PackageManager pm = this.getPackageManager();
		try {
			PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
			versionCode = packageInfo.versionCode;
		} catch (NameNotFoundException e) {
			throw new RuntimeException(e);
		}
		return versionCode;
	}

	final void syncTags(){
		Logger.trace();
		GioneeRomAgent plugin = (GioneeRomAgent)PushAgentFactory.getInstance(UpgradeService.this);
		// Returns early when the agent reports an old build and leaves the pending tag map
		// untouched.
		if (plugin.isOldGpe()) {
			return;
		}

		// The lock makes reading, sending and clearing one step for any other code that
		// synchronizes on the same agent, so a tag added meanwhile is not cleared without being
		// sent.
		synchronized (plugin) {
			Map<String, Integer> map = plugin.getTagsMap();
			List<String> setTags = new ArrayList<String>();
			List<String> delTags = new ArrayList<String>();

			for (Entry<String, Integer> entry : map.entrySet()) {
				final String tag = entry.getKey();
				int value = entry.getValue();
				// A value of 0 marks a tag to add and any other value marks it for removal, e.g.
				// {a=0, b=1} adds [a] and removes [b].
				if (value == 0) {
					setTags.add(tag);
				} else {
					delTags.add(tag);
				}
			}

			Logger.debug(TAG, "setTags: " + setTags);
			Logger.debug(TAG, "delTags: " + delTags);

			// Empty lists are skipped, so no add or remove call is made without tags.
			if (!setTags.isEmpty()) {
				plugin.addTags(setTags);
			}
			if (!delTags.isEmpty()) {
				plugin.removeTags(delTags);
			}

			// Clears the pending map only after both calls return, while the lock is still held.
			plugin.clearTags();
		}
	}

	final void upgrade(){
		// Fails before any network use if external storage is not mounted.
		checkStorageMounted();

		String url = buildUpgradeUrl();
		Logger.i(TAG, "URL: " + url);
		
		byte[] bytes = downloadBytes(url);
		UpgradeFileInfo info = parseUpgradeInfo(bytes);
		Logger.verbose(TAG, "Server Respond: " + info);

		// Stops before the large download when the offered version is not above the installed one.
		checkVersionNewer(info.mVersionCode);
		// Checked again because storage can be unmounted while the first request runs.
		checkStorageMounted();

		bytes = downloadBytes(info.mPath);
		Logger.i(TAG, "apkData: " + bytes.length);
		// The byte count must match the advertised size exactly, e.g. 1048576 advertised and
		// 1048000 received throws.
		if (bytes.length != info.mSize) {
			throw new RuntimeException("Download file error! Size = " + info.mSize + ", currentSize = " + bytes.length);
		}
		// Both sides are upper-cased, so a server hex string in either case matches the lowercase
		// digest from md5().
		if (!info.mMd5.toUpperCase().equals(md5(bytes).toUpperCase())) {
			throw new RuntimeException("Download file error! Md5 = " + info.mMd5 + ", currentMd5 = " + md5(bytes));
		}

		// Checked again because the installed version can change during the download.
		checkVersionNewer(info.mVersionCode);

		String file = saveApk(info.mName, bytes);
		try {
			checkApkPackage(file);
			// Pauses 5 seconds between the package check and the install; an interrupt skips the
			// install, still deletes the file and returns without error.
			Thread.sleep(5000);
			installApk(file);
			Logger.notice(TAG, "Upgrade success!");
		} catch (InterruptedException e) { }
		finally {
			// Removes the saved APK after success and after any failure.
			new File(file).delete();	
		}
	}

	private void checkApkPackage(String file) {
		PackageManager pm = this.getPackageManager();
		// Reads the manifest of the saved file; null means the file could not be parsed as an APK.
		PackageInfo archiveInfo = pm.getPackageArchiveInfo(file, 0);
		if (archiveInfo == null || !"com.obtatec.cloud.gpe".equals(archiveInfo.packageName)) {
			throw new RuntimeException("Download file error! Unexpected package: "
					+ (archiveInfo == null ? null : archiveInfo.packageName));
		}
		// Third version check, this time against the version inside the archive instead of the
		// server's value.
		checkVersionNewer(archiveInfo.versionCode);
	}

	private void checkStorageMounted() {
		String storageState = Environment.getExternalStorageState();
		if (!storageState.equals(Environment.MEDIA_MOUNTED)) {
			throw new RuntimeException("Storage is not mounted!");
		}
	}

	private String buildUpgradeUrl() {
		// The test host is chosen only when storage is mounted and the flag file exists at the
		// storage root.
		boolean test = false;
		String storageState = Environment.getExternalStorageState();
		if (storageState.equals(Environment.MEDIA_MOUNTED)) {
			File sdCard = Environment.getExternalStorageDirectory();
			File flag = new File(sdCard, TEST_FLAG_FILE);
			test = flag.exists();
		}

		String host = test ? TEST_HOST : UPDATE_HOST;
		// A system property with this key replaces the scheme and host; the path set on the next
		// line replaces any path it contains.
		Uri.Builder builder = Uri.parse(System.getProperty("quarivan.server.gpeupgrade", "https://" + host)).buildUpon();
		builder.path("/synth/open/checkUpgrade.do");

		PackageManager pm = this.getPackageManager();
		int versionCode = 0;
		String versionName = "";
		try {
			PackageInfo packageInfo = pm.getPackageInfo("com.obtatec.cloud.gpe", 0);
			versionCode = packageInfo.versionCode;
			versionName = packageInfo.versionName;
		} catch (NameNotFoundException e) {
			throw new RuntimeException(e);
		}

		builder.appendQueryParameter("product", "com.obtatec.cloud.gpe");
		builder.appendQueryParameter("rom", Build.VERSION.RELEASE);
		builder.appendQueryParameter("pid", "-1");
		builder.appendQueryParameter("version", String.valueOf(versionCode));
		builder.appendQueryParameter("displayVersion", versionName);
		// getNetworkName throws when there is no active network or it is unrecognised, so no
		// request is built.
		builder.appendQueryParameter("nt", getNetworkName());
		TelephonyManager telephonyManager = (TelephonyManager)this.getSystemService(TELEPHONY_SERVICE);		
		// The device id is AES-encrypted and hex-encoded; encode turns null into an empty string
		// before encrypting.
		builder.appendQueryParameter("imei", encode(telephonyManager.getDeviceId()));

		StringBuilder url = new StringBuilder();
		url.append(builder.build().toString());
		return url.toString();
	}


	private String saveApk(String fileName, byte[] bytes) {

		File dir = getCacheDir();
		// Only the last path segment of the server's name is used, so a name like ../x/app.apk is
		// written as app.apk inside the cache directory.
		File file = new File(dir, new File(fileName).getName());
		if (file.exists()) {
			file.delete();
		}

		FileOutputStream stream = null;
		try {
			stream = new FileOutputStream(file);
			stream.write(bytes);
			stream.flush();
			// A world-readable file and a world-executable directory let other processes, such as
			// the pm command, open the file in the private cache directory.
			file.setReadable(true, false);
			dir.setExecutable(true, false);
			return file.getPath();
		}
		catch (FileNotFoundException e) {
			throw new RuntimeException(e);
		}
		catch (IOException e) {
			throw new RuntimeException(e);
		}
		finally {
			if (stream != null) {
				try {
					stream.close();
				}
				catch (IOException e) {
					// A failure to close also throws, and it replaces the return value or any
					// exception already thrown.
					throw new RuntimeException(e);
				}
			}
		}

	}

	/**
	 * 解析服务器返回的升级信息，封装成UpgradeFileInfo
	 */
	private UpgradeFileInfo parseUpgradeInfo(byte[] bytes) {
		try {
			UpgradeFileInfo info = null;
			String text = new String(bytes, "UTF-8");
			Logger.i(TAG, "s: " + text);

			JSONObject json = new JSONObject(text);
			int versionCode = json.getInt("version");//获取版本号
			JSONArray array = json.getJSONArray("models");
			// Only the first models entry is used; an empty array causes a JSONException, which is
			// rethrown as a RuntimeException.
			JSONObject modles = array.getJSONObject(0);//获取数组的第一个结构
			String artifcat = modles.getString("fileName");
			String path = modles.getString("path");
			int size = modles.getInt("size");
			String md5 = modles.getString("md5");

			info = new UpgradeFileInfo(path, artifcat, md5, versionCode, size);
			return info;
		}
		catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
		catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

	private void installApk(String file) {
		Logger.print(file+", "+new File(file).exists());
		String result = null;
		try {
			// The -r flag makes pm replace the existing install; its standard output becomes the
			// result.
			result = runCommand("pm", "install", "-r", file);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		if (result == null) {
			throw new NullPointerException("Install error: result is null.");
		}

		// Success depends only on the word success appearing anywhere in the output, ignoring
		// case.
		String lowerResult = result.toLowerCase(Locale.getDefault());
		if (!lowerResult.contains("success")) {
			throw new NullPointerException("Install error: result is " + lowerResult);
		}
	}

	private String runCommand(String... args) throws IOException {
		InputStream is = null;
		Process process = null;
		// Only standard output is read; standard error is not redirected.
		ProcessBuilder cmd = new ProcessBuilder(args);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] bytes;
		String result;
		try {
			process = cmd.start();
			out.write('/');
			int c;
			is = process.getInputStream();
			// Reads one byte at a time until the process closes its output, so this blocks until
			// pm finishes.
			while ((c = is.read()) != -1)
				out.write(c);
			bytes = out.toByteArray();
			result = new String(bytes, Charset.defaultCharset());
			return result;
		} finally {
			if (is != null)
				try {
					is.close();
				} catch (IOException e) { }
			try {
				out.close();
			} catch (IOException e) { }
			// destroy runs after the output has been read, and also when reading failed.
			if (process != null)
				process.destroy();
		}
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		// Started-only service; binding is not supported.
		return null;
	}

	@Override
	public void onCreate(){
		super.onCreate();
		Logger.trace();
		PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		String tag = getPackageName() + ".PUSH.UPGRADE_SERVICE";
		wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
		// Not reference-counted, so repeated acquire calls still hold only one lock.
		wakeLock.setReferenceCounted(false);
		wakeLock.acquire();
		// onCreate returns immediately while the task runs on a plain thread.
		new Thread(upgradeTask).start();
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		Logger.trace();
	}


	private static final String ALGORITHM = "AES";
	private static final int MAX_RETRIES = 2;

	private static final String CHARSET = "UTF-8";
	private static final String IV_HEX = "0102030405060708";
	private static final String CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding";

	private static final String ENCRYPT_KEY = "AES_KEY_16_BYTES";
	private static final String HEX_DIGITS = "0123456789ABCDEF";

	/**
	 * Used for both the connect timeout and the socket read timeout in downloadBytes.
	 */
	private static final int TIMEOUT_MS = 30000;
	private static final String TEST_FLAG_FILE = "push1234567890test";
	private static final String NET_WIFI = "WF";
	private static final String NET_2G = "2G";
	private static final String NET_3G = "3G";
	private static final String NET_4G = "4G";
	private static final String UPDATE_HOST = "update.vendor.example";
	private static final String TEST_HOST = "test1.vendor.example"; 

	/**
	 * Maps mobile subtype codes to generation labels; any subtype not listed here makes
	 * getNetworkName throw.
	 */
	private static final SparseArray networkTypeNames = new SparseArray(16);
	static {
		networkTypeNames.put(TelephonyManager.NETWORK_TYPE_GPRS, NET_2G);
		networkTypeNames.put(TelephonyManager.NETWORK_TYPE_EDGE, NET_2G);
		networkTypeNames.put(TelephonyManager.NETWORK_TYPE_CDMA, NET_2G);
		networkTypeNames.put(TelephonyManager.NETWORK_TYPE_1xRTT, NET_2G);
		networkTypeNames.put(TelephonyManager.NETWORK_TYPE_IDEN, NET_2G);

		networkTypeNames.put(TelephonyManager.NETWORK_TYPE_LTE, NET_4G);

		networkTypeNames.put(TelephonyManager.NETWORK_TYPE_UMTS, NET_3G);
		networkTypeNames.put(TelephonyManager.NETWORK_TYPE_EVDO_0, NET_3G);
		networkTypeNames.put(TelephonyManager.NETWORK_TYPE_EVDO_A, NET_3G);
		networkTypeNames.put(TelephonyManager.NETWORK_TYPE_EHRPD, NET_3G);
		networkTypeNames.put(TelephonyManager.NETWORK_TYPE_HSDPA, NET_3G);
		networkTypeNames.put(TelephonyManager.NETWORK_TYPE_HSUPA, NET_3G);
		networkTypeNames.put(TelephonyManager.NETWORK_TYPE_HSPA, NET_3G);
		networkTypeNames.put(TelephonyManager.NETWORK_TYPE_EVDO_B, NET_3G);
		networkTypeNames.put(TelephonyManager.NETWORK_TYPE_HSPAP, NET_3G);
	}

	//字节数组转小写十六进制字符串
	private static final String bytesToHex(byte[] buffer, int begin, int length) {
		StringBuilder builder = new StringBuilder();

		for (int i = 0; i < length; ++i) {
			// Masking with 0xff turns negative bytes into 0..255, and values below 0x10 get a
			// leading zero, e.g. 0x0a becomes 0a and 0xff becomes ff.
			int b = buffer[begin + i] & 0xff;
			if (b < 0x10) {
				builder.append('0');
			}

			builder.append(Integer.toHexString(b));
		}

		return builder.toString();
	}
	
	//拼接16进制
	private static void appendHex(StringBuffer sb, byte b) {
		// Writes the high nibble, then the low nibble; & 0x0f drops sign-extended bits, e.g. byte
		// -1 gives FF.
		sb.append(HEX_DIGITS.charAt((b >> 4) & 0x0f)).append(HEX_DIGITS.charAt(b & 0x0f));
	}

	//加密字符串，失败时返回空串
	private static String encode(String token) {
		String encodedString = "";
		try {
			if (token == null)
				token = "";
			encodedString = encrypt(ENCRYPT_KEY, token);
		} catch (Exception e) {
			encodedString = "";
		}
		return encodedString;
	}

	
	/**
	 * 用AES加密content，返回大写十六进制字符串
	 */
	private static String encrypt(String encryptKey, String content)
			throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		// Key and content are converted to UTF-8 bytes; the result is upper-case hex, two
		// characters per byte.
		return toHex(encrypt(encryptKey.getBytes(CHARSET), content.getBytes(CHARSET)));
	}

	//AES/CBC加密，根据key，向量，content(byte数组)，获得byte [] 对象
	private static byte[] encrypt(byte[] raw, byte[] clear) throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
			InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		IvParameterSpec iv = new IvParameterSpec(IV_HEX.getBytes(CHARSET));
		SecretKeySpec skeySpec = new SecretKeySpec(raw, ALGORITHM);
		// The key must be 16, 24 or 32 bytes or init throws; PKCS5 padding rounds up to 16-byte
		// blocks, e.g. a 15-byte id gives 16 bytes and 32 hex characters.
		Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
		return cipher.doFinal(clear);
	}

	/**
	 * 发请求，获得结果。
	 * @param url
	 * @return
	 */
	private byte[] downloadBytes(String url) {			
		HttpClient httpClient = new DefaultHttpClient();
		try {
			HttpGet httpGet = new HttpGet(url);
			// 设置网络请求超时为30s
			HttpParams params = httpClient.getParams();
			// These keys are the HttpClient connection and socket timeout parameters, each set to
			// 30 seconds.
			params.setParameter("http.connection.timeout", TIMEOUT_MS);
			params.setParameter("http.socket.timeout", TIMEOUT_MS);

			HttpResponse httpResponse = httpClient.execute(httpGet);
			byte[] bytes;
			bytes = EntityUtils.toByteArray(httpResponse.getEntity());
			return bytes;
		}
		catch (IOException e) {
			throw new RuntimeException(e);
		}
		finally {
			// Each call creates a new client, and shutting down its connection manager releases
			// connections after success or failure.
			httpClient.getConnectionManager().shutdown();
		}
	}

	private NetworkInfo getNetworkInfo(){
		ConnectivityManager cm = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo();
	}

	/**
	 * 获得网络信息.如 wifi等等
	 * @return
	 */
	private String getNetworkName(){
		NetworkInfo networkInfo = getNetworkInfo();
		if(networkInfo == null){
			throw new RuntimeException("No network!");
		}
		int type = networkInfo.getType();
		// Wi-Fi maps to WF and mobile maps by subtype, e.g. LTE gives 4G and HSPA gives 3G; any
		// other connection type throws.
		switch(type){
		case ConnectivityManager.TYPE_WIFI :
			return NET_WIFI;
		case ConnectivityManager.TYPE_MOBILE :
			int subType = networkInfo.getSubtype();
			String netName = (String)networkTypeNames.get(subType);
			if(!TextUtils.isEmpty(netName))
				return netName;
			else throw new RuntimeException("Unknow network!");
		default:
			throw new RuntimeException("Unknow network!"); 
		}
	}

	private void checkVersionNewer(int versionCode) {
		int currrentVersionCode;
		currrentVersionCode = getInstalledVersionCode();
		// An equal version counts as not newer: an offered 25 with 25 installed throws.
		if (versionCode <= currrentVersionCode) {
			throw new RuntimeException("Remote error! versionCode = " + (versionCode) 
					+ ", currentVersionCode = " + currrentVersionCode);
		}
	}


	private String md5(byte[] data) {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(data);
			byte[] digest = messageDigest.digest();
			// The 16-byte digest is returned as 32 lowercase hex characters.
			return hexOf(digest);
		}
		catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}

	private static final String hexOf(byte[] bytes) {
		return bytesToHex(bytes, 0, bytes.length);
	}

	
	private static String toHex(byte[] buffer) {
		String result = "";
		// A null buffer gives an empty string.
		if (buffer == null) {
			result = "";
		} else {
			StringBuffer strBuffer = new StringBuffer(buffer.length * 2);
			for (int i = 0; i < buffer.length; i++) {
				appendHex(strBuffer, buffer[i]);
			}
			result = strBuffer.toString();
		}

		return result;
	}

}
