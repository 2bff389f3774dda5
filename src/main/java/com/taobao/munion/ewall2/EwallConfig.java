/*
 * Holds the settings of an e-commerce wall: four page URLs, the layout and landing types, the slot
 * id, a credit value and a count of walls. parseConfig fills them from a server JSON object. It
 * runs through the ResponseData constructor or through applyResponse on an existing instance.
 * Parsing never sets slotId, layoutType or landingType, so callers must assign those. Instances
 * can be copied field by field or sent across a Parcel.
 */
package com.taobao.munion.ewall2;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.munion.net.ApiResponse;
import com.taobao.munion.util.StringUtils;
import com.umeng.newxp.net.XpResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public class EwallConfig implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new EwallConfigCreator();
	public int landingType;
	public int layoutType;
	public String historyUrl;
	public String mainFrameUrl;
	public String homePageUrl;
	public String recommendUrl;
	public String slotId;
	public int credit;

	public int wallCount;
	public List wallList;
	public String extraInfo;

	public EwallConfig()
	{
	}
	/** A wall opened on a given page. */
	public EwallConfig(String url)
	{
		mainFrameUrl = url;
	}

	public EwallConfig(XpResponse dataItem)
	{
		parseConfig(dataItem.json);
	}

	public EwallConfig(EwallConfig config)
	{
		// Copying from itself or from null leaves every field at its default, just as the
		// no-argument constructor does.
		if (this == config || config == null)
			return;

		this.mainFrameUrl = config.mainFrameUrl;
		this.homePageUrl = config.homePageUrl;
		this.recommendUrl = config.recommendUrl;
		this.historyUrl = config.historyUrl;
		this.layoutType = config.layoutType;
		this.landingType = config.landingType;
		this.slotId = config.slotId;
		this.credit = config.credit;
		this.wallCount = config.wallCount;

	}

	/**
	 * Reads in exactly the order writeToParcel writes: five strings, then four ints. Changing one
	 * side without the other shifts every later field.
	 */
	EwallConfig(Parcel in)
	{
		mainFrameUrl = in.readString();
		homePageUrl = in.readString();
		recommendUrl = in.readString();
		historyUrl = in.readString();
		slotId = in.readString();
		layoutType = in.readInt();
		landingType = in.readInt();
		credit = in.readInt();
		wallCount = in.readInt();
	}

	private String appendPageMode(String url)
	{
		if (url == null || url.length() == 0)
			return "";

		if (Build.VERSION.SDK_INT >= 11)
		{
			// check whether the url already has a query string
			if (!url.contains("?"))
				url += "?pagemode=1&mmusdk=1";
			else
				url += "&pagemode=1&mmusdk=1";

		}
		else
		{
			if (!url.contains("?"))
				url += "?pagemode=1";
			else
				url += "&pagemode=1";
		}
		return url;
	}

	public static void applyResponse(EwallConfig config, ApiResponse response)
	{
		config.parseConfig(response.getJson());
	}
	private void parseConfig(JSONObject jobj)
	{
		if (jobj != null)
		{
			JSONObject ecom = jobj.optJSONObject("ecom");
			if (ecom != null)
			{
				this.mainFrameUrl = appendPageMode(ecom.optString("mainframe"));
				this.homePageUrl = appendPageMode(ecom.optString("homepage"));
				this.recommendUrl = appendPageMode(ecom.optString("recommend"));
				this.historyUrl = appendPageMode(ecom.optString("history"));

				// A non-numeric credit such as "abc" makes Integer.valueOf throw and sets credit
				// to 0, while "12" gives 12.
				String rawCredit = ecom.optString("credit");
				if (rawCredit != null)
				{
					try
					{
						this.credit = Integer.valueOf(rawCredit.toString());
					}
					catch (Exception e)
					{
						credit = 0;
					}
				}

			}

			JSONArray walls = jobj.optJSONArray("walls");
			// Only the length of the walls array is kept; a missing array gives 0.
			this.wallCount = walls != null ? walls.length() : 0;

		}
	}

	public boolean hasAnyUrl()
	{
		return StringUtils.isNotEmpty(mainFrameUrl) || StringUtils.isNotEmpty(homePageUrl)
				|| StringUtils.isNotEmpty(recommendUrl) || StringUtils.isNotEmpty(historyUrl);
	}

	/** Without any page the wall's pages are asked of the ad service first. */
	public boolean needsRemoteLoad()
	{
		return !hasAnyUrl();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag)
	{
		dest.writeString(mainFrameUrl);
		dest.writeString(homePageUrl);
		dest.writeString(recommendUrl);
		dest.writeString(historyUrl);
		dest.writeString(slotId);
		dest.writeInt(layoutType);
		dest.writeInt(landingType);
		dest.writeInt(credit);
		dest.writeInt(wallCount);
	}
}
