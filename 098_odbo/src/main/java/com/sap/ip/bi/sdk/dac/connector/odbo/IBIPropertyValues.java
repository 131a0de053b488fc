/*
 * Gives read access to a counted list of property values by position.
 */
package com.sap.ip.bi.sdk.dac.connector.odbo;

/**
 * The properties of an OLE DB for OLAP object, by index.
 */
public interface IBIPropertyValues {

    int getCount();

    IBIPropertyValue getItem(int anIndex);
}
