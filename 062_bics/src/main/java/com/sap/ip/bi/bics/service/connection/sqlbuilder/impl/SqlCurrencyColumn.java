/*
 * Renders a key figure as one string that combines a characteristic's distinct-value count, its
 * minimum value and the key figure, separated by ':', under the key figure's name. For example,
 * two distinct values with minimum EUR give 2:EUR: followed by the key figure value.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.impl;

import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SQLDataType;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

/**
 * Represents a special Member Info Column that is used to check 
 * for multiple currencies/units in each characteristic dimension
 * 
 * 
 */
public class SqlCurrencyColumn extends SqlColumn implements ISqlColumn
{
	private final ISqlColumn char_col;
	private final ISqlColumn keyfigure_col;
	
	private static final String CURRENCY_SEPRATOR = "':'" ;
	
	public SqlCurrencyColumn(ISqlColumn char_col, ISqlColumn keyfigure_col) {
		// The column takes the key figure's name, and null replacement is switched on, so the
		// first branch of generatePart is taken unless it is turned off later.
		super(keyfigure_col.getName());
		this.char_col 		= char_col;
		this.keyfigure_col	= keyfigure_col;
		
		// use null replacement
		this.setNullReplacement(true);
	}

	@Override
	public String generatePart() {
		final BiStringBuilder part = BiStringBuilderFactory.getNextAvailable(SqlCurrencyColumn.class);
		if(this.getNullReplacement()) {
			// The characteristic column passed in is itself given a VARCHAR_200 cast, so the '#'
			// string in COALESCE matches its type; this change remains on that column after
			// rendering.
			char_col.setCastType(SQLDataType.VARCHAR_200);
			part.append("concat ( concat ( count( distinct COALESCE( ");
			part.append(char_col.generatePart());
			part.append(" , '#')) , concat( ");
			part.append(CURRENCY_SEPRATOR);
			part.append(", concat ( min( COALESCE( ");
			part.append(char_col.generatePart());
			part.append(" ,'#')),");
		} else {
			part.append("concat ( concat ( count( distinct ");
			part.append(char_col.generatePart());
			part.append(") , concat( ");
			part.append(CURRENCY_SEPRATOR);
			part.append(", concat ( min( ");
			part.append(char_col.generatePart());
			part.append("),");
		}
		part.append(CURRENCY_SEPRATOR);
		part.append(")) ), ");
		part.append(keyfigure_col.generatePart());
		part.append(")");
		part.append(" as ");
		// The alias is the key figure's raw name in quotes, so the combined value replaces the
		// plain key figure column in the result.
		part.append("\""+keyfigure_col.getName()+"\"");
		
		return part.resolveAndRelease();
	}
}
