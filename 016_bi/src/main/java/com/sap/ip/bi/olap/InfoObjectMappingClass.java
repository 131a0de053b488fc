/*
 * JMI class proxy that creates InfoObjectMapping elements, either bare or with a name and
 * VisibilityKind set at creation.
 */
package com.sap.ip.bi.olap;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface InfoObjectMappingClass extends RefClass{
    static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "InfoObjectMapping"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.InfoObjectMappingClass";

    InfoObjectMapping createInfoObjectMapping();

    InfoObjectMapping createInfoObjectMapping(String name, VisibilityKind visibility);

    }
