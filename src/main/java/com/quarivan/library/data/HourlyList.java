/*
 * Holds hourly entries in one list that can be appended to, replaced, or sorted in place.
 */
package com.quarivan.library.data;

import com.quarivan.library.info.HourlyInfo;

import java.util.ArrayList;
import java.util.Collections;

public class HourlyList {
    private ArrayList infos;

    public HourlyList() {
        super();
        this.infos = new ArrayList();
    }

    public void addInfo(HourlyInfo info) {
        this.infos.add(info);
    }

    public void setInfos(ArrayList list) {
        this.infos.clear();
        this.infos.addAll(list);
    }

    /**
     * Sorts the internal list itself and returns it rather than a copy; the elements must be
     * mutually Comparable.
     */
    public ArrayList getSortedInfos() {
        Collections.sort(this.infos);
        return this.infos;
    }

    @Override
    public String toString() {
        return "TwentyFourInfo[infos = " + this.infos.toString() + "]";
    }
}
