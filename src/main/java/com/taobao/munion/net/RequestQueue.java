/*
 * Runs NetworkRequests as RequestTasks on one of two executors, both built lazily on the first
 * submit: a pool of poolSize threads when the network is fast, or a single thread, running tasks
 * one at a time in submission order, when it is slow. submit, startExecutors and stopExecutors are
 * synchronized on the queue.
 */
package com.taobao.munion.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class RequestQueue {
    boolean started;
    boolean stopped;
    int poolSize;
    ExecutorService concurrentExecutor;
    ExecutorService singleExecutor;
    boolean fastNetwork;

    public static final int DEFAULT_POOL_SIZE = 4;

    public RequestQueue() {
        concurrentExecutor = null;
        singleExecutor = null;
        started = false;
        stopped = false;
        poolSize = DEFAULT_POOL_SIZE;
    }
    
    private synchronized void startExecutors() {
        if (started) {
            return;
        }
        started = true;
        stopped = false;
        if (concurrentExecutor == null) {
            
            // With an unbounded LinkedBlockingQueue the pool never grows past its core size, so at
            // most poolSize tasks run at once.
            concurrentExecutor = new ThreadPoolExecutor(poolSize,
            		1000, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue());
            // The first start sets fastNetwork to true, replacing any value set before the pool
            // existed.
            fastNetwork = true;
        }
        if (singleExecutor == null) {
            singleExecutor = new ThreadPoolExecutor(1,
                    1000, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue());
        }
    }

    synchronized Future submit(NetworkRequest request, RequestOptions config) {
        startExecutors();
        // Reads fastNetwork once per submit, so a network change may apply only to later submits.
        return fastNetwork ? concurrentExecutor.submit(new RequestTask(this,
                request, config)) : singleExecutor
                .submit(new RequestTask(this, request, config));
    }

    synchronized void stopExecutors() {
        if (stopped) {
            return;
        }
        // shutdown lets queued tasks finish; clearing the fields lets a later submit rebuild both
        // executors with the current poolSize.
        stopped = true;
        started = false;
        try {
            if (concurrentExecutor != null) {
                concurrentExecutor.shutdown();
                concurrentExecutor = null;
            }
            if (singleExecutor != null) {
                singleExecutor.shutdown();
                singleExecutor = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The new size is stored only while the concurrent pool exists, and is used only when
     * startExecutors next builds that pool.
     */
    void setPoolSize(int poolSize) {
        if (concurrentExecutor != null) {
            this.poolSize = poolSize;
        }

    }

    void setFastNetwork(boolean isFast) {
        if (isFast != fastNetwork) {
            fastNetwork = isFast;
        }
    }
}
