/*
 * Declares the WITH PARAMETERS part as one ordered list of entries; the create methods only build
 * placeholder, union and subtree entries, which count once they are passed to addParameter or
 * addExpression.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters;

import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEVariableBase;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlStatementPart;

import java.util.List;

/**
 * The WITH PARAMETERS part of a select statement: placeholder values and hierarchy expressions.
 */
public interface ISqlParameters extends ISqlStatementPart {

	boolean isEmpty();

	void addParameter(ISqlParameter parameter);

	/**
	 * The live list of the parameters of this part.
	 */
	List<ISqlParameter> getListOfParameters();

	ISqlParameter createVariablePlaceholder(BAEVariableBase variable);

	ISqlUnionExpression createUnionExpression();

	/**
	 * depth and offset are written into the expression as given, with no range check.
	 */
	ISqlSubtreeExpression createSubtreeExpression(String node, int depth, int offset);

	void addExpression(ISqlParameter expression);
}
