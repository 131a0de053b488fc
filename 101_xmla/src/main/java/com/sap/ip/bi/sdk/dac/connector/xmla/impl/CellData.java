/*
 * Turns the cells of an XMLA data set into a result-set table: callers hand over the cell property
 * types and the CellInfo children, setupCellsMetaData turns them into column metadata, and each
 * cell is appended as one Object row. The constructor lays out only the four fixed columns, with
 * Value typed OTHER. setupCellsMetaData must therefore run again after the types and CellInfo
 * children are recorded and before cells arrive, because addToDataArray pads to the width that
 * exists then. getCellsData wraps the rows on first use.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.impl.BIColumnMetaData;
import com.sap.ip.bi.sdk.dac.result.impl.BIResultSetData;
import com.sap.ip.bi.sdk.dac.result.impl.IBIColumnMetaData;
import com.sap.ip.bi.sdk.dac.result.impl.IBIResultSetData;

import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Collects the cells of an MDDataSet, one row per cell ordinal. A row holds
 * the value, its java.sql.Types code, the cell status and the formatted
 * value, then the other cell properties that CellInfo declares, in that
 * order.
 */
class CellData {

	private IBIConnectionInfo connectionInfo;
	/** Cell property element name to java.sql.Types code, from the CellData schema. */
	private HashMap cellTypes = new HashMap();
	/** The other cell properties of CellInfo: element name and column name each. */
	private ArrayList extraProperties = new ArrayList();
	private IBIColumnMetaData[] cellsMetaData = null;
	private ArrayList dataArrayList = new ArrayList();
	private IBIResultSetData cellsData = null;

	CellData(IBIConnectionInfo connectionInfo) {
		this.connectionInfo = connectionInfo;
		setupCellsMetaData();
	}

	/**
	 * Replaces the type map, which only affects columns built by the next setupCellsMetaData call;
	 * it must not be null at that point, since typeOf reads it.
	 */
	void setCellTypes(HashMap cellTypes) {
		this.cellTypes = cellTypes;
	}

	/**
	 * Records a child of CellInfo: Value and FmtValue have fixed columns,
	 * any other property gets a column of its name.
	 */
	void setupTempMetaData(String key, String keyName) {
		if (key.equals("Value") || key.equals("FmtValue"))
			return;
		extraProperties.add(new String[] { key, keyName != null ? keyName : key });
	}

	/** Builds the cell columns from what CellInfo declared. */
	void setupCellsMetaData() {
		// Example: with two recorded properties the array has 6 slots and the extras sit at 4 and
		// 5; a property recorded with a null column name is named by its element name.
		cellsMetaData = new IBIColumnMetaData[4 + extraProperties.size()];
		cellsMetaData[0] = new BIColumnMetaData(connectionInfo, typeOf("Value", Types.OTHER),
				IBICursorColumn.VALUE.toString());
		cellsMetaData[1] = new BIColumnMetaData(connectionInfo, Types.INTEGER, IBICursorColumn.DATATYPE.toString());
		cellsMetaData[2] = new BIColumnMetaData(connectionInfo, Types.JAVA_OBJECT, IBICursorColumn.STATUS.toString());
		cellsMetaData[3] = new BIColumnMetaData(connectionInfo, Types.VARCHAR,
				IBICursorColumn.FORMATTED_VALUE.toString());
		for (int i = 0; i < extraProperties.size(); i++) {
			String[] property = (String[]) extraProperties.get(i);
			cellsMetaData[4 + i] = new BIColumnMetaData(connectionInfo, typeOf(property[0], Types.VARCHAR),
					property[1]);
		}
	}

	private int typeOf(String key, int defaultType) {
		Integer type = (Integer) cellTypes.get(key);
		return type != null ? type.intValue() : defaultType;
	}

	IBIColumnMetaData[] getCellsMataData() {
		return cellsMetaData;
	}

	/** Adds the next cell, padded to the width of the columns. */
	void addToDataArray(Object[] cell) {
		// Shorter rows are padded with nulls, so 4 values become 6 with nulls at 4 and 5; longer
		// rows are kept whole.
		if (cell.length < cellsMetaData.length) {
			Object[] padded = new Object[cellsMetaData.length];
			System.arraycopy(cell, 0, padded, 0, cell.length);
			cell = padded;
		}
		dataArrayList.add(cell);
	}

	/** Makes the cells read so far the cell data. */
	void setupcellsData() {
		cellsData = new BIResultSetData(connectionInfo, dataArrayList);
	}

	IBIResultSetData getCellsData() {
		if (cellsData == null)
			setupcellsData();
		return cellsData;
	}
}
