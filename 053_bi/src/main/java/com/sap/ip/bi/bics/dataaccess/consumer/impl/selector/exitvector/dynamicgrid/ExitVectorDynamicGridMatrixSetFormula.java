/*
 * Adds formula support on top of the inherited set/get handling. For a TYPE_FORMULA entry, the
 * formula helper rewrites the text for the cell's position; the result is stored as a formula on
 * pivot cells and as plain text on other cells. Every other type goes to the inherited dispatch.
 * reset clears the two corner references that are passed to the helper.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid;

import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.tableinterface.ITableInterface;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.dynamicgrid.IExitVectorDynamicGridSettings;

public class ExitVectorDynamicGridMatrixSetFormula extends ExitVectorDynamicGridMatrixSetGet
{	
	/**
	 * Corner references handed to the formula helper with every formula; reset sets both to null.
	 */
	private ExitVectorDynamicGridMatrixSetFormulaHelper cellReferenceTopLeft;
	private ExitVectorDynamicGridMatrixSetFormulaHelper cellReferenceBottomRight;

	public ExitVectorDynamicGridMatrixSetFormula(GenericClientType client, IMxGridMatrix origin, int exitVectorIndex, ITableInterface tableInterface, IExitVectorDynamicGridSettings settings)
	{
		super(client, origin, exitVectorIndex, tableInterface, settings);
	}

	protected void reset()
	{
		super.reset();		
		cellReferenceTopLeft = null;
		cellReferenceBottomRight = null;
	}

	protected IMxGridCell setCellType(IMxGridCell cell, int x, int y, int type, int source, String parameterString, int parameterInt)
	{
		// Only TYPE_FORMULA is handled here, so every other type keeps the behaviour of the parent
		// classes.
		if (type == IExitVectorDynamicGridSettings.TYPE_FORMULA)
		{
			cell = setFormula(cell, x, y, parameterString);
		}
		else
		{
			cell = super.setCellType(cell, x, y, type, source, parameterString, parameterInt);
		}
		return cell;
	}

	private IMxGridCell setFormula(IMxGridCell cell, int x, int y, String parameterString)
	{
		String formula = parameterString;
		// The raw setting is rewritten for the cell at (x, y) using the two corner references
		// before it is stored.
		formula = ExitVectorDynamicGridMatrixSetFormulaHelper.getFormula(formula, x, y, cellReferenceTopLeft, cellReferenceBottomRight, 0, 0);

		if (cell instanceof IPivotCell)
		{
			IPivotCell pivotCell = (IPivotCell) cell;
			pivotCell.setFormula(formula);
		}
		else
		{
			// Non-pivot cells take the result through setValue as TYPE_TEXT, so it is kept as a
			// string with no attempt at number parsing.
			cell = setValue(cell, IExitVectorDynamicGridSettings.TYPE_TEXT, formula);
		}		
		return cell;
	}
}
