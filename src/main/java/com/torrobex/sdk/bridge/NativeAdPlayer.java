/*
 * Wraps a media view built by reflection from an implementation class in the DexClassLoader, using
 * the RelativeLayout given at construction. initImpl resolves twelve public methods on that class.
 * Until a method is resolved, each control or setter call is captured as an ApiTask and enqueued;
 * after that, calls go straight to the view by reflection. The two query methods never queue:
 * before resolution or on error, isMute answers true and isFullScreen answers false. Every public
 * method except the constructor is synchronized on the player.
 */
package com.torrobex.sdk.bridge;

import android.view.View.OnTouchListener;
import android.widget.RelativeLayout;

import com.torrobex.sdk.NativeAd.FullScreenMode;
import com.torrobex.sdk.metadata.SdkSettings;
import com.torrobex.sdk.util.Logger;

import dalvik.system.DexClassLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Forwards media view calls to the dynamically loaded implementation; calls
 * made before it is loaded are queued.
 */
public final class NativeAdPlayer extends BaseBridge {
	/**
	 * Kept only until the media view is constructed in initImpl, then set to null.
	 */
	private RelativeLayout container = null;
	private Object mediaView = null;
	private Method setNativeAdMethod = null;
	private Method playMethod = null;
	private Method stopMethod = null;
	private Method muteMethod = null;
	private Method unmuteMethod = null;
	private Method isMuteMethod = null;
	private Method setAutoplayMethod = null;
	private Method setFullScreenModeMethod = null;
	private Method isFullScreenMethod = null;
	private Method setTouchListenerMethod = null;
	private Method onWindowVisibilityChangedMethod = null;
	private Method destroyMethod = null;

	public NativeAdPlayer(SdkSettings manager, RelativeLayout container) {
		this.container = container;
		this.register(manager);
	}

	@Override
	protected final boolean initImpl(DexClassLoader assets) {
		boolean suc = true;
		try {
			// setNativeAd's parameter type is this class from the same loader, so the argument
			// later passed to setNativeAd must be an instance of it, or invoke throws and the
			// error is logged.
			Class adClazz = assets.loadClass("com.in2wow.sdk.NativeAdImpl");
			// The dollar sign is the binary-name form for a nested class inside the outer
			// implementation class.
			Class clazz = assets
					.loadClass("com.in2wow.sdk.NativeAdImpl$MediaView");
			Class[] constructorArgs = new Class[1];
			constructorArgs[0] = RelativeLayout.class;
			Constructor<?> constructor = clazz
					.getConstructor(constructorArgs);

			Object[] paramsObj = new Object[1];
			paramsObj[0] = this.container;
			this.mediaView = constructor.newInstance(paramsObj);
			// The view now holds the layout, so the player drops its own reference.
			this.container = null;

			this.setNativeAdMethod = clazz.getMethod("setNativeAd", adClazz);
			this.playMethod = clazz.getMethod("play");
			this.stopMethod = clazz.getMethod("stop");
			this.muteMethod = clazz.getMethod("mute");
			this.unmuteMethod = clazz.getMethod("unmute");
			this.isMuteMethod = clazz.getMethod("isMute");
			this.setAutoplayMethod = clazz.getMethod("setAutoplay",
					boolean.class);
			this.setFullScreenModeMethod = clazz.getMethod("setFullScreenMode",
					FullScreenMode.class);
			this.isFullScreenMethod = clazz.getMethod("isFullScreen");
			this.setTouchListenerMethod = clazz.getMethod("setTouchListener",
					OnTouchListener.class);
			// The parameter is the primitive int type; invoke unboxes the Integer that autoboxing
			// creates from visibility.
			this.onWindowVisibilityChangedMethod = clazz.getMethod(
					"onWindowVisibilityChanged", int.class);
			this.destroyMethod = clazz.getMethod("destroy");
		} catch (Exception e) {
			Logger.error(e);
			suc = false;
		}
		return suc;
	}

