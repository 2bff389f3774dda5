/*
 * Keeps the session table in the shared local database and derives session facts from its newest
 * row. createSession computes the gap since the last quit, makes a random id and dispatches a new
 * SessionRecord. saveSession inserts a record, updateSessionQuitTime and updateSessionDuration
 * edit the newest row, and getLastSession, hasNoSession and getSessionFlag read it. Most readers
 * treat TableEmptyException as the no-session case; getLastSession passes it on to the caller.
 */
package com.zaltavia.statistics.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zaltavia.statistics.core.StatisticsManager;
import com.zaltavia.statistics.store.SessionRecord;
import com.zaltavia.statistics.database.LocalDatabaseHelper;
import com.zaltavia.statistics.crash.TableEmptyException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

public class SessionUtil {
    private static final String TAG = SessionUtil.class.getSimpleName();

    /**
     * Returns 0 when the newest session's time passes Utils.isValidTimestamp. It returns 1 when
     * the time fails that check or the table is empty.
     */
    public static int getSessionFlag() {
        boolean is_valid_session = hasValidSession();

        if (is_valid_session) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Returns the gap between currentTime and the newest session's last_quit_time, converted by
     * Utils.toSeconds. It returns 0 when the table is empty or no quit time was ever stored. For
     * example, a quit at 1,000,000 and a currentTime of 1,030,000 give a raw difference of 30,000
     * before conversion.
     */
    private static long getSessionInterval(long currentTime) {
        long sessionInterval = 0;
        try {
            SessionRecord oaiSession = getLastSession();
            long lastQuitTime = oaiSession.getLastQuitTime();

            // A zero quit time means the previous session never recorded a quit, so 0 is reported
            // instead of the gap since the epoch.
            if (lastQuitTime == 0) {
                return 0;
            }

            long diff = currentTime - lastQuitTime;
            sessionInterval = Utils.toSeconds(diff);
        } catch (TableEmptyException ex) {
            LogUtils.debug(TAG, LogUtils.describeCaller("getInterval") + "no session record");
        }

        return sessionInterval;
    }

    private static boolean hasValidSession() {
        try {
            long lastSessionTime = getLastSession().getTime();

            return Utils.isValidTimestamp(lastSessionTime);

        } catch (TableEmptyException ex) {
            return false;
        }

    }

    // Random 16 bytes, MD5-hashed and written as lowercase hex
    public static synchronized String generateSessionId() {
        // Hashes sixteen SecureRandom bytes with MD5, giving a 32-character lowercase hex id. The
        // method is synchronized on the class, so concurrent calls run one at a time.
        Random secureRandom = new SecureRandom();
        byte[] bytes = new byte[16];
        secureRandom.nextBytes(bytes);

        MessageDigest messageDigest = getMd5Digest();
        byte[] digest = messageDigest.digest(bytes);

        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < digest.length; i++) {
            // Each digest byte becomes two hex digits, high nibble first; for example, 0x3C gives
            // '3' and then 'c', since 12 - 10 = 2 past 'a'.
            byte highNibble = (byte) ((digest[i] & 0xF0) >> 4);
            byte lowNibble = (byte) (digest[i] & 0x0F);

            if (highNibble < 10) {
                stringBuffer.append((char) ('0' + highNibble));
            } else {
                stringBuffer.append((char) ('a' + (highNibble - 10)));
            }

            if (lowNibble < 10) {
                stringBuffer.append((char) ('0' + lowNibble));
            } else {
                stringBuffer.append((char) ('a' + (lowNibble - 10)));
            }
        }
        return stringBuffer.toString();

    }

    public static void updateSessionQuitTime(long quitTime) {

        try {
            // Only the newest row receives the quit time; on an empty table the method logs and
            // writes nothing.
            long sessionId = getLastSessionId();
            ContentValues contentValues = new ContentValues();
            contentValues.put("last_quit_time", quitTime);

            DbUtil.updateById("session", sessionId, contentValues);
        } catch (TableEmptyException ex) {
            LogUtils.debug(TAG, LogUtils.describeCaller("updateSessionQuitTime") + "no session record");
        }

    }

