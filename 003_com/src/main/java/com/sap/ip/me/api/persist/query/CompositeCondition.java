/*
 * Inner node of the condition tree: its components are further Conditions, single or composite,
 * joined by one LogicalOperatorType.
 */
package com.sap.ip.me.api.persist.query;

import com.sap.ip.me.api.services.MeIterator;

/**
 * Conditions joined by a logical operator.
 */
public interface CompositeCondition extends Condition {

    /**
     * Returns the joined conditions.
     */
    public MeIterator getComponents();

    public LogicalOperatorType getLogicalOperator();

    /**
     * Returns whether the composite holds no conditions.
     */
    public boolean isEmpty();
}
