/*
 * Builds the query parameters for a keyword item search from a SlotInfo and an ItemInfo. It adds
 * the same device, locale, network, location and app data as the wall page request. On top of that
 * it sends keywords, caller-supplied optional parameters, url_params, sid, psid, carrier and a
 * fixed waterfall template. Any exception in the constructor is caught and logged, leaving only
 * the parameters put before it.
 */
package com.taobao.munion.request;

import android.content.res.Configuration;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;

import com.taobao.munion.common.MunionContext;
import com.taobao.munion.model.ItemInfo;
import com.taobao.munion.model.SlotInfo;
import com.taobao.munion.net.RequestParams;
import com.taobao.munion.util.Logger;
import com.umeng.common.ufp.DeviceInfo;
import com.umeng.common.ufp.UfpLog;
import com.umeng.common.ufp.util.CommonUtils;
import com.umeng.newxp.c.AdConstants;
import com.umeng.newxp.common.AdUtils;
import com.umeng.newxp.common.device.DeviceIdHelper;
import com.umeng.newxp.b.AdConfig;

import java.util.HashMap;
import java.util.Map;

public class KeywordSearchParams extends RequestParams
{
	public KeywordSearchParams(SlotInfo param, ItemInfo itemInfo)
	{
		try
		{
			put("sdk_version", AdConstants.SDK_VERSION);
			put("protocol_version", AdConstants.LEGACY_VERSION);

			// slot_id takes priority over app_key. If both are empty, an error is logged and
			// building continues without either key.
			if (!CommonUtils.isEmpty(param.getSlotId()))
			{
				put("slot_id", param.getSlotId());
			}
			else
			{
				// If both umeng appkey and slot_id are empty, show warning
				String umeng_appkey = AdUtils.getAppKey(MunionContext.getInstance().getContext(), (AdConfig) null);
				if (!CommonUtils.isEmpty(umeng_appkey))
				{
					put("app_key", umeng_appkey);
				}
				else
				{
					UfpLog.error(
							AdConstants.PACKAGE_NAME,
							"Both UMENG_APPKEY and UMENG_SLOTID are empty, please specify either one. Request aborted.");
				}
			}

			// 渠道号
			if (!TextUtils.isEmpty(AdUtils.getChannel(MunionContext.getInstance().getContext()))) {
				put("channel", AdUtils.getChannel(MunionContext.getInstance().getContext()));
			}

			put("layout_type", param.getLayoutType());
			// Keywords are encoded with AdUtils.encode and sent only when non-null and non-empty.
			if(itemInfo.getKeywords() != null && !"".equals(itemInfo.getKeywords())){
				put("keywords", AdUtils.encode(itemInfo.getKeywords()));
			}
	
			// optional "key=value&key=value" parameters
			if(!TextUtils.isEmpty(param.optionalParams)){
				// For example, "a=1&b=2&c&d=" gives a=1 and b=2. "c", "d=" and pairs like "x=1=2"
				// are dropped because their split is not exactly two parts.
				String[] splits = param.optionalParams.split("&");
				try{
					// A duplicate key keeps its last value, and the pairs are put in the HashMap's
					// iteration order, not the input order.
					Map<String,String> optional = new HashMap<String,String>();
					for (String split : splits) {
						String[] parts = split.split("=");
						if (parts.length == 2)
							optional.put(parts[0], parts[1]);
					}
					
					for(String key : optional.keySet()){
						put(key, optional.get(key));
					}
				}catch(Exception e){
				}
			}

			// url_params, sid and psid are each sent only when non-empty.
			String urlParams = itemInfo.getUrlParams();
			if (!TextUtils.isEmpty(urlParams)) {
				put("url_params", urlParams);
			}

			if (!CommonUtils.isEmpty(itemInfo.getSid())) {
				put("sid", itemInfo.getSid());
			}

			if(!TextUtils.isEmpty(param.psid)){
				put("psid",param.psid);
			}
			put("req_imgs", AdConstants.ENABLE_PRELOAD ? 1 : 0);
			put("req_desc", 1L);
			put("resource_type", "itemlist");
			// The template is fixed to waterfall; the wall page request sends no template.
			put("template", "waterfall");
			put("utdid", DeviceIdHelper.getInstance(MunionContext.getInstance().getContext()).getUtdid());
			String deviceId = DeviceInfo.getDeviceId(MunionContext.getInstance().getContext());
			put("device_id", deviceId);
			// idmd5 is the MD5 of the same device id sent as device_id.
			put("idmd5", CommonUtils.md5(deviceId));
			put("device_model", Build.MODEL);
			put("os", "android");
			String mc = DeviceInfo.getMac(MunionContext.getInstance().getContext());
			if (!TextUtils.isEmpty(mc))
			{
				put("mc", mc);
			}
			put("os_version", Build.VERSION.RELEASE);
			Configuration conf = MunionContext.getInstance().getContext().getResources().getConfiguration();
			if (conf != null && conf.locale != null)
			{
				put("locale", conf.locale.getDisplayName());
				put("language", conf.locale.toString());
			}
			else
			{
				// Without a configuration or locale, both keys carry the literal text "null"
				// instead of being left out.
				put("locale", "null");
				put("language", "null");
			}
			put("timezone", DeviceInfo.getTimezone(MunionContext.getInstance().getContext()));
			put("resolution", DeviceInfo.getResolution(MunionContext.getInstance().getContext()));
			try
			{
				// If the network lookup throws, access is put again as Unknown and access_subtype
				// is skipped.
				String[] access = DeviceInfo.getNetworkAccess(MunionContext.getInstance().getContext());
				put("access", access[0]);
				if ("2G/3G".equals(access[0]))
				{
					put("access_subtype", access[1]);
				}
			}
			catch (Exception ex)
			{
				put("access", "Unknown");
			}
			put("carrier", DeviceInfo.getCarrier(MunionContext.getInstance().getContext()));
			Location location = AdUtils.getLocation(MunionContext.getInstance().getContext());
			if (location != null)
			{
				put("lat", String.valueOf(location.getLatitude()));
				put("lng", String.valueOf(location.getLongitude()));
				put("gps_type", location.getProvider());
				put("gpst", String.valueOf(location.getTime()));
				put("gps_accuracy", String.valueOf(location.getAccuracy()));
			}
			put("cpu", DeviceInfo.getCpu());
			// Expects a space between date and time. Without one, index [1] throws, and the outer
			// catch ends building here.
			String date_time = CommonUtils.getDateTime();
			String date = date_time.split(" ")[0];
			String time = date_time.split(" ")[1];
			put("date", date);
			put("time", time);
			put("brand", Build.MANUFACTURER);
			put("timezone", DeviceInfo.getTimezone(MunionContext.getInstance().getContext()));

			String apnm = DeviceInfo.getPackageName((MunionContext.getInstance().getContext()));
			if (!TextUtils.isEmpty(apnm))
			{
				put("apnm", apnm);
			}
			String apvn = DeviceInfo.getVersionName((MunionContext.getInstance().getContext()));
			if (!TextUtils.isEmpty(apvn))
			{
				put("apvn", apvn);
			}
			String apvc = DeviceInfo.getVersionCode(MunionContext.getInstance().getContext());
			if (!TextUtils.isEmpty(apvc))
			{
				put("apvc", apvc);
			}
			String adnm = DeviceInfo.getAppName(MunionContext.getInstance().getContext());
			if (!TextUtils.isEmpty(adnm))
			{
				put("adnm", adnm);
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			Logger.error("ewall page request e = " + e.toString());
		}
	}

	/**
	 * Adds nothing, because every parameter is already put by the constructor.
	 */
	@Override
	protected void prepare()
	{
	}
}
