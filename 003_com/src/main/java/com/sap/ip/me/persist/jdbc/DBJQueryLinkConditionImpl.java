package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.meta.LinkDescriptor;
import com.sap.ip.me.api.persist.meta.MultiplicityType;
import com.sap.ip.me.utils.MeStringBuffer;

/**
 * Condition implementing a link.
 */
class DBJQueryLinkConditionImpl extends DBJQueryConditionImpl {
	/** link to specify condition on */
	private final DBJQueryLinkAttributeImpl link;

	/** Creates a link condition on this attribute */
	DBJQueryLinkConditionImpl(DBJQueryLinkAttributeImpl link) {
		this.link = link;
	}

	/** Reads link from objects */
	void extractMetadata(DBJQueryImpl query) {
		LinkDescriptor link = this.link.getLinkDesc();
		// Both the link target class and the source class are added to FROM, so the join only
		// refers to tables in the query.
		query.appendTable(link.getClasstype());
		query.appendTable(this.link.getClassDesc().getClasstype());
	}

	/** Prints condition to SQL */
	MeStringBuffer toSQL(
		MeStringBuffer buffer,
		DBJQueryParameterSetImpl params,
		DBTableMap tableMap)
		throws PersistenceException {

		// print link condition; in SINGLE-case the link column of the source table
		// is joined, otherwise the join goes through the link table
		LinkDescriptor link = this.link.getLinkDesc();
		DBClassDescriptorImpl source =
			(DBClassDescriptorImpl) this.link.getClassDesc();
		String srcTabName = tableMap.getTablename(source);
		String srcKeyName =
			((DBAttributeDescriptorImpl) source.getKeyAttributeDescriptor())
				.getColumnName();
		String dstTabName = tableMap.getTablename(link.getClasstype());
		String dstKeyName =
			((DBAttributeDescriptorImpl) tableMap
				.getClassDescriptor(link.getClasstype())
				.getKeyAttributeDescriptor())
				.getColumnName();
		int linkPos = source.getLinkPosition(link.getName());

		// For SINGLE, the source row holds the target key in a column named "link" plus the
		// position. Position 2 gives "src.link2 = dst.key".
		if (link.getMultiplicity() == MultiplicityType.SINGLE) {
			buffer
				.append(tableMap.getTablename(source))
				.append(".link")
				.append(linkPos)
				.append(" = ")
				.append(dstTabName)
				.append('.')
				.append(dstKeyName);
		} else {
			// Otherwise the link table maps the source key (pkey) to the target key (fkey).
			String linkTable = tableMap.getLinkTablename();
			buffer
				.append(srcTabName)
				.append('.')
				.append(srcKeyName)
				.append(" = ")
				.append(linkTable)
				.append(".pkey AND ")
				.append(dstTabName)
				.append('.')
				.append(dstKeyName)
				.append(" = ")
				.append(linkTable)
				.append(".fkey");
		}
		return buffer;
	}

	/** Prints all things for condition concerning the oder of the query */
	boolean toSQLOrder(
		MeStringBuffer buffer,
		boolean hasOrder,
		DBTableMap tableMap) {
		return hasOrder;
	}

	/** Adds the link table to the FROM clause once, if a vector link needs it */
	boolean toSQLFrom(
		MeStringBuffer buffer,
		DBTableMap tableMap,
		boolean hasBigLink) {

		// hasBigLink is threaded through all conditions, so the link table is appended at most
		// once even with several vector links.
		if (link.getLinkDesc().getMultiplicity() == MultiplicityType.MULTIPLE_VECTOR
			&& !hasBigLink) {

			String linkTable = tableMap.getLinkTablename();
			buffer.append(',').append(linkTable);
			hasBigLink = true;
		}
		return hasBigLink;
	}
}
