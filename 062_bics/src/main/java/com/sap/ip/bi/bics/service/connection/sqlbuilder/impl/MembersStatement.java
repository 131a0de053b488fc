/*
 * Builds a SELECT DISTINCT of a characteristic's key column, plus its text column when that
 * differs, from the given description object, ordered by key.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.impl;

import com.sap.ip.bi.bics.service.connection.sqlbuilder.IMembersStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn;

public class MembersStatement 
	extends SqlSelectStatement
	implements IMembersStatement {

	private final String charName;
	private final String text;
	private final String descObject;

	public MembersStatement(final String charName, final String text, final String descObject) {
		super();
		this.charName	= charName;
		this.text		= text;
		this.descObject	= descObject;
		
		setup();
	}
	
	@Override
	protected void setup() {
		super.setDistinct(true);
		setFrom(descObject);
		final ISqlColumn column = addColumn(charName);
		// When text and key are the same name the column is selected only once.
		if(!text.equals(charName)) {
			addColumn(text);
		}
		addOrderBy(column);
	}
}
