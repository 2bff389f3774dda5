/*
 * Describes one cover picture. Its start and end dates form the stored file name, and the URL plus
 * name form the download address. The extension of the name picks the compress format, and the ad
 * link is saved against the stored file.
 */
package com.obtatec.quarivan.business.cover;

public class PicInfo {

    private String startDate;
    private String endDate;
    private String name;
    private String url;
    private String adUrl;

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getAdUrl(){
        return adUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
