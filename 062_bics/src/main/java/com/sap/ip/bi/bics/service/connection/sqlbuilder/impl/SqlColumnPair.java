/*
 * Renders an equality between two columns as "left = right". Both sides must be set before
 * generatePart is called.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.impl;

import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn;

public class SqlColumnPair extends SqlStatementPart {

	private ISqlColumn leftPart;
	private ISqlColumn rightPart;
	
	@Override
	public String generatePart() {
		return getLeftPart().generatePart() + " = " + getRightPart().generatePart();
	}

	public void setLeftPart(final ISqlColumn leftPart) {
		this.leftPart = leftPart;
	}

	public ISqlColumn getLeftPart() {
		return leftPart;
	}

	public void setRightPart(final ISqlColumn rightPart) {
		this.rightPart = rightPart;
	}

	public ISqlColumn getRightPart() {
		return rightPart;
	}

}
