/*
 * Builds the query parameters for a wall page request. It combines an EwallConfig with device,
 * app, network, locale, location and time data read through MunionContext's context. Everything is
 * put in the constructor. Any exception part way is caught and logged, so the object keeps only
 * the parameters added before the failure.
 */
package com.taobao.munion.request;

import android.content.res.Configuration;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;

import com.taobao.munion.common.MunionContext;
import com.taobao.munion.ewall2.EwallConfig;
import com.taobao.munion.net.RequestParams;
import com.taobao.munion.util.Logger;
import com.umeng.common.ufp.DeviceInfo;
import com.umeng.common.ufp.UfpLog;
import com.umeng.common.ufp.util.CommonUtils;
import com.umeng.newxp.c.AdConstants;
import com.umeng.newxp.common.AdUtils;
import com.umeng.newxp.common.device.DeviceIdHelper;
import com.umeng.newxp.b.AdConfig;

public class WallPageParams extends RequestParams
{
	public WallPageParams(EwallConfig wallConfig)
	{
		try{
			put("sdk_version",AdConstants.SDK_VERSION);
			put("protocol_version",AdConstants.LEGACY_VERSION);
			
			// slot_id takes priority over app_key. When both are empty, only an error is logged,
			// and building goes on without either key.
			if(!CommonUtils.isEmpty(wallConfig.slotId))
			{
				put("slot_id",wallConfig.slotId);
			} else {
				// If both umeng appkey and slot_id are empty, show warning
				String umeng_appkey = AdUtils.getAppKey(MunionContext.getInstance().getContext(), (AdConfig) null);
				if(!CommonUtils.isEmpty(umeng_appkey))
				{
					put("app_key",umeng_appkey);
				} else {
					UfpLog.error(AdConstants.PACKAGE_NAME, "Both UMENG_APPKEY and UMENG_SLOTID are empty, please specify either one. Request aborted.");
				}
			}
			
			//渠道号
			if(!TextUtils.isEmpty(AdUtils.getChannel(MunionContext.getInstance().getContext()))){
				put("channel", AdUtils.getChannel(MunionContext.getInstance().getContext()));
			}
			
			put("layout_type", wallConfig.layoutType);
			
			// req_imgs is 1 when AdConstants.ENABLE_PRELOAD is true and 0 otherwise.
			put("req_imgs", AdConstants.ENABLE_PRELOAD ? 1 : 0);
			put("req_desc", 1L);
			put("resource_type", "itemlist");
			
			put("utdid",DeviceIdHelper.getInstance(MunionContext.getInstance().getContext()).getUtdid());
			String deviceId = DeviceInfo.getDeviceId(MunionContext.getInstance().getContext());
			put("device_id", deviceId);
			// idmd5 is the MD5 of the same device id sent as device_id.
			put("idmd5", CommonUtils.md5(deviceId));
			put("device_model", Build.MODEL);
			put("os", "android");
			put("landing_type", wallConfig.landingType);
			String mc = DeviceInfo.getMac(MunionContext.getInstance().getContext());
			if (!TextUtils.isEmpty(mc))
			{
				put("mc", mc);
			}
			put("os_version", Build.VERSION.RELEASE);
			Configuration conf = MunionContext.getInstance().getContext().getResources().getConfiguration();
			// Without a configuration or locale, both keys carry the literal text "null" instead
			// of being left out.
			if (conf != null && conf.locale != null)
			{
				put("locale", conf.locale.getDisplayName());
				put("language", conf.locale.toString());
			}
			else
			{
				put("locale", "null");
				put("language", "null");
			}
			put("timezone", DeviceInfo.getTimezone(MunionContext.getInstance().getContext()));
			put("resolution", DeviceInfo.getResolution(MunionContext.getInstance().getContext()));
			try
			{
				// access is the first element of the network array, and access_subtype is sent
				// only for "2G/3G". If the lookup throws, access is put again as Unknown and
				// access_subtype is skipped.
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
			Location location = AdUtils.getLocation(MunionContext.getInstance().getContext());
			// Location keys are sent only when a location is available, and each value is
			// converted to a string.
			if (location != null)
			{
				put("lat", String.valueOf(location.getLatitude()));
				put("lng", String.valueOf(location.getLongitude()));
				put("gps_type", location.getProvider());
				put("gpst", String.valueOf(location.getTime()));
				put("gps_accuracy", String.valueOf(location.getAccuracy()));
			}
			put("cpu", DeviceInfo.getCpu());
			String date_time = CommonUtils.getDateTime();
			// Expects getDateTime to separate date and time with a space. Without one, index [1]
			// throws, and the outer catch ends building at this point.
			String date = date_time.split(" ")[0];
			String time = date_time.split(" ")[1];
			put("date", date);
			put("time", time);
			put("brand", Build.MANUFACTURER);
			put("timezone", DeviceInfo.getTimezone(MunionContext.getInstance().getContext()));

			String apnm = DeviceInfo.getPackageName(MunionContext.getInstance().getContext());
			// The package name, version name, version code and app name are each left out when
			// empty.
			if (!TextUtils.isEmpty(apnm))
			{
				put("apnm", apnm);
			}
			String apvn = DeviceInfo.getVersionName(MunionContext.getInstance().getContext());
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
		}catch(Exception e){
			e.printStackTrace();
			Logger.error("ewall page request e = " + e.toString());
		}

	}
}
