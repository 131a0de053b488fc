/*
 * A JMI class proxy that creates IBIDescendantsLevel nodes, either empty or with common fields and
 * the three flags preset.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefClass;

public interface IBIDescendantsLevelClass extends RefClass {

	public static final String[] QUALIFIED_NAME_MOF =
		{ "query", "msx", "IBIDescendantsLevel" };
	public static final String QUALIFIED_NAME_JAVA =
		"com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDescendantsLevelClass";

	abstract public IBIDescendantsLevel createIBIDescendantsLevel();
	/**
	 * The trailing booleans set self, before and after in that order; the member and the level are
	 * set later.
	 */
	abstract public IBIDescendantsLevel createIBIDescendantsLevel(
		java.lang.String MofId,
		java.lang.String name,
		java.lang.String description,
		boolean isReadOnly,
		com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType joinType,
		boolean self,
		boolean before,
		boolean after);
}
