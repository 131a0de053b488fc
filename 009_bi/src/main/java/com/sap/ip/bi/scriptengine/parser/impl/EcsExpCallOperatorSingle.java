/*
 * Single-operand operator node of type SINGLE_OPERATOR whose operator type comes from a token and
 * whose mode tells postfix from prefix. toString prints "Postfix: " only for mode 1 and "Prefix: "
 * for every other value, including 0 and negative numbers.
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.EcsOperatorType;
import com.sap.ip.bi.scriptengine.parser.IEcsExpCallOperatorSingle;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;

class EcsExpCallOperatorSingle extends EcsExpCallOperator implements IEcsExpCallOperatorSingle {

	// 1 means postfix, anything else means prefix
	private final int mode;
	
	protected EcsExpCallOperatorSingle(final EcsOperatorType operatorType, final int mode) {
		super(IEcsExpression.Type.SINGLE_OPERATOR, operatorType);
		
		this.mode = mode;
	}

	public static IEcsExpCallOperatorSingle create(final EcsToken token, final int mode) {
		return new EcsExpCallOperatorSingle(token.getOperatorType(), mode);
	}
	
	public int getMode() {
		return mode;
	}
	@Override
	public String toString() {
		if(mode == 1) {
			return "Postfix: " + getOperator().toString();
		}
		else {
			return "Prefix: " + getOperator().toString();
		}
	}
	
}
