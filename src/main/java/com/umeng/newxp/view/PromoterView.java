package com.umeng.newxp.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.common.ufp.net.ImageLoader;
import com.umeng.newxp.Promoter;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.c.AdConstants;
import com.umeng.newxp.c.ImageBinder;
import com.umeng.newxp.core.IndexedPromoter;
import com.umeng.newxp.core.ListSyncMode;
import com.umeng.newxp.core.PromoterClickHandler;
import com.umeng.newxp.core.RequestCallback;
import com.umeng.newxp.service.EntranceListener;

import java.util.List;

/**
 * 数据服务（广告位）的推广展示：
 * <ul>
 * <li>在一个容器里展示数据服务的一条推广（如列表头部的大图广告）：显示推广的图片，点击时打开它；没有推广时容器不显示。</li>
 * <li>推广入口：图标、文字与新推广角标；请求到推广（且入口图标加载好）时入口显示，点它打开推广墙、网页或落地应用。</li>
 * <li>限时请求一条推广：广告服务在时限内没有应答时改用本地缓存的推广。</li>
 * </ul>
 */
public class PromoterView {
	/** 入口的动作执行之后（打开墙或网页后）回调。 */
	public interface OnCloseListener {
		void onClose(Object argument);
	}

	final Context context;
	final AdConfig config;
	final AdConfig dataService;
	final String tag = AdConstants.LOG_TAG;
	final String placement;
	final Handler handler = new Handler(Looper.getMainLooper());
	/** 限时请求：网络应答与超时后读缓存只有先到的一个生效。 */
	boolean responded;
	OnCloseListener closeCallback;
	Object closeArgument;
	View entranceView;
	TextView titleView;
	ImageView iconView;
	View tipsView;
	ImageView tipsImage;
	TextView tipsText;

	public PromoterView(Context context, AdConfig config) {
		this.context = context;
		this.config = config;
		this.dataService = config;
		this.placement = config.slotId;
	}

	/** 把第一条推广的图片放进容器。 */
	public void attachTo(FrameLayout container, int style, String[] tags) {
		ListSyncMode preloaded = dataService.getListSyncMode();
		List promoters = preloaded == null ? null : preloaded.getPromoters();
		if (promoters == null || promoters.isEmpty()) {
			container.setVisibility(View.GONE);
			return;
		}
		final Promoter promoter = (Promoter) promoters.get(0);
		ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		container.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		ImageLoader.load(context, image, promoter.img, true);
		image.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				PromoterClickHandler.handle(new IndexedPromoter(promoter, 0), context, dataService, false, 0);
			}
		});
		container.setVisibility(View.VISIBLE);
	}

	/**
	 * 推广入口：先隐藏，预加载数据服务的推广并加载入口图标（config.imageUrl），之后由ResultHandler决定入口是否显示，
	 * 新推广的条数显示在角标上（UnreadCountListener）。
	 */
	public void showEntrance(View entrance, TextView title, ImageView icon, View tips, ImageView tipsImage,
			TextView tipsText, EntranceListener callback) {
		this.entranceView = entrance;
		this.titleView = title;
		this.iconView = icon;
		this.tipsView = tips;
		this.tipsImage = tipsImage;
		this.tipsText = tipsText;
		entrance.setVisibility(View.INVISIBLE);
		config.preload(context, new ImageBinder(new ResultHandler(this, callback, new UnreadCountListener(this)), config,
				context, icon, null), true);
	}

	public void setOnCloseListener(OnCloseListener listener, Object argument) {
		closeCallback = listener;
		closeArgument = argument;
	}

	/** 入口被点过：清掉预加载的推广，下次重新请求。 */
	void clearPromoters() {
		ListSyncMode preloaded = dataService.getListSyncMode();
		if (preloaded != null) {
			preloaded.reset();
		}
	}

	/** 有新推广时入口图标跳动一下。 */
	void playEntranceAnimation() {
		ScaleAnimation pulse = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		pulse.setDuration(300);
		pulse.setRepeatCount(1);
		pulse.setRepeatMode(Animation.REVERSE);
		iconView.startAnimation(pulse);
	}

	/**
	 * 请求一条推广：广告服务的应答在firstTimeout毫秒内到达时用它，否则改用本地缓存的推广；结果交给callback。
	 */
	public void requestPromoter(RequestCallback callback, long firstTimeout, long secondTimeout, long thirdTimeout) {
		responded = false;
		dataService.requestPromoters(context,
				new NetworkLoadListener(this, callback, firstTimeout, secondTimeout, thirdTimeout));
		handler.postDelayed(new TimeoutLoadTask(this, callback, firstTimeout, secondTimeout, thirdTimeout),
				firstTimeout);
	}

	void loadPromoters(RequestCallback callback, long firstTimeout, long secondTimeout, long thirdTimeout,
			boolean fromCache, List promoters) {
		responded = true;
		if (promoters == null || promoters.isEmpty()) {
			handler.post(new ClearPromoterTask(this, callback));
			return;
		}
		callback.onPromoter((Promoter) promoters.get(0));
		callback.onComplete();
	}
}
