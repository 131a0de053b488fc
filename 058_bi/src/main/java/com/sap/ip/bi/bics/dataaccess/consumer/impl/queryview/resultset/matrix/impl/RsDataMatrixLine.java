/*
 * Holds the cells, level and tuple of one inserted axis line; the cell array has a fixed length
 * and the constructor leaves the tuple null.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTuple;

class RsDataMatrixLine {

	IRsDataCellInternal[] m_cells;
	int m_level;
	RsAxisTuple m_tuple;

	RsDataMatrixLine(int cellCount, int level) {
		m_cells = new IRsDataCellInternal[cellCount];
		m_level = level;
	}

}
