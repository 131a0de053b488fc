package com.sap.ip.bi.sdk.dac.olap.query.main;

import javax.jmi.reflect.RefClass;

/**
 * <p>This is class interface for representing the "SAPOLAPMainModel.Set" class.</p>
 **/
public interface IBISetClass extends RefClass {
    /**
     * No typed factory is declared; sets are made through IBIMemberSetClass or IBITupleSetClass.
     */
    String[] QUALIFIED_NAME_MOF = {"query", "main", "IBISet"};
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.main.IBISetClass";

}
