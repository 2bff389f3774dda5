/*
 * Singleton front end for network requests: it builds a NetworkRequest from a URL or from a
 * parser's content type, submits it to a RequestQueue and returns a PendingFuture that
 * cancelRequest can use. Asynchronous results reach the ResponseListener, optionally wrapped to
 * cache parsed output or to close a download stream, while executeSync blocks on the future
 * instead. A connectivity receiver updates the queue's choice between concurrent and single-thread
 * execution, and currentDelay holds retry state that increaseDelay grows and resetDelay restores.
 */
package com.taobao.munion.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.taobao.munion.util.SafeHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * 网络请求控制器，支持设置线程数，优先级，重试策略，请求取消
 *
 */
public class RequestManager implements Handler.Callback {

    /**
     * 在调用线程中同步执行
     */
    public static final int MODE_CACHE_ONLY = 1;
    /**
     * 并发执行
     */
    public static final int MODE_NETWORK = 2;
    /**
     * 单线程执行
     */
    public static final int MODE_SINGLE_REQUEST = 3;

    /**
     * Lazily created by getInstance(), which is synchronized so only one instance is built.
     */
    private static RequestManager instance = null;
    /**
     * 初始延迟时间
     */
    static int DEFAULT_INITIAL_DELAY = 5 * 1000;
    /**
     * 最大延迟时间
     */
    static int DEFAULT_MAX_DELAY = 11 * 1000;
    /**
     * Set by registerNetworkReceiver; until then onNetworkChanged does nothing.
     */
    Context context;
    private boolean registered = false;
    /**
     * Bound to the main looper, so handleMessage, and with it each listener called through a
     * CallbackMessage, runs on the main thread.
     */
    SafeHandler handler = new SafeHandler(Looper.getMainLooper(), this);
    private BroadcastReceiver networkReceiver = new NetworkChangeReceiver(this);

    /**
     * 初始延迟时间
     */
    int initialDelay = DEFAULT_INITIAL_DELAY;
    /**
     * 当前延迟时间
     */
    int currentDelay = DEFAULT_INITIAL_DELAY;
    /**
     * 延迟的增幅
     */
    int delayStep = 3 * 1000;
    /**
     * 最大延迟时间
     */
    int maxDelay = DEFAULT_MAX_DELAY;
    /**
     * getRetryTimeout adds this to currentDelay: with the defaults, 5000 + 30000 gives 35000.
     */
    int timeoutOffset = 30 * 1000; // extra time to keep available every request
    RequestQueue requestQueue = new RequestQueue();
    public static void setCacheConfig(ResultCallback callback){
        NetworkRequest.setCacheConfig(callback);
    }
    /**
     * Separate queue used only by executeSync for MODE_SINGLE_REQUEST.
     */
    RequestQueue singleRequestQueue = new RequestQueue();

    Context getContext() {
        return context;
    }
    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    private RequestManager() {
        singleRequestQueue.setPoolSize(1);
    }

    /**
     * 提交一个页面请求
     */
    @SuppressWarnings({"rawtypes"})
    public PendingFuture submitRequest(ResponseParser responseParser,
                                       ResponseListener responseListener, RequestOptions config) {
        if (config == null) {
            config = new RequestOptions();
        }
        NetworkRequest request = new NetworkRequest(
                responseParser.getContentType(), config);
        // Wrapping the listener makes a successful response arrive parsed and stores it in
        // MemoryCache.
        request.setListener(new CacheWritingListener(this, responseListener,
                responseParser, config));
        Future future = requestQueue.submit(request, config);
        // The PendingFuture keeps both the future and the request so cancelRequest can stop each.
        return new PendingFuture(future, request);
    }

    /**
     * 通过url获取请求结果
     * @return can cancel request
     */
    public PendingFuture submitRequest(String url, ResponseListener responseHandler) {
        return submitRequest(url, responseHandler, null);
    }

