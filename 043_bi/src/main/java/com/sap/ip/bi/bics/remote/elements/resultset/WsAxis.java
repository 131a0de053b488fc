package com.sap.ip.bi.bics.remote.elements.resultset;

import com.sap.ip.bi.bics.remote.elements.ArrayToStringProvider;
import com.sap.ip.bi.bics.remote.elements.WsAxisCharacteristic;

import java.io.Serializable;

/**
 * One axis of a result set and the characteristics placed on it.
 */
public class WsAxis implements Serializable {

    /** Type of row axis. */
    public static final int AXIS_ROWS = 0;

    /** Type of column axis. */
    public static final int AXIS_COLUMNS = 1;

    /** Type of free axis. */
    public static final int AXIS_FREE = 2;

    /**
     * Meant to hold AXIS_ROWS, AXIS_COLUMNS or AXIS_FREE, but setType does not check the value; an
     * unset axis reads as 0, i.e. AXIS_ROWS.
     */
    private int type;

    /**
     * Stored and returned by reference; may be null until set.
     */
    private WsAxisCharacteristic[] characteristics;

    /**
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * @param type
    *            the type to set
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Gets the characteristic.
     * 
     * @return the characteristic
     */
    public WsAxisCharacteristic[] getCharacteristics() {
        return characteristics;
    }

    /**
     * Sets the characteristic.
     * 
     * @param characteristics
     *            the WsAxisCharacteristic to set
     */
    public void setCharacteristics(WsAxisCharacteristic[] characteristics) {
        this.characteristics = characteristics;
    }

    @Override
    public String toString() {
        return "WsAxis: type=" 
                + type 
                + ", characteristics[]=" 
                + ArrayToStringProvider.arrayToString(characteristics, ",");
    }

}
