/*
 * JMI class proxy that creates InfoObjectOfInfoProvider elements, either bare or with a name and
 * VisibilityKind supplied at creation.
 */
package com.sap.ip.bi.olap;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface InfoObjectOfInfoProviderClass extends RefClass {
    static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "InfoObjectOfInfoProvider"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.InfoObjectOfInfoProviderClass";

    InfoObjectOfInfoProvider createInfoObjectOfInfoProvider();

    InfoObjectOfInfoProvider createInfoObjectOfInfoProvider(String name, VisibilityKind visibility);

}
