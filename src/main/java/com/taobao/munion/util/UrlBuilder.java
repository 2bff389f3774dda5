/*
 * Splits a URL into a base and a map of query parameters, then reads decoded values or sets an
 * encoded value and rebuilds the URL. Parameters parsed from the input keep their raw encoded form
 * and are written back unchanged; rebuilding follows HashMap iteration order, so parameter order
 * can differ from the input.
 */
package com.taobao.munion.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UrlBuilder {
    Map params = new HashMap();
    String baseUrl;

    public UrlBuilder(String baseUrl) {
        int splitIndex = baseUrl.indexOf("?");
        if (splitIndex < 0) {
            // no query string: the whole url is the base
            this.baseUrl = baseUrl;
        }
        // A "?" at index 0 matches neither branch, leaving baseUrl null and no parameters.
        if (splitIndex > 0) {
            this.baseUrl = baseUrl.substring(0, splitIndex);
            String strPairs = baseUrl.substring(splitIndex + 1);
            String[] pairs = strPairs.split("&");
            if (pairs != null) {
                for (int i = 0; i < pairs.length; i++) {
                    String pair = pairs[i];
                    String[] strings = pair.split("=");
                    // Pairs without exactly one "=" are dropped: flag, a=b=c, and a= (split drops
                    // the empty trailing part) are all skipped.
                    if (strings != null && strings.length == 2) {
                        params.put(strings[0], strings[1]);
                    }
                }
            }
        }
    }

    public String getParam(String key) {
        // An absent key gives null, decode then throws and is caught, so the result is "".
        String str = (String)params.get(key);

        String result = "";
        try {
            result = URLDecoder.decode(str, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String setParamAndBuild(String key,String value) {
        try {
            // 对参数编码
            value = URLEncoder.encode(value, "UTF-8");
            // If encoding fails the put is skipped, but the URL is still rebuilt from the old
            // parameters.
            params.put(key,value);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // 重新拼装url
        String newUrl = baseUrl + "?";
        Iterator iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> pair = (Map.Entry<String, String>) iterator.next();
            newUrl += StringUtils.concat(pair.getKey(),"=",pair.getValue(),"&");
        }
        // The result always ends with "&" after the last pair, for example base?a=1&b=2&.
        return newUrl;
    }
}
