package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.section.data;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCellFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.ISection_II_III;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;

/**
 * Data section that does not support access to single cells.
 */
public class Section_IV_NewLines extends Section_IV {

	/**
	 * Constructor
	 * 
	 * @param genericClientType
	 * @param application
	 * @param section_II
	 * @param section_III
	 * @param resultSet
	 * @param hasDocuments
	 * @param cellFactory
	 */
	public Section_IV_NewLines(GenericClientType genericClientType, IApplication application, ISection_II_III section_II,
			ISection_II_III section_III, IResultSet resultSet, boolean hasDocuments, IPivotCellFactory cellFactory) {
		// Row and column counts are left as the superclass sets them.
		super(genericClientType, application, section_II, section_III, resultSet, hasDocuments, cellFactory);
	}

	/**
	 * Cells of this section cannot be read by coordinates. Every call throws
	 * UnsupportedOperationException, whatever x and y are.
	 */
	@Override
	public IMxGridCell getCell(int x, int y) {
		throw new UnsupportedOperationException();
	}

}
