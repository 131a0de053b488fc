/*
 * Response structure holding static and selectable characteristics, variables, texts, and three
 * axes for rows, columns and free placement. It also carries the exception inherited from
 * WsResponse. Accessors store and return references unchanged, with no copying or checks. toString
 * lists the arrays and axes at a four-space indent.
 */
package com.sap.ip.bi.bics.remote.elements;

import com.sap.ip.bi.bics.remote.elements.resultset.WsAxis;
import com.sap.ip.bi.bics.remote.elements.variable.WsVariable;

/**
 * Super-structure which contains all relevant data for a visualization
 */
public class WsDesignTimeInfo extends WsResponse
{	
	private WsCharacteristic[] staticCharacteristics;
	private WsCharacteristic[] selectableCharacteristics;
	private WsVariable[] variables;

	private WsTexts texts;

	private WsAxis rowsAxis;
	private WsAxis columnsAxis;
	private WsAxis freeAxis;

	public WsAxis getRowsAxis()
	{
		return rowsAxis;
	}

	public void setRowsAxis(WsAxis rowsAxis)
	{
		this.rowsAxis = rowsAxis;
	}

	public WsAxis getColumnsAxis()
	{
		return columnsAxis;
	}

	public void setColumnsAxis(WsAxis columnsAxis)
	{
		this.columnsAxis = columnsAxis;
	}

	public WsAxis getFreeAxis()
	{
		return freeAxis;
	}

	public void setFreeAxis(WsAxis freeAxis)
	{
		this.freeAxis = freeAxis;
	}

	public WsTexts getTexts()
	{
		return texts;
	}

	public void setTexts(WsTexts texts)
	{
		this.texts = texts;
	}

	/**
	 * @return Returns the selectableCharacteristics.
	 */
	public WsCharacteristic[] getSelectableCharacteristics()
	{
		return selectableCharacteristics;
	}

	/**
	 * @return Returns the staticCharacteristics.
	 */
	public WsCharacteristic[] getStaticCharacteristics()
	{
		return staticCharacteristics;
	}

	/**
	 * @return Returns the variables.
	 */
	public WsVariable[] getVariables()
	{
		return variables;
	}

	/**
	 * @param selectableCharacteristics The selectableCharacteristics to set.
	 */
	public void setSelectableCharacteristics(WsCharacteristic[] selectableCharacteristics)
	{
		this.selectableCharacteristics = selectableCharacteristics;
	}

	/**
	 * @param staticCharacteristics The staticCharacteristics to set.
	 */
	public void setStaticCharacteristics(WsCharacteristic[] staticCharacteristics)
	{
		this.staticCharacteristics = staticCharacteristics;
	}

	/**
	 * @param variables The variables to set.
	 */
	public void setVariables(WsVariable[] variables)
	{
		this.variables = variables;
	}

	/**
	 * The delimiter "\n    " gives every array item the same four-space indent as the first, so
	 * two characteristics print on two indented lines. A null array prints as "null". texts is
	 * left out of this output, and the labels rowAxis and columnAxis differ from the field names.
	 */
	public String toString()
	{
		return "WsDesignTimeInfo:\n" + 
				"  selectableCharacteristics=\n" +
				"    " + ArrayToStringProvider.arrayToString(selectableCharacteristics, "\n    ") + "\n" +
				"  staticCharacteristics=\n" +
				"    " + ArrayToStringProvider.arrayToString(staticCharacteristics, "\n    ") + "\n" +
				"  variables=\n" +
				"    " + ArrayToStringProvider.arrayToString(variables, "\n    ") + "\n" +
				"  rowAxis=\n" +
				"    " + rowsAxis + "\n" + 
				"  columnAxis=\n" +
				"    " + columnsAxis + "\n" +
				"  freeAxis=\n" +
				"    " + freeAxis + "\n";
	}
}
