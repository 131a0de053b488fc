/*
 * A member selection built from one referenced member, which is read and replaced through the
 * paired accessors; as a selection it also carries a join type.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;

public interface IBIChildren extends IBIMemberSelection {

	public static final String[] QUALIFIED_NAME_MOF = {"query", "msx", "IBIChildren"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.msx.IBIChildren";
	
	abstract public IBIMember getMember();
	abstract public void setMember(IBIMember member);
}
