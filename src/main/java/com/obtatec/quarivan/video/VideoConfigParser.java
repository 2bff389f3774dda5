/*
 * Reads an XML config of weather elements into one flat String map that links each weather name to
 * a video name and each video name to a frame image name. load picks the source: with
 * BuildFlags.useFileConfig() only the file at the given path is used, otherwise that file if it
 * exists and else the bundled raw resource. Every route ends in parseXml, which walks the
 * pull-parser events and hands each start tag to readWeatherAttributes.
 */
package com.obtatec.quarivan.video;

import android.content.Context;
import android.util.Xml;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.framework.BuildFlags;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.network.NetworkCenter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VideoConfigParser {
    private static final String LOG_TAG = "Weather_VideoConfigParse";

    private static final String VIDEONAME = "videoname";
    private static final String DRAWABLE_NAME = "framename";
    private static final String WEATHER_NAME = "name";
    private static final String NODE_NAME = "weather";

    VideoConfigParser() {
    }
    static VideoConfigParser getInstance() {
    	return InstanceHolder.instance;
    }

    /**
     * Returns null when the file can't be opened or parsed, because both exception types are
     * caught here; the caller gets null, not an empty map, in that case.
     */
    private HashMap parseFile(File file) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        FileInputStream fileInput = null;
        try {
            fileInput = new FileInputStream(file);
            xmlPullParser.setInput(fileInput, "utf-8");
            return parseXml(xmlPullParser);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileInput != null) {
                try {
                    fileInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private HashMap parseXml(XmlPullParser xmlPullParser)
            throws IOException, XmlPullParserException {
        // The map is created on START_DOCUMENT, which a freshly set-up parser reports first, so it
        // exists before any START_TAG reaches readWeatherAttributes; a document with no weather
        // elements yields an empty map.
        int event = xmlPullParser.getEventType();
        HashMap<String, String> animationNameMap = null;

        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
            case XmlPullParser.START_DOCUMENT:
                animationNameMap = new HashMap<String, String>();
                break;
            case XmlPullParser.START_TAG:
                readWeatherAttributes(xmlPullParser, animationNameMap);
                break;
            case XmlPullParser.END_TAG:
                if (NODE_NAME.equals(xmlPullParser.getName())) {

                }
                break;
            }
            event = xmlPullParser.next();
        }
        return animationNameMap;
    }

    // Maps the weather name to its video, and the video to its frame image.
    private void readWeatherAttributes(XmlPullParser xmlPullParser,
            HashMap<String, String> animationNameMap) {

        if (NODE_NAME.equals(xmlPullParser.getName())) {
            String videoName = null;
            String weatherName = null;
            String drawbaleName = null;

            // Attributes may come in any order; for name="rain" videoname="v_rain"
            // framename="f_rain" the map gains rain→v_rain and v_rain→f_rain, while an element
            // without videoname adds nothing.
            int count = xmlPullParser.getAttributeCount();
            for (int i = 0; i < count; i++) {

                String weatherAttrName = xmlPullParser.getAttributeName(i);
                String weatherAttrValue = xmlPullParser.getAttributeValue(i);

                if (WEATHER_NAME.equals(weatherAttrName)) {
                    weatherName = weatherAttrValue;
                }

                if (VIDEONAME.equals(weatherAttrName)) {
                    videoName = weatherAttrValue;
                }

                if (DRAWABLE_NAME.equals(weatherAttrName)) {
                    drawbaleName = weatherAttrValue;
                }

            }

            if (videoName != null) {
                if (weatherName != null) {
                    animationNameMap.put(weatherName, videoName);
                }
                // Both kinds of key share one map: a repeated weather name is overwritten by the
                // later element, but a video name already present as a key keeps its first value,
                // so two weathers sharing v_rain keep the first frame.
                if( drawbaleName != null && !animationNameMap.containsKey(videoName)){
                	animationNameMap.put(videoName, drawbaleName);
                }
            }
        }
    }

    /**
     * Returns null when parseFile fails, or when the bundled resource can't be parsed, since map
     * is still null then.
     */
    HashMap load(final String videoConfigPath) {
	    HashMap<String, String> map = null;

	    File xmlFile = new File(videoConfigPath);
	    if (BuildFlags.useFileConfig()) {
	        if (!xmlFile.exists()) {
	            Logger.verbose(LOG_TAG, "The video config file does not exist error ");
	            // With file config on, a missing file gives an empty map instead of falling back
	            // to the bundled resource.
	            map = new HashMap<String, String>();
	        } else {
	            map = parseFile(xmlFile);
	        }
	    } else {
	        if (xmlFile.exists()) {
	            map = parseFile(xmlFile);
	        } else {
	            // Fall back to the config bundled with the app.
	            XmlPullParser xmlPullParser = Xml.newPullParser();
	            Context applicationContext = NetworkCenter.getInstance().getContext();
	            InputStream dailyForecastConfigIn = applicationContext
	                    .getResources().openRawResource(
	                            R.raw.forecast_daily_mapping);

	            try {
	                xmlPullParser.setInput(dailyForecastConfigIn, "utf-8");
	                return parseXml(xmlPullParser);

	            } catch (XmlPullParserException e) {
	                e.printStackTrace();
	            } catch (IOException e) {
	                e.printStackTrace();
	            } finally {
	                try {
	                    dailyForecastConfigIn.close();
	                } catch (IOException e) {
	                    e.printStackTrace();
	                }
	            }
	        }
	    }

	    return map;

    }
}