    public static void saveSession(SessionRecord session) {
        LocalDatabaseHelper databaseHelper = LocalDatabaseHelper.getInstance();
        ContentValues contentValues = session.toContentValues();
        // Adds one row to the session table built from the record's own ContentValues.
        databaseHelper.insert("session", null, contentValues);

    }

    private static MessageDigest getMd5Digest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static SessionRecord getLastSession() throws TableEmptyException {
        Cursor cursor = null;
        SessionRecord sessionRecord = new SessionRecord();
        // The cursor is closed in finally whether or not fromCursor succeeds. TableEmptyException
        // from an empty table propagates to the caller.
        try {
            cursor = DbUtil.queryLatestRow("session");
            sessionRecord = SessionRecord.fromCursor(cursor);

        } finally {

            DbUtil.closeCursor(cursor);
        }

        return sessionRecord;

    }

    private static long getLastSessionId() throws TableEmptyException {
        Cursor cursor = null;
        long oaiSessionId = 0;
        try {
            cursor = DbUtil.queryLatestRow("session");
            oaiSessionId = DbUtil.getLong(cursor, "_id");
        } finally {
            DbUtil.closeCursor(cursor);
        }

        return oaiSessionId;

    }

    /**
     * The gap is computed before the new record exists, so it measures time from the previous
     * session's quit. Duration starts at 0 and launch takes the given sessionFlag. The record goes
     * to Utils.dispatchRecord and is also returned; this method does not call saveSession.
     */
    public static SessionRecord createSession(Context context, long currentTime, int sessionFlag) {

        long last_session_interval = getSessionInterval(currentTime);

        String sessionId = generateSessionId();
        SessionRecord session = new SessionRecord();
        session.setSessionId(sessionId);
        session.setDuration(0);
        session.setInterval(last_session_interval);
        session.setTime(currentTime);
        session.setLaunch(sessionFlag);
        Utils.dispatchRecord(session, context);
        return session;
    }

    public static boolean hasNoSession() {
        Cursor cursor = null;
        try {
            cursor = DbUtil.queryLatestRow("session");
            // A row exists, so the result is false; the cursor is still closed in finally.
            return false;

        } catch (TableEmptyException ex) {
            return true;
        } finally {
            DbUtil.closeCursor(cursor);
        }
    }

    public static void updateSessionDuration() {
        Cursor cursor = null;
        try {
            cursor = DbUtil.queryLatestRow("session");
            long sessionId = DbUtil.getLong(cursor, "_id");
            long startTime = DbUtil.getLong(cursor, "start_time");
            long endTime = DbUtil.getLong(cursor, "last_quit_time");
            // Duration is last_quit_time minus start_time, passed through Utils.toSeconds. A zero
            // or negative result, such as when the quit time is still 0, is stored as 1, so every
            // updated row has a duration of at least 1.
            long diff = endTime - startTime;

            int duration = Utils.toSeconds(diff);
            if (duration <= 0)
                duration = 1;

            ContentValues contentValues = new ContentValues();
            contentValues.put("duration", duration <= 1 ? 1 : duration);

            DbUtil.updateById("session", sessionId, contentValues);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            DbUtil.closeCursor(cursor);
        }
    }

    /**
     * Returns true only when timestamp minus lastSessionTime is strictly greater than
     * StatisticsManager's session interval time; a gap exactly equal to it continues the old
     * session. For example, with an interval of 30000, a gap of 30001 starts a new session and a
     * gap of 30000 does not.
     */
    public static boolean isNewSession(long lastSessionTime, long timestamp) {
        long sessionInterval = (timestamp - lastSessionTime);
        boolean isNewSession = false;

        if (sessionInterval > StatisticsManager.getInstance().getSessionIntervalTime()) {
            isNewSession = true;
            LogUtils.debug(TAG, LogUtils.describeCaller("isNewSession") + " new session, sessionInterval " + sessionInterval);
        }

        return isNewSession;
    }
}
