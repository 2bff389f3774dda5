package com.zaltavia.statistics.cell;

// Whether the agent may add the device's cell location to what it records
public class CellInfoManager {
    private static final CellInfoManager instance = new CellInfoManager();
    private volatile boolean listening;

    public static CellInfoManager getInstance() {
        return instance;
    }

    public void setListening(boolean listening) {
        this.listening = listening;
    }
}
