/*
 * Operator node of type INFIX_OPERATOR that holds the operator and exactly one parameter
 * expression. toString prints the operator, then the parameter in "( ... )"; because it uses
 * string concatenation, a null parameter prints as "null".
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.EcsOperatorType;
import com.sap.ip.bi.scriptengine.parser.IEcsExpCallOperatorInfix;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;

class EcsExpCallOperatorInfix extends EcsExpCallOperator implements IEcsExpCallOperatorInfix {

	private final IEcsExpression m_operatorParameter;
	
	protected EcsExpCallOperatorInfix(final EcsOperatorType operatorType, final IEcsExpression singleParameter) {
		super(IEcsExpression.Type.INFIX_OPERATOR, operatorType);
		
		m_operatorParameter = singleParameter;
	}
	
	public static IEcsExpCallOperatorInfix create(final EcsOperatorType operatorType, final IEcsExpression singleParameter) {
		return new EcsExpCallOperatorInfix(operatorType, singleParameter);
	}
	
	public IEcsExpression getParameter() {
		return m_operatorParameter;
	}
	
	@Override
	public String toString() {
		return getOperator().toString() + "( " + m_operatorParameter + " )";
	}
	
}
