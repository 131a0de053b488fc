/*
 * JMI package interface for the bi.relational model, with one accessor per class proxy for
 * creating and querying InfoSets, user groups and on-conditions. The last accessor returns the
 * association between temporal hierarchy join types and temporal on-conditions, not a class proxy.
 */
package com.sap.ip.bi.relational;

import javax.jmi.reflect.RefPackage;

public interface RelationalPackage extends RefPackage
{

    public String[] QUALIFIED_NAME_MOF = { "bi", "relational" };

    public String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.relational.RelationalPackage";

    public InfoSetClass getInfoSet();

    public UserGroupClass getUserGroup();

    public InfoSetOldClass getInfoSetOld();

    public InfoSetQueryClass getInfoSetQuery();

    public ForeignKeyRelationshipClass getForeignKeyRelationship();

    public InfoSetTableObjectClass getInfoSetTableObject();

    public InfoSetFieldObjectClass getInfoSetFieldObject();

    public InfoSetOnConditionClass getInfoSetOnCondition();

    public InfoSetTemporalOnConditionClass getInfoSetTemporalOnCondition();

    /**
     * Returns the association object whose exists, add and remove calls manage the links between
     * join types and on-conditions.
     */
    public TemporalHierarchyJoinTypeInfoSetTemporalOnCondition getTemporalHierarchyJoinTypeInfoSetTemporalOnCondition();

}
