package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.constants;

/**
 * Constants for pivot cell kinds. Each code goes into the lookup map shared by all passive types,
 * so a code must not match one used by another type.
 */
public class CellType extends PassiveType {

	//################################################
	//###### C o n s t a n t s ######
	//################################################

	public static final CellType PV_DATACELL = new CellType("CDC");
	public static final CellType PV_NEWLINE_DATACELL = new CellType("NDC");
	public static final CellType PV_NEWLINE_HEADERCELL = new CellType("NHC");
	public static final CellType PV_EXITVECTOR_CELL = new CellType("EVC");

	//################################################
	//###### C o n s t r u c t o r ######
	//################################################

	private CellType(String value) {
		// Reusing a code already registered by any passive type throws IllegalArgumentException.
		super(value);
	}
}
