/*
 * Gives named access to the member fields of an RFC table or a single structure. Each field
 * accessor is created once from its field name and then reused for every row read. Methods taking
 * a structure read that structure. The no-argument methods read the current row of the wrapped
 * table, chosen with setRow.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFieldAccessor;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;

public class MemberAccessor
{
	/**
	 * setRow and the no-argument getters need the table constructor; with the structure
	 * constructor getTable returns null.
	 */
	private IRfcTable m_table;

	private final IRfcFieldAccessor memberId;
	private final IRfcFieldAccessor parentId;
	private final IRfcFieldAccessor nodeTypeId;
	private final IRfcFieldAccessor level;
	private final IRfcFieldAccessor presentationIndexFrom;
	private final IRfcFieldAccessor presentationIndexTo;

	public MemberAccessor(IRfcTable table)
	{
		// The table is first used as a structure to resolve the field accessors, then kept for
		// row-based reads.
		this((IRfcStructure) table);

		m_table = table;
	}

	/**
	 * Resolves the six field accessors by name, so the fields must exist in the structure's type.
	 */
	public MemberAccessor(IRfcStructure table)
	{
		memberId = table.createFieldAccessor("MEMBER_ID");
		parentId = table.createFieldAccessor("NODE_PARENT_ID");
		nodeTypeId = table.createFieldAccessor("NODE_TYPE_ID");
		level = table.createFieldAccessor("LEVEL");
		presentationIndexFrom = table.createFieldAccessor("PRESENTATION_INDEX_FROM");
		presentationIndexTo = table.createFieldAccessor("PRESENTATION_INDEX_TO");
	}

	public IRfcTable getTable()
	{
		return m_table;
	}

	public void setRow(int in_row)
	{
		m_table.setRow(in_row);
	}

	public int getMemberId(IRfcStructure structure)
	{
		return structure.getInt(memberId);
	}

	public int getMemberId()
	{
		return m_table.getInt(memberId);
	}

	public int getParentMemberId(IRfcStructure structure)
	{
		return structure.getInt(parentId);
	}

	public int getParentMemberId()
	{
		return m_table.getInt(parentId);
	}

	public int getNodeTypeId(IRfcStructure structure)
	{
		return structure.getInt(nodeTypeId);
	}

	public int getNodeTypeId()
	{
		return m_table.getInt(nodeTypeId);
	}

	/**
	 * LEVEL is stored one-based: a stored 1 comes back as 0 and a stored 3 as 2.
	 */
	public int getLevel(IRfcStructure structure)
	{
		//We want a zero-based level
		return structure.getInt(level) - 1;
	}

	public int getLevel()
	{
		//We want a zero-based level
		return m_table.getInt(level) - 1;
	}

	public int getPresentationIndexFrom(IRfcStructure structure)
	{
		return structure.getInt(presentationIndexFrom);
	}

	public int getPresentationIndexFrom()
	{
		return m_table.getInt(presentationIndexFrom);
	}

	public int getPresentationIndexTo(IRfcStructure structure)
	{
		return structure.getInt(presentationIndexTo);
	}

	public int getPresentationIndexTo()
	{
		return m_table.getInt(presentationIndexTo);
	}
}
