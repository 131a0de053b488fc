package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFieldAccessor;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RsbolConverter;

/**
 * Reads presentation rows of an RFC table or structure through field accessors created once per
 * field name. The presentation code is mapped to a Presentation value by RsbolConverter, and the
 * CONTINUE flag is read as a boolean. The no-argument methods use the row picked with setRow on
 * the wrapped table.
 */
public class MemberPresentationAccessor
{
	/**
	 * Null when built from a plain structure, so setRow and the no-argument getters then need the
	 * table constructor instead.
	 */
	private IRfcTable m_table;

	private final IRfcFieldAccessor presentation;
	private final IRfcFieldAccessor attributeId;
	private final IRfcFieldAccessor continueRow;
	private final IRfcFieldAccessor value;

	public MemberPresentationAccessor(IRfcTable table)
	{
		// The table is first used as a structure to resolve the field accessors, then kept for
		// row-based reads.
		this((IRfcStructure) table);
		m_table = table;
	}

	public MemberPresentationAccessor(IRfcStructure structure)
	{
		this.presentation = structure.createFieldAccessor("PRESENTATION");
		this.attributeId = structure.createFieldAccessor("ATTRIBUTE_ID");
		this.continueRow = structure.createFieldAccessor("CONTINUE");
		this.value = structure.createFieldAccessor("VALUE");
	}

	public IRfcTable getTable()
	{
		return m_table;
	}

	public void setRow(int in_row)
	{
		m_table.setRow(in_row);
	}

	/**
	 * The raw integer field is translated by RsbolConverter, which holds the mapping rules.
	 */
	public Presentation getPresentation(IRfcStructure structure)
	{
		return RsbolConverter.PresentationRsbolToBics(structure.getInt(presentation));
	}

	public Presentation getPresentation()
	{
		return RsbolConverter.PresentationRsbolToBics(m_table.getInt(presentation));
	}

	public int getAttributeId(IRfcStructure structure)
	{
		return structure.getInt(attributeId);
	}

	public int getAttributeId()
	{
		return m_table.getInt(attributeId);
	}

	/**
	 * Reads the CONTINUE field as a flag rather than as text.
	 */
	public boolean getContinueValue(IRfcStructure structure)
	{
		return structure.getBoolean(continueRow);
	}

	public boolean getContinueValue()
	{
		return m_table.getBoolean(continueRow);
	}

	public String getValue(IRfcStructure structure)
	{
		return structure.getString(value);
	}

	public String getValue()
	{
		return m_table.getString(value);
	}
}