    public PendingFuture submitRequest(String url, ResponseListener responseHandler,RequestOptions config) {
        if (config == null) {
            config = new RequestOptions();
        }

        NetworkRequest request = new NetworkRequest(url,config);
        request.setListener(responseHandler);
        Future future = requestQueue.submit(request, config);
        return new PendingFuture(future, request);

    }



    public PendingFuture downloadFile(String url,
                                      ResponseListener responseListener, String filePath)
            throws FileNotFoundException {
        // Priority 3 equals MODE_SINGLE_REQUEST, but only executeSync reads priority; this
        // asynchronous path picks an executor by network speed.
        RequestOptions requestConfig = new RequestOptions();
        requestConfig.setPriority(3);
        File file = new File(filePath);
        // The existing file length is recorded in expiresAt, and the stream below appends, so
        // bytes already on disk are kept.
        requestConfig.expiresAt = file.length();
        requestConfig.bufferSize = 500 * 1024 * 1024;
        // Opening the file can throw FileNotFoundException; once it is open, StreamCloseListener
        // closes the stream when the result arrives.
        requestConfig.outputStream = new FileOutputStream(file, true);
        requestConfig.maxConnections = 20;
        return submitRequest(url,
                new StreamCloseListener(this, responseListener,
                        requestConfig.outputStream), requestConfig);
    }

    /**
     * 同步获取请求结果，需要在子线程中执行
     */
    public Response executeSync(String url, RequestOptions config) {
        // config may be null, as executeSyncWithDefaults passes; the switch reads the options back
        // from the request.
        NetworkRequest request = new NetworkRequest(url,config);
        RequestOptions options = request.getOptions();
        Response response = null;
        // Priority chooses where the work runs: 1 executes in the calling thread, 3 goes through
        // singleRequestQueue and anything else through requestQueue, the last two blocking in
        // future.get until done.
        switch (options.getPriority()) {
            case MODE_CACHE_ONLY:
                response = request.execute();
                break;
            case MODE_SINGLE_REQUEST: {
                Future future = singleRequestQueue.submit(request, options);
                if (future == null) {
                    // -2000 marks that no future was returned.
                    response = new Response(-2000, "mSingleRequestQueue return null", null);
                } else {
                    try {
                        response = (Response) future.get();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Interruption and execution failure both become status -1000 carrying the
                        // exception message, so callers get a failed Response rather than an
                        // exception.
                        response = new Response(-1000, e.getMessage(), null);
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                        response = new Response(-1000, e.getMessage(), null);
                    }
                }
                break;
            }
            case MODE_NETWORK:
            default: {
                Future future = requestQueue.submit(request, options);
                try {
                    response = (Response) future.get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    response = new Response(-1000, e.getMessage(), null);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    response = new Response(-1000, e.getMessage(), null);
                }
                break;
            }
        }
        return response;
    }

    public Response executeSyncWithDefaults(String url) {
       return executeSync(url,null);
    }

    /**
     * 同步获取请求结果并解析，需要在子线程中执行
     */
    @SuppressWarnings("rawtypes")
    public Object executeSyncParsed(ResponseParser responseParser,
                                    RequestOptions config) {
        if (config == null) {
            config = new RequestOptions();
        }
        Response response = executeSync(responseParser.getContentType(), config);
        if (!response.isSuccess()) {
            // On failure the parser gets an empty array and decides the failure value itself.
            return responseParser.parse(new byte[] {});
        }
        Object contentValue = responseParser.parse(response.body);
        // The raw body is dropped after parsing so only the parsed value stays referenced.
        response.body = null;
        return contentValue;
    }

    /**
     * 设置请求线程数量
     *
     * @param poolSize
     */
    public void setThreadCount(int poolSize) {
        // Passes through to requestQueue only; RequestQueue.setPoolSize decides when the size is
        // used.
        requestQueue.setPoolSize(poolSize);
    }

