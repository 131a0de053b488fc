/*
 * A data section variant that sets no row or column count of its own and serves no cells: every
 * call to getCell throws UnsupportedOperationException, so callers must not request cells from it.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.data.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCellFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.ISection_II_III;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;

public class Section_IV_NewLines extends Section_IV {

	public Section_IV_NewLines(GenericClientType client, IApplication app, ISection_II_III rowInfo, ISection_II_III columnInfo,
			IResultSet resultSet, boolean hasDocuments, IPivotCellFactory cellFactory) {
		
		super(client, app, rowInfo, columnInfo, resultSet, hasDocuments, cellFactory);
	}

	/**
	 * Any coordinate, valid or not, ends in the exception, and nothing is read from the result
	 * set.
	 */
	@Override
	public IMxGridCell getCell(int x, int y) {
		throw new UnsupportedOperationException();
	}
}
