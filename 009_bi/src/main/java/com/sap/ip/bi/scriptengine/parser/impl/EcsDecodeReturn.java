/*
 * Pairs a token type, fixed at construction, with an expression that is set later and stays null
 * until setExpression is called.
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.IEcsExpression;

public class EcsDecodeReturn {
 
	private IEcsExpression m_expression;
	private final EcsTokenType m_closingType;
	
	public EcsDecodeReturn(final EcsTokenType closingType) {
		m_closingType = closingType;
	}
	
	public IEcsExpression getExpression() {
		return m_expression;
	}
	public void setExpression(final IEcsExpression expression) {
		m_expression = expression;
	}
	public EcsTokenType getClosingTokenType() {
		return m_closingType;
	}
	
}
