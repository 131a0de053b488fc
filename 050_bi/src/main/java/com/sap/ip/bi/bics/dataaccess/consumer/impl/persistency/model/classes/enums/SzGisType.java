/*
 * Maps geographic-information modes to both a BICS name and an integer key from 0 to 4, with a
 * lookup for each.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzGisType implements ISzEnumerationWithBicsType
{
    NotEnabled("NOT_ENABLED", 0),
    Static("STATIC", 1),
    Dynamic("DYNAMIC", 2),
    DynamicAttribute("DYNAMIC_ATTRIBUTE", 3),
    StaticAttributes("STATIC_ATTRIBUTES", 4);

    String bicsName;
    int bicsKey;

    public String getBicsName() {
        return bicsName;
    }
    public int getBicsKey() {
        return bicsKey;
    }

    /**
     * Linear, case-sensitive scan; returns null when no name matches.
     */
    public static SzGisType getByBicsName(String bicsName) {
        for(SzGisType gisType : values())
            if (gisType.getBicsName().equals(bicsName))
                return gisType;

        return null;
    }

    /**
     * Looks up by numeric key. For example, 3 yields DynamicAttribute, while any value outside 0
     * to 4 yields null.
     */
    public static SzGisType getByBicsKey(int bicsKey) {
        for(SzGisType gisType : values())
            if (gisType.getBicsKey() == bicsKey)
                return gisType;

        return null;
    }

    private SzGisType(String bicsName, int bicsKey) {
        this.bicsName = bicsName;
        this.bicsKey = bicsKey;
    }
}
