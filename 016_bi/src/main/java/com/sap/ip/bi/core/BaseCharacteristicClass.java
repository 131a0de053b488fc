/*
 * Class proxy for BaseCharacteristic that declares no create methods of its own, only its
 * qualified-name constants.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

public interface BaseCharacteristicClass
    extends RefClass
{
    public final static java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]
        {
            "bi",
            "core",
            "BaseCharacteristic" };
    public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.BaseCharacteristicClass";
    
}
