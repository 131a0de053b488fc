/*
 * Defines three fixed cell markers, each registered through PassiveType under its three-letter
 * code so lookup can find it.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.constants;

public class CellType extends PassiveType
{
	public static final CellType	PV_DATACELL					= new CellType("CDC");
	public static final CellType	PV_NEWLINE_DATACELL			= new CellType("NDC");
	public static final CellType	PV_NEWLINE_HEADERCELL		= new CellType("NHC");

	private CellType(String constant)
	{
		super(constant);
	}
}
