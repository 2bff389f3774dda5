/*
 * Supplies the push engine's server settings: a fixed server IP list, a config blob read from a
 * local file on external storage, and a config fetched by HTTP POST. The environment, and with it
 * the config URL and IP list, is chosen once at class load from flag files on external storage,
 * defaulting to product. requestConfig first gets an address through resolveAddress, which starts
 * a resolver on the scheduler's uncounted long thread and waits on addressLock for up to five
 * seconds, then posts to that IP directly. Failures in getRawConfig and requestConfig are logged
 * and yield null.
 */
package com.obtatec.cloud.gpe.platform.impl;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

import com.obtatec.cloud.gpe.core.common.ServerConfigSource;
import com.obtatec.cloud.gpe.core.common.TaskScheduler;
import com.obtatec.cloud.gpe.utils.Logger;

public class ConfigImpl implements ServerConfigSource {
    static final String TAG = ConfigImpl.class.getSimpleName();

    /**
     * Used both as the resolver wait limit and as the HTTP connect and read timeouts.
     */
    private static final int CONNECT_TIMEOUT_MS = 5000;
    private static final String PRODUCT_CONFIG_URL = "http://push.example/nds/config.do";
    private static final String TEST_CONFIG_URL = "http://t-push.example/nds/config.do";
    private static final String DEVELOP_HOST = "203.0.113.10";
    private static final String DEVELOP_CONFIG_URL = "http://" + DEVELOP_HOST + "/nds/config.do";

    private static final String[] PRODUCT_IPS = new String[] { "203.0.113.11" };
    private static final String[] TEST_IPS = new String[] { "203.0.113.12", "203.0.113.13" };

    private static final String PRODUCT_FLAG_FILE = "push1234567890prod";
    private static final String TEST_FLAG_FILE = "push1234567890test";
    private static final String DEVELOP_FLAG_FILE = "push1234567890dev";
    private static final String[] DEVELOP_IPS = new String[] { DEVELOP_HOST };

    /**
     * Declared above the static block, so Java initializes it first and the block can read it; it
     * stays fixed for the life of the process.
     */
    private static final RuntimeFlag RUNTIME_FLAG = detectRuntimeFlag();
    public static final String LOCAL_NDS_FILE_NAME = "push1234567890localnds.txt";

    private static final String configUrl;
    private static final String[] serverIps;
    /**
     * Guards addresses and dnsThreadRunning, and is the monitor a caller of resolveAddress waits
     * on while a resolver runs.
     */
    static final Object addressLock;
    /**
     * Cached resolved addresses; null or empty means no usable result yet, which makes
     * resolveAddress wait again.
     */
    InetAddress[] addresses;
    /**
     * Set before a resolver is started so concurrent callers only wait instead of launching
     * another; this class never clears it.
     */
    boolean dnsThreadRunning = false;

    private Random random = new Random();
    private String userAgent;
    private TaskScheduler threadHolder;

    static {
        Logger.info(TAG, "RuntimeFlag: " + RUNTIME_FLAG);
        String _configUrl;
        String[] _serverIps;
        // An unmatched value falls back to the product settings, the same default
        // detectRuntimeFlag uses.
        switch (RUNTIME_FLAG) {
        case PRODUCT:
            _configUrl = PRODUCT_CONFIG_URL;
            _serverIps = PRODUCT_IPS;
            break;
        case TEST:
            _configUrl = TEST_CONFIG_URL;
            _serverIps = TEST_IPS;
            break;
        case DEVELOP:
            _configUrl = DEVELOP_CONFIG_URL;
            _serverIps = DEVELOP_IPS;
            break;
        default:
            _configUrl = PRODUCT_CONFIG_URL;
            _serverIps = PRODUCT_IPS;
            break;
        }
        configUrl = _configUrl;
        serverIps = _serverIps;
        addressLock = new Object();
    }

    public ConfigImpl(Context context, TaskScheduler threadHolder) {
        this.threadHolder = threadHolder;
        this.userAgent = UserAgentUtils.getUserAgent(context);
        Logger.info(TAG, "UA = " + this.userAgent);
    }