    /**
     * 设置请求超时重试策略
     *
     * @param initialDelay 初始延迟时间
     * @param delayStep    递增个延迟时间
     * @param maxDelay     最大延迟时间
     */
    public void setRetryPolicy(int initialDelay, int delayStep, int maxDelay) {
        this.initialDelay = initialDelay;
        // currentDelay restarts at the new initial delay.
        this.currentDelay = initialDelay;
        this.delayStep = delayStep;
        this.maxDelay = maxDelay;
    }

    /**
     * 重置超时时间
     */
    void resetDelay(long lastRetryCount) {
        // The argument is not read; the delay always returns to initialDelay.
        currentDelay = initialDelay;
    }
   

    /**
     * 判断网络是否可用
     */
    boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network yields false.
        return (info != null ? info.isAvailable() : false);
    }

    /**
     * 取消请求
     */
    public boolean cancelRequest(PendingFuture pendingFuture) {
        // Both the request and the future are cancelled; the return value comes from the future
        // alone, and is false when there is none.
        NetworkRequest request = pendingFuture.owner;
        if (request != null) {
            request.cancel();
        }
        Future future = pendingFuture.future;
        if (future != null) {
            return future.cancel(true);
        }
        return false;
    }


    public PendingFuture submitCacheRequest(String cacheUrl,
                                            ResponseListener statusListener) {
        RequestOptions requestConfig = new RequestOptions();
        // Priority 2 is MODE_NETWORK, here with a 1 MiB buffer and up to 10 connections.
        requestConfig.setPriority(2);
        requestConfig.bufferSize = 1 * 1024 * 1024;
        requestConfig.maxConnections = 10;
        
        return submitRequest(cacheUrl, statusListener, requestConfig);
    }

    public PendingFuture startDownload(String url, ResponseListener callback, String path) {


        return null;
    }





    public void registerNetworkReceiver(Context context) {
        this.context = context;
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            context.registerReceiver(networkReceiver, filter);
            // registered is set only after registration succeeds, so unregisterNetworkReceiver
            // skips a receiver that never registered.
            registered = true;
            // Sets the executor choice at once rather than waiting for the first broadcast.
            onNetworkChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onNetworkChanged() {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                // Mobile counts as fast unless its subtype is GPRS, CDMA or EDGE; Wi-Fi is fast;
                // any other type, or no active network, is slow and sends later submits to the
                // single executor.
                if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    if (info.getSubtype() != TelephonyManager.NETWORK_TYPE_GPRS
                            && info.getSubtype() != TelephonyManager.NETWORK_TYPE_CDMA
                            && info.getSubtype() != TelephonyManager.NETWORK_TYPE_EDGE) {
                        requestQueue.setFastNetwork(true);
                    } else {
                        requestQueue.setFastNetwork(false);
                    }
                }else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    requestQueue.setFastNetwork(true);
                }else {
                    requestQueue.setFastNetwork(false);
                }
            }else {
                requestQueue.setFastNetwork(false);
            }
        }
    }

    int getRetryTimeout() {
        return currentDelay + timeoutOffset;
    }
    /**
     * Grows by delayStep and caps at maxDelay: with the defaults 5000 becomes 8000, then 11000,
     * and stays 11000.
     */
    void increaseDelay() {
        if (currentDelay < maxDelay) {
            currentDelay = Math.min(currentDelay + delayStep, maxDelay);
        } else {
            currentDelay = maxDelay;
        }
    }
    public void unregisterNetworkReceiver() {
        try {
            if (context != null&&registered) {
                context.unregisterReceiver(networkReceiver);
                registered = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 收到网络请求回调
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Returning true marks the message handled; a message without a CallbackMessage or
        // listener is consumed silently.
        CallbackMessage callbackMessage = (CallbackMessage) msg.obj;
        if (callbackMessage != null && callbackMessage.listener != null) {
            callbackMessage.listener.onResult(callbackMessage.response);
        }
        return true;
    }
}
