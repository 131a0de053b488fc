/*
 * Lists three selection validity choices as plain constants with no BICS name mapping.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

public enum SzSelectionValidity {
    SelectionSpace,
    SelectionState,
    Both
}
