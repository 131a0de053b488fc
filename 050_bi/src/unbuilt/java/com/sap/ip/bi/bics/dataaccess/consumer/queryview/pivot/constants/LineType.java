/*
 * Fixed set of line kinds registered through PassiveType by code, each also carrying a byte value,
 * from 0 for UNDEFINED to 3 for SELECTION.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.constants;

public class LineType extends PassiveType
{
	public static final LineType	UNDEFINED		= new LineType("LUD", (byte) 0);
	public static final LineType	ROW_TUPLE		= new LineType("LRT", (byte) 1);
	public static final LineType	COLUMN_TUPLE	= new LineType("LCT", (byte) 2);
	public static final LineType	SELECTION		= new LineType("LSE", (byte) 3);

	private final byte				m_value;

	private LineType(String constant, byte value)
	{
		super(constant);
		m_value = value;
	}

	public byte getValue()
	{
		return m_value;
	}
}
