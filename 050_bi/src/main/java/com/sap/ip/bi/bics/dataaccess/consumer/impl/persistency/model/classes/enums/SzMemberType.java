/*
 * Maps member kinds to BICS names through a case-sensitive linear lookup.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzMemberType implements ISzEnumerationWithBicsType {
	Member("MEMBER"),
    HierarchyNode("HIERARCHY_NODE"),
    SingleMemberExit("SINGLE_MEMBER_EXIT"),
    LiteralMember("LITERAL_MEMBER"),
    MembersExit("MEMBER_EXITS"),
    Result("RESULT");

	String bicsName;
 	public String getBicsName() {
		return bicsName;
	}
 	/**
 	 * Compares names exactly. For example, "MEMBER_EXITS" yields MembersExit, while "MEMBERS_EXIT"
 	 * yields null.
 	 */
 	public static SzMemberType getByBicsName(String bicsName) {
		for(SzMemberType type : values())
			if (type.getBicsName().equals(bicsName))
				return type;

		return null;
	}
    private SzMemberType(String bicsName) {
        this.bicsName = bicsName;
    }
}
