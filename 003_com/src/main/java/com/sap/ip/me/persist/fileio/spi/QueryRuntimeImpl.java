/*
 * Factory for query objects that turns SPI interfaces into this package's concrete classes by
 * casting, so arguments must be this package's implementations. API operator types are mapped to
 * their byte-level extensions through getFor.
 */
package com.sap.ip.me.persist.fileio.spi;

import com.sap.ip.me.api.persist.query.LogicalOperatorType;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.ICondition;
import com.sap.ip.me.spi.persist.IQuery;
import com.sap.ip.me.spi.persist.IQueryRuntime;
import com.sap.ip.me.spi.persist.ISortOrder;

public final class QueryRuntimeImpl extends IQueryRuntime {

	public ICondition createICondition(IAttributeDescriptor att,
			RelationalOperatorType op, Object val) {
		return new QueryConditionSingle((AttributeDescriptorImpl) att,
				RelationalOpTypeExt.getFor(op), val);
	}

	public ICondition createICondition(ICondition[] conArg,
			LogicalOperatorType opArg) {
		// A single condition is returned unwrapped, without the cast applied below.
		if (conArg.length == 1) {
			return conArg[0];
		}

		// drop duplicate conditions
		int z = 0;
		int m = conArg.length;

		QueryCondition con[] = new QueryCondition[m];
		for (int x = 0; x < m; x++) {
			int y = 0;
			// This scan keeps the first of any equal conditions, in input order. For [A, B, A2]
			// with A2 equal to A, z ends at 2 and con is [A, B]. Composites are compared by
			// identity only.
			while (y < z && !con[y].equals(conArg[x])) {
				y++;
			}
			if (y >= z) {
				con[z++] = (QueryCondition) conArg[x];
			}
		}
		// If all inputs were equal, the one survivor is returned instead of a one-element
		// composite; an empty input array still yields an empty composite.
		if (z == 1) {
			return con[0];
		}

		if (z < m) {
			QueryCondition truncCon[] = new QueryCondition[z];
			System.arraycopy(con, 0, truncCon, 0, truncCon.length);
			con = truncCon;
		}

		return new QueryConditionComposite(con, LogicalOpTypeExt
				.getFor(opArg));
	}

	public ISortOrder createISortOrder(IAttributeDescriptor attArg, boolean isAsc) {
		return new QuerySortOrderSingle((AttributeDescriptorImpl) attArg, isAsc);
	}

	/**
	 * arraycopy throws ArrayStoreException if any element is not a QuerySortOrderSingle, so
	 * multiple sort orders cannot be nested.
	 */
	public ISortOrder createISortOrder(ISortOrder[] sortArg) {
		QuerySortOrderSingle ord[] = new QuerySortOrderSingle[sortArg.length];
		System.arraycopy(sortArg, 0, ord, 0, ord.length);
		return new QuerySortOrderMult(ord);
	}

	public IQuery createIQuery(IClassDescriptor icdes, ICondition con,
			ISortOrder ord, int startIdx, int maxResults) {
		ClassDescriptorImpl cdes = (ClassDescriptorImpl) icdes;
		if (con == null) {
			con = QueryCondition.ALWAYS_TRUE;
		}
		if (startIdx < 0) {
			startIdx = 0;
		}

		return new QueryImpl(cdes, (QueryCondition) con,
				(QuerySortOrder) ord, startIdx, maxResults);
	}
}