    /**
     * Checks flag files in the external storage root in a fixed order and returns the first that
     * exists; with both the test and develop files present, TEST wins. Unmounted storage or no
     * flag file gives PRODUCT.
     */
    private static final RuntimeFlag detectRuntimeFlag() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File rootDir = Environment.getExternalStorageDirectory();
            File flagFile = new File(rootDir, PRODUCT_FLAG_FILE);
            if (flagFile.exists()) {
                return RuntimeFlag.PRODUCT;
            }
            flagFile = new File(rootDir, TEST_FLAG_FILE);
            if (flagFile.exists()) {
                return RuntimeFlag.TEST;
            }
            flagFile = new File(rootDir, DEVELOP_FLAG_FILE);
            if (flagFile.exists()) {
                return RuntimeFlag.DEVELOP;
            }
        }
        return RuntimeFlag.PRODUCT;
    }

    /**
     * Returns a random address from the cache, so repeated calls spread across all resolved
     * addresses. When the cache is empty it starts at most one resolver and waits up to
     * CONNECT_TIMEOUT_MS; wait releases addressLock meanwhile. It returns null if the cache is
     * still empty afterwards, whether the wait ended by timeout, notify or interrupt.
     */
    private InetAddress resolveAddress(String host) {
        Logger.trace(host);
        InetAddress ip;

        synchronized (addressLock) {
            if (addresses == null || addresses.length == 0) {
                Logger.debug(TAG, "mAddresses init! isDnsThreadRunning = " + dnsThreadRunning);

                try {
                    if (!dnsThreadRunning) {
                        dnsThreadRunning = true;
                        HostResolver addrThread = new HostResolver(this, host);
                        threadHolder.runOnLongThreadUncounted(addrThread);
                    }
                    // 等待子线程返回时的notify
                    long startWait = System.nanoTime();
                    addressLock.wait(CONNECT_TIMEOUT_MS);
                    long endWait = System.nanoTime();
                    Logger.debug(TAG, "Real wait time: " + (endWait - startWait));
                } catch (InterruptedException e) {
                    // ignore
                }
            }

            Logger.debug(TAG, "mAddresses = " + Arrays.toString(addresses));
            // Rechecked after the wait because the wait can end without the cache being filled.
            if (addresses == null || addresses.length == 0) {
                Logger.debug(TAG, "mAddresses is null!");
                ip = null;
            } else {
                int index = random.nextInt(addresses.length);
                ip = addresses[index];
            }
        }
        return ip;
    }

    @Override
    public String[] getServerList() {
        String[] tempList = new String[serverIps.length];
        // Returns a copy so callers cannot change the shared static list.
        System.arraycopy(serverIps, 0, tempList, 0, serverIps.length);
        return tempList;
    }

    /**
     * Reads the local config file from external storage in full; returns null when storage is not
     * mounted, the file is absent, or reading fails.
     */
    @Override
    public byte[] getRawConfig() {
        byte[] bytes = null;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File rootDir = Environment.getExternalStorageDirectory();
            File nsdFile = new File(rootDir, LOCAL_NDS_FILE_NAME);
            if (nsdFile.exists()) {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(nsdFile);
                    int length = (int) nsdFile.length();
                    byte[] buffer = new byte[length];
                    int offset = 0;
                    // read may return fewer bytes than asked, so it loops until the buffer is
                    // full.
                    while (offset < length) {
                        offset += fis.read(buffer, offset, length - offset);
                    }
                    bytes = buffer;
                } catch (IOException e) {
                    Logger.logError(e);
                } finally {
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                            Logger.logWarning(e);
                        }
                    }
                }
            }
        }
        return bytes;
    }

    /**
     * POSTs params as a UTF-8 form to the config URL, with the host swapped for a resolved IP, and
     * returns the response body. A DNS timeout, a non-String param value or a network failure is
     * logged and yields null.
     */
    @Override
    public byte[] requestConfig(Map params) {
        byte[] bytes = null;
        HttpClient httpClient = null;
        try {
            // 解析DNS
            URL url = new URL(configUrl);
            InetAddress ip = resolveAddress(url.getHost());
            Logger.debug(TAG, "" + ip);
            if (ip != null) {
                // Keeps the protocol and path but forces port 80 and uses the IP as host, so the
                // HTTP client does no name lookup.
                URL newURL = new URL(url.getProtocol(), ip.getHostAddress(), 80, url.getPath());
                url = newURL;
            } else {
                // Caught below, so a failed resolution makes requestConfig return null.
                throw new RuntimeException("DNS no respond!");
            }

            // 访问服务器
            httpClient = new DefaultHttpClient();
            List<NameValuePair> parameters = new ArrayList<NameValuePair>();
            if (params != null) {
                Set<Map.Entry<String, Object>> entrySet = params.entrySet();
                List<Map.Entry<String, Object>> entryList = new ArrayList<Map.Entry<String, Object>>(entrySet);
                for (Map.Entry<String, Object> entry : entryList) {
                    String name = entry.getKey();
                    // Values must be Strings; any other type throws ClassCastException, which the
                    // generic catch handles.
                    String value = (String) entry.getValue();
                    Logger.debug(TAG, "NameValuePair add: " + name + ", " + value);
                    parameters.add(new BasicNameValuePair(name, value));
                }
            }
            HttpEntity formEntity = new UrlEncodedFormEntity(parameters, "UTF-8");
            HttpPost post = new HttpPost(url.toString());
            post.setEntity(formEntity);
            post.addHeader("User-Agent", userAgent);
            final HttpParams httpParams = httpClient.getParams();
            httpParams.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, CONNECT_TIMEOUT_MS);
            httpParams.setParameter(CoreConnectionPNames.SO_TIMEOUT, CONNECT_TIMEOUT_MS);
            HttpResponse response = httpClient.execute(post);
            bytes = EntityUtils.toByteArray(response.getEntity());
        } catch (IOException e) {
            Logger.logError(e);
        } catch (Exception e) {
            Logger.logError(e);
        } finally {
            // Each call builds a new client, so shutting its connection manager here releases its
            // connections on success and failure alike.
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }
        return bytes;
    }
}
