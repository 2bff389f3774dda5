/*
 * Bridges an activity's lifecycle callbacks to a plugin object loaded through a DexClassLoader.
 * The constructor keeps the Activity and registers with the settings object through BaseBridge.
 * When initImpl receives the loader, it builds the plugin from the class named pluginClassName,
 * passing the Activity, and resolves one public Method per callback. Each callback method checks
 * its cached Method. While that Method is null, the call is wrapped in a task and enqueued;
 * otherwise it is invoked reflectively on the plugin. After destroy runs against a loaded plugin,
 * every cached Method is cleared, so later callbacks go back to being enqueued.
 */
package com.torrobex.sdk.bridge;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.torrobex.sdk.metadata.SdkSettings;
import com.torrobex.sdk.util.Logger;

import dalvik.system.DexClassLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Forwards activity callbacks to the dynamically loaded plugin class; calls
 * made before the plugin is loaded are queued.
 */
public final class ActivityDelegate extends BaseBridge {
	/**
	 * Held only until the plugin is constructed; initImpl and destroy both set it to null.
	 */
	private Activity activity = null;
	private String pluginClassName = null;
	private Object pluginInstance = null;
	/**
	 * A null Method means either not yet resolved or already destroyed; each public callback uses
	 * this null check to choose between enqueuing and invoking.
	 */
	private Method onCreateMethod = null;
	private Method onResumeMethod = null;
	private Method onPauseMethod = null;
	private Method onStopMethod = null;
	private Method onDestroyMethod = null;
	private Method onSaveInstanceStateMethod = null;
	private Method onConfigurationChangedMethod = null;
	private Method onBackPressedMethod = null;
	private Method onNewIntentMethod = null;

	public ActivityDelegate(SdkSettings manager, Activity activity,
			String pluginClassName) {
		this.activity = activity;
		this.pluginClassName = pluginClassName;
		this.register(manager);
	}

	@Override
	protected final boolean initImpl(DexClassLoader assets) {
		boolean suc = true;
		try {
			Class<?> clazz = assets.loadClass(this.pluginClassName);
			Class[] constructorArgs = new Class[1];
			constructorArgs[0] = Activity.class;
			Constructor<?> delegateConstr = clazz.getConstructor(constructorArgs);

			Object[] paramsObj = new Object[1];
			paramsObj[0] = this.activity;
			this.pluginInstance = delegateConstr.newInstance(paramsObj);
			// The plugin now holds the Activity, so the delegate drops its own reference.
			this.activity = null;

			// getMethod finds only public methods, including inherited ones, and the parameter
			// types must match exactly, for example onCreate(Bundle).
			this.onCreateMethod = clazz.getMethod("onCreate", Bundle.class);
			this.onResumeMethod = clazz.getMethod("onResume");
			this.onPauseMethod = clazz.getMethod("onPause");
			this.onStopMethod = clazz.getMethod("onStop");
			this.onDestroyMethod = clazz.getMethod("onDestroy");
			this.onSaveInstanceStateMethod = clazz.getMethod(
					"onSaveInstanceState", Bundle.class);
			this.onConfigurationChangedMethod = clazz.getMethod(
					"onConfigurationChanged", Configuration.class);
			this.onBackPressedMethod = clazz.getMethod("onBackPressed");
			this.onNewIntentMethod = clazz.getMethod("onNewIntent",
					Intent.class);
		} catch (Exception e) {
			Logger.error(e);
			suc = false;
		}
		return suc;
	}

	/**
	 * Before onCreate is resolved, the saved state is captured in a task tagged with the plugin
	 * class name followed by ON_CREATE. Afterwards the plugin's onCreate is called directly. Any
	 * exception, including one thrown inside the plugin and wrapped by invoke, is only logged.
	 */
	public final synchronized void create(Bundle savedInstanceState) {
		if (null == this.onCreateMethod) {
			this.enqueue(new ActivityCreateTask(this, this.pluginClassName
					+ "ON_CREATE", savedInstanceState));
		} else {
			try {
				this.onCreateMethod.invoke(this.pluginInstance,
						savedInstanceState);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	public final synchronized void resume() {
		if (null == this.onResumeMethod) {
			this.enqueue(new ActivityResumeTask(this, this.pluginClassName
					+ "ON_RESUME"));
		} else {
			try {
				this.onResumeMethod.invoke(this.pluginInstance);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	public final synchronized void pause() {
		if (null == this.onPauseMethod) {
			this.enqueue(new ActivityPauseTask(this, this.pluginClassName
					+ "ON_PAUSE"));
		} else {
			try {
				this.onPauseMethod.invoke(this.pluginInstance);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	public final synchronized void stop() {
		if (null == this.onStopMethod) {
			this.enqueue(new ActivityStopTask(this, this.pluginClassName
					+ "ON_STOP"));
		} else {
			try {
				this.onStopMethod.invoke(this.pluginInstance);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	/**
	 * A destroy that arrives before resolution is queued like any other call, and the cleanup
	 * below does not run at that point.
	 */
	public final synchronized void destroy() {
		if (null == this.onDestroyMethod) {
			this.enqueue(new ActivityDestroyTask(this, this.pluginClassName
					+ "ON_DESTROY"));
		} else {
			try {
				this.onDestroyMethod.invoke(this.pluginInstance);
			} catch (Exception e) {
				Logger.error(e);
			}

			// Clears all cached methods and the plugin, so any later callback takes the enqueue
			// branch instead of invoking a released object.
			this.onCreateMethod = null;
			this.onResumeMethod = null;
			this.onPauseMethod = null;
			this.onStopMethod = null;
			this.onDestroyMethod = null;
			this.onSaveInstanceStateMethod = null;
			this.onConfigurationChangedMethod = null;
			this.onBackPressedMethod = null;
			this.onNewIntentMethod = null;
			this.pluginInstance = null;
			this.activity = null;
		}
	}

	public final synchronized void backPressed() {
		if (null == this.onBackPressedMethod) {
			this.enqueue(new ActivityStartTask(this, this.pluginClassName
					+ "ON_BACK_PRESSED"));
		} else {
			try {
				this.onBackPressedMethod.invoke(this.pluginInstance);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	public final synchronized void newIntent(Intent intent) {
		if (null == this.onNewIntentMethod) {
			this.enqueue(new ActivityNewIntentTask(this, this.pluginClassName
					+ "ON_NEW_INTENT", intent));
		} else {
			try {
				this.onNewIntentMethod.invoke(this.pluginInstance, intent);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	/**
	 * The new Configuration is queued as-is when the method is unresolved and replayed later with
	 * that same object.
	 */
	public final synchronized void configurationChanged(
			Configuration newConfig) {
		if (null == this.onConfigurationChangedMethod) {
			this.enqueue(new ActivityConfigChangedTask(this,
					this.pluginClassName + "ON_CONFIGURATION_CHANGED",
					newConfig));
		} else {
			try {
				this.onConfigurationChangedMethod.invoke(this.pluginInstance,
						newConfig);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	public final synchronized void saveInstanceState(Bundle state) {
		if (null == this.onSaveInstanceStateMethod) {
			this.enqueue(new ActivitySaveStateTask(this, this.pluginClassName
					+ "ON_DESTROY", state));
		} else {
			try {
				this.onSaveInstanceStateMethod.invoke(this.pluginInstance,
						state);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}
}
