/*
 * Serializable holder of what limits a data call: filters, filled variables, the characteristics
 * whose members the dynamic and static filters need, the variable inputs, the pivot table page
 * size, and the rows and columns axes. Every field is a plain reference, set and read through
 * matching accessors with no checks, so any of them may be null. Getters hand back the stored
 * arrays themselves, so the caller and this object share them. toString prints each part under its
 * own label.
 */
package com.sap.ip.bi.bics.remote.elements;

import com.sap.ip.bi.bics.remote.elements.filter.WsFilter;
import com.sap.ip.bi.bics.remote.elements.resultset.WsAxis;
import com.sap.ip.bi.bics.remote.elements.resultset.WsPtPageSize;
import com.sap.ip.bi.bics.remote.elements.variable.WsVariableFilled;
import com.sap.ip.bi.bics.remote.elements.variable.WsVariableInput;

import java.io.Serializable;

public class WsDataRestriction implements Serializable
{
	private WsFilter[] filter;
	private WsVariableFilled[] variables;
	
	/**
	 * Each entry can carry its own member limit and property keys, as WsCharacteristicInput
	 * defines.
	 */
	private WsCharacteristicInput[] members4DynamicFilter;
	private WsCharacteristicInput[] members4StaticFilter;
	private WsVariableInput[] members4Variables;

	private WsPtPageSize pivotTablePageSize;

	private WsAxis rowsAxis;
	private WsAxis columnsAxis;

	public WsPtPageSize getPivotTablePageSize()
	{
		return pivotTablePageSize;
	}

	/**
	 * The parameter name differs from the field, but this sets the same value that
	 * getPivotTablePageSize returns and that toString prints under the label pivotTableSize.
	 */
	public void setPivotTablePageSize(WsPtPageSize pivotTableSize)
	{
		this.pivotTablePageSize = pivotTableSize;
	}

	/**
	 * @return Returns the filter.
	 */
	public WsFilter[] getFilter()
	{
		return filter;
	}
	/**
	 * @return Returns the members4DynamicFilter.
	 */
	public WsCharacteristicInput[] getMembers4DynamicFilter()
	{
		return members4DynamicFilter;
	}

	/**
	 * @return Returns the members4StaticFilter.
	 */
	public WsCharacteristicInput[] getMembers4StaticFilter()
	{
		return members4StaticFilter;
	}

	/**
	 * @return Returns the members4Variables.
	 */
	public WsVariableInput[] getMembers4Variables()
	{
		return members4Variables;
	}

	/**
	 * @return Returns the variables.
	 */
	public WsVariableFilled[] getVariables()
	{
		return variables;
	}

	/**
	 * @param filter The filter to set.
	 */
	public void setFilter(WsFilter[] filter)
	{
		this.filter = filter;
	}

	/**
	 * @param members4DynamicFilter The members4DynamicFilter to set.
	 */
	public void setMembers4DynamicFilter(WsCharacteristicInput[] members4DynamicFilter)
	{
		this.members4DynamicFilter = members4DynamicFilter;
	}

	/**
	 * @param members4StaticFilter The members4StaticFilter to set.
	 */
	public void setMembers4StaticFilter(WsCharacteristicInput[] members4StaticFilter)
	{
		this.members4StaticFilter = members4StaticFilter;
	}

	/**
	 * @param members4Variables The members4Variables to set.
	 */
	public void setMembers4Variables(WsVariableInput[] members4Variables)
	{
		this.members4Variables = members4Variables;
	}

	/**
	 * @param variables The variables to set.
	 */
	public void setVariables(WsVariableFilled[] variables)
	{
		this.variables = variables;
	}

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
	
	public String toString ()
	{
		// Arrays are joined with a bare newline, so only the first item of each list gets the
		// 21-space indent. With two filters the second starts at column zero. A null array prints
		// as "null", and an empty array leaves an indented blank line.
		return 
			"WsDataRestriction: " + 
			"filter[]=\n                     " + ArrayToStringProvider.arrayToString (filter, "\n") + "\n" +
			"                   " + "variables[]=\n" +
			"                     " + ArrayToStringProvider.arrayToString (variables, "\n") + "\n" + 
			"                   " + "members4DynamicFilter[]=\n" +
			"                     " + ArrayToStringProvider.arrayToString (members4DynamicFilter, "\n") + "\n" + 
			"                   " + "members4StaticFilter[]=\n" +
			"                     " + ArrayToStringProvider.arrayToString (members4StaticFilter, "\n") + "\n" + 
			"                   " + "members4Variables[]=\n" +
			"                     " + ArrayToStringProvider.arrayToString (members4Variables, "\n") + "\n" + 
			"                   " + "pivotTableSize=\n" +
			"                     " + pivotTablePageSize + "\n" +
			"                   " + "rowsAxis=\n" + 
			"                     " + rowsAxis + "\n" +
			"                   " + "columnsAxis=\n" +
			"                     " + columnsAxis + "\n";
	}
}
