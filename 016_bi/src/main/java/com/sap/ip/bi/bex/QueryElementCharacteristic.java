/*
 * Association proxy linking each QueryElementLayout to at most one BaseCharacteristic, while one
 * characteristic can appear in many layout entries. That is why getCharacteristic returns a single
 * value and getQueryElement returns a collection.
 */
package com.sap.ip.bi.bex;

public interface QueryElementCharacteristic extends javax.jmi.reflect.RefAssociation {
    String[] QUALIFIED_NAME_MOF = { "bi", "bex", "QueryElementCharacteristic" };
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bex.QueryElementCharacteristic";

    boolean exists(com.sap.ip.bi.core.BaseCharacteristic baseCharacteristic, com.sap.ip.bi.bex.QueryElementLayout layout);

    com.sap.ip.bi.core.BaseCharacteristic getCharacteristic(com.sap.ip.bi.bex.QueryElementLayout queryElementLayout);

    java.util.Collection /* <com.sap.ip.bi.bex.QueryElementLayout> */ getQueryElement(
            com.sap.ip.bi.core.BaseCharacteristic baseCharacteristic);

    /**
     * Link changes name both ends; exists tests the same pair, so callers can check for a link
     * before calling add or remove.
     */
    boolean add(com.sap.ip.bi.core.BaseCharacteristic baseCharacteristic, com.sap.ip.bi.bex.QueryElementLayout layout);

    boolean remove(com.sap.ip.bi.core.BaseCharacteristic baseCharacteristic, com.sap.ip.bi.bex.QueryElementLayout layout);
}
