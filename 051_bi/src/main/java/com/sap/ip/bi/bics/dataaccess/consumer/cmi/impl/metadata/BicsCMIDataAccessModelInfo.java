/*
 * Builds the CMI model info for a BICS selector by creating class infos by name and wiring
 * relations between them. The variable processor, data access, characteristic and member infos are
 * always created; the axis, result set and flat table infos are added only when the selector is
 * also an IQueryView. Per-column cell relations on the table row are not fixed here:
 * ensureResultSetFlatTableRowRelationCapacity adds them on demand, and the capacity field records
 * how many exist.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.metadata;

import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata.BaseModelClassInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.cmi.metadata.CMIModelType;

public class BicsCMIDataAccessModelInfo extends BicsCMIBaseInfo
{

	private static CMIModelType DATA_ACCESS_MODEL_TYPE = new CMIModelType("BI Consumer Services Data Access")
	{
	};

	private final ISelector bicsSelector;

	/**
	 * Set only in the IQueryView branch of the constructor; null otherwise.
	 */
	private BaseModelClassInfo resultSetFlatTableCell;
	private BaseModelClassInfo resultSetFlatTableRow;

	/**
	 * Counts the TableCellOfColumn_ relations already created on the row info, starting at 0; the
	 * next relation takes this value as its suffix.
	 */
	private int resultSetFlatTableRowColumnCapacity;


	/**
	 * Constructor
	 *
	 * @param bicsSelector the BICS selector instance
	 */
	public BicsCMIDataAccessModelInfo(ISelector bicsSelector)
	{
		// The locale comes from the selector's application, so a null selector fails here with a
		// NullPointerException. BicsCMIBaseInfo later creates its type broker with this locale.
		super("BicsDataAccess", new BicsCMIInfoFactory(), bicsSelector.getApplication().getLocale());

		this.bicsSelector = bicsSelector;
		// Each name here must match a branch of BicsCMIInfoFactory.createModelClassInfo, which
		// returns null for any name it does not list.
		BaseModelClassInfo variableProcessor = createModelClassInfo("VariableProcessor", bicsSelector);
		BaseModelClassInfo selector = createModelClassInfo("DataAccess", bicsSelector);
		BaseModelClassInfo characteristic = createModelClassInfo("Characteristic", bicsSelector);
		BaseModelClassInfo characteristicMember = createModelClassInfo("CharacteristicMember", bicsSelector);
		
		// The data access side has cardinality ONE; the variable processor is ZERO_TO_ONE, while
		// characteristics and members below are MANY.
		selector.createRelation(variableProcessor,
				"VariableProcessor", "DataAccess",
				CMICardinality.CARDINALITY_ONE, true, true,
				"VariableProcessor", CMICardinality.CARDINALITY_ZERO_TO_ONE,
				true, false, bicsSelector);
		
		selector.createRelation(characteristic,
				"Characteristics", "DataAccess",
				CMICardinality.CARDINALITY_ONE, true, true,
				"Characteristics", CMICardinality.CARDINALITY_MANY,
				true, false, bicsSelector);

		characteristic.createRelation(characteristicMember,
				"Members", "Characteristic",
				CMICardinality.CARDINALITY_ONE, true, true,
				"Members", CMICardinality.CARDINALITY_MANY,
				true, false, bicsSelector);

		/* QueryView class infos */
		if (bicsSelector instanceof IQueryView)
		{
			// These names differ from the Java class names: the factory maps
			// ResultSetTableRowColumnDescription to the column description info and
			// ResultSetTableRow to the row info.
			BaseModelClassInfo axis = createModelClassInfo("Axis", bicsSelector);
			BaseModelClassInfo resultSet = createModelClassInfo("ResultSet", bicsSelector);
			BaseModelClassInfo resultSetFlatTable = createModelClassInfo("ResultSetFlatTable", bicsSelector);
			BaseModelClassInfo resultSetFlatTableColumnDescription = createModelClassInfo("ResultSetTableRowColumnDescription", bicsSelector);
			resultSetFlatTableCell = createModelClassInfo("ResultSetFlatTableCell", bicsSelector);
			resultSetFlatTableRow = createModelClassInfo("ResultSetTableRow", bicsSelector);

			// Three separately named relations point to the same axis class info, one each for
			// rows, columns and free axis, each with cardinality ONE.
			selector.createRelation(axis,
					"RowsAxis", "DataAccess",
					CMICardinality.CARDINALITY_ONE, true, true,
					"RowsAxis", CMICardinality.CARDINALITY_ONE,
					true, false, bicsSelector);
			selector.createRelation(axis,
					"ColumnsAxis", "DataAccess",
					CMICardinality.CARDINALITY_ONE, true, true,
					"ColumnsAxis", CMICardinality.CARDINALITY_ONE,
					true, false, bicsSelector);
			selector.createRelation(axis,
					"FreeAxis", "DataAccess",
					CMICardinality.CARDINALITY_ONE, true, true,
					"FreeAxis", CMICardinality.CARDINALITY_ONE,
					true, false, bicsSelector);

			// Reuses the characteristic class info created above, so the axes and the data access
			// lead to the same characteristic type.
			axis.createRelation(characteristic,
					"Characteristics", "DataAccess",
					CMICardinality.CARDINALITY_ONE, false, false,
					"Characteristics", CMICardinality.CARDINALITY_MANY,
					true, false, bicsSelector);

			selector.createRelation(resultSetFlatTable,
					"ResultSetFlatTable", "DataAccess",
					CMICardinality.CARDINALITY_ONE, true, true,
					"ResultSetFlatTable", CMICardinality.CARDINALITY_ZERO_TO_ONE,
					true, false, bicsSelector);

			resultSetFlatTable.createRelation(resultSetFlatTableColumnDescription,
					"ColumnsCatalog", "ResultSetTableRowColumnDescription",
					CMICardinality.CARDINALITY_ONE, false, false,
					"ColumnsCatalog", CMICardinality.CARDINALITY_MANY,
					true, false, bicsSelector);

			resultSetFlatTable.createRelation(resultSetFlatTableCell,
					"TableCells", "ResultSetFlatTableCell",
					CMICardinality.CARDINALITY_ONE, false, false,
					"TableCells", CMICardinality.CARDINALITY_MANY,
					true, false, bicsSelector);
			resultSetFlatTable.createRelation(resultSetFlatTableRow,
					"TableRows", "ResultSetTableRow",
					CMICardinality.CARDINALITY_ONE, false, false,
					"TableRows", CMICardinality.CARDINALITY_MANY,
					true, false, bicsSelector);
			// TableRows and TableRootRows both target the same row info under different relation
			// names.
			resultSetFlatTable.createRelation(resultSetFlatTableRow,
					"TableRootRows", "ResultSetTableRow",
					CMICardinality.CARDINALITY_ONE, false, false,
					"TableRootRows", CMICardinality.CARDINALITY_MANY,
					true, false, bicsSelector);
			
			
			resultSetFlatTableCell.createRelation(resultSetFlatTableColumnDescription,
					"ColumnDescription", "ResultSetFlatTableCell",
					CMICardinality.CARDINALITY_MANY, false, false,
					"ColumnDescription", CMICardinality.CARDINALITY_ONE,
					false, false, bicsSelector);

			// A self-relation from row to row that gives each row MANY child rows.
			resultSetFlatTableRow.createRelation(resultSetFlatTableRow,
					"TableRowChildren", "ResultSetFlatTableCell",
					CMICardinality.CARDINALITY_ONE, false, false,
					"TableRowChildren", CMICardinality.CARDINALITY_MANY,
					false, false, bicsSelector);

			selector.createRelation(resultSet,
					"ResultSet", "DataAccess",
					CMICardinality.CARDINALITY_ONE, true, true,
					"ResultSet", CMICardinality.CARDINALITY_ZERO_TO_ONE,
					true, false, bicsSelector);
		}
	}

	@Override
	public CMIModelType getModelType()
	{
		return DATA_ACCESS_MODEL_TYPE;
	}


	/**
	 * Creates a TableCellOfColumn_N relation from the row info to the cell info for each N from
	 * the current capacity up to columnCount minus one. For example, capacity 2 and columnCount 5
	 * adds _2, _3 and _4 and leaves the capacity at 5. A columnCount at or below the capacity,
	 * including zero or a negative value, adds nothing. When relations are needed, the selector
	 * must have been an IQueryView, because otherwise the row and cell infos are null.
	 */
	public void ensureResultSetFlatTableRowRelationCapacity(int columnCount)
	{
		while (resultSetFlatTableRowColumnCapacity < columnCount)
		{
			resultSetFlatTableRow.createRelation(resultSetFlatTableCell,
					"TableCellOfColumn_" + resultSetFlatTableRowColumnCapacity, "ResultSetTableRow",
					CMICardinality.CARDINALITY_MANY, false, false,
					"TableCellOfColumn_" + resultSetFlatTableRowColumnCapacity, CMICardinality.CARDINALITY_ZERO_TO_ONE,
					false, false, bicsSelector);

			resultSetFlatTableRowColumnCapacity++;
		}
	}

}
