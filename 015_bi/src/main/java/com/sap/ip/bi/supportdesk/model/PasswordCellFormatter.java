/*
 * Cell formatter that shows every cell as six asterisks, whatever its value.
 */
package com.sap.ip.bi.supportdesk.model;

public class PasswordCellFormatter implements ICellFormatter
{
	
	public String getFormattedString(Object cellObject)
	{
		return "******";
	}
}
