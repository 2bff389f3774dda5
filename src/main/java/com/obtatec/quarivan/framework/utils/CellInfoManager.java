/*
 * Collects the phone's current cell data and serializes it as JSON: GSM cell id, area code,
 * country and network codes, and CDMA base-station fields. Getters call update() whenever the
 * valid flag is false. CellInfoStateListener clears that flag when the cell location changes and
 * stores raw signal readings in signalStrength. update() sets valid only on the CDMA branch, so on
 * other phone types every getter re-reads the telephony state.
 */
package com.obtatec.quarivan.framework.utils;

import android.content.Context;
import android.os.Looper;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.obtatec.framework.log.Logger;

public class CellInfoManager {
    private int baseLatitude;
    private int baseLongitude;
    private int baseStationId;
    private boolean cdmaAvailable;
    /**
     * Package-visible so the listener can clear it; false makes the next getter refresh through
     * update().
     */
    boolean valid;
    private final PhoneStateListener phoneStateListener;
    /**
     * Raw ASU value written by the listener, 0 until its first callback; asuToDbm converts it when
     * JSON is built.
     */
    int signalStrength;
    private TelephonyManager telephonyManager;
    private int systemId;
    private int networkId;
    private int mcc;
    private int mnc;
    private int lac;
    private int cellId;
    private boolean gsm;

    /**
     * ASU values 0 to 31 map to dBm as 2*asu-113, e.g. 0 gives -113 and 31 gives -51; any other
     * input, such as 99, gives 0.
     */
    public static int asuToDbm(int asu) {
        return (asu >= 0 && asu <= 31) ? (asu * 2) - 113 : 0;
    }

    public CellInfoManager(Context context) {
        // Gives this thread a looper so the listener can receive callbacks; Looper.prepare throws
        // if the thread already has one, so the constructor must run on a thread without one.
        Looper.prepare();
        this.phoneStateListener = new CellInfoStateListener(this, this);

        this.telephonyManager = (TelephonyManager) context.getSystemService("phone");
        this.telephonyManager.listen(this.phoneStateListener, 18);
    }

    public int getSignalStrength() {
        return this.signalStrength;
    }

    public int getBaseStationId() {
        if (!this.valid) {
            update();
        }
        return this.baseStationId;
    }

    /**
     * Returns null when no CDMA data is available or a put fails; otherwise it carries the
     * base-station id, system id, network id and base-station coordinates as raw integers.
     */
    public JSONObject toJsonObject() {
        JSONObject json = null;
        if (isCdmaAvailable()) {
            json = new JSONObject();
            try {
                json.put("bid", getBaseStationId());
                json.put("sid", getSystemId());
                json.put("nid", getNetworkId());
                json.put("lat", getBaseLatitude());
                json.put("lng", getBaseLongitude());
            } catch (JSONException ex) {
                Logger.error("CellInfoManager", ex.getMessage());
                json = null;
            }
        }
        return json;
    }

    public JSONArray getCellsJsonArray() {
        JSONArray array = new JSONArray();
        int[] cells = getCellIdsAndSignals();
        int age = 0;
        int lac = getLac();
        int mcc = getMcc();
        int mnc = getMnc();
        // getCellIdsAndSignals returns an empty array when no cell id is known and a one-element
        // array when there are no neighbors; both cases fall back to a single pair of the cached
        // cell id and signal.
        if (cells == null || cells.length < 2) {
            cells = new int[]{this.cellId, getSignalStrength()};
        }
        // Entries are read as id and signal pairs, so cells[i+1] is the ASU for cells[i]; age is
        // always 0.
        for (int i = 0; i < cells.length; i += 2) {
            try {
                int dbm = asuToDbm(cells[i + 1]);
                JSONObject json = new JSONObject();
                json.put("cell_id", cells[i]);
                json.put("location_area_code", lac);
                json.put("mobile_country_code", mcc);
                json.put("mobile_network_code", mnc);
                json.put("signal_strength", dbm);
                json.put("age", age);
                array.put(json);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error("CellInfoManager", e.getMessage());
            }
        }
        // On CDMA phones the built array is dropped and an empty array is returned.
        if (isCdmaAvailable()) {
            return new JSONArray();
        }
        return array;
    }

    public int getCellId() {
        if (!this.valid) {
            update();
        }
        return this.cellId;
    }

    /**
     * Returns a flat array of cell id and ASU pairs, starting with the serving cell. For serving
     * cell 1234 with signal 20 and neighbors 5, 65535 and 7, temp has 8 slots and the result is
     * [1234, 20, 5, rssi5, 7, rssi7]. A serving id of 0 gives an empty array, and no neighbor list
     * gives a one-element array holding only the id.
     */
    public int[] getCellIdsAndSignals() {
        List<NeighboringCellInfo> cellInfos = null;
        int count = 0;
        int[] temp;
        int[] result;
        if (getCellId() == 0) {
            return new int[0];
        }
        cellInfos = this.telephonyManager.getNeighboringCellInfo();
        if (cellInfos == null || cellInfos.size() == 0) {
            return new int[]{getCellId()};
        }
        temp = new int[((cellInfos.size() * 2) + 2)];
        int cellIndex = 0 + 1;
        temp[0] = getCellId();
        count = cellIndex + 1;
        temp[cellIndex] = getSignalStrength();
        for (NeighboringCellInfo cellInfo : cellInfos) {
            int cellId = cellInfo.getCid();
            // Neighbor ids of 0 or below and 65535 are skipped, the same filter update() applies
            // to the serving cell.
            if (cellId > 0 && cellId != 65535) {
                int i = count + 1;
                temp[count] = cellId;
                count = i + 1;
                temp[i] = cellInfo.getRssi();
            }
        }
        // Trims temp to the filled entries, since skipped neighbors leave unused slots at the end.
        result = new int[count];
        System.arraycopy(temp, 0, result, 0, count);
        return result;
    }

