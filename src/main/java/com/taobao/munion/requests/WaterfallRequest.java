/*
 * Assembles a waterfall-template item list request from slot settings (SlotParams) and per-request
 * settings (WaterfallParams), adding device, app, locale, network, carrier and location details
 * through JsonRequest's parameter methods. Every device lookup uses the Context held by the
 * MunionConfigManager singleton. Slot id, layout, extra pairs and psid come from the slot side,
 * while keywords, url_params and sid come from the waterfall side. The first Exception in the
 * outer try ends the build, keeps the parameters added so far, and is only logged.
 */
package com.taobao.munion.requests;

import android.content.res.Configuration;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;

import com.taobao.munion.common.MunionConfigManager;
import com.taobao.munion.model.SlotParams;
import com.taobao.munion.model.WaterfallParams;
import com.taobao.munion.net.JsonRequest;
import com.taobao.munion.util.Logger;
import com.umeng.common.ufp.DeviceConfig;
import com.umeng.common.logging.UfpLogger;
import com.umeng.newxp.util.StringUtils;
import com.umeng.newxp.c.AdConstants;
import com.umeng.newxp.common.ExchangeUtils;
import com.umeng.newxp.common.device.UtdidProvider;

import java.util.HashMap;
import java.util.Set;

public class WaterfallRequest extends JsonRequest {
	public WaterfallRequest(SlotParams slotParams, WaterfallParams params) {
		try {
			addStringParam("sdk_version", AdConstants.SDK_VERSION);
			addStringParam("protocol_version", AdConstants.PROTOCOL_VERSION);

			// Sends slot_id when the slot has one, else app_key; if both are empty, it logs an
			// error and continues without either.
			if (!StringUtils.isEmpty(slotParams.getSlotId())) {
				addStringParam("slot_id", slotParams.getSlotId());
			} else {
				String appkey = ExchangeUtils.getAppKey(MunionConfigManager.getInstance().getContext(), null);
				if (!StringUtils.isEmpty(appkey)) {
					addStringParam("app_key",
							appkey);
				} else {
					UfpLogger
							.error(
									AdConstants.LOG_TAG,
									"Both UMENG_APPKEY and UMENG_SLOTID are empty, please specify either one. Request aborted.");
				}
			}

			if(!TextUtils.isEmpty(ExchangeUtils.getChannel(MunionConfigManager.getInstance().getContext())))
				addStringParam("channel", ExchangeUtils.getChannel(MunionConfigManager.getInstance().getContext()));
			
			addNumberParam("layout_type", slotParams.getLayoutType());

			// Null or empty keywords are left out; all others pass through ExchangeUtils.encode.
			if (params.getKeywords() != null
					&& !"".equals(params.getKeywords())) {
				addStringParam("keywords", ExchangeUtils.encode(params.getKeywords()));
			}
			
			// Reads extraParams as &-joined key=value pairs: "x=1&y=2" adds x and y, while a piece
			// such as "z" or "z=1=2" is dropped because it does not split into exactly two parts.
			// A repeated key keeps its last value, keys are added in HashMap order, and any
			// failure is swallowed so building goes on.
			if (!TextUtils.isEmpty(slotParams.extraParams)) {
				try {
					HashMap<String, String> extraParam = new HashMap<String, String>();
					String[] strPara = slotParams.extraParams.split("&");
					for (String str : strPara) {
						String[] temp = str.split("=");
						if  (temp.length == 2) {
							extraParam.put(temp[0], temp[1]);
						}
					}
					
					Set<String> keySet = extraParam.keySet();
					for (String key : keySet) {
						addStringParam(key, extraParam.get(key));
					}
				} catch (Exception e) {
				}
			}
			
			// url_params is added as getUrlParams returns it, and only when non-empty.
			String urlParams = params.getUrlParams();
			if(!TextUtils.isEmpty(urlParams)) {
				addStringParam("url_params", urlParams);
			}
			
			if (!StringUtils.isEmpty(params.getSid())) {
				addStringParam("sid", params.getSid());
			}
			if (!TextUtils.isEmpty(slotParams.psid)) {
				addStringParam("psid", slotParams.psid);
			}
			
			// Besides req_imgs (1 when AdConstants.REQUEST_IMAGES is set, else 0), these keys
			// carry fixed values, including template set to waterfall.
			addNumberParam("req_imgs", AdConstants.REQUEST_IMAGES ? 1 : 0);
			addNumberParam("req_desc", 1L);
			addStringParam("resource_type", "itemlist");
			addStringParam("template",  "waterfall");
			addStringParam("utdid", UtdidProvider
					.getInstance(MunionConfigManager.getInstance().getContext()).getUtdid());
			
			// The same device id is sent raw and as its StringUtils.md5 result.
			String deviceId = DeviceConfig.getDeviceId(MunionConfigManager.getInstance().getContext());
			addStringParam("device_id", deviceId);
			addStringParam("idmd5", StringUtils.md5(deviceId));
			addStringParam("device_model", Build.MODEL);
			addStringParam("os", "android");
			
			String mcc = DeviceConfig.getMcc(MunionConfigManager.getInstance().getContext());
			if (!TextUtils.isEmpty(mcc)) {
				addStringParam("mc", mcc);
			}

			addStringParam("os_version", Build.VERSION.RELEASE);
			Configuration conf = MunionConfigManager.getInstance().getContext().getResources().getConfiguration();
			// A missing configuration or locale yields the literal "null" for both keys.
			if (conf != null && conf.locale != null) {
				addStringParam("locale", conf.locale.getDisplayName());
				addStringParam("language", conf.locale.toString());
			} else {
				addStringParam("locale", "null");
				addStringParam("language", "null");
			}
			
			addNumberParam("timezone", DeviceConfig.getTimezoneOffset(MunionConfigManager.getInstance().getContext()));
			
			addStringParam("resolution", DeviceConfig.getResolution(MunionConfigManager.getInstance().getContext()));
			// An exception, for instance from a missing array entry, sets access to Unknown
			// without stopping the build; the subtype is sent only for 2G/3G.
			try { // 获取网络连接类型
				String[] s = DeviceConfig.getNetworkInfo(MunionConfigManager.getInstance().getContext());
				addStringParam("access", s[0]);
				if ("2G/3G".equals(s[0])) {
					addStringParam("access_subtype", s[1]);
				}
			} catch (Exception e) {
				addStringParam("access", "Unknown");
			}

			// The carrier is added as returned, with no empty check.
			addStringParam("carrier", DeviceConfig.getOperator(MunionConfigManager.getInstance().getContext()));
			Location loc = ExchangeUtils.getLocation(MunionConfigManager.getInstance().getContext());
			// Location keys are added only when a location is available.
			if (loc != null) {
				addStringParam("lat", String.valueOf(loc.getLatitude()));
				addStringParam("lng", String.valueOf(loc.getLongitude()));
				addStringParam("gps_type", loc.getProvider());
				addStringParam("gpst", String.valueOf(loc.getTime()));
				addStringParam("gps_accuracy",
						String.valueOf(loc.getAccuracy()));
			}

			addStringParam("cpu", DeviceConfig.getCpuModel());

			// Needs a space in the date-time string; otherwise reading index 1 throws and the
			// outer catch stops the build here.
			String dateTime = StringUtils.getDateTime();
			String dateStr = dateTime.split(" ")[0];
			String timeStr = dateTime.split(" ")[1];
			addStringParam("date", dateStr);
			addStringParam("time", timeStr);
			addStringParam("brand", Build.MANUFACTURER);
			addNumberParam("timezone", DeviceConfig.getTimezoneOffset(MunionConfigManager.getInstance().getContext()));
			
			String apkNm = DeviceConfig.getPackageName(MunionConfigManager.getInstance().getContext());
			if (!TextUtils.isEmpty(apkNm)) {
				addStringParam("apnm", apkNm);
			}
			
			String apkVName = DeviceConfig.getAppVersionName(MunionConfigManager.getInstance().getContext());
			if (!TextUtils.isEmpty(apkVName)) {
				addStringParam("apvn", apkVName);
			}
			
			String apkVCode = DeviceConfig.getAppVersionCode(MunionConfigManager.getInstance().getContext());
			if (!TextUtils.isEmpty(apkVCode)) {
				addStringParam("apvc", apkVCode);
			}
			
			String adnm = DeviceConfig.getAppName(MunionConfigManager.getInstance().getContext());
			if (!TextUtils.isEmpty(adnm)) {
				addStringParam("adnm", adnm);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.logErrorMessage("ewall page request e = " + e.toString());
		}
	}

	/**
	 * Does nothing when a result arrives.
	 */
	@Override
	protected void onResult() {
	}
}
