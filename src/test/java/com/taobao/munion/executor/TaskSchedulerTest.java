package com.taobao.munion.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The scheduler's queues: tasks run one at a time by priority, a paused or cancelled queue holds back. */
public class TaskSchedulerTest {
    private final List<Integer> ran = new CopyOnWriteArrayList<Integer>();

    private Runnable record(final int id, final CountDownLatch done) {
        return new Runnable() {
            public void run() {
                ran.add(id);
                done.countDown();
            }
        };
    }

    @After
    public void tearDown() {
        TaskScheduler.shutdownNow();
    }

    @Test
    public void queuedTasksRunOneAtATimeLowestPriorityNumberFirst() throws Exception {
        PriorityTaskQueue queue = new PriorityTaskQueue(Prioritized.PRIORITY_HIGH);
        queue.pause();
        CountDownLatch done = new CountDownLatch(4);
        queue.submit(record(2, done), Prioritized.PRIORITY_LOW);
        queue.submit(record(3, done), Prioritized.PRIORITY_IDLE);
        queue.submit(record(0, done), Prioritized.PRIORITY_IMMEDIATE);
        queue.submit(record(1, done), Prioritized.PRIORITY_HIGH);
        Thread.sleep(100);
        assertTrue("a paused queue dispatches nothing", ran.isEmpty());

        queue.resume();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList(0, 1, 2, 3), ran);
    }

    @Test
    public void oneShotTaskRunsOnceAndACancelledQueueTakesNoMoreTasks() throws Exception {
        CountDownLatch once = new CountDownLatch(1);
        new OneShotTask(record(7, once), Prioritized.PRIORITY_LOW).start();
        assertTrue(once.await(5, TimeUnit.SECONDS));
        Thread.sleep(100);
        assertEquals(Arrays.asList(7), ran);

        PriorityTaskQueue queue = new PriorityTaskQueue(Prioritized.PRIORITY_LOW);
        TaskScheduler.shutdownGracefully();
        CountDownLatch never = new CountDownLatch(1);
        queue.submit(record(8, never), Prioritized.PRIORITY_HIGH);
        assertTrue(!never.await(300, TimeUnit.MILLISECONDS));
        assertEquals(Arrays.asList(7), ran);
    }
}
