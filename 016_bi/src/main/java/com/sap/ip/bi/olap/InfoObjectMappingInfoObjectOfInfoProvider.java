/*
 * JMI association in which each InfoObjectMapping refers to one InfoObjectOfInfoProvider, while
 * one InfoObjectOfInfoProvider can be the target of a collection of mappings.
 */
package com.sap.ip.bi.olap;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

public interface InfoObjectMappingInfoObjectOfInfoProvider extends RefAssociation {
    static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "InfoObjectMappingInfoObjectOfInfoProvider"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.InfoObjectMappingInfoObjectOfInfoProvider";

    /**
     * Argument order is the provider entry first and the mapping second in exists, add and remove.
     */
    boolean exists(InfoObjectOfInfoProvider infoObjectOfInfoProvider, InfoObjectMapping infoObjectMapping);

    InfoObjectOfInfoProvider getInfoObjectOfInfoProvider(InfoObjectMapping infoObjectMapping);

    Collection getInfoObjectMapping(InfoObjectOfInfoProvider infoObjectOfInfoProvider);

    boolean add(InfoObjectOfInfoProvider infoObjectOfInfoProvider, InfoObjectMapping infoObjectMapping);

    boolean remove(InfoObjectOfInfoProvider infoObjectOfInfoProvider, InfoObjectMapping infoObjectMapping);

}
