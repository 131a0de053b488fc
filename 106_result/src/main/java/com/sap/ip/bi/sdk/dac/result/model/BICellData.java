/*
 * Holds one cell as the table model hands it out, in final fields. Because toString returns the
 * formatted value, the cell shows as its formatted text wherever it is turned into a string.
 */
package com.sap.ip.bi.sdk.dac.result.model;

/**
 * A data set cell as the table model hands it out: its formatted value, its
 * java.sql.Types code and its value.
 */
public class BICellData {

    private final String formattedValue;
    private final int type;
    private final Object value;

    public BICellData(String formattedValue, int type, Object value) {
        this.formattedValue = formattedValue;
        this.type = type;
        this.value = value;
    }

    public String getFormattedValue() {
        return formattedValue;
    }

    public int getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    public String toString() {
        return formattedValue;
    }
}
