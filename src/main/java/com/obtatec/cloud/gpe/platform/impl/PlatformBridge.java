/*
 * The Android side of the engine's operations. An operation's notification shows its first
 * item's title and content; opening it or dismissing it starts PushService with the message
 * actions ACTION_OPEN or ACTION_HIDE, the operation's action id and whether it opened. open starts
 * the target: the app's activity, the intent the operation describes (action, data and type,
 * categories, component, flags, package and typed extras) or the URL.
 */
package com.obtatec.cloud.gpe.platform.impl;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.obtatec.cloud.gpe.PushService;
import com.obtatec.cloud.gpe.core.ErrorCodes;
import com.obtatec.cloud.gpe.core.EventSink;
import com.obtatec.cloud.gpe.core.MessageException;
import com.obtatec.cloud.gpe.core.common.OperationPlatform;
import com.obtatec.cloud.gpe.core.common.bean.FileEntry;
import com.obtatec.cloud.gpe.core.common.bean.IntentInfo;
import com.obtatec.cloud.gpe.core.common.bean.OperationData;
import com.obtatec.cloud.gpe.core.common.bean.TypedEntry;
import com.obtatec.cloud.gpe.core.operation.OperationJsonParser;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.List;

public class PlatformBridge implements OperationPlatform {

    private final Context mContext;

    public PlatformBridge(Context context, EventSink events) {
        mContext = context.getApplicationContext();
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private PendingIntent createClickIntent(OperationData operation, String action, boolean open) {
        Intent intent = new Intent(mContext, PushService.class);
        intent.setAction(action);
        intent.putExtra("aid", operation.getActionId());
        intent.putExtra("open", open);
        return PendingIntent.getService(mContext, operation.getActionId().hashCode() * 2 + (open ? 1 : 0),
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void showNotification(OperationData operation) {
        List items = operation.getItems();
        if (items == null || items.isEmpty()) {
            return;
        }
        FileEntry item = (FileEntry) items.get(0);
        Notification notification = new Notification.Builder(mContext)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(item.getTitle())
                .setContentText(item.getContent())
                .setContentIntent(createClickIntent(operation, "com.obtatec.cloud.gpe.message.ACTION_OPEN", true))
                .setDeleteIntent(createClickIntent(operation, "com.obtatec.cloud.gpe.message.ACTION_HIDE", false))
                .setAutoCancel(true)
                .build();
        getNotificationManager().notify(operation.getActionId(), 0, notification);
    }

    @Override
    public void cancelNotification(OperationData operation) {
        getNotificationManager().cancel(operation.getActionId(), 0);
    }

    @Override
    public void open(OperationData operation) throws MessageException {
        String data = operation.getExtra(OperationData.KEY_DATA1);
        Intent intent;
        switch (operation.getCondition()) {
            case OperationJsonParser.TYPE_NONE:
                return;
            case OperationJsonParser.TYPE_ACTIVITY:
            case OperationJsonParser.TYPE_ACTIVITY_CONTAINER:
                intent = new Intent();
                intent.setClassName(operation.getPackageName(), data);
                break;
            case OperationJsonParser.TYPE_URL:
            case OperationJsonParser.TYPE_URL_WITH_ANALYTICS:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
                break;
            default:
                intent = toIntent(OperationJsonParser.parseCondition(data));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            throw new MessageException(ErrorCodes.ERROR_OPERATION_FAILED, e);
        }
    }

    private static Intent toIntent(IntentInfo info) {
        Intent intent = new Intent(info.getAction());
        if (info.getUri() != null || info.getType() != null) {
            intent.setDataAndType(info.getUri() == null ? null : Uri.parse(info.getUri()), info.getType());
        }
        if (info.getCategories() != null) {
            for (Iterator it = info.getCategories().iterator(); it.hasNext();) {
                intent.addCategory((String) it.next());
            }
        }
        if (info.getAuthority() != null) {
            intent.setComponent(new ComponentName(info.getAuthority().getPackageName(), info.getAuthority().getClassName()));
        }
        intent.setFlags(info.getFlags());
        intent.setPackage(info.getPackage());
        if (info.getExtras() != null) {
            for (Iterator it = info.getExtras().values().iterator(); it.hasNext();) {
                putExtra(intent, (TypedEntry) it.next());
            }
        }
        return intent;
    }

    /**
     * Puts the extra as its type code says: IntentInfo's TYPE_ codes (8 a char, 10 a char
     * sequence, kept as a string), and the next odd code for an array of that type.
     */
    private static void putExtra(Intent intent, TypedEntry entry) {
        int type = entry.getType();
        if (type == 8) {
            new CharExtraWriter().putValue(intent, entry.getKey(), entry.getValue());
            return;
        }
        if (type == 9) {
            new CharArrayExtraWriter().putValue(intent, entry.getKey(), entry.getValue());
            return;
        }
        Object value;
        if (type % 2 == 0) {
            value = convert(entry.getValue(), type);
        } else {
            Object[] values = (Object[]) entry.getValue();
            value = Array.newInstance(componentType(type - 1), values.length);
            for (int i = 0; i < values.length; i++) {
                Array.set(value, i, convert(values[i], type - 1));
            }
        }
        Bundle extras = new Bundle();
        extras.putSerializable(entry.getKey(), (Serializable) value);
        intent.putExtras(extras);
    }

    private static Class componentType(int type) {
        switch (type) {
            case IntentInfo.TYPE_BOOLEAN:
                return boolean.class;
            case IntentInfo.TYPE_BYTE:
                return byte.class;
            case IntentInfo.TYPE_DOUBLE:
                return double.class;
            case IntentInfo.TYPE_FLOAT:
                return float.class;
            case IntentInfo.TYPE_INT:
                return int.class;
            case IntentInfo.TYPE_LONG:
                return long.class;
            case IntentInfo.TYPE_SHORT:
                return short.class;
            default:
                return String.class;
        }
    }

    private static Object convert(Object value, int type) {
        if (type == IntentInfo.TYPE_BOOLEAN) {
            return Boolean.valueOf(value.toString());
        }
        if (componentType(type) == String.class) {
            return value.toString();
        }
        Number number = value instanceof Number ? (Number) value : Double.valueOf(value.toString());
        switch (type) {
            case IntentInfo.TYPE_BYTE:
                return Byte.valueOf(number.byteValue());
            case IntentInfo.TYPE_DOUBLE:
                return Double.valueOf(number.doubleValue());
            case IntentInfo.TYPE_FLOAT:
                return Float.valueOf(number.floatValue());
            case IntentInfo.TYPE_INT:
                return Integer.valueOf(number.intValue());
            case IntentInfo.TYPE_LONG:
                return Long.valueOf(number.longValue());
            default:
                return Short.valueOf(number.shortValue());
        }
    }
}
