/*
 * A place as the locator found it: province, city and district names.
 */
package com.obtatec.framework.location;

public class LocationInfo {
    public String province;
    public String city;
    public String district;
}
