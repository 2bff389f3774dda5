package com.obtatec.quarivan.business.positions;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The contacts' places the device's position provider lists become the chooser's suggested
 * cities, each matched to its city in the city database; a place the database lacks is left out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ContactPositionsTest {

    /** The device's position provider (another app's), answering the rows it is given. */
    public static class PositionProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(projection);
            rows.addRow(new Object[] {"home", 1, "Mum", "10086", "广东", "广州"});
            rows.addRow(new Object[] {"work", 2, "Li", "10010", "Nowhere", "Atlantis"});
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactsPlacesBecomeCitiesOfTheDatabase() throws Exception {
        ShadowContentResolver.registerProviderInternal(PositionRegistry.AUTHORITY, new PositionProvider());
        PositionRegistry registry = PositionRegistry.getInstance();

        registry.refresh();
        for (int i = 0; i < 200 && registry.loading; i++) {
            Thread.sleep(20);
        }

        assertEquals(1, PositionRegistry.positions.size());
        PositionEntry guangzhou = (PositionEntry) PositionRegistry.positions.get(0);
        assertEquals("广州", guangzhou.cityName);
        assertEquals("101280101", guangzhou.detail);
    }
}
