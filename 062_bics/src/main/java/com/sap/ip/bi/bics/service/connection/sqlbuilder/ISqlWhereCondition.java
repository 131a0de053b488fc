package com.sap.ip.bi.bics.service.connection.sqlbuilder;

import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;

/**
 * Where Condition to build more complex conditions.
 */
public interface ISqlWhereCondition extends ISqlWhereStatementPart {

	/**
	 * Modes for addPart(component, mode): 0 for cube and 1 for dimension.
	 */
	static final int CUBE_MODE = 0;
	static final int DIMENSION_MODE = 1;

	public void addPart(ISqlWhereStatementPart wherePart);

	public void addPart(IProviderComponent component, int mode);

	/**
	 * Returns the WhereConditionType, e.g. if it is a connecting or closing part
	 * 
	 * @return
	 */
	WhereConditionType getType();
}
