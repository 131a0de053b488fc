package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.persist.query.JQueryAttribute;
import com.sap.ip.me.api.persist.query.JQuerySortOrder;
import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.SQLException;

/**
 * DBJQuerySortOrder implementation used during query building.
 * 
 */
class DBJQuerySortOrderImpl implements JQuerySortOrder {
	/**
	 * Exactly one of orders and attr is set, depending on the constructor.
	 */
	private final DBJQueryAttributeImpl attr;
	private final boolean ascending;
	private final JQuerySortOrder[] orders;

	/**
	 * Construct an object already holding all the orders.
	 * @param orders Array of <b>collected</b> orders.
	 */
	DBJQuerySortOrderImpl(JQuerySortOrder[] orders) {
		this.orders = orders;
		// ascending has no meaning for a composite order.
		ascending = false;
		attr = null;
	}

	/**
	 * Construct object referencing a single attribute.
	 * @param attr
	 * @param ascending
	 */
	DBJQuerySortOrderImpl(JQueryAttribute attr, boolean ascending) {
		orders = null;
		this.ascending = ascending;
		this.attr = (DBJQueryAttributeImpl) attr;
	}

	/**
	 * Emit the code to order by this order
	 * @param buf buffer used to build the SQL
	 * @param tableMap mapping of class descriptors to table names
	 * @return modified buffer to chain calls more easily
	 * @throws SQLException
	 */
	MeStringBuffer toSQL(MeStringBuffer buf, DBTableMap tableMap) throws SQLException {
		// A composite emits its members comma-separated, for example "A, B DESC". Every member
		// must be a DBJQuerySortOrderImpl.
		if (orders != null) {
			for (int i = 0; i < orders.length; i++) {
				if (i > 0)
					buf.append(", ");
				((DBJQuerySortOrderImpl) orders[i]).toSQL(buf, tableMap);
			}
		} else {
			attr.toSQL(buf, tableMap, false);
			// Ascending is the SQL default, so only descending adds a keyword.
			if (!ascending)
				buf.append(" DESC");
		}
		return buf;
	}

}
