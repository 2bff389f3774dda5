/*
 * Mutable record for one picList entry: the start and end date strings that form the stored file
 * name start@end@suffix, and the name that is appended to url to give the download address.
 */
package com.obtatec.quarivan.business.download;

public class CalibratePic {

    private String startDate;
    private String endDate;
    private String name;
    private String url;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
