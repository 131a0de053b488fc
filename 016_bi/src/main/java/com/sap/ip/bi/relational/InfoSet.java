package com.sap.ip.bi.relational;

import com.sap.ip.bi.olap.BaseInfoProvider;

/**
 * Information Set is a view-like object defined by a join between the tables
 * it is based on.
 */
public interface InfoSet extends BaseInfoProvider
{

	static final public String[] QUALIFIED_NAME_MOF = { "bi", "relational", "InfoSet" };
	static final public String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.relational.InfoSet";

	/**
	 * These flags are independent boolean attributes. The interface ties none of them together;
	 * for example, mostRecent does not depend on timeDependent.
	 */
	public boolean isTimeDependent();

	public void setTimeDependent(boolean target);

	public boolean isMostRecent();

	public void setMostRecent(boolean target);

	public boolean isLeftOuterOnCondition();

	public void setLeftOuterOnCondition(boolean target);

	/**
	 * Local grouping flag
	 */
	public boolean isLocalGrouping();

	/**
	 * Local grouping flag
	 */
	public void setLocalGrouping(boolean target);

}
