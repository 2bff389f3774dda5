package com.taobao.munion.net;

import android.os.SystemClock;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 一个HTTP请求：GET（有请求体时为POST），不跟随重定向；可重试的请求失败时按RequestManager的退避时间重试，
 * 最多maxRetries次；取消后不再发出。得到的应答在主线程交给监听器，写到输出流的下载按进度通知。
 */
class NetworkRequest {
	private static final int CONNECT_TIMEOUT_MILLIS = 15 * 1000;
	private static final int READ_TIMEOUT_MILLIS = 30 * 1000;
	private static ResultCallback cacheConfig;
	private final String url;
	private final RequestOptions options;
	private final RequestTracker tracker = new RequestTracker(this);
	private final RequestStats stats = new RequestStats(this);
	private ResponseListener listener;
	private volatile boolean canceled;
	private volatile HttpUriRequest current;

	NetworkRequest(String url, RequestOptions options) {
		this.url = url;
		this.options = options != null ? options : new RequestOptions();
	}

	/** 每个请求结束时都报告给它（状态码、速度、请求时刻、地址）。 */
	static void setCacheConfig(ResultCallback callback) {
		cacheConfig = callback;
	}

	void setListener(ResponseListener listener) {
		this.listener = listener;
	}

	RequestOptions getOptions() {
		return options;
	}

	void cancel() {
		canceled = true;
		HttpUriRequest request = current;
		if (request != null) {
			request.abort();
		}
	}

	Response execute() {
		RequestManager manager = RequestManager.getInstance();
		int attempts = options.isRetryable() ? Math.max(1, options.getMaxRetries()) : 1;
		Response response = Response.ERROR_FAILED;
		for (int attempt = 0; attempt < attempts && !canceled; attempt++) {
			if (attempt > 0) {
				SystemClock.sleep(manager.currentDelay);
				manager.increaseDelay();
			}
			response = executeOnce();
			if (response.statusCode > 0) {
				manager.resetDelay(attempt);
				break;
			}
		}
		return canceled ? Response.ERROR_CANCELED : response;
	}

	private Response executeOnce() {
		long start = System.currentTimeMillis();
		tracker.record(url, start);
		stats.requests++;
		DefaultHttpClient client = new DefaultHttpClient();
		HttpParams params = client.getParams();
		HttpConnectionParams.setConnectionTimeout(params, CONNECT_TIMEOUT_MILLIS);
		HttpConnectionParams.setSoTimeout(params, READ_TIMEOUT_MILLIS);
		client.setRedirectHandler(new NoRedirectHandler(this));
		HttpUriRequest request;
		if (options.getBody() != null) {
			HttpPost post = new HttpPost(url);
			post.setEntity(new ByteArrayEntity(options.getBody()));
			request = post;
		} else {
			request = new HttpGet(url);
		}
		if (options.getUserAgent() != null) {
			request.setHeader("User-Agent", options.getUserAgent());
		}
		if (options.expiresAt > 0) {
			request.setHeader("Range", "bytes=" + options.expiresAt + "-");
		}
		current = request;
		try {
			HttpResponse httpResponse = client.execute(request);
			int status = httpResponse.getStatusLine().getStatusCode();
			HttpEntity entity = httpResponse.getEntity();
			byte[] body = null;
			if (entity != null) {
				if (options.outputStream != null) {
					copy(entity.getContent(), options.outputStream, (int) entity.getContentLength());
				} else {
					body = EntityUtils.toByteArray(entity);
				}
			}
			long elapsed = Math.max(1, System.currentTimeMillis() - start);
			stats.totalLatency += elapsed;
			stats.totalSize += body == null ? 0 : body.length;
			report(status, body == null ? 0 : (int) (body.length / elapsed), start);
			return new Response(status, httpResponse.getStatusLine().getReasonPhrase(), body);
		} catch (IOException e) {
			stats.failures++;
			report(-1, 0, start);
			return new Response(-1, e.getMessage(), null);
		} finally {
			current = null;
			client.getConnectionManager().shutdown();
		}
	}

	private void copy(InputStream in, OutputStream out, int total) throws IOException {
		byte[] buffer = new byte[8192];
		int done = 0;
		try {
			for (int n; (n = in.read(buffer)) > 0 && !canceled;) {
				out.write(buffer, 0, n);
				done += n;
				if (listener != null) {
					listener.onProgress(url, done, total);
				}
			}
		} finally {
			in.close();
		}
	}

	private void report(int status, int speed, long time) {
		if (cacheConfig != null) {
			cacheConfig.onResult(status, speed, time, url);
		}
	}

	/** 把应答交给监听器（在主线程）。 */
	void processResponse(Response response) {
		if (listener == null || canceled) {
			return;
		}
		RequestManager manager = RequestManager.getInstance();
		CallbackMessage message = new CallbackMessage(manager);
		message.listener = listener;
		message.response = response;
		new MessagePoster(manager, message).run();
	}
}
