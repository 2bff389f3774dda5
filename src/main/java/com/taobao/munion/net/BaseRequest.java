package com.taobao.munion.net;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一次接口请求：参数按加入的顺序拼到请求地址（getContentType，默认是getUrl）之后，execute同步发出并把应答
 * 解析成ApiResponse。子类在构造时加参数，可在configure中设置请求选项、在prepare中补参数。
 */
public class BaseRequest implements ResponseParser, Parcelable {
	public static final Parcelable.Creator CREATOR = new ParcelableResultCreator();
	/** 接口网关，方法名以api参数传给它。 */
	static final String API_URL = "http://api.shop.example/rest/api?";

	protected Map params = new LinkedHashMap();
	protected RequestOptions options;
	protected RequestOptions requestOptions;

	public void setApiMethod(String method) {
		params.put("api", method);
	}

	public void addStringParam(String key, String value) {
		addParam(key, value, true);
	}

	public void addNumberParam(String key, long value) {
		params.put(key, String.valueOf(value));
	}

	/** 值已编码好，原样放入。 */
	public void addParam(String key, String value) {
		addParam(key, value, false);
	}

	public void addParam(String key, String value, boolean encode) {
		params.put(key, encode ? encode(value) : value == null ? "" : value);
	}

	private static String encode(String value) {
		try {
			return value == null ? "" : URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	public String getUrl() {
		return API_URL;
	}

	/** 请求地址（RequestManager把解析器的这个值当作地址）。 */
	public String getContentType() {
		return getUrl();
	}

	/** 地址加上全部参数。 */
	public String getFullUrl() {
		StringBuilder url = new StringBuilder(getContentType());
		char last = url.length() == 0 ? '?' : url.charAt(url.length() - 1);
		String sep = last == '?' || last == '&' ? "" : url.indexOf("?") < 0 ? "?" : "&";
		for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			url.append(sep).append(e.getKey()).append('=').append(e.getValue());
			sep = "&";
		}
		return url.toString();
	}

	protected void configure() {
	}

	protected void prepare() {
	}

	protected void onResult() {
	}

	protected void applyOptions(RequestOptions options) {
		this.options = options;
	}

	/** 带请求体的选项：以POST发出payload。 */
	protected void applyOptions(RequestOptions options, String payload) {
		if (payload != null) {
			options.setBody(payload.getBytes());
		}
		applyOptions(options);
	}

	public Object parse(byte[] bytes) {
		try {
			return new ApiResponse(new JSONObject(new String(bytes, "UTF-8")), options);
		} catch (Exception e) {
			return null;
		}
	}

	/** 同步发出，需在子线程中执行；失败时返回带错误信息的应答。 */
	public ApiResponse execute() {
		configure();
		prepare();
		Response response = RequestManager.getInstance().executeSync(toServer(getFullUrl()),
				options != null ? options : new RequestOptions());
		ApiResponse result = null;
		if (response.isSuccess() && response.body != null) {
			result = (ApiResponse) parse(response.body);
		}
		if (result == null) {
			result = new ApiResponse(response.statusCode, response.message);
		}
		onResult();
		return result;
	}

	/** 设置了quarivan.server.munion（本机的替身服务）时，把地址的协议和主机换成它。 */
	static String toServer(String url) {
		String server = System.getProperty("quarivan.server.munion");
		int host = url.indexOf("://");
		if (server == null || host < 0) {
			return url;
		}
		int end = host + 3;
		while (end < url.length() && url.charAt(end) != '/' && url.charAt(end) != '?') {
			end++;
		}
		String rest = url.substring(end);
		return server + (rest.startsWith("/") ? rest : "/" + rest);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeMap(params);
	}
}
