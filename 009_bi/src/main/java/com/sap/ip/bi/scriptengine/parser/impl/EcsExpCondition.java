/*
 * Abstract base for expressions guarded by a condition expression, which may be null. toString
 * adds the condition's text on a new line after the base text only when the condition is present.
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.IEcsExpCondition;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;

abstract class EcsExpCondition extends EcsExpression implements IEcsExpCondition {

	private final IEcsExpression m_conditionExpression;
	
	protected EcsExpCondition(final IEcsExpression.Type type, final IEcsExpression conditionExpression) {
		super(type);
		
		m_conditionExpression = conditionExpression;
	}

	public final IEcsExpression getConditionsOperator() {
		return m_conditionExpression;
	}

	@Override
	public String toString() {
		if(m_conditionExpression != null) {
			return super.toString() + "\n" + m_conditionExpression.toString();
		}
		else {
			return super.toString();
		}
	}
	
}
