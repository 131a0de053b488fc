/*
 * Base for operator nodes: the subclass supplies the expression type, and the node's name is taken
 * from the operator type's getName so name lookups work like any other named expression.
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.EcsOperatorType;
import com.sap.ip.bi.scriptengine.parser.IEcsExpCallOperator;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;

class EcsExpCallOperator extends EcsExpName implements IEcsExpCallOperator {

	private final EcsOperatorType m_operatorType;
	
	protected EcsExpCallOperator(final IEcsExpression.Type type, final EcsOperatorType operatorType) {
		super(type, operatorType.getName());
		
		m_operatorType = operatorType;
	}

	public EcsOperatorType getOperator() {
		return m_operatorType;
	}

}
