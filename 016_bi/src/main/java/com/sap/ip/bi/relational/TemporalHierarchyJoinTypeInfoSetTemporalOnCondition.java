/*
 * Reflective JMI association linking TemporalHierarchyJoinType objects to
 * InfoSetTemporalOnCondition objects, with a query in each direction plus exists, add and remove
 * for single links.
 */
package com.sap.ip.bi.relational;

import com.sap.ip.bi.core.TemporalHierarchyJoinType;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

public interface TemporalHierarchyJoinTypeInfoSetTemporalOnCondition extends RefAssociation
{

    public String[] QUALIFIED_NAME_MOF =
        { "bi", "relational", "TemporalHierarchyJoinTypeInfoSetTemporalOnCondition" };

    public String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.relational.TemporalHierarchyJoinTypeInfoSetTemporalOnCondition";

    /**
     * Each link is identified by the pair of ends, so exists, add and remove take both ends.
     */
    public boolean exists(TemporalHierarchyJoinType hierarchyJoinType,
        InfoSetTemporalOnCondition temporalOnCondition);

    public Collection getTemporalOnCondition(InfoSetTemporalOnCondition temporalOnCondition);

    /**
     * Returns a single on-condition for a join type, whereas the other direction returns a
     * Collection.
     */
    public InfoSetTemporalOnCondition getHierarchyJoinType(TemporalHierarchyJoinType hierarchyJoinType);

    public boolean add(TemporalHierarchyJoinType hierarchyJoinType,
        InfoSetTemporalOnCondition temporalOnCondition);

    public boolean remove(TemporalHierarchyJoinType hierarchyJoinType,
        InfoSetTemporalOnCondition temporalOnCondition);

}
