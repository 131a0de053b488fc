/*
 * Builds the SELECT on the dimension view that lists the dimension columns of one info provider's
 * cube, one row per column, with the measures dimension left out. The constructor stores the
 * provider name and then calls setup, which chooses the columns, the filter and the sort order.
 * The cube name and catalog name in the filter are both taken from that single provider name
 * through CubeUtil.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.impl;

import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.util.CubeUtil;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ICharacteristicsStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlOrderBy;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWhereCondition;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWherePart;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.OrderType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereConditionType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereOperator;

public class CharacteristicsStatement 
extends SqlMdxSelectStatement
implements ICharacteristicsStatement {
	
	private final String infoProviderName;

	public CharacteristicsStatement(final String infoProviderName) {
		// The name must be assigned before setup runs, because setup reads it to build the filter
		// values.
		this.infoProviderName 	= infoProviderName;
		
		setup();
	}

	@Override
	protected void setup() {
		setFrom("\"BIMC_DIMENSION_VIEW\"");
		
		addColumn("DIMENSION_UNIQUE_NAME");
		addColumn("COLUMN_NAME");
		addColumn("COLUMN_TYPE_D");
		addColumn("COLUMN_SQL_TYPE");
		addColumn("DESC_NAME");
		addColumn("DIMENSION_COLUMN_NAME");
		addColumn("DIMENSION_DESC_NAME");
		addColumn("COLUMNOBJECT_NAME");
		addColumn("DESC_TYPE");
		addColumn("DESC_TYPE_D");
		addColumn("DESC_COLUMN_SQL_TYPE");
		addColumn("KEY_COLUMN_NAME");
		addColumn("COLUMN_CAPTION");
		addColumn("DISPLAY_COLUMN_NAME");
		addColumn("DIMENSION_CAPTION");
		addColumn("CUBE_NAME");
		addColumn("CATALOG_NAME");
		
		// extensions...
		addColumn("DIMENSION_TYPE");
		addColumn("IS_PRIVATE_ATTRIBUTE");
		
		// restrict to the cube and package of the info provider, without measures
		final ISqlWhereCondition wc 	= builder.createWhereCondition(WhereConditionType.AND);
		// Both the cube and the package value come from the same provider string, so a name
		// CubeUtil cannot split changes the filter for both columns.
		final ISqlWherePart part1 		= builder.createWherePart("CUBE_NAME", WhereOperator.EQUAL, CubeUtil.extractCubeName(infoProviderName));
		final ISqlWherePart part2 		= builder.createWherePart("CATALOG_NAME", WhereOperator.EQUAL, CubeUtil.extractPackageName(infoProviderName));
		final ISqlWherePart part3 		= builder.createWherePart("DIMENSION_UNIQUE_NAME", WhereOperator.NOT_EQUAL, "[Measures]");
		
		// Rows come back ordered by key column name, highest first.
		final ISqlOrderBy ob			= builder.createOrderBy("KEY_COLUMN_NAME", OrderType.DESC);
		addOrderBy(ob);
		
		wc.addPart(part1);
		wc.addPart(part2);
		wc.addPart(part3);
		// The three parts are joined with AND, so a row must match both the cube and the catalog
		// and must not belong to the "[Measures]" dimension.
		setWhereCondition(wc);
	}
}
