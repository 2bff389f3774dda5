package com.obtatec.push;

import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test helper: an app push receiver that writes down each answer it is handed, in order, as
 * "registered rid-1", "tags set [a] 0" and the like.
 */
public class PushCalls extends AbstractPushReceiver {

    public final List<String> calls = new ArrayList<String>();

    /** A PushCalls that hears the cloud's registration, message and tag broadcasts. */
    public static PushCalls register(Context context) {
        PushCalls receiver = new PushCalls();
        IntentFilter filter = new IntentFilter("com.obtatec.cloud.intent.REGISTRATION");
        filter.addAction("com.obtatec.cloud.intent.RECEIVE");
        filter.addAction("com.obtatec.cloud.intent.TAGS");
        context.registerReceiver(receiver, filter);
        return receiver;
    }

    public void onUnregistered(String rid) { calls.add("unregistered " + rid); }
    public void onRegistered(String rid) { calls.add("registered " + rid); }
    public void onError(String error) { calls.add("error " + error); }
    public void onMessage(String message) { calls.add("message " + message); }
    public void onTagsSet(String[] ok, String[] failed) { calls.add("tags set " + Arrays.asList(ok) + " " + failed.length); }
    public void onTagsUnset(String[] ok, String[] failed) { calls.add("tags unset"); }
    public void onTagsSetFailed(String[] failed) { calls.add("tags set failed " + Arrays.asList(failed)); }
    public void onTagsUnsetFailed(String[] failed) { calls.add("tags unset failed"); }
    public void onTagsError(String[] failed) { calls.add("tags error"); }
}
