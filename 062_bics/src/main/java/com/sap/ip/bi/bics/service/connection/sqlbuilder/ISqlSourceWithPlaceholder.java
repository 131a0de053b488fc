package com.sap.ip.bi.bics.service.connection.sqlbuilder;

public interface ISqlSourceWithPlaceholder extends ISqlSource {

	/**
	 * Unlike ISqlSource, the alias here can be set.
	 */
	public void setAlias(String alias);

	/**
	 * Only for Hierarchy dimensions, e.g. for suffixes like D.
	 * 
	 * @param hasVersion
	 * @return
	 */
	public String generatePlaceholderPart(boolean hasVersion);

	/**
	 * Returns the Hierarchyviewname if it is local
	 * 
	 * @return
	 */
	public String getHierarchyViewName();

}
