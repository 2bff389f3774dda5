package com.zaltavia.statistics.task;

import android.database.Cursor;

import com.zaltavia.statistics.ZaltaViaAgent;
import com.zaltavia.statistics.core.StatisticsManager;
import com.zaltavia.statistics.database.LocalDatabaseHelper;
import com.zaltavia.statistics.upload.callback.HttpResponseCallback;
import com.zaltavia.statistics.util.HttpUtil;
import com.zaltavia.statistics.util.LogUtils;
import com.zaltavia.statistics.util.Rc4Cipher;
import com.zaltavia.statistics.util.Utils;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONArray;
import org.json.JSONObject;

// Uploads what the store holds, RC4-crypted JSON, to the statistics server that the setting
// quarivan.server.statistics names; rows the server took are removed, save the last session,
// which goes on
public class FlushTask implements Runnable {
    private static final String TAG = FlushTask.class.getSimpleName();
    private static final String[] TABLES = {"session", "event", "page", "error"};

    @Override
    public void run() {
        String server = System.getProperty("quarivan.server.statistics");
        if (!StatisticsManager.isUploadEnabled() || Utils.isNullOrEmpty(server)) {
            return;
        }
        final LocalDatabaseHelper db = LocalDatabaseHelper.getInstance();
        final long[] maxIds = new long[TABLES.length];
        try {
            JSONObject payload = new JSONObject();
            payload.put("app_id", ZaltaViaAgent.getAppID());
            payload.put("channel", ZaltaViaAgent.getChannelID());
            payload.put("version", ZaltaViaAgent.getAppVersion());
            payload.put("device", Utils.getSystemInfo());
            boolean empty = true;
            for (int i = 0; i < TABLES.length; i++) {
                JSONArray rows = new JSONArray();
                Cursor cursor = db.rawQuery("SELECT * FROM " + TABLES[i] + " ORDER BY _id", null);
                try {
                    while (cursor.moveToNext()) {
                        JSONObject row = new JSONObject();
                        for (int k = 0; k < cursor.getColumnCount(); k++) {
                            row.put(cursor.getColumnName(k), cursor.getType(k) == Cursor.FIELD_TYPE_INTEGER
                                    ? cursor.getLong(k) : cursor.getString(k));
                        }
                        rows.put(row);
                        maxIds[i] = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                    }
                } finally {
                    cursor.close();
                }
                empty &= rows.length() == 0;
                payload.put(TABLES[i], rows);
            }
            if (empty) {
                return;
            }
            HttpPost post = new HttpPost(server + "/upload");
            post.setEntity(new ByteArrayEntity(Rc4Cipher.crypt(payload.toString().getBytes("UTF-8"))));
            HttpUtil.execute(post, new HttpResponseCallback() {
                @Override
                public void onResponse(HttpResponse response) {
                    for (int i = 0; i < TABLES.length; i++) {
                        db.delete(TABLES[i], i == 0 ? "_id < ?" : "_id <= ?", new String[]{"" + maxIds[i]});
                    }
                }

                @Override
                public void onFailure(Exception ex) {
                    LogUtils.info(TAG, "upload failed, kept for later: " + ex);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
