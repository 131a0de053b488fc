/*
 * JMI association in which each InfoObjectOfInfoProvider belongs to one BaseInfoProvider, while a
 * provider holds a collection of them.
 */
package com.sap.ip.bi.olap;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

public interface InfoObjectOfInfoProviderInfoProvider extends RefAssociation {
    static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "InfoObjectOfInfoProviderInfoProvider"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.InfoObjectOfInfoProviderInfoProvider";

    /**
     * The provider comes first and the entry second in exists, add and remove.
     */
    boolean exists(BaseInfoProvider infoProvider, InfoObjectOfInfoProvider infoObjectOfInfoProvider);

    BaseInfoProvider getInfoProvider(InfoObjectOfInfoProvider infoObjectOfInfoProvider);

    Collection getInfoObjectOfInfoProvider(BaseInfoProvider infoProvider);

    boolean add(BaseInfoProvider infoProvider, InfoObjectOfInfoProvider infoObjectOfInfoProvider);

    boolean remove(BaseInfoProvider infoProvider, InfoObjectOfInfoProvider infoObjectOfInfoProvider);

}
