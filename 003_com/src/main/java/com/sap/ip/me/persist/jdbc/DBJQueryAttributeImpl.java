/*
 * Query attribute tied to one class descriptor and one attribute descriptor, with an optional
 * caller tag and aggregation operator. toSQL renders it as "table.column", either wrapped in the
 * aggregator name or passed to the descriptor's uppercase helper. getTableName resolves the table
 * through the DBTableMap and, when the map has no entry, asks the runtime's table manager to
 * create the table for the current conversion id. makeAggregate returns a new attribute and leaves
 * this one unchanged.
 */
package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.query.AggregationOperatorType;
import com.sap.ip.me.api.persist.query.JQueryAttribute;
import com.sap.ip.me.spi.persist.IPersistenceRuntime;
import com.sap.ip.me.utils.MeStringBuffer;

class DBJQueryAttributeImpl implements JQueryAttribute {

	private final ClassDescriptor cdesc;
	private final DBAttributeDescriptorImpl attr;
	private final Object tag;

	private AggregationOperatorType aggreg;

	/**
	 * Static scratch buffer used by every toSQL call to build the qualified column name; each call
	 * clears it first.
	 */
	private static final MeStringBuffer temp = new MeStringBuffer();

	DBJQueryAttributeImpl(ClassDescriptor cdesc, AttributeDescriptor attr, Object tag) {
		this.cdesc = cdesc;
		this.attr = (DBAttributeDescriptorImpl) attr;
		this.tag = tag;
		aggreg = null;
	}

	public Object getTag() {
		return tag;
	}

	public AggregationOperatorType getAggregator() {
		return aggreg;
	}

	public AttributeDescriptor getAttributeDescriptor() {
		return attr;
	}

	public ClassDescriptor getClassDescriptor() {
		return cdesc;
	}

	/**
	 * Looks the name up by class type; on a miss it calls the table manager with the static
	 * current conversion id and the DB manager, then looks it up once more and returns whatever
	 * that second lookup yields.
	 */
	String getTableName(DBTableMap tableMap) {
		String name = getSQLTable(tableMap, cdesc.getClasstype());
		if (name == null) {
			IPersistenceRuntimeImpl runtime = (IPersistenceRuntimeImpl) IPersistenceRuntime.getInstance();

			DBTableManager tManager = runtime.getTableManager();
			DBManager dManager = runtime.base.getDbManager();
			String currentConvId = DBPersistenceRuntimeImpl.currentConvId;
			// The table manager needs the conversion id, so a missing id fails with an explicit
			// NullPointerException.
			if (currentConvId == null) {
				throw new NullPointerException("currentConvId is not set in DBPersistenceRuntimeImpl!");
			}
			tManager.getTable(currentConvId, (IClassDescriptorImpl) cdesc, dManager);
			name = getSQLTable(tableMap, cdesc.getClasstype());
		}
		return name;
	}

	static String getSQLTable(DBTableMap tableMap, String cdesc) {
		return tableMap.checkTablename(cdesc);
	}

	/**
	 * COUNT is allowed for any attribute type; other aggregators are refused for binary, boolean,
	 * date, SQL date, SQL time and string attributes. The copy keeps the class, attribute and tag
	 * and gets the aggregator, so a numeric attribute aggregated this way renders as
	 * aggregatorName(table.column) while the original still renders table.column.
	 */
	JQueryAttribute makeAggregate(AggregationOperatorType aggreg) {
		if (aggreg == null)
			throw new IllegalArgumentException("Cannot aggregate aggregate attribute");
		if (aggreg != AggregationOperatorType.COUNT) {
			AttributeType type = attr.getType();
			if (type == AttributeType.BINARY || type == AttributeType.BOOLEAN || type == AttributeType.DATE || type == AttributeType.SQLDATE || type == AttributeType.SQLTIME
					|| type == AttributeType.STRING) {
				throw new IllegalArgumentException(new StringBuffer().append("Aggregator ").append(aggreg).append(" is not supported for type ").append(type).toString());
			}
		}
		DBJQueryAttributeImpl nattr = new DBJQueryAttributeImpl(cdesc, attr, tag);
		nattr.aggreg = aggreg;
		return nattr;
	}

	/**
	 * An uppercase request takes precedence: any aggregator is ignored and the qualified name goes
	 * to appendWithUpper.
	 */
	MeStringBuffer toSQL(MeStringBuffer buffer, DBTableMap tableMap, boolean uppercase) {
		temp.clear();
		temp.append(getTableName(tableMap));
		temp.append('.').append(attr.getColumnName());
		if (uppercase)
			return attr.appendWithUpper(buffer, temp.toString());
		else if (aggreg != null) {
			return buffer.append(aggreg.getName()).append('(').append(temp).append(')');
		} else
			return buffer.append(temp);
	}

	/**
	 * Tags match by identity, not by equals.
	 */
	boolean hasTag(Object ntag) {
		return tag == ntag;
	}
}