	public final synchronized void play() {
		if (null == this.playMethod) {
			// play and stop share the PLAYBACK_CONTROL tag, and mute and unmute share
			// VOLUME_CONTROL.
			this.enqueue(new PlayTask(this, "PLAYBACK_CONTROL"));
		} else {
			try {
				this.playMethod.invoke(this.mediaView);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	public final synchronized void setWindowVisibility(int visibility) {
		if (null == this.onWindowVisibilityChangedMethod) {
			this.enqueue(new WindowVisibilityTask(this,
					"ON_WINDOW_VISIBILITY_CHANGED", visibility));
		} else {
			try {
				this.onWindowVisibilityChangedMethod.invoke(this.mediaView,
						visibility);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	public final synchronized void stop() {
		if (null == this.stopMethod) {
			this.enqueue(new StopTask(this, "PLAYBACK_CONTROL"));
		} else {
			try {
				this.stopMethod.invoke(this.mediaView);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	public final synchronized void mute() {
		if (null == this.muteMethod) {
			this.enqueue(new MuteTask(this, "VOLUME_CONTROL"));
		} else {
			try {
				this.muteMethod.invoke(this.mediaView);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	/**
	 * Before resolution the ad object is stored in a task and replayed later; after resolution it
	 * is handed to the view directly.
	 */
	public final synchronized void setNativeAd(Object nativeAdImpl) {
		if (null == this.setNativeAdMethod) {
			this.enqueue(new NativeAdObjectTask(this, "SET_NATIVE_AD",
					nativeAdImpl));
		} else {
			try {
				this.setNativeAdMethod.invoke(this.mediaView, nativeAdImpl);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	public final synchronized void unmute() {
		if (null == this.unmuteMethod) {
			this.enqueue(new UnmuteTask(this, "VOLUME_CONTROL"));
		} else {
			try {
				this.unmuteMethod.invoke(this.mediaView);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	/**
	 * Returns true before the method is resolved. A null result from the view fails on unboxing;
	 * that exception is caught, logged and also yields true.
	 */
	public final synchronized boolean isMute() {
		try {
			if (this.isMuteMethod != null) {
				return (Boolean) this.isMuteMethod.invoke(this.mediaView);
			}
		} catch (Exception e) {
			Logger.error(e);
		}

		return true;
	}

	public final synchronized void setAutoplay(boolean autoplay) {
		if (null == this.setAutoplayMethod) {
			this.enqueue(new AutoplayTask(this, "SET_AUTOPLAY", autoplay));
		} else {
			try {
				this.setAutoplayMethod.invoke(this.mediaView, autoplay);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	public final synchronized void setFullScreenMode(
			FullScreenMode fullScreenMode) {
		if (null == this.setFullScreenModeMethod) {
			this.enqueue(new FullScreenModeTask(this, "SET_FULLSCREEN_MODE",
					fullScreenMode));
		} else {
			try {
				this.setFullScreenModeMethod.invoke(this.mediaView,
						fullScreenMode);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	/**
	 * Unlike isMute, exceptions here are swallowed without logging, and every failure or
	 * unresolved state yields false.
	 */
	public final synchronized boolean isFullScreen() {
		try {
			if (this.isFullScreenMethod != null) {
				return (Boolean) this.isFullScreenMethod.invoke(this.mediaView);
			}
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * No references are cleared here, so calls made after destroy still reach the view.
	 * DestroyTask is built without a subtype.
	 */
	public final synchronized void destroy() {
		if (null == this.destroyMethod) {
			this.enqueue(new DestroyTask(this));
		} else {
			try {
				this.destroyMethod.invoke(this.mediaView);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	public final synchronized void setTouchListener(OnTouchListener listener) {
		if (this.setTouchListenerMethod == null) {
			this.enqueue(new TouchListenerTask(this, "SET_TOUCH_LISTENER",
					listener));
		} else {
			try {
				this.setTouchListenerMethod.invoke(this.mediaView, listener);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}
}
