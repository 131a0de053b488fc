/*
 * Fixed tree of pivot cell kinds in which each constant names its parent, so callers can test a
 * cell against a whole branch instead of one kind. isTypeOf starts at a constant and walks up
 * through its parents, comparing by identity. Each constant also carries a code and a two-letter
 * signature. CELL is the root, with REAL_CELL and ANCHOR_CELL under it, CONTENT and SELECT under
 * REAL_CELL, and HEAD_AREA and DATA under CONTENT.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell;

public class PivotCellType
{
	private final String		m_constant;
	private final String		m_twoCharSignature;
	private final PivotCellType	m_parent;

	/**
	 * Static fields are initialized in textual order, so each parent must be declared above its
	 * children; a child placed above its parent would receive null and its chain would end there.
	 */
	public static final PivotCellType	CELL				= new PivotCellType("CELL", "CE", null);
	public static final PivotCellType	REAL_CELL			= new PivotCellType(
																			"REAL_CELL",
																			"RC",
																			CELL);
	public static final PivotCellType	ANCHOR_CELL			= new PivotCellType(
																			"ANCHOR_CELL",
																			"AC",
																			CELL);
	public static final PivotCellType	CONTENT				= new PivotCellType(
																			"CONTENT",
																			"CO",
																			REAL_CELL);
	public static final PivotCellType	SELECT				= new PivotCellType(
																			"SELECT",
																			"SL",
																			REAL_CELL);
	public static final PivotCellType	HEAD_AREA			= new PivotCellType(
																			"HEAD_AREA",
																			"HA",
																			CONTENT);
	public static final PivotCellType	TITLE				= new PivotCellType(
																			"TITLE",
																			"TI",
																			HEAD_AREA);
	public static final PivotCellType	TWIN				= new PivotCellType(
																			"TWIN",
																			"TW",
																			TITLE);
	public static final PivotCellType	HEADER				= new PivotCellType(
																			"HEADER",
																			"HD",
																			HEAD_AREA);
	public static final PivotCellType	HIERARCHY			= new PivotCellType(
																			"HIERARCHY",
																			"HI",
																			HEADER);
	public static final PivotCellType	SCALING				= new PivotCellType(
																			"SCALING",
																			"SC",
																			HEADER);
	public static final PivotCellType	SELECT_ROWS			= new PivotCellType(
																			"SELECT_ROWS",
																			"SR",
																			SELECT);
	public static final PivotCellType	SELECT_COLUMNS		= new PivotCellType(
																			"SELECT_COLUMNS",
																			"SO",
																			SELECT);
	public static final PivotCellType	DATA				= new PivotCellType(
																			"DATA",
																			"DA",
																			CONTENT);

	private PivotCellType(String constant, String signature, PivotCellType parent)
	{
		m_constant = constant;
		m_twoCharSignature = signature;
		m_parent = parent;
	}

	@Override
	public String toString()
	{
		return m_constant;
	}

	/**
	 * Example: TWIN.isTypeOf(HEAD_AREA) visits TWIN, TITLE, HEAD_AREA and returns true, while
	 * HEAD_AREA.isTypeOf(TWIN) climbs to CELL and returns false; a null argument never matches, so
	 * the walk ends in false.
	 */
	public boolean isTypeOf(PivotCellType type)
	{
		if (type == this)
		{
			return true;
		}
		if (m_parent != null)
		{
			return m_parent.isTypeOf(type);
		}
		return false;
	}

	public String getTwoCharSignature()
	{
		return m_twoCharSignature;
	}

}
