/*
 * Maps object sorting types to BICS names through a case-sensitive linear lookup.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzObjectSortingType implements ISzEnumerationWithBicsType {
    Default("DEFAULT"),
    ObjectText("OBJECT_TEXT"),
    ObjectList("OBJECT_LIST");

    String bicsName;
    public String getBicsName() {
        return bicsName;
    }
    /**
     * Returns null for any name not among the three constants, including null.
     */
    public static SzObjectSortingType getByBicsName(String bicsName) {
        for(SzObjectSortingType objectSortingType : values())
            if (objectSortingType.getBicsName().equals(bicsName))
                return objectSortingType;

        return null;
    }

    private SzObjectSortingType(String bicsName) {
        this.bicsName = bicsName;
    }
}
