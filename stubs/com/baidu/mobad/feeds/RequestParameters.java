/*
 * Stand-in for Baidu mobile ads' request parameters (an SDK no registry serves).
 */
package com.baidu.mobad.feeds;

public class RequestParameters {

    public static class Builder {

        public Builder keywords(String keywords) {
            return this;
        }

        public Builder setAdsType(int adsType) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
