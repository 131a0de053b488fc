/*
 * The base for member set expressions, giving read access to the owning member set and to an
 * enclosing composite expression.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBIMemberSet;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression;

public interface IBIMemberSetExpression extends IBISetExpression {

	public static final String[] QUALIFIED_NAME_MOF = {"query", "msx", "IBIMemberSetExpression"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberSetExpression";
	
	/**
	 * Both getters are read-only here, so these links are not set through this interface.
	 */
	abstract public IBIMemberSet getMemberSet();
	abstract public IBICompositeMemberSetExpression getCompositeMemberSetExpression();
}
