package com.sap.ip.bi.bics.service.connection.sqlbuilder;

import com.sap.ip.bi.base.application.base.ValueType;

import java.util.List;

/**
 * One comparison on a single object. getLow and getHigh bound range operators, and getValueList
 * feeds IN.
 */
public interface ISqlWherePart extends ISqlWhereStatementPart {

	/**
	 * Object/characteristic - of WherePart
	 * 
	 * @return
	 */
	String getObject();

	/**
	 * Lower bound of WherePart (used with BETWEEN, GREATER and GREATEROREQUALS)
	 * 
	 * @return
	 */
	String getLow(boolean isAccess);

	/**
	 * Upper bound of WherePart (used only with BETWEEN)
	 * 
	 * @return
	 */
	String getHigh(boolean isAccess);

	/**
	 * List of elements for a IN (e.g. IN ('1','2','3')) - used with IN operator
	 * 
	 * @return
	 */
	List<String> getValueList();

	/**
	 * Getting the operator for the where part (AND/OR/BETWEEN)
	 * 
	 * @return
	 */
	WhereOperator getOperator();

	/**
	 * Value should be depicted and compared as String or as number
	 * 
	 * @param valueType
	 */
	public void setValueType(ValueType valueType);
}
