/*
 * Association linking a BaseCharacteristic to its UUID external-key Attribute. getExternalKey
 * returns one Attribute for a characteristic, and no getter is declared for the reverse direction.
 * The parameter named uuidExternalKey is the BaseCharacteristic end.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefAssociation;

public interface BaseCharacteristicExternalKeyForUuid
    extends RefAssociation
{
    public final static java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]
        {
            "bi",
            "core",
            "BaseCharacteristicExternalKeyForUuid" };
    public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.BaseCharacteristicExternalKeyForUuid";
    public boolean exists(Attribute externalKey, BaseCharacteristic uuidExternalKey);
    public Attribute getExternalKey(BaseCharacteristic uuidExternalKey);
    public boolean add(Attribute externalKey, BaseCharacteristic uuidExternalKey);
    public boolean remove(Attribute externalKey, BaseCharacteristic uuidExternalKey);
    
}
