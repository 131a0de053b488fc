/*
 * Builds the syntax-tree node for a plain member or identifier reference, which uses the
 * GET_MEMBER type and is named after its token.
 */
package com.sap.ip.bi.scriptengine.parser.impl;

import com.sap.ip.bi.scriptengine.parser.EcsOperatorType;
import com.sap.ip.bi.scriptengine.parser.IEcsExpGetMember;
import com.sap.ip.bi.scriptengine.parser.IEcsExpression;

class EcsExpGetMember extends EcsExpName implements IEcsExpGetMember {

	protected EcsExpGetMember(final String name, final EcsOperatorType prefixOperator,
			final EcsOperatorType postfixOperator) {
		super(IEcsExpression.Type.GET_MEMBER, name);
	}

	public static IEcsExpGetMember create(final EcsToken token) {
		// The node takes the token's name.
		return new EcsExpGetMember(token.getName(), null, null);
	}

}
