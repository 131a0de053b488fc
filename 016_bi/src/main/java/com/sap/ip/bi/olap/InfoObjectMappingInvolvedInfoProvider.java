/*
 * Many-to-many JMI association: both lookup methods return collections. They give the
 * BaseInfoProviders involved in an InfoObjectMapping and the mappings a provider takes part in.
 */
package com.sap.ip.bi.olap;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

public interface InfoObjectMappingInvolvedInfoProvider extends RefAssociation {
    static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "InfoObjectMapping_InvolvedInfoProvider"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.InfoObjectMappingInvolvedInfoProvider";

    /**
     * The provider comes first and the mapping second in all three link methods.
     */
    boolean exists(BaseInfoProvider infoProvider, InfoObjectMapping infoObjectMapping);

    Collection getInfoProvider(InfoObjectMapping infoObjectMapping);

    Collection getInfoObjectMapping(BaseInfoProvider infoProvider);

    boolean add(BaseInfoProvider infoProvider, InfoObjectMapping infoObjectMapping);

    boolean remove(BaseInfoProvider infoProvider, InfoObjectMapping infoObjectMapping);

}
