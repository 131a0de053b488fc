/*
 * Turns a literal token into a leaf node whose expression type comes from the token type, with the
 * literal text kept as the node's name.
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.IEcsExpGetConstant;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;

class EcsExpGetConstant extends EcsExpName implements IEcsExpGetConstant {

	protected EcsExpGetConstant(final IEcsExpression.Type type, final String operationName) {
		super(type, operationName);
	}

	public static IEcsExpGetConstant create(final EcsToken token) {
		// True and false get the fixed names "true" and "false" instead of the token text;
		// integer, float and string literals keep token.getName(), so a CON_INTEGER token named
		// "42" becomes an INTEGER node named "42".
		if (token.getTokenType() == EcsTokenType.CON_TRUE) {
			return new EcsExpGetConstant(IEcsExpression.Type.TRUE, "true");
		} else if (token.getTokenType() == EcsTokenType.CON_FALSE) {
			return new EcsExpGetConstant(IEcsExpression.Type.FALSE, "false");
		} else if (token.getTokenType() == EcsTokenType.CON_INTEGER) {
			return new EcsExpGetConstant(IEcsExpression.Type.INTEGER, token.getName());
		} else if (token.getTokenType() == EcsTokenType.CON_FLOAT) {
			return new EcsExpGetConstant(IEcsExpression.Type.FLOAT, token.getName());
		} else if (token.getTokenType() == EcsTokenType.CON_STRING) {
			return new EcsExpGetConstant(IEcsExpression.Type.STRING, token.getName());
		} else {
			// Any other token type falls back to the generic CONSTANT type, with the token's name
			// kept.
			return new EcsExpGetConstant(IEcsExpression.Type.CONSTANT, token.getName());
		}
	}

}
