/*
 * Turns JSON text from a push message into an OperationData record and checks the embedded
 * intent-like conditions. Each missing or malformed field is reported as a MessageException with
 * its own numeric code. parseOperation parses the text, then buildOperation reads the required id,
 * "pro" value and type, fills numbered "dataN" extras according to that type, and always reads the
 * notification list. Condition objects, reached through parseCondition or the intent under "i",
 * are built by buildCondition, which parses a section only when its key is present. Short keys
 * repeat across nesting levels, so one letter can name different fields depending on which object
 * is being read.
 */
package com.obtatec.cloud.gpe.core.operation;

import com.obtatec.cloud.gpe.core.MessageException;
import com.obtatec.cloud.gpe.core.common.bean.ComponentDescriptor;
import com.obtatec.cloud.gpe.core.common.bean.FileEntry;
import com.obtatec.cloud.gpe.core.common.bean.IntentInfo;
import com.obtatec.cloud.gpe.core.common.bean.OperationData;
import com.obtatec.cloud.gpe.core.common.bean.QualifiedClassName;
import com.obtatec.cloud.gpe.core.common.bean.Bounds;
import com.obtatec.cloud.gpe.core.common.bean.TypedEntry;
import com.obtatec.cloud.gpe.core.common.util.TextChecks;
import com.obtatec.cloud.gpe.utils.Logger;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OperationJsonParser {

    private static final String KEY_INTENT = "i";
    private static final String KEY_RANGE = "r";
    private static final String KEY_BOUNDS = "b";
    private static final String KEY_KEY = "k";
    private static final String KEY_TYPE_CODE = "t";
    private static final String KEY_VALUE = "v";
    /**
     * Keys inside the object under KEY_RANGE; they share letters with outer keys such as KEY_RANGE
     * and KEY_BOUNDS, which works because they are read from the nested object only.
     */
    private static final String KEY_LEFT = "l";
    private static final String KEY_RIGHT = "r";
    private static final String KEY_TOP = "t";
    private static final String KEY_BOTTOM = "b";

    private static final String KEY_POSITION = "p";
    private static final String KEY_CLASS = "c";


    /**
     * Values of "aty"; buildOperation stores the number with setCondition and rejects any value
     * not listed here with 4005.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_ACTIVITY = 1;
    public static final int TYPE_ACTIVITY_CONTAINER = 2;
    public static final int TYPE_INTENT = 3;
    public static final int TYPE_INTENT_WITH_BUNDLE = 4;
    public static final int TYPE_BUNDLE_ACTION = 5;
    public static final int TYPE_URL = 10;
    public static final int TYPE_URL_WITH_ANALYTICS = 20;

    private static final String KEY_ACTIVITY_TYPE = "aty";
    private static final String KEY_ACTIVITY_ID = "aid";
    private static final String KEY_FUNCTION = "fn";
    private static final String KEY_PROCESS = "pro";


    private static final String KEY_NOTIFY = "nfy";
    private static final String KEY_TITLE = "tit";
    private static final String KEY_CONTENT = "con";
    private static final String KEY_ICON_URL = "icu";
    private static final String KEY_CREATE_TIME = "ict";
    private static final String KEY_PIN = "pin";

    private static final String KEY_URL = "url";
    private static final String KEY_BUNDLE = "b";
    private static final String KEY_PARAMS = "p";

    private static final String KEY_FLAGS = "f";
    private static final String KEY_ACTION = "a";
    private static final String KEY_URI = "u";
    private static final String KEY_TYPE = "t";

    private static final String KEY_CONTAINER = "ctn";
    private static final String KEY_ACTION_NAME = "act";
    private static final String KEY_ANALYTICS = "ana";

    private static final String KEY_CONDITIONS = "c";

    private static final String KEY_CONDITION_NAME = "cn";


    private static final String TAG = OperationJsonParser.class.getSimpleName();

    /**
     * Must stay sorted ascending, because readValue looks a type up with Arrays.binarySearch,
     * whose result is undefined on an unsorted array.
     */
    private static final int[] SINGLE_VALUE_TYPES = {4, 6, 8, 10, 12, 14, 16, 18, 20, 22};

    /**
     * Empty text fails with 4000 and text that is not a JSON object fails with 4001; all other
     * failures come from buildOperation. The package name is set only after a successful build and
     * never comes from the JSON.
     */
    public static final OperationData parseOperation(String pkgName, String value) throws MessageException {
        if (TextChecks.isEmpty(value)) {
            throw new MessageException(4000);
        }

        JSONObject json;
        try {
            json = new JSONObject(value);
        } catch (JSONException e) {
            throw new MessageException(4001, e);
        }

        OperationData info = buildOperation(json);
        info.setPackageName(pkgName);
        Logger.d(TAG, info.toString());
        return info;
    }

    // Types listed in SINGLE_VALUE_TYPES hold one value; all others hold an array.
    private static Object readValue(JSONObject json, String name, int type) throws MessageException, JSONException {
        // For example, type 4 is in the table, so "v" is returned as the single value it holds;
        // type 5 is not, so "v" must be an array whose elements are copied in order into an
        // Object[]. Either way a missing or mistyped "v" gives 4018.
        if (Arrays.binarySearch(SINGLE_VALUE_TYPES, type) >= 0) {
            try {
                return json.get(name);
            } catch (JSONException e) {
                throw new MessageException(4018, e);
            }
        } else {
            JSONArray array;
            try {
                array = json.getJSONArray(name);
            } catch (JSONException e) {
                throw new MessageException(4018, e);
            }
            int len = array.length();
            Object[] values = new Object[len];
            for (int i = 0; i < len; ++i) {
                values[i] = array.get(i);
            }
            return values;
        }
    }

    /**
     * Every operation needs a "nfy" array (4010); an empty array yields an empty list. Each item
     * must be an object, otherwise an IllegalArgumentException is thrown rather than a
     * MessageException. It must also hold "tit" (4011) and "con" (4012), while "icu" defaults to
     * an empty string and "pin" and "ict" default to 0.
     */
    private static final List parseNotifications(JSONObject json, String directory) throws MessageException {
        JSONArray array;
        try {
            array = json.getJSONArray(KEY_NOTIFY);
        } catch (JSONException e) {
            throw new MessageException(4010, e);
        }

        int len = array.length();
        List list = new ArrayList(len);
        for (int i = 0; i < len; ++i) {
            JSONObject item;
            try {
                item = array.getJSONObject(i);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }

            String title;
            try {
                title = item.getString(KEY_TITLE);
            } catch (JSONException e) {
                throw new MessageException(4011, e);
            }

            String content;
            try {
                content = item.getString(KEY_CONTENT);
            } catch (JSONException e) {
                throw new MessageException(4012, e);
            }
            String icon = item.optString(KEY_ICON_URL);
            int sort = item.optInt(KEY_PIN);

            long createTime = item.optLong(KEY_CREATE_TIME);


            // The icon URL is stored as the file name, "ict" as the modified time and "pin" as the
            // file index, with the operation id as directory.
            FileEntry entry = new FileEntry();
            entry.setDirectory(directory);
            entry.setTitle(title);
            entry.setContent(content);
            entry.setFileName(icon);
            entry.setModifiedTime(createTime);
            entry.setFileIndex(sort);
            list.add(entry);
        }
        return list;
    }

    /**
     * The object under "b" is required (4006). Its "t" value, 0 when absent, must be 0, 1 or 2
     * (4020), and type 1 also needs a non-empty "p" string (4021). For example, {"t":1} fails with
     * 4021, while {"t":2} stores "2" in data2 and an empty string in data3.
     */
    private static void applyBundle(JSONObject json, OperationData info) throws MessageException {
        JSONObject bundle;
        try {
            bundle = json.getJSONObject(KEY_BUNDLE);
            int flags = bundle.optInt(KEY_TYPE);
            switch (flags) {
                case 0:
                case 1:
                case 2:
                    break;

                default:
                    throw new MessageException(4020);
            }
            String params = bundle.optString(KEY_PARAMS);

            if ((flags == 1) && (TextChecks.isEmpty(params))) {
                throw new MessageException(4021);
            }
            info.putExtra("data2", String.valueOf(flags));
            info.putExtra("data3", params);
        } catch (JSONException e) {
            throw new MessageException(4006, e);
        }
    }

    public static final IntentInfo parseCondition(String value) throws MessageException {
        JSONObject json;
        try {
            json = new JSONObject(value);
        } catch (JSONException e) {
            throw new MessageException(4001, e);
        }
        return buildCondition(json);
    }

    /**
     * The order of checks decides which code a bad message reports: a missing or empty "aid" gives
     * 4002 before "pro" (4003) and "aty" (4004) are read, and an unknown type gives 4005 before
     * notifications are looked at.
     */
    private static final OperationData buildOperation(JSONObject json) throws MessageException {
        OperationData info = new OperationData();

        String id;
        try {
            id = json.getString(KEY_ACTIVITY_ID);
            if (TextChecks.isEmpty(id)) {
                throw new MessageException(4002);
            }
        } catch (JSONException e) {
            throw new MessageException(4002, e);
        }
        info.setActionId(id);
        try {
            long timeout = json.getLong(KEY_PROCESS);
            info.setTimeout(timeout);
        } catch (JSONException e) {
            throw new MessageException(4003, e);
        }

        int type;
        try {
            type = json.getInt(KEY_ACTIVITY_TYPE);
        } catch (JSONException e) {
            throw new MessageException(4004, e);
        }
        info.setCondition(type);
        switch (type) {
            case TYPE_NONE:
                break;

            // The intent types store the "i" value in data1 once it passes condition checks;
            // TYPE_BUNDLE_ACTION also needs the "b" object, which fills data2 and data3.
            case TYPE_INTENT:
                info.putExtra("data1", parseIntentUri(json));
                break;

            case TYPE_INTENT_WITH_BUNDLE:
                info.putExtra("data1", parseIntentUri(json));
                break;


            case TYPE_BUNDLE_ACTION:
                info.putExtra("data1", parseIntentUri(json));
                applyBundle(json, info);
                break;

            // optString returns an empty string for a missing key, so trim never sees null; data2
            // may likewise be empty.
            case TYPE_ACTIVITY:
            case TYPE_ACTIVITY_CONTAINER:
                String activity = json.optString(KEY_ACTION_NAME);

                info.putExtra("data1", activity.trim());
                info.putExtra("data2", json.optString(KEY_CONTAINER));
                break;

            case TYPE_URL:
                info.putExtra("data1", parseUrl(json));
                break;

            case TYPE_URL_WITH_ANALYTICS:
                info.putExtra("data1", parseUrl(json));
                info.putExtra("data2", json.optString(KEY_ANALYTICS));
                break;

            default:
                throw new MessageException(4005);
        }
        info.setItems(parseNotifications(json, id));
        // Only the presence of "fn" counts and its value is never read, so "fn":false still
        // enables the operation.
        info.setEnabled(json.has(KEY_FUNCTION));
        return info;
    }

    /**
     * A structured section is parsed only when its key exists, so an absent section leaves that
     * field unset while a present but malformed one throws. Plain fields fall back to null ("a",
     * "u", "t", "p") or to 0 ("f") when missing.
     */
    public static final IntentInfo buildCondition(JSONObject json) throws MessageException {
        ComponentDescriptor condition = new ComponentDescriptor();
        if (json.has(KEY_CONDITIONS)) {
            condition.setCategories(parseCategories(json));
        }
        if (json.has(KEY_CONDITION_NAME)) {
            condition.setComponent(parseComponentName(json));
        }
        if (json.has(KEY_RANGE)) {
            condition.setFilter(parseRange(json));
        }
        if (json.has(KEY_BUNDLE)) {
            condition.setExtras(parseValues(json));
        }
        condition.setName(json.optString(KEY_ACTION, null));
        condition.setLabel(json.optString(KEY_URI, null));
        condition.setType(json.optString(KEY_TYPE, null));
        condition.setFlags(json.optInt(KEY_FLAGS));
        condition.setPackage(json.optString(KEY_PARAMS, null));
        return condition.copy();
    }

    /**
     * Expects "b" to be an array of objects with "k", "t" and "v". A non-array, a non-object item
     * or a missing "k" or "t" gives 4016, a bad "v" gives 4018 from readValue, and a key seen
     * twice gives 4017.
     */
    private static Map parseValues(JSONObject json) throws MessageException {
        JSONArray array;
        try {
            array = json.getJSONArray(KEY_BUNDLE);
            int len = array.length();
            Map map = new HashMap(len);
            for (int i = 0; i < len; ++i) {
                JSONObject item = array.getJSONObject(i);
                String key = item.getString(KEY_KEY);
                int type = item.getInt(KEY_TYPE_CODE);
                Object value = readValue(item, KEY_VALUE, type);
                if (map.put(key, new TypedEntry(key, type, value)) != null) {
                    throw new MessageException(4017);
                }
            }
            return map;
        } catch (JSONException e) {
            throw new MessageException(4016, e);
        }
    }

    /**
     * All four edges are required integers, and any missing one gives 4015; they reach Bounds in
     * left, right, top, bottom order.
     */
    private static Bounds parseRange(JSONObject json) throws MessageException {
        JSONObject range;
        int left;
        int right;
        int top;
        int bottom;
        try {
            range = json.getJSONObject(KEY_RANGE);
            left = range.getInt(KEY_LEFT);
            right = range.getInt(KEY_RIGHT);
            top = range.getInt(KEY_TOP);
            bottom = range.getInt(KEY_BOTTOM);
        } catch (JSONException e) {
            throw new MessageException(4015, e);
        }
        return new Bounds(left, right, top, bottom);
    }

    private static QualifiedClassName parseComponentName(JSONObject json) throws MessageException {
        JSONObject component;
        try {
            component = json.getJSONObject(KEY_CONDITION_NAME);
            String pkg = component.getString(KEY_POSITION);
            String name = component.getString(KEY_CLASS);
            return new QualifiedClassName(pkg, name);
        } catch (JSONException e) {
            throw new MessageException(4014, e);
        }
    }

    /**
     * Called only when "c" exists, so a failure here means "c" is not an array or holds an item
     * that cannot be read as a string, which surfaces as IllegalArgumentException. A repeated
     * category such as ["a","a"] gives 4013.
     */
    private static Set parseCategories(JSONObject json) throws MessageException {
        JSONArray categories;
        try {
            categories = json.getJSONArray(KEY_CONDITIONS);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        int len = categories.length();

        Set set = new HashSet(len);
        for (int i = 0; i < len; ++i) {
            String item;
            try {
                item = categories.getString(i);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }

            if (!set.add(item)) {
                throw new MessageException(4013);
            }
        }
        return set;
    }

    /**
     * The "i" object goes through buildCondition only as a check, so its errors abort the parse
     * and the built descriptor is discarded; the value returned is what getString gives for the
     * key. A missing or non-object "i" gives 4009.
     */
    private static final String parseIntentUri(JSONObject json) throws MessageException {
        try {
            JSONObject intent = json.getJSONObject(KEY_INTENT);
            buildCondition(intent);
            return json.getString(KEY_INTENT);
        } catch (JSONException e) {
            throw new MessageException(4009, e);
        }
    }

    private static final String parseUrl(JSONObject json) throws MessageException {
        String value;
        try {
            value = json.getString(KEY_URL).trim();
        } catch (JSONException e) {
            throw new MessageException(4007, e);
        }
        try {
            URI uri = new URI(value);
            String scheme = uri.getScheme();
            if (scheme == null) {
                value = "http://" + value;
            } else {
                String newScheme = scheme.toLowerCase(Locale.ROOT);
                if (!newScheme.equals(scheme)) {
                    value = newScheme + value.substring(scheme.length());
                }
            }
            return value;
        } catch (URISyntaxException e) {
            throw new MessageException(4008, e);
        }
    }
}
