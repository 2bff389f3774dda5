package com.quarivan.library.info;

/**
 * Body feel index; the server's "em" value is the felt temperature.
 */
public class BodyFeelInfo extends com.quarivan.library.bean.BodyFeelInfo {

    public void setEmotion(String emotion) {
        setFeelTemperature(emotion);
    }
}
