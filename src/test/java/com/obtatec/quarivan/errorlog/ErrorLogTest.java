package com.obtatec.quarivan.errorlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obtatec.quarivan.server.LogServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * The error log: errors kept once each in error.db (table errorInfo) are posted to the log server
 * and marked uploaded; what the server didn't take stays for the next run.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorLogTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    private ErrorDatabaseHelper errors;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        errors = new ErrorDatabaseHelper(app);
    }

    /** Starts an upload run and waits for its thread. */
    private void upload() throws InterruptedException {
        errors.uploadPending();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof ErrorUploadThread) {
                thread.join(10000);
            }
        }
    }

    private int count(String uploaded) {
        SQLiteDatabase db = errors.getReadableDatabase();
        Cursor cursor = db.rawQuery("select count(*) from errorInfo where uploaded = ?", new String[] {uploaded});
        cursor.moveToFirst();
        int n = cursor.getInt(0);
        cursor.close();
        db.close();
        return n;
    }

    @Test
    public void eachErrorIsPostedOnceAndMarkedUploaded() throws Exception {
        errors.saveError("NullPointerException at WeatherBlock", 1500);
        errors.saveError("NullPointerException at WeatherBlock", 1600);
        errors.saveError("it's a quote", 1700);
        assertEquals(2, count("no"));

        File records = folder.newFile("log-records.txt");
        LogServer server = LogServer.start(records);
        try {
            upload();
            assertEquals(2, count("yes"));
            upload();
        } finally {
            server.stop();
        }
        List<String> lines = Files.readAllLines(records.toPath(), StandardCharsets.UTF_8);
        assertEquals(2, lines.size());
        assertTrue(lines.get(0), lines.get(0).startsWith("logTime=1500&") && lines.get(0).endsWith("&logMsg=NullPointerException at WeatherBlock"));
        assertTrue(lines.get(1), lines.get(1).endsWith("&logMsg=it's a quote"));
    }

    @Test
    public void errorsTheServerDidNotTakeAreSentOnTheNextRun() throws Exception {
        errors.saveError("OutOfMemoryError", 2000);
        System.setProperty(LogServer.SETTING, "http://127.0.0.1:1");
        try {
            upload();
        } finally {
            System.clearProperty(LogServer.SETTING);
        }
        assertEquals(1, count("no"));

        LogServer server = LogServer.start(folder.newFile("log-records.txt"));
        try {
            upload();
        } finally {
            server.stop();
        }
        assertEquals(0, count("no"));
    }
}
