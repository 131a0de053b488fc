/*
 * Model element pairing one InfoObject with one InfoObjectOfInfoProvider through two get/set
 * pairs; the constants give its MOF and Java qualified names.
 */
package com.sap.ip.bi.olap;

import com.sap.ip.bi.core.InfoObject;

import org.omg.cwm.objectmodel.core.ModelElement;

public interface InfoObjectMapping extends ModelElement{
    static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "InfoObjectMapping"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.InfoObjectMapping";

    InfoObject getInfoObject();

    void setInfoObject(InfoObject infoObject);

    InfoObjectOfInfoProvider getInfoObjectOfInfoProvider();

    void setInfoObjectOfInfoProvider(InfoObjectOfInfoProvider infoObjectOfInfoProvider);

    }
