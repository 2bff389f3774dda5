package com.taobao.munion.filecache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.Arrays;

/** The block file cache: entries spread over fixed blocks of one file, blocks freed and reused. */
public class FileCacheTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static byte[] bytes(int n, int seed) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) {
            b[i] = (byte) (i * 31 + seed);
        }
        return b;
    }

    @Test
    public void entriesAreKeptInBlocksAndFreedBlocksAreReused() throws Exception {
        FileCache cache = new FileCache(new File(folder.getRoot(), "c/cache.bin").getPath(), false);
        assertTrue(cache.open(1280, 256));
        byte[] a = bytes(600, 1);
        assertTrue(cache.put("a", a));
        assertTrue(cache.put("b", bytes(300, 2)));
        assertArrayEquals(a, cache.get("a"));
        assertFalse(cache.put("c", bytes(300, 3)));

        assertTrue(cache.remove("a"));
        assertNull(cache.get("a"));
        byte[] c = bytes(512, 3);
        assertTrue(cache.put("c", c));
        assertArrayEquals(c, cache.get("c"));
        assertArrayEquals(bytes(300, 2), cache.get("b"));

        byte[] shorter = bytes(10, 9);
        assertTrue(cache.put("c", shorter));
        assertArrayEquals(shorter, cache.get("c"));
        assertFalse(cache.put("big", bytes(2000, 0)));

        cache.clear();
        assertNull(cache.get("b"));
        assertTrue(cache.put("d", bytes(1280, 4)));
    }

    @Test
    public void theIndexEntryFormatRoundTrips() throws Exception {
        DefaultEntryFactory factory = new DefaultEntryFactory();
        byte[] raw = "1400000000000-key/1".getBytes("UTF-8");
        TimestampedEntry entry = (TimestampedEntry) factory.parse(raw, 0, raw.length);
        assertEquals("key/1", entry.getKey());
        assertEquals(1400000000000L, entry.getTimestamp());
        assertEquals(0, ((TimestampedEntry) factory.update("k", entry, 3, 5)).getTimestamp());
        TimestampedEntry fresh = (TimestampedEntry) factory.update("k2", null, 4, 7);
        assertEquals("7-k2", fresh.toString());
    }
}