    /**
     * Returns null for non-GSM phones or when a JSON put fails.
     */
    public JSONObject getGsmCellJson() {
        if (!isGsm()) {
            return null;
        }
        try {
            JSONObject gsmCellObject = new JSONObject();
            gsmCellObject.put("operator", this.telephonyManager.getNetworkOperatorName());
            String sCaricamento = this.telephonyManager.getNetworkOperator();
            // mcc and mnc are kept as strings here, e.g. "12345" gives "123" and "45"; codes of
            // any other length leave out both keys.
            if (sCaricamento.length() == 5 || sCaricamento.length() == 6) {
                String mcc = sCaricamento.substring(0, 3);
                String mnc = sCaricamento.substring(3, sCaricamento.length());
                gsmCellObject.put("mcc", mcc);
                gsmCellObject.put("mnc", mnc);
            }
            gsmCellObject.put("lac", getLac());
            int[] cidAndsignal = getCellIdsAndSignals();
            JSONArray cellsArray = new JSONArray();
            // A one-element result gives count 0, so cells stays empty.
            int count = cidAndsignal.length / 2;
            for (int i = 0; i < count; i++) {
                int cid = cidAndsignal[i * 2];
                int asu = cidAndsignal[(i * 2) + 1];
                JSONObject cellObject = new JSONObject();
                cellObject.put("cid", cid);
                cellObject.put("asu", asu);
                cellsArray.put(cellObject);
            }
            gsmCellObject.put("cells", cellsArray);
            return gsmCellObject;
        } catch (JSONException ex) {
            return null;
        }
    }

    public boolean isCdmaAvailable() {
        if (!this.valid) {
            update();
        }
        return this.cdmaAvailable;
    }

    public int getLac() {
        if (!this.valid) {
            update();
        }
        return this.lac;
    }

    public int getBaseLatitude() {
        if (!this.valid) {
            update();
        }
        return this.baseLatitude;
    }

    public int getBaseLongitude() {
        if (!this.valid) {
            update();
        }
        return this.baseLongitude;
    }

    public int getMcc() {
        if (!this.valid) {
            update();
        }
        return this.mcc;
    }

    public int getMnc() {
        if (!this.valid) {
            update();
        }
        return this.mnc;
    }

    public int getNetworkId() {
        if (!this.valid) {
            update();
        }
        return this.networkId;
    }

    public float getConstantValue() {
        // The checks only refresh the cached cell data; the result is always the same.
        if (isCdmaAvailable() || !isGsm() || 0 < getCellIdsAndSignals().length) {
        }
        return 1.0653532E9f;
    }

    public int getSystemId() {
        if (!this.valid) {
            update();
        }
        return this.systemId;
    }

    public boolean isGsm() {
        if (!this.valid) {
            update();
        }
        return this.gsm;
    }

    /**
     * Resets the GSM and cell fields first, while the CDMA base-station fields keep their earlier
     * values until the CDMA branch overwrites them.
     */
    public void update() {
        this.gsm = false;
        this.cdmaAvailable = false;
        this.cellId = 0;
        this.lac = 0;
        this.mcc = 0;
        this.mnc = 0;
        CellLocation cellLocation = this.telephonyManager.getCellLocation();
        if (this.telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM
                && (cellLocation instanceof GsmCellLocation)) {
            this.gsm = true;
            GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
            int cid = gsmCellLocation.getCid();
            // A cell id of 0 or below, or 65535, leaves cellId and lac at 0.
            if (cid > 0 && cid != 65535) {
                this.cellId = cid;
                this.lac = gsmCellLocation.getLac();
            }
        }
        try {
            String mccmnc = this.telephonyManager.getNetworkOperator();
            int length = mccmnc.length();
            // Only a 5- or 6-character operator code is parsed here. Any other length leaves mcc
            // and mnc at 0.
            if (length == 5 || length == 6) {
                this.mcc = Integer.parseInt(mccmnc.substring(0, 3));
                this.mnc = Integer.parseInt(mccmnc.substring(3, length));
            }
            if (this.telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                // valid is set before the reflective reads, so a failure below still marks the
                // data as current while cdmaAvailable stays false.
                this.valid = true;
                // Calls the base-station getters by name through reflection; a null cellLocation
                // or a missing method throws and is caught below.
                Class cls = cellLocation.getClass();
                Method getBaseStationId = cls.getMethod("getBaseStationId", new Class[0]);
                Method getSystemId = cls.getMethod("getSystemId", new Class[0]);
                Method getNetworkId = cls.getMethod("getNetworkId", new Class[0]);
                this.baseStationId = ((Integer) getBaseStationId.invoke(cellLocation, new Object[0])).intValue();
                this.systemId = ((Integer) getSystemId.invoke(cellLocation, new Object[0])).intValue();
                this.networkId = ((Integer) getNetworkId.invoke(cellLocation, new Object[0])).intValue();
                Method getBaseStationLatitude = cls.getMethod("getBaseStationLatitude", new Class[0]);
                Method getBaseStationLongitude = cls.getMethod("getBaseStationLongitude", new Class[0]);
                this.baseLatitude = ((Integer) getBaseStationLatitude.invoke(cellLocation, new Object[0])).intValue();
                this.baseLongitude = ((Integer) getBaseStationLongitude.invoke(cellLocation, new Object[0])).intValue();
                this.cdmaAvailable = true;
            }
        } catch (Exception e) {
            // Any failure, including a NumberFormatException from a non-numeric operator code, is
            // only logged, and fields not yet assigned keep their reset values.
            Logger.error("CellInfoManager", e.getMessage());
        }
    }
}
