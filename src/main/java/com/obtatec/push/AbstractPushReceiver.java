/*
 * Routes push-service broadcasts to abstract callbacks that subclasses implement. The action
 * string selects registration handling, a tag operation result, or a delivered message, and any
 * other action is ignored. Registration also updates the shared push agent from PushAgentFactory:
 * the alias is set on register and the agent is reset on unregister. For tag results, a numeric
 * result code picks the callback to run.
 */
package com.obtatec.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obtatec.cloud.gpe.utils.Logger;

public abstract class AbstractPushReceiver extends BroadcastReceiver {
	
	private static final String TAG = "PushReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		Logger.d(TAG, "ACTION: " + action);
		// The constant is written first, so a null action does not throw.
		if ("com.obtatec.cloud.intent.REGISTRATION".equals(action)) {
			handleRegistration(context, intent);
		} else if ("com.obtatec.cloud.intent.TAGS".equals(action)) {
			handleTagsResult(intent);
		} else if ("com.obtatec.cloud.intent.RECEIVE".equals(action)) {
			handleMessage(intent);
		}
	}

	/**
	 * The extras are checked in priority order: registration_id, then cancel_RID, then error. If
	 * none is present, nothing happens. The factory's agent must be a BasePushAgent, or the cast
	 * throws ClassCastException.
	 */
	private void handleRegistration(Context context, Intent intent) {
		String registrationId = intent.getStringExtra("registration_id");
		if (registrationId != null) {
			((BasePushClient) PushAgentFactory.getInstance(context)).setAlias(registrationId);
			onRegistered(registrationId);
		} else {
			registrationId = intent.getStringExtra("cancel_RID");
			if (registrationId != null) {
				((BasePushClient) PushAgentFactory.getInstance(context)).reset();
				onUnregistered(registrationId);
			} else {
				String error = intent.getStringExtra("error");
				if (error != null) {
					onError(error);
				}
			}
		}
	}

	public abstract void onUnregistered(String registrationId);

	public abstract void onRegistered(String registrationId);

	public abstract void onError(String error);
	
	private void handleMessage(Intent intent) {
	    // Passed through unchecked, so onMessage receives null when the extra is absent.
	    String message = intent.getStringExtra("message");
	    onMessage(message);
	}
	
	public abstract void onMessage(String message);
	
	private void handleTagsResult(Intent intent){
		// A missing extra yields 0, which falls to the default branch.
		int code = intent.getIntExtra("resultcode", 0);
		Logger.d(TAG, "code: " + code);
		switch (code) {
		// Codes 21 and 22 carry both success and failed tag lists, while 23 to 25 carry only
		// failed ones. Any array is null if its extra is absent.
		case 21:
			String[] successTags = intent
					.getStringArrayExtra("success_tags");
			String[] failedTags = intent
					.getStringArrayExtra("failed_tags");
			onTagsSet(successTags, failedTags);
			break;
		case 22:
			successTags = intent
					.getStringArrayExtra("success_tags");
			failedTags = intent
					.getStringArrayExtra("failed_tags");
			onTagsUnset(successTags, failedTags);
			break;
		case 23:
			failedTags = intent
					.getStringArrayExtra("failed_tags");
			onTagsSetFailed(failedTags);
			break;
		case 24:
			failedTags = intent
					.getStringArrayExtra("failed_tags");
			onTagsUnsetFailed(failedTags);
			break;
		case 25:
			failedTags = intent
					.getStringArrayExtra("failed_tags");
			onTagsError(failedTags);
			break;
		default:
			Logger.d(TAG, "Unknow code.");
			break;
		}
	}
	
	public abstract void onTagsSet(String[] successTags,
			String[] failedTags);

	public abstract void onTagsUnset(String[] successTags,
			String[] failedTags);

	public abstract void onTagsSetFailed(String[] failedTags);

	public abstract void onTagsUnsetFailed(String[] failedTags);

	public abstract void onTagsError(String[] failedTags);

}
