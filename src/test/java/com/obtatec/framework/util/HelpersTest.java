package com.obtatec.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obtatec.framework.component.BaseApplication;
import com.obtatec.framework.executor.SingleThreadExecutor;
import com.obtatec.framework.executor.ThreadPools;
import com.obtatec.framework.thread.SingleThreadPool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Helpers the other parts call: the string forms the city search compares, the file checks of
 * the downloads, the process name the start picks its delegate by, and the thread pools.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HelpersTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void namesAreComparedInOneForm() {
        assertEquals("beijing", StringUtils.normalize("  BeiJing "));
        assertEquals("Beijing", NameUtils.formatName("beijing"));
        assertEquals("beijing", NameUtils.normalizeName("Beijing"));
        assertNull(StringUtils.capitalize(null));
        assertTrue(StringUtils.isNull(""));
        assertFalse(StringUtils.isNotBlank("  "));
    }

    @Test
    public void aDownloadPassesOnlyWithItsDigest() throws Exception {
        File apk = new File(folder.getRoot(), "sub/app.apk");
        assertTrue(FileUtils.createFile(apk.getPath()));
        Files.write(apk.toPath(), "abc".getBytes("UTF-8"));
        assertTrue(EncryptUtils.verifyFileMd5(apk.getPath(), "900150983CD24FB0D6963F7D28E17F72"));
        assertFalse(EncryptUtils.checkMd5(apk.getPath(), "00000000000000000000000000000000"));
        assertFalse(EncryptUtils.verify(new File(folder.getRoot(), "missing").getPath(), "x"));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", EncryptUtils.md5("abc"));
    }

    @Test
    public void theMainProcessIsKnownByItsName() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        int pid = android.os.Process.myPid();
        assertEquals(pkg, ProcessUtils.getProcessName(RuntimeEnvironment.getApplication(), pid));
        assertTrue(ProcessUtils.isCurrentProcess(RuntimeEnvironment.getApplication(), pkg, pid));
        assertFalse(ProcessUtils.isCurrentProcess(RuntimeEnvironment.getApplication(), pkg + ":bdservice_v1", pid));
    }

    @Test
    public void poolsRunTheirTasksOnNamedThreads() throws Exception {
        assertEquals(Integer.valueOf(7), ThreadPools.submitToCpuPool(new Callable() {
            public Object call() {
                return 7;
            }
        }).get(5, TimeUnit.SECONDS));
        String name = (String) ThreadPools.submitToBackgroundPool(new Callable() {
            public Object call() {
                return Thread.currentThread().getName();
            }
        }).get(5, TimeUnit.SECONDS);
        assertTrue(name, name.startsWith("QuariVan Thread #"));
    }

    @Test
    public void theSingleExecutorsRunTasksOneAfterAnotherInOrder() throws Exception {
        final List<String> order = Collections.synchronizedList(new ArrayList<String>());
        for (int i = 0; i < 4; i++) {
            final String n = String.valueOf(i);
            SingleThreadExecutor.execute(new Runnable() {
                public void run() {
                    order.add("e" + n);
                }
            });
            SingleThreadPool.executeTask(new Runnable() {
                public void run() {
                    order.add("p" + n);
                }
            });
        }
        Callable done = Executors.callable(new Runnable() {
            public void run() {
            }
        });
        SingleThreadExecutor.submit(done).get(5, TimeUnit.SECONDS);
        SingleThreadPool.submitTask(done).get(5, TimeUnit.SECONDS);
        List<String> e = new ArrayList<String>();
        List<String> p = new ArrayList<String>();
        for (String s : order) {
            (s.startsWith("e") ? e : p).add(s);
        }
        assertEquals("[e0, e1, e2, e3]", e.toString());
        assertEquals("[p0, p1, p2, p3]", p.toString());
        String name = (String) com.obtatec.framework.thread.ThreadPools.submitBounded(new Callable() {
            public Object call() {
                return Thread.currentThread().getName();
            }
        }).get(5, TimeUnit.SECONDS);
        assertTrue(name, name.startsWith("QuariVan Thread #"));
    }
}
