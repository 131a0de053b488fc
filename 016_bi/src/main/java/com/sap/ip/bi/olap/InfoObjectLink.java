/*
 * JMI association in which each InfoObjectOfInfoProvider points to one InfoObject. An InfoObject
 * can be reached from a collection of such entries through getInfoProviderInfoObjectLink.
 */
package com.sap.ip.bi.olap;

import com.sap.ip.bi.core.InfoObject;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

public interface InfoObjectLink extends RefAssociation {
    static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "InfoObjectLink"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.InfoObjectLink";

    /**
     * InfoObject comes first and the provider entry second in every two-argument method.
     */
    boolean exists(InfoObject infoObject, InfoObjectOfInfoProvider infoObjectOfInfoProvider);

    InfoObject getInfoObject(InfoObjectOfInfoProvider infoObjectOfInfoProvider);

    Collection getInfoProviderInfoObjectLink(InfoObject infoObject);

    boolean add(InfoObject infoObject, InfoObjectOfInfoProvider infoObjectOfInfoProvider);

    boolean remove(InfoObject infoObject, InfoObjectOfInfoProvider infoObjectOfInfoProvider);

}
