package com.taobao.munion.events.bus;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;

import com.taobao.munion.pingback.StringListMap;
import com.taobao.munion.pingback.TouchCounter;
import com.taobao.munion.pingback.TouchSession;
import com.taobao.munion.pingback.TrackerRegistry;
import com.taobao.munion.pingback.TrackingConfig;
import com.taobao.munion.pingback.TrackingEvent;

/**
 * 页面的跟踪中心：收集触摸、点击与页面事件，交给各统计模型（1 触摸与点击计数，2 点击过的推广，3 页面停留），
 * 并保存当前页面的跟踪信息；点击链接上的pingback参数由这些数据编码而成。
 */
public class EventBus {
	public static final int MODEL_TOUCH_COUNTER = 1;
	public static final int MODEL_CLICKED_ITEMS = 2;
	public static final int MODEL_TOUCH_SESSION = 3;
	private static final EventBus INSTANCE = new EventBus();
	private final TouchCounter touchCounter = new TouchCounter();
	private final StringListMap clickedItems = new StringListMap();
	private final TouchSession touchSession = new TouchSession();
	private final TrackingConfig config = new TrackingConfig();

	public static EventBus getInstance() {
		return INSTANCE;
	}

	public TrackingConfig getConfig() {
		return config;
	}

	public Object getModel(int model) {
		switch (model) {
			case MODEL_TOUCH_COUNTER:
				return touchCounter;
			case MODEL_CLICKED_ITEMS:
				return clickedItems;
			case MODEL_TOUCH_SESSION:
				return touchSession;
			default:
				return null;
		}
	}

	public synchronized void onTouchEvent(Context context, MotionEvent event) {
		touchCounter.onTouchEvent(context, event);
		touchSession.onTouchEvent(context, event);
	}

	/** TrackerRegistry（点击了推广）、TrackingEvent（页面事件）或Bundle（会话信息）。 */
	public synchronized void post(Object event) {
		if (event instanceof TrackerRegistry) {
			clickedItems.onEvent((TrackerRegistry) event);
			touchCounter.onEvent((TrackerRegistry) event);
		} else if (event instanceof TrackingEvent) {
			TrackingEvent pageEvent = (TrackingEvent) event;
			if (pageEvent.type == 1 && pageEvent.action == 1) {
				touchCounter.reset();
				clickedItems.reset();
			}
			touchSession.onEvent(pageEvent);
		} else if (event instanceof Bundle) {
			postBundle((Bundle) event);
		}
	}

	/** 会话信息：用户昵称（nick）作为用户标识，设备标识（utdid）。 */
	public synchronized void postBundle(Bundle bundle) {
		if (bundle.containsKey("nick")) {
			config.uniqueId = bundle.getString("nick");
		}
		if (bundle.containsKey("utdid")) {
			config.deviceId = bundle.getString("utdid");
		}
	}

	public synchronized void setScreenInfo(Bundle screenInfo) {
		config.viewWidth = screenInfo.getInt("view_width", config.viewWidth);
		config.viewHeight = screenInfo.getInt("view_height", config.viewHeight);
	}

	public synchronized void setPageType(int type) {
		config.targetType = type;
	}
}
