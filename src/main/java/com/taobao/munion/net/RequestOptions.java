/*
 * Holds mutable settings for one network request: the URL, the cache key and cache switch, the
 * retry policy, priority, timeouts, body or parameters, and TLS host verification. The constructor
 * fills in defaults, and each setter overwrites one value without validating it. Setting a body
 * also turns streaming on. Because of that, the order of calls matters: setBody followed by
 * setStreaming(false) leaves streaming off, and the reverse order leaves it on.
 */
package com.taobao.munion.net;

import java.io.OutputStream;
import java.util.Map;

public class RequestOptions {

  protected String url;
  protected String key;
  protected boolean cacheEnabled = false;
  protected boolean retryable = true;
  protected int priority = 1;
  protected int maxRetries = DEFAULT_RETRY_COUNT;

  protected boolean streaming;
  protected byte[] body;
  protected Map params;

  protected int connectTimeout;
  protected int readTimeout;
  int maxAge;
  long expiresAt;

  OutputStream outputStream;
  int bufferSize;
  int maxConnections;

  protected String userAgent = null;
  protected boolean verifyHost;

  public static final boolean ENABLED = true;
  public static final int DEFAULT_RETRY_COUNT = 3;
  /**
   * The number of seconds in 365 days (365 × 86400), used as the default maxAge.
   */
  public static final int ONE_YEAR_SECONDS = 31536000;
  /**
   * 3 × 1024 × 1024 = 3145728 bytes.
   */
  private static final int DEFAULT_BUFFER_SIZE = 1024 * 1024 * 3;
  private static final int DEFAULT_MAX_CONNECTIONS = 10;

  /**
   * Always true, since it only returns the ENABLED constant.
   */
  public static boolean isSupported() {
    return RequestOptions.ENABLED;
  }

  public RequestOptions() {
    cacheEnabled = false;
    streaming = false;
    body = null;
    params = null;

    // Defaults of 1 and 3; the unit is decided by whatever reads these values, not here.
    connectTimeout = 1;
    readTimeout = 3;
    maxAge = ONE_YEAR_SECONDS;
    // Zero means no expiry time has been given until setExpiresAt supplies one.
    expiresAt = 0;

    outputStream = null;
    bufferSize = DEFAULT_BUFFER_SIZE;
    maxConnections = DEFAULT_MAX_CONNECTIONS;

    userAgent = null;
    verifyHost = true;
  }

  public Map getParams() {
    return params;
  }

  public byte[] getBody() {
    return this.body;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public void setExpiresAt(long expiresAt) {
    this.expiresAt = expiresAt;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public void setParams(Map params) {
    this.params = params;
  }

  public void setCacheEnabled(boolean cacheEnabled) {
    this.cacheEnabled = cacheEnabled;
  }

  /**
   * Also switches streaming on, even when body is null; call setStreaming(false) afterwards to
   * undo that.
   */
  public void setBody(byte[] body) {
    this.body = body;
    setStreaming(true);
  }

  public boolean isCacheEnabled() {
    return cacheEnabled;
  }

  public void setConnectTimeout(int connectTimeout) {
    this.connectTimeout = connectTimeout;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setRetryable(boolean retryable) {
    this.retryable = retryable;
  }

  /**
   * Gives the same answer as isCacheEnabled, since both read cacheEnabled.
   */
  public boolean isCacheable() {
    return cacheEnabled;
  }

  public void setReadTimeout(int readTimeout) {
    this.readTimeout = readTimeout;
  }

  public void setUserAgent(String ua) {
    this.userAgent = ua;
  }

  public void setStreaming(boolean streaming) {
    this.streaming = streaming;
  }

  public long getExpiresAt() {
    return expiresAt;
  }

  public void setVerifyHost(boolean verifyHost) {
    this.verifyHost = verifyHost;
  }

  public void setMaxRetries(int maxRetries) {
    this.maxRetries = maxRetries;
  }

  public boolean isRetryable() {
    return retryable;
  }

  public int getPriority() {
    return priority;
  }

  public int getReadTimeout() {
    return readTimeout;
  }

  public int getConnectTimeout() {
    return this.connectTimeout;
  }

  public String getKey() {
    return this.key;
  }

  public int getMaxRetries() {
    return maxRetries;
  }

  /**
   * Turns a null URL into an empty string, so this getter never returns null, while getKey and
   * getUserAgent return null as stored.
   */
  public String getUrl() {
    if (url == null) {
      return "";
    } else {
      return url;
    }
  }

  public String getUserAgent() {
    return userAgent;
  }

  public boolean isVerifyHost() {
    return verifyHost;
  }
}
