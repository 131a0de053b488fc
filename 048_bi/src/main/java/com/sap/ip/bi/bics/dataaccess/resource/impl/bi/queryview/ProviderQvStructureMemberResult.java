/*
 * Result member of a query-view structure. ProviderQvStructure.getMember creates it once and
 * returns it for keys 0 and 2000000599 and for the name RESULT_NAME. Every getter except
 * getInfoObject returns a constant.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IBIProviderObject;

import java.util.Date;

public class ProviderQvStructureMemberResult implements IProviderQvStructureMember,
		IBIProviderObject {
	private final IProviderInfoObject infoObject;

	ProviderQvStructureMemberResult(IProviderInfoObject infoObject) {
		this.infoObject = infoObject;
	}

	public MemberType getType() {
		return MemberType.RESULT;
	}

	public int getInt() {
		return 0;
	}

	public int getId() {
		// Equals the key that ProviderQvStructure.getMember checks, so a lookup by this id returns
		// the same cached object.
		return 2000000599;
	}

	public double getDouble() {
		return 0.0;
	}

	public Date getDate() {
		return null;
	}

	public long getTimeSpan() {
		return 0;
	}

	public IProviderInfoObject getInfoObject() {
		return infoObject;
	}

	public String getName() {
		return ProviderQvStructure.RESULT_NAME;
	}

	public boolean hasAlternativeName() {
		return false;
	}

	public String getAlternativeName() {
		return null;
	}

	public String getText() {
		return "Artifical result";
	}

}
