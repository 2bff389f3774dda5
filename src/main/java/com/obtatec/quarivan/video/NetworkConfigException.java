/*
 * Unchecked exception tied to one URL; getMessage always builds its text from that stored url.
 */
package com.obtatec.quarivan.video;

@SuppressWarnings("serial")
class NetworkConfigException extends RuntimeException {

    private String url;

    public NetworkConfigException(String urlTemp) {
        this.url = urlTemp;
    }

    @Override
    public Throwable getCause() {
        return super.getCause();
    }

    @Override
    public String getMessage() {
        return "Network configuration error.can download Url " + url;
    }

}
