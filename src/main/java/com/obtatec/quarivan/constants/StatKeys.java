/*
 * Lists one getter for each statistics tag string; Logger picks one implementation at class load,
 * and the public key classes copy each getter's result into their constants. It is
 * package-private, so only this package can implement or call it. Some getters come in pairs, such
 * as getWdTag and getWdDetailTag, which the key classes reach separately.
 */
package com.obtatec.quarivan.constants;

interface StatKeys {

    String getSwlTag();

    String getSwrTag();

    String getSwnTag();

    String getSwaTag();

    String getOnTag();

    String getOffTag();

    String getSlTag();

    String getPmTag();

    String getExTag();

    String getWdDetailTag();

    String getAdTag();

    String getScTag();

    String getUlDetailTag();

    String getCbTag();

    String getSllTag();

    String getUlcTag();

    String getUllTag();

    String getSwpTag();

    String getSwwTag();

    String getSwraTag();

    String getRaTag();

    String getDthTag();

    String getAthTag();

    String getBthTag();

    String getOpenAdsTag();

    /**
     * StatKeysImpl serves this getter from a field named symbolTag.
     */
    String getSTag();

    String getAuTag();

    String getMuTag();

    String getMlTag();

    String getMsTag();

    String getQzTag();

    String getSwTag();

    String getTwTag();

    String getWcTag();

    String getWpTag();

    String getRrTag();

    String getQqTag();

    String getITag();

    String getBfTag();

    String getWdTag();

    String getHdTag();

    String getUlTag();

    String getDrTag();

    String getWaTag();

    String getUbTag();

    String getTrTag();

    String getObviTecTag();

    String getConfigurationTag();

    String getHealthyLifeTag();

    String getSunriseTag();

    String getColdTag();

    String getSportsTag();

    String getDownloadCoverpageTag();
}
