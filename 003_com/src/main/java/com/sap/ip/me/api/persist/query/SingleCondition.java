/*
 * Leaf of the condition tree: one attribute, one RelationalOperatorType and the value the
 * attribute is compared against.
 */
package com.sap.ip.me.api.persist.query;

import com.sap.ip.me.api.persist.meta.AttributeDescriptor;

/**
 * A condition that compares an attribute with a value.
 */
public interface SingleCondition extends Condition {

    public AttributeDescriptor getAttributeDescriptor();

    public RelationalOperatorType getRelationalOperator();

    public Object getValue();
}
