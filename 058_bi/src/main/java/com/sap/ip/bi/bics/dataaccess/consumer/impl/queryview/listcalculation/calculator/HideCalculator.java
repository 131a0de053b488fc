/*
 * Hides a cell. The list-based methods keep no state, and the three-argument compute returns a
 * NO_PRESENTATION value instead. If the focus element of either the columns band or the rows band
 * is EXPANDED, the cell is also flagged as a list calculation result.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator;

import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.IListCalculationValueFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculationBand;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculationValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsDataCellBase;

public class HideCalculator implements IResultValueCalculator
{
	private final IListCalculationValueFactory valueFactory;

	/**
	 * The nonZero flag has no effect here.
	 */
	public HideCalculator(IListCalculationValueFactory valueFactory, boolean nonZero)
	{
		this.valueFactory = valueFactory;
	}

	@Override
	public void reset()
	{
	}

	@Override
	public boolean addDataCell(IRsDataCellBase dataCell)
	{
		// Returns false for every cell, and compute() returns null; the only result comes from the
		// three-argument compute.
		return false;
	}

	@Override
	public ListCalculationValue compute()
	{
		return null;
	}

	public ListCalculationValue compute(IRsDataCellBase dataCell, ListCalculationBand columnsBand, ListCalculationBand rowsBand)
	{

		// Either band may lack a focus element, and a null focus element counts as not expanded.
		if ((columnsBand.focusElement != null && columnsBand.focusElement.getDrillState() == Hierarchy.DrillState.EXPANDED) || (rowsBand.focusElement != null && rowsBand.focusElement.getDrillState() == Hierarchy.DrillState.EXPANDED))
		{
			// expanded focus element: mark the cell as list calculation result
			dataCell.setListCalculationResult(true);
		}

		return valueFactory.createValue(ResultSet.ValueException.NO_PRESENTATION, true);
	}
}
