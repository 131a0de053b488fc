/*
 * A drill on one member that is also a member set expression, with a zooming flag beside the
 * inherited drill direction.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;

public interface IBIMemberDrill extends IBIDrill, IBIMemberSetExpression {

	public static final String[] QUALIFIED_NAME_MOF = {"query", "msx", "IBIMemberDrill"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.msx.IBIMemberDrill";
	
	abstract public boolean isZooming();
	abstract public void setZooming(boolean zooming);
	abstract public IBIMember getMember();
	abstract public void setMember(IBIMember member);
}
