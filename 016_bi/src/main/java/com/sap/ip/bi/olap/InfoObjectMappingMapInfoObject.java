/*
 * JMI association in which each InfoObjectMapping maps one InfoObject, while one InfoObject can
 * appear in a collection of mappings.
 */
package com.sap.ip.bi.olap;

import com.sap.ip.bi.core.InfoObject;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

public interface InfoObjectMappingMapInfoObject extends RefAssociation {
    static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "InfoObjectMapping_MapInfoObject"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.InfoObjectMappingMapInfoObject";

    /**
     * InfoObject comes first and the mapping second in exists, add and remove.
     */
    boolean exists(InfoObject infoObject, InfoObjectMapping infoObjectMapping);

    InfoObject getInfoObject(InfoObjectMapping infoObjectMapping);

    Collection getInfoObjectMapping(InfoObject infoObject);

    boolean add(InfoObject infoObject, InfoObjectMapping infoObjectMapping);

    boolean remove(InfoObject infoObject, InfoObjectMapping infoObjectMapping);

}
