/*
 * Expression node of type BLOCK holding a sequence of expressions, stored as the array passed in.
 * toString wraps each one in brackets, so two expressions x and y print as [x][y], and an empty
 * block prints nothing.
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.IEcsExpBlock;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

public class EcsExpBlock extends EcsExpression implements IEcsExpBlock {

	private final IEcsExpression[] m_blockExpressions;
	
	EcsExpBlock(final IEcsExpression[] expressions) {
		super(Type.BLOCK);
		
		m_blockExpressions = expressions;
	}
	
	public IEcsExpression[] getBlockExpressions() {
		return m_blockExpressions;
	}
	
	@Override
	public String toString() {
		BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(EcsExpBlock.class);
		

		for(IEcsExpression expression: m_blockExpressions) {
			buffer.append("[");
			buffer.append(expression.toString());
			buffer.append("]");
		}
		
		return buffer.resolveAndRelease();
	}

}
