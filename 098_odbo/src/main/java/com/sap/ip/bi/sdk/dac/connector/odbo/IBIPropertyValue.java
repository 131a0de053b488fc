/*
 * Gives read access to one property: its name, its attributes as a long and its value as a
 * BIVariant.
 */
package com.sap.ip.bi.sdk.dac.connector.odbo;

import com.sap.ip.bi.sdk.dac.connector.olap.BIVariant;

/**
 * A property of an OLE DB for OLAP object (a cell, for instance): its
 * name, value and attributes.
 */
public interface IBIPropertyValue {

    String getName();

    long getAttributes();

    BIVariant getValue();
}
