/*
 * Blocking helper that opens a URL connection, reads the whole response body as text and returns
 * it, or returns an empty string when anything fails.
 */
package com.umeng.socialize.weixin.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class UrlTextFetcher {

    /**
     * Lines are joined with no separator, so line breaks are lost, and the result is trimmed: a
     * body of " a\nb " becomes "ab".
     */
    private static String readStream(InputStream inputStream)  throws IOException{  
        String buffer = "";
        // No charset is given to InputStreamReader, so the platform default charset decodes the
        // bytes.
        BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
        try {
            String line = null;  
            while ((line = in.readLine()) != null){  
               buffer += line;  
            }  
            return buffer.trim();  
        } finally {
            in.close();
        }
     }

    /**
     *根据URL读取返回的文本内容，失败时返回空字符串
     */
    public static String fetch(String url) {
        // This stays empty when the connection or the read throws, because every exception is
        // caught and printed, so callers can't tell a failure from an empty body.
        String json = "";

        try {
            URLConnection urlConnection = new URL(url)
                    .openConnection();
            if (urlConnection != null) {
                urlConnection.connect();
                InputStream in = urlConnection.getInputStream();
                if (in != null) {
                    json = readStream(in);
                }
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
        return json;
    }

}
