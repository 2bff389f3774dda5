/*
 * Holds a city's name and code as parsed from preference strings; each stays null until it is set.
 */
package com.obtatec.quarivan.citymigrate;

public class CityEntry {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
