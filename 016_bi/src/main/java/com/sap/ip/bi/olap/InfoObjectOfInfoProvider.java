package com.sap.ip.bi.olap;

import com.sap.ip.bi.core.InfoObject;

import org.omg.cwm.objectmodel.core.ModelElement;

/**
 * Represents the contents of the BWSPECCHA database table corresponding to
 * characteristics defined in an InfoProvider.
 */
public interface InfoObjectOfInfoProvider extends ModelElement {
    /**
     * Each entry pairs a single InfoObject with a single BaseInfoProvider, and each can be
     * replaced through its setter.
     */
    static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "InfoObjectOfInfoProvider"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.InfoObjectOfInfoProvider";

    InfoObject getInfoObject();

    void setInfoObject(InfoObject infoObject);

    BaseInfoProvider getInfoProvider();

    void setInfoProvider(BaseInfoProvider infoProvider);

}
